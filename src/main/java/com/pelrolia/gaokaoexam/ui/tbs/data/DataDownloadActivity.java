/*
 * Lists downloadable materials page by page, filtered by a category id and a keyword, and hands
 * chosen files to the OkDownload engine. The launching intent picks one of two modes.
 * Business-policy mode uses a fixed category and keeps the search bar open. Normal mode uses a
 * category strip loaded through the presenter to set selectTypeId. Category picks, searches and
 * cancels update selectTypeId or searchInfo and call refreshData. onLoadData then sends page,
 * keyword and type to the presenter, and onSetAdapter replaces or appends rows. Each row checks
 * OkDownload for a task on its file URL to choose between viewing and downloading.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.app.Constants;
import com.pelrolia.gaokaoexam.bean.DataType;
import com.pelrolia.gaokaoexam.bean.DownloadData;
import com.pelrolia.gaokaoexam.ui.base.adapter.BaseViewHolder;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.TDevice;
import com.pelrolia.gaokaoexam.view.dialog.SureCancelDialog;
import com.pelrolia.gaokaoexam.view.popup.member.MemberPopupWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataDownloadActivity extends IBaseListActivity<DataDownloadContact.Presenter, DownloadData.DataInfo> implements DataDownloadContact.View, MemberPopupWindow.OnMemberSelectListener {

    /**
     * Creates the presenter only when the argument is null; a non-null argument is ignored by this
     * method.
     */
    @Override
    public void setPresenter(DataDownloadContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new DataDownloadPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_download;
    }

    /**
     * Created once and reused for every row, with its sure listener replaced on each use.
     */
    private SureCancelDialog sureCancelDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.classify_select)
    TextView classifySelect;
    @BindView(R.id.data_classify_recycler)
    RecyclerView dataClassifyRecycler;
    @BindView(R.id.data_search_info)
    EditText dataSearchInfo;
    @BindView(R.id.search_info)
    EditText searchInfoInput;
    @BindView(R.id.search_container)
    LinearLayout searchContainer;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    private DataDownloadAdapter dataDownloadAdapter;
    private DataClassifyAdapter dataClassifyAdapter;
    /**
     * Last category list from the server, kept so onMemberSelect can map a popup position back to
     * a type id.
     */
    private DataType dataType;
    /**
     * Built lazily on the first tap of the category selector.
     */
    private MemberPopupWindow memberPopupWindow;
    @BindView(R.id.filter_line)
    View filterLine;
    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0X01;
    /**
     * Category filter sent as "type". An empty string means no category, chosen through the
     * default strip entry or popup row 0. It stays null in normal mode until a choice is made.
     */
    private String selectTypeId;
    /**
     * Keyword sent as "keyword". It is overwritten from a non-empty search box on every text change
     * and on submit, and cleared by cancel.
     */
    private String searchInfo;

    @Override
    protected void initView() {
        super.initView();


        // Business-policy launch: the category comes fixed from the intent, and the category strip
        // is neither set up nor loaded.
        if (getIntent().getBooleanExtra("is_business_policy", false)) {
            selectTypeId = getIntent().getStringExtra("business_policy_id");
            tvTitle.setText("公司政策");
            initBusinessPolicy();
        } else { // 初始化数据类型
            dataClassifyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            dataClassifyAdapter = new DataClassifyAdapter(this);
            dataClassifyRecycler.setAdapter(dataClassifyAdapter);
            // Position 0 is the synthetic default entry added in showDataType and has no type id,
            // so it clears the filter. Other positions read the id of the tapped item itself.
            dataClassifyAdapter.setOnItemClickListener(position -> {
                dataClassifyAdapter.setSelectPosition(position);
                if (position == 0) {
                    selectTypeId = "";
                } else {
                    DataType.DataTypeInfo dataTypeInfo = dataClassifyAdapter.getItem(position);
                    selectTypeId = dataTypeInfo.getType_id();
                }
                // Any change of filter reloads the list through the base class refresh.
                showLoading();
                refreshData();
            });
            // The categories arrive later through showDataType, which fills dataClassifyAdapter,
            // so the adapter must already exist here.
            mPresenter.getDataType();
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataDownloadAdapter = new DataDownloadAdapter(this);
        recyclerView.setAdapter(dataDownloadAdapter);

        // 初始化下载管理器
        File externalFilesDir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable;
        // Constants.FILE_SAVE_PATH is then used as the download folder.
        if (externalFilesDir != null) {
            String path = externalFilesDir.getAbsolutePath();
            OkDownload.getInstance().setFolder(path);
        } else {
            OkDownload.getInstance().setFolder(Constants.FILE_SAVE_PATH);
        }
        // Sets the engine's core pool to three threads, so up to three downloads run in parallel.
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        // Loads finished download records from the database into OkDownload, so getTask finds them
        // and their rows show "查看" rather than "下载".
        OkDownload.restore(DownloadManager.getInstance().getFinished());

        // Runs on every initView. A refusal only produces a message and does not block the list.
        checkSDCardPermission();

        // Acts on key-up only, so one Enter press submits once. Returning false lets the EditText
        // still handle the key itself.
        dataSearchInfo.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                TDevice.hideSoftInput(this, dataSearchInfo);
                searchResult(true);
            }
            return false;
        });

        dataSearchInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live search with checkEmpty false, so clearing the box shows no warning. For
                // empty text, searchResult keeps the last keyword and does not reload the list.
                searchResult(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化公司政策的页面布局
     */
    private void initBusinessPolicy() {
        // The search bar stays visible for this mode, and its cancel button is hidden, so it
        // cannot be closed.
        searchContainer.setVisibility(View.VISIBLE);
        searchCancel.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新列表的下载状态
        dataDownloadAdapter.notifyDataSetChanged();
    }

    /**
     * 检查访问权限是否开启
     */
    protected void checkSDCardPermission() {
        // Asks only when the permission is not already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // 判断是否拒绝了权限
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showMessage("权限被禁止，无法下载文件！");
            }
        }
    }

    @Override
    public void onLoadData() {
        // Called by the base list class for each page it loads.
        getDownloadData();
    }

    private void getDownloadData() {
        // JSONObject.put with a null value removes the key, so a null searchInfo or selectTypeId
        // leaves "keyword" or "type" out of the body. Example: page 1, keyword "数学" and type ""
        // give {"page":1,"keyword":"数学","type":""}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("keyword", searchInfo);
            jsonObject.put("type", selectTypeId);
            mPresenter.getDownloadData(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdapter(List<DownloadData.DataInfo> data) {
        // isRefresh comes from the base class. A refresh replaces the rows; any other load appends
        // the new page.
        super.onSetAdapter(data);
        if (isRefresh) {
            dataDownloadAdapter.clear();
        }
        dataDownloadAdapter.addAll(data);
        // The empty state is judged from the total row count after merging, so an empty later page
        // does not hide rows already shown.
        onShowEmpty(dataDownloadAdapter.getCount(), R.string.download_data_empty_tip, R.mipmap.empty_record_icon);
    }


    @OnClick({R.id.iv_back, R.id.download_list, R.id.classify_select, R.id.data_search, R.id.advance_data_search, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.download_list: // 下载列表
                startActivity(new Intent(this, DownloadListActivity.class));
                break;
            case R.id.classify_select: // 分类选择
                // The first tap only creates and sizes the popup and requests categories. The
                // popup is shown or hidden only on later taps.
                if (memberPopupWindow == null) {
                    int statusBarHeight = -1;
                    // The status bar height comes from the system "status_bar_height" dimen. If
                    // that is missing it stays -1, and subtracting -1 adds one pixel. Example: a
                    // 1920 px tall screen at density 3 with a 72 px status bar gives 1920 - 312 -
                    // 72 = 1536 px.
                    @SuppressLint({"InternalInsetResource", "DiscouragedApi"}) int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (statusBarHeightId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
                    }
                    int width = TDevice.getDisplayMetrics(this).widthPixels;
                    int height = TDevice.getDisplayMetrics(this).heightPixels;
                    memberPopupWindow = new MemberPopupWindow(this);
                    memberPopupWindow.setWidth(width);
                    memberPopupWindow.setHeight(height - (int) TDevice.dp2px(this, 104) - statusBarHeight);
                    memberPopupWindow.setOnMemberSelectListener(this);
                    mPresenter.getDataType();
                } else {
                    if (memberPopupWindow.isShowing()) {
                        memberPopupWindow.dismiss();
                    } else {
                        memberPopupWindow.showAsDropDown(filterLine);
                    }
                }
                break;
            case R.id.data_search: // 数据搜索
                // Unlike typing, the explicit search button warns when the box is empty.
                TDevice.hideSoftInput(this, dataSearchInfo);
                searchResult(true);
                break;
            case R.id.advance_data_search: // 高级搜索
                // Only reveals the search bar; nothing is reloaded until a search is submitted.
                searchContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.search_cancel:
                TDevice.hideSoftInput(this, dataSearchInfo);
                searchContainer.setVisibility(View.GONE);
                // Clearing the text fires the TextWatcher, whose searchResult(false) sees empty
                // text and does nothing. The reset and refresh below do the reload.
                dataSearchInfo.setText("");
                // 刷新数据
                searchInfo = "";
                refreshData();
                break;
        }
    }

    private void searchResult(boolean checkEmpty) {
        // An emptied box keeps the last keyword, so later pages match the rows shown; cancel clears
        // it.
        if (!TextUtils.isEmpty(dataSearchInfo.getText())) {
            searchInfo = dataSearchInfo.getText().toString();
            showLoading();
            refreshData();
        } else {
            if (checkEmpty) {
                showMessage("请输入您要搜索的内容");
            }
        }
    }

    @Override
    public void showDataType(DataType dataType) {
        // Kept for onMemberSelect, which indexes the raw server list.
        this.dataType = dataType;

        List<DataType.DataTypeInfo> dataTypeList = new ArrayList<>();
        // Synthetic "默认" entry at index 0 with no type id. It shifts every server category one
        // place to the right in the strip.
        DataType.DataTypeInfo dataTypeInfo = new DataType.DataTypeInfo();
        dataTypeInfo.setType_name("默认");
        dataTypeList.add(dataTypeInfo);
        dataTypeList.addAll(dataType.getType_list());
        // Each answer replaces the strip's entries; business-policy mode has no strip.
        if (dataClassifyAdapter != null) {
            dataClassifyAdapter.clear();
            dataClassifyAdapter.addAll(dataTypeList);
        }
        // The popup lists the same entries, so its row n is server entry n - 1 in onMemberSelect.
        if (memberPopupWindow != null) {
            List<String> typeNames = new ArrayList<>();
            for (DataType.DataTypeInfo info : dataTypeList) {
                typeNames.add(info.getType_name());
            }
            memberPopupWindow.setSelectData(typeNames);
        }
    }

    @Override
    public void onMemberSelect(int position, String memberName) {
        // Popup row 0 means no category. Row n maps to server entry n - 1; for example, row 2
        // reads getType_list().get(1).
        if (position == 0) {
            classifySelect.setText("请选择分类");
            selectTypeId = "";
        } else {
            classifySelect.setText(memberName);
            selectTypeId = dataType.getType_list().get(position - 1).getType_id();
        }
        showLoading();
        refreshData();
    }

    /**
     * Non-static inner class, so its holders can reach the activity's presenter, dialog, userToken
     * and adapter field.
     */
    public class DataDownloadAdapter extends RecyclerArrayAdapter<DownloadData.DataInfo> {
        public DataDownloadAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataDownloadHolder(parent, R.layout.layout_data_download);
        }

        private class DataDownloadHolder extends BaseViewHolder<DownloadData.DataInfo> {
            TextView dataTitle = $(R.id.data_title);
            TextView dataInfo = $(R.id.data_info);
            TextView dataDownload = $(R.id.data_download);

            private DataDownloadHolder(ViewGroup parent, int resId) {
                super(parent, resId);
            }

            @Override
            public void setData(DownloadData.DataInfo downloadData) {
                dataTitle.setText(downloadData.getTitle());
                String info = downloadData.getFile_size() + "MB    " + downloadData.getDownnum() + "人已下载";
                dataInfo.setText(info);

                // The label only reflects whether OkDownload holds a task for this URL, whatever
                // that task's progress.
                DownloadTask task = OkDownload.getInstance().getTask(downloadData.getFile_url());
                if (task != null) {
                    dataDownload.setText("查看");
                } else {
                    dataDownload.setText("下载");
                }
                dataDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 查看是否已经有下载任务
                        DownloadTask task = OkDownload.getInstance().getTask(downloadData.getFile_url());
                        if (task == null) { // 开始进行下载
                            handleDownloadEvent(downloadData);
                        } else { // 查看下载列表
                            startActivity(new Intent(DataDownloadActivity.this, DownloadListActivity.class));
                        }
                    }
                });
            }

            /**
             * 处理下载事务
             */
            private void handleDownloadEvent(DownloadData.DataInfo downloadData) {
                // When not on WiFi the user is asked first; on WiFi the download starts at once.
                if (!NetUtil.isWifiConnected(DataDownloadActivity.this)) { // 如果不是wifi状态则弹出提示框
                    if (sureCancelDialog == null) {
                        sureCancelDialog = new SureCancelDialog(DataDownloadActivity.this);
                    }
                    sureCancelDialog.show();
                    sureCancelDialog.setContentTitle("您当前处于非WiFi状态，是否确认下载");
                    // Replaced on every use, so confirming starts the item most recently tapped.
                    sureCancelDialog.setOnSureListener(new SureCancelDialog.OnSureListener() {
                        @Override
                        public void onSure() {
                            enterDownload(downloadData);
                        }
                    });
                } else { // 开始进行下载
                    enterDownload(downloadData);
                }
            }

            /**
             * 将下载的数据传入到下载引擎中进行下载
             * @param downloadData 所要下载的数据
             */
            private void enterDownload(DownloadData.DataInfo downloadData) {
                // 统计下载量
                if (!TextUtils.isEmpty(downloadData.getDownload_id())) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "3");
                        jsonObject.put("inc_id", downloadData.getDownload_id());
                        jsonObject.put("user_token", userToken);
                        mPresenter.statisticsView(NetUtil.parseJson(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                download(downloadData);
            }

            /**
             * 使用下载引擎进行下载
             * @param downloadData 下载的资源
             */
            private void download(DownloadData.DataInfo downloadData) {
                // The file URL serves both as the request target and as the task tag that getTask
                // looks up.
                GetRequest<File> request = OkGo.get(downloadData.getFile_url());
                // The name is the title plus the URL text from its last dot, for example "真题" and
                // ".../b.pdf" give "真题.pdf". The URL must contain a dot; otherwise substring(-1)
                // throws.
                String name = toFileName(downloadData.getTitle() + (downloadData.getFile_url().substring(downloadData.getFile_url().lastIndexOf("."))));
                // extra1 attaches the item to the task, save writes the task record to the
                // download database, and start queues it in the pool sized above.
                OkDownload.request(downloadData.getFile_url(), request)
                        .extra1(downloadData)
                        .save()
                        .fileName(name)
                        .register(new LogDownloadListener())
                        .start();
                // Rebinds the rows so this item's button now reads "查看".
                dataDownloadAdapter.notifyDataSetChanged();
            }

            /**
             * 将名称转换为下载目录中的单个文件名
             * @param name 原始名称
             * @return 文件名
             */
            private String toFileName(String name) {
                // Both separators are replaced so a title cannot point into a subfolder, for
                // example "一/二" becomes "一_二". The bare names "." and ".." become "_" and "__".
                String fileName = name.replace('/', '_').replace('\\', '_');
                if (fileName.equals(".") || fileName.equals("..")) {
                    fileName = fileName.replace('.', '_');
                }
                return fileName;
            }
        }
    }
}
