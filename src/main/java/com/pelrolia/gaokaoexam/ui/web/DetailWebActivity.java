/*
 * Shows a web page in an AgentWeb view placed in web_container, with a header title and share
 * button chosen from intent extras. setDetailInfo runs from initView and again from onNewIntent,
 * and each run builds a new AgentWeb for the new link. Page script can reach AndroidInterface,
 * whose methods close this activity. Time between onResume and onPause is measured and, when a
 * detail id is present, sent through the presenter as a viewing-time statistic in seconds.
 * onResume, onPause and onDestroy all use mAgentWeb, so setDetailInfo must have run before them.
 */
package com.pelrolia.gaokaoexam.ui.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ShareData;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.util.NetUtil;
import com.pelrolia.gaokaoexam.util.TimeUtils;
import com.pelrolia.gaokaoexam.view.dialog.ShareDialog;
import com.just.agentweb.AgentWeb;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:通用查看详情
 */
public class DetailWebActivity extends IBaseActivity<WebContact.Presenter> implements WebContact.View{

    @BindView(R.id.web_container)
    FrameLayout webContainer;

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.share_detail)
    ImageView shareDetail;

    AgentWeb mAgentWeb;

    /**
     * The "0" default is replaced by the share_status extra, which may be null; only the exact
     * value "1" shows and enables sharing.
     */
    private String linkUrl,detailType,detailId,shareStatus = "0";
    /**
     * startDate is set in onResume and endDate in onPause; their difference is the reported
     * viewing time.
     */
    private Date startDate,endDate;
    private ShareDialog shareDialog;
    private String shareTitle,shareIconUrl;
    WebView baseWeb;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    /**
     * Only a null argument builds a WebPresenter and assigns it to mPresenter, which onPause needs
     * for the statistics call.
     */
    @Override
    public void setPresenter(WebContact.Presenter presenter) {
        if(presenter == null){
            mPresenter = new WebPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setDetailInfo(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDetailInfo(intent);
    }

    /**
     * The detail_type extra must be present, because a switch on a null String throws
     * NullPointerException.
     */
    private void setDetailInfo(Intent intent){
        detailType= intent.getStringExtra("detail_type");
        detailId=intent.getStringExtra("detail_id");
        linkUrl = intent.getStringExtra("web_url");
        shareStatus = intent.getStringExtra("share_status");
        shareIconUrl = intent.getStringExtra("share_icon_url");
        shareTitle = intent.getStringExtra("share_title");
        // TextUtils.equals accepts null, so a missing share_status hides the button.
        shareDetail.setVisibility(TextUtils.equals(shareStatus,"1")?View.VISIBLE:View.GONE);

        // Types without a case, such as "4", fall to default and keep whatever title is already
        // shown.
        switch (detailType) {

            case "1":
                headerTitle.setText("企业资讯");
                break;
            case "2":
                headerTitle.setText("产品知识");
                break;
            case "3":
                headerTitle.setText("课程公告");
                break;
            case "5":
                headerTitle.setText("企业政策");
                break;
            case "6":
                headerTitle.setText("微赢头条");
                break;
            case "7":
                headerTitle.setText("服务条款");
                break;
            case "8":
                headerTitle.setText("查看物流");
                break;
            // Type "233" takes its title from the detail_title extra; a missing title keeps the
            // current text.
            case "233":
                String title = intent.getStringExtra("detail_title");
                if (title != null) {

                    headerTitle.setText(title);
                }
                break;
            default:
                break;
        }

            // Runs on every call, so onNewIntent releases the previous AgentWeb before it puts
            // another into webContainer and replaces mAgentWeb.
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onDestroy();
            }
            mAgentWeb = AgentWeb.with(this)//传入Activity
                    .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(linkUrl);

            //mAgentWeb 中关于WebSettings的操作，这是拿到WebSettings
            mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
            // LOAD_CACHE_ELSE_NETWORK serves cached resources when present, even if expired, and
            // uses the network otherwise.
            mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存
            mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕，屏幕大小改变的时候，调用
            mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);//设置自动加载图片
            mAgentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
            mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            mAgentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
            mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true);//设置支持缩放
            mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);// 隐藏原生的缩放控件
            //自定义web方法，供h5调用
            mAgentWeb.getJsInterfaceHolder().addJavaObject("test", new AndroidInterface(mAgentWeb,this));
    }

    @OnClick({R.id.iv_back, R.id.share_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share_detail:
                // Checked again here because shareStatus can change through onNewIntent.
                if(TextUtils.equals(shareStatus,"1")){
                    showShareDialog();
                }
                break;
        }
    }



    /**
     * Builds the dialog once and reuses it; the title serves as both name and description, and the
     * page link is the shared URL.
     */
    private void showShareDialog() {
        if(shareDialog == null){
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show();
        ShareData shareData = new ShareData();
        shareData.setName(shareTitle);
        shareData.setDesc(shareTitle);
        shareData.setImg_url(shareIconUrl);
        shareData.setUrl(linkUrl);
        shareDialog.setShareData(shareData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the web view and restarts the timer, so each visible period is measured
        // separately.
        mAgentWeb.getWebLifeCycle().onResume();
        startDate = TimeUtils.getDate();
    }

    @Override
    protected void onPause() {
        // Pauses the web view and, if a dialog exists, clears its loading state.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
        if(shareDialog != null){
            shareDialog.dismissLoading();
        }
        endDate = TimeUtils.getDate();
        if(!TextUtils.isEmpty(detailId)){
            // Elapsed milliseconds are divided by 1000 and truncated, e.g. 95400 ms becomes "95".
            long mistiming = TimeUtils.getDiffTime(startDate,endDate);
            String time = String.valueOf(mistiming / 1000);
            // The fields are packed as JSON and turned into a request body by NetUtil.parseJson; a
            // JSONException is only printed and nothing is sent.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("courses_type",detailType);
                jsonObject.put("courses_id",detailId);
                jsonObject.put("user_token",getUserToken());
                jsonObject.put("learning_time",time);
                mPresenter.statisticsView(NetUtil.parseJson(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Lets AgentWeb release its web view before the activity itself is destroyed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


}
