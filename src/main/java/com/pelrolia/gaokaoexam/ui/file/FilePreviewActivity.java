/*
 * Shows one article's exam document as a PDF and lets the user switch between its original,
 * parsing and overall files, favourite it, open the download list or share it. initEvent first
 * checks entry: a logged-in user, or an anonymous user with a free-view count above zero stored
 * through SPUtils. initData then reads the extras written by show, opens the original file and
 * asks the presenter for article details. download opens a copy already on disk or starts an
 * OkDownload task whose listener opens the file and then charges the view through dealDeducted.
 * Presenter results come back through the FilePreviewContact.View methods, which update
 * articleResponses and the favourite controls.
 */
package com.pelrolia.gaokaoexam.ui.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.ArticleResponses;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.mine.way.WayIntegralActivity;
import com.pelrolia.gaokaoexam.ui.tbs.data.DownloadListActivity;
import com.pelrolia.gaokaoexam.ui.tbs.data.LogDownloadListener;
import com.pelrolia.gaokaoexam.util.MD5Utils;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.pelrolia.gaokaoexam.view.dialog.DialogHelper;
import com.pelrolia.gaokaoexam.view.dialog.FileChooseDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View half of FilePreviewContact, while mPresenter carries out the requests.
 */
public class FilePreviewActivity extends IBaseActivity<FilePreviewContact.Presenter> implements FilePreviewContact.View {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.pdfView)
    PDFView mDocumentReaderView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.enter_cart_list)
    TextView enterCartList;
    @BindView(R.id.enter_download_list)
    TextView enterDownloadList;
    @BindView(R.id.enter_collect_img)
    ImageView enterCollectImg;
    @BindView(R.id.enter_collect_text)
    TextView enterCollectText;
    @BindView(R.id.tv_bottom_visit)
    TextView tvBottomVisit;
    @BindView(R.id.tv_exam_original)
    TextView tvExamOriginal;
    @BindView(R.id.tv_exam_parsing)
    TextView tvExamParsing;
    @BindView(R.id.tv_exam_all)
    TextView tvExamAll;

    /**
     * Created on the first share tap and reused for later taps.
     */
    FileChooseDialog fileChooseDialog;
    /**
     * fileId, fileUrl, fileName and visit are filled from the intent extras in initData.
     */
    Integer fileId;
    String fileUrl;
    String fileName;
    Integer visit;
    /**
     * Stays null until showArticleDetail receives a non-null result. collectList and cartAdd
     * return early while it is null, and selectExam reads the parsing and overall URLs from it.
     */
    ArticleResponses articleResponses;
    /**
     * Holds each task that download starts, so onDestroy can detach this screen's listener from
     * every one of them.
     */
    private final List<DownloadTask> downloadTasks = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_preview;
    }

    /**
     * Each argument is stored as a Serializable. An Integer stored this way still reads back
     * through getIntExtra, because the stored object is an Integer.
     */
    public static void show(Context context, String productName, String productFile, Integer fileId, Integer visit, Integer type) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("product_name", productName);
        bundle.putSerializable("file_url", productFile);
        bundle.putSerializable("file_id", fileId);
        bundle.putSerializable("visit", visit);
        bundle.putSerializable("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        todoDeal();
    }

    /**
     * An anonymous user may view only while the stored count is above zero. At zero or below, the
     * screen prompts for login and closes without loading anything. Example: a count of 1 passes
     * this check, then the finished download saves 0 in dealDeducted, so the next opening ends
     * here.
     */
    private void todoDeal() {
        if (!isUserLogin()) {
            int freeLook = AccountInfo.getFreeLook(SPUtils.getInstance(this));
            if (freeLook <= 0) {
                ToastUtil.showToastMessage(this, "免费查看已用完,请登录后获取更多!");
                judgmentLogin();
                finish();
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    private void initData() {
        // A file_id or visit extra that is missing, or stored as null, reads as 0.
        fileName = getIntent().getStringExtra("product_name");
        fileUrl = getIntent().getStringExtra("file_url");
        fileId = getIntent().getIntExtra("file_id", 0);
        visit = getIntent().getIntExtra("visit", 0);
        // The original file loads at once, before the detail request, because its URL comes from
        // the extras and not from articleResponses.
        download(fileUrl, "original");

        enterCartList.setVisibility(View.GONE);

        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerTitle.setText(fileName);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getConfirmDialog(FilePreviewActivity.this, "提示", "本试题资源来自于网络,资源仅供参考,如有侵犯您的权益请立即与我们联系!我们将及时移除.查看原文扣除1积分,查看解析扣除10积分.", "确定", "", (dialog, which) -> {

                }).show();
            }
        });
        tvBottomVisit.setText(String.valueOf(visit));

        // The answer arrives in showArticleDetail, which reveals the other tabs and sets the
        // favourite state.
        mPresenter.articleDetailExam(fileId);
    }

    /**
     * Each branch highlights the tapped tab with a white background and theme text, and resets the
     * other two to transparent with normal text. It then loads that tab's file with the fileType
     * string that dealDeducted later sends to infoRead.
     */
    @OnClick({R.id.tv_exam_parsing, R.id.tv_exam_all, R.id.tv_exam_original})
    public void selectExam(View view) {
        switch (view.getId()) {
            case R.id.tv_exam_parsing:
                tvExamOriginal.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExamOriginal.setTextColor(getResources().getColor(R.color.normal_text));
                tvExamParsing.setBackgroundColor(getResources().getColor(R.color.white));
                tvExamParsing.setTextColor(getResources().getColor(R.color.theme_text));
                tvExamAll.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExamAll.setTextColor(getResources().getColor(R.color.normal_text));

                // showArticleDetail stores articleResponses before it makes this tab visible.
                download(articleResponses.getParsing(), "parsing");
                break;
            case R.id.tv_exam_all:
                tvExamOriginal.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExamOriginal.setTextColor(getResources().getColor(R.color.normal_text));
                tvExamParsing.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExamParsing.setTextColor(getResources().getColor(R.color.normal_text));
                tvExamAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvExamAll.setTextColor(getResources().getColor(R.color.theme_text));

                download(articleResponses.getOverall(), "all");
                break;
            case R.id.tv_exam_original:
                tvExamOriginal.setBackgroundColor(getResources().getColor(R.color.white));
                tvExamOriginal.setTextColor(getResources().getColor(R.color.theme_text));
                tvExamParsing.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExamParsing.setTextColor(getResources().getColor(R.color.normal_text));
                tvExamAll.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvExamAll.setTextColor(getResources().getColor(R.color.normal_text));

                download(fileUrl, "original");
                break;
        }
    }

    /**
     * 已下载
     */
    @OnClick(R.id.enter_download_list)
    public void downloadFile(View view) {
        // Anonymous users are sent to judgmentLogin instead of the list.
        if (isUserLogin()) {
            startActivity(new Intent(this, DownloadListActivity.class));
        } else {
            judgmentLogin();
        }
    }

    /**
     * 收藏
     */
    @OnClick(R.id.ll_collect_list)
    public void collectList(View view) {
        if (articleResponses == null) {
            return;
        }
        // The choice follows the server's collect flag. The icon and text change only in
        // showCollectAdd or showCollectCancel, after the request succeeds.
        if (articleResponses.isUserCollect()) {
            mPresenter.cancelProId(fileId);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // Type 0 is filed under the first category string, and any other type under the
                // second.
                jsonObject.put("category", articleResponses.getType()==0?"试卷":"资料");
                jsonObject.put("id", fileId);
                mPresenter.collectAdd(NetUtil.parseJson(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 购物车
     */
    @OnClick(R.id.enter_cart_list)
    public void cartAdd(View view) {
        if (articleResponses == null) {
            return;
        }
    }

    @OnClick(R.id.tv_bottom_share)
    public void bottomShare(View view) {
        // Created lazily and reused.
        if (fileChooseDialog == null) {
            fileChooseDialog = new FileChooseDialog(this);
        }
        fileChooseDialog.show();
    }

    /**
     * overall is the remote URL and fileType is the tag passed on to dealDeducted. The local name
     * is derived from the URL alone, so the same URL maps to the same file name across tabs and
     * launches.
     */
    private void download(String overall, String fileType) {
        String fileNameMd5 = MD5Utils.md5(overall);

        File appCacheDir = getExternalFilesDir(null);
        if (appCacheDir != null) {
            String path = appCacheDir.getAbsolutePath();
            File file = new File(path, fileNameMd5);
            // A copy already on disk opens straight away and the method returns, so dealDeducted
            // is not called for that copy.
            if (file.exists()) {
                openFile(file);
                return;
            }
        }

        GetRequest<File> request = OkGo.get(overall);
        // The URL also serves as the task tag, and save() records the task with OkDownload.
        // fileName gives the stored file the same derived name that the cache check above looks
        // for.
        DownloadTask task = OkDownload.request(overall, request)
                .save()
                .fileName(fileNameMd5)
                .register(new LogDownloadListener() {
                    @Override
                    public void onStart(Progress progress) {
                        super.onStart(progress);
                        loadingProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        super.onFinish(file, progress);
                        try {
                            // loadingProgress becomes null once the binding's unbind has run, so
                            // this check keeps a late callback from failing.
                            if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
                            openFile(file);

                            // openFile catches its own exceptions, so dealDeducted runs whenever a
                            // download finishes, even if the PDF fails to load.
                            dealDeducted(fileType);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage("Error opening file");
                        }
                    }

                    @Override
                    public void onError(Progress progress) {
                        super.onError(progress);
                        if (loadingProgress != null) loadingProgress.setVisibility(View.GONE);
                        showMessage("Download error");
                    }
                });
        // The task is added before it starts, so onDestroy can reach it even if the screen closes
        // during the download.
        downloadTasks.add(task);
        task.start();
    }

    /**
     * A logged-in user is charged on the server through infoRead, using the stored uid. An
     * anonymous user spends one local free view, so a count of 3 becomes 2.
     */
    private void dealDeducted(String fileType) {
        if (isUserLogin()) {
            mPresenter.infoRead(fileId, AccountInfo.getUserUid(SPUtils.getInstance(this)), fileType);
        } else {
            int freeLook = AccountInfo.getFreeLook(SPUtils.getInstance(this));
            AccountInfo.saveFreeLook(SPUtils.getInstance(this), freeLook - 1);
        }
    }

    private void openFile(File file) {
        try {
            // Opens at page 0 with annotations shown and vertical swiping.
            mDocumentReaderView.fromFile(file)
                    .defaultPage(0)
                    .enableAnnotationRendering(true) // 显示批注渲染
                    .enableSwipe(true) // 设置允许手势滑动默认允许
                    .swipeHorizontal(false) // 竖直方向滑动
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Error opening file");
        }
    }

    @Override
    public void onDestroy() {
        // Downloads still running go on without this screen's listener.
        for (DownloadTask task : downloadTasks) {
            // Removes the listener by its tag, so its callbacks no longer reach this destroyed
            // screen's views.
            task.unRegister(LogDownloadListener.TAG);
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(FilePreviewContact.Presenter presenter) {
        // Creates a presenter here only when none is passed in.
        if (presenter == null) {
            mPresenter = new FilePreviewPresenter(this);
        }
    }

    @Override
    public void showArticleDetail(ArticleResponses articleResponses) {
        if (articleResponses == null) {
            return;
        }
        this.articleResponses = articleResponses;
        // The parsing and all tabs are shown only when their URLs are non-empty, and nothing here
        // hides them again.
        if (!TextUtils.isEmpty(articleResponses.getParsing())) {
            tvExamParsing.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(articleResponses.getOverall())) {
            tvExamAll.setVisibility(View.VISIBLE);
        }
        if (articleResponses.isUserCollect()) {
            enterCollectImg.setImageResource(R.mipmap.ic_file_favorites_fill);
            enterCollectText.setText("已收藏");
        } else {
            enterCollectImg.setImageResource(R.mipmap.ic_file_favorites);
            enterCollectText.setText("收藏");
        }
    }

    @Override
    public void showCartSave(EmptyData data) {
        showMessage("添加成功!");
    }

    @Override
    public void showCollectAdd(EmptyData data) {
        // Updating the flag locally sends the next collectList tap down the cancel path without
        // fetching the details again.
        articleResponses.setUserCollect(true);
        enterCollectImg.setImageResource(R.mipmap.ic_file_favorites_fill);
        enterCollectText.setText("已收藏");
        showMessage("收藏成功!");
    }

    @Override
    public void showPointsWay() {
        WayIntegralActivity.show(this);
        ToastUtil.showToastMessage(this, "积分不足!");
        finish();
    }

    @Override
    public void showCollectCancel(EmptyData data) {
        articleResponses.setUserCollect(false);
        enterCollectImg.setImageResource(R.mipmap.ic_file_favorites);
        enterCollectText.setText("收藏");
        showMessage("已取消收藏");
    }

    @Override
    public void showRead(String data) {
        // Reached only for parsing or all reads that return code 200, and shows the server's
        // message.
        showMessage(data);
    }
}
