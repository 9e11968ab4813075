/*
 * Hosts the main screen, where a bottom navigation fragment switches content in a frame container.
 * initView wires the nav bar first, then initEvent starts the push agent, registers a receiver for
 * LOGIN_ACTION broadcasts and asks the presenter for the published version. The presenter answers
 * through showPublishVersion, which may show an update dialog and start a download. Login intents
 * that reach the running activity are routed in onNewIntent, and onDestroy unregisters the
 * receiver that initEvent registered.
 */
package com.pelrolia.gaokaoexam.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.PublishVersion;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.ui.main.nav.NavFragment;
import com.pelrolia.gaokaoexam.util.StateUtils;
import com.pelrolia.gaokaoexam.util.TDevice;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.pelrolia.gaokaoexam.view.dialog.VersionUpdateDialog;
import com.king.app.updater.AppUpdater;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

public class MainActivity extends IBaseActivity<MainContact.Presenter>
        implements MainContact.View, NavFragment.OnTabSelectListener {


    /**
     * Built on the first check that finds a newer build and reused after that, so its version text
     * always comes from that first response.
     */
    private VersionUpdateDialog versionDialog;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always falls outside the two-second window.
     */
    long currentTime;

    /**
     * 底部导航条
     */
    private NavFragment mNavBar;
    private FrameLayout mainContainer;

    private BroadcastReceiver receiver;

    public static final String LOGIN_ACTION = "login_action";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        //返回值为是否实现了设置状态栏文字颜色
        boolean isSuccess = StateUtils.setStatusTextColor(true, this);
        mainContainer = findViewById(R.id.main_container);

        FragmentManager fm = getSupportFragmentManager();
        // Looks up the fragment declared in the layout under main_nav. The cast and setup call
        // assume it is there, and isSuccess tells it whether the status text color took effect.
        mNavBar = (NavFragment) fm.findFragmentById(R.id.main_nav);
        // 为导航设置路由器
        mNavBar.setup(this, fm, R.id.main_container, isSuccess);
        mNavBar.setOnTabSelectListener(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        initPushAlias();

        initLoginReceiver();

        // Called after the receiver is registered; the answer comes back through
        // showPublishVersion.
        mPresenter.getPublishVersion();
    }

    @Override
    public void setPresenter(MainContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new MainPresenter(this);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }


    /**
     * 初始化Push推送服务
     */
    private void initPushAlias() {
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * 初始化广播接收器
     */
    private void initLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LOGIN_ACTION);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every LOGIN_ACTION broadcast opens the login screen and closes this activity,
                // whatever extras it carries.
                LoginOtherActivity.show(MainActivity.this);
                finish();
            }
        };
        // From Android S on, the receiver is registered with the RECEIVER_NOT_EXPORTED flag; older
        // versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // Needed because switching on a null String throws NullPointerException, so intents
        // without an action are ignored.
        if (TextUtils.isEmpty(action)) return;
        switch (action) {
            case "main_login_success":
                // After login, returns to the first tab, restores the status bar with dark text
                // and shows the content container.
                mNavBar.setSelectPosition(0);
                StateUtils.setStatusBar(this, false, false);
                StateUtils.setStatusTextColor(true, this);
                mainContainer.setVisibility(android.view.View.VISIBLE);
                break;
            case "login_out":
                // Logout starts the login screen and finishes this activity, while login_abnormal
                // below opens it on top and keeps this activity.
                startActivity(new Intent(this, LoginOtherActivity.class));
                finish();
                break;
            case "login_abnormal":
                LoginOtherActivity.show(this);
                break;
        }
    }



    @Override
    public void showPublishVersion(final PublishVersion publishVersion) {
        // The loading dialog is hidden before the null check, so it also closes when no version
        // data arrives.
        hideLoadingDialog();
        if (publishVersion == null) return;
        //版本更新
        int code = TDevice.getAppVersionCode(this);
        // Installed code 5 against published 6 shows the dialog, while 6 against 6 does nothing.
        if (code < publishVersion.getApp_code()) {
            //创建对话框
            if (versionDialog == null)
                versionDialog = new VersionUpdateDialog(this, publishVersion.getApp_version(), publishVersion.getDesc());
            versionDialog.show();
            // The listener is replaced on each call, so update and cancel act on the latest
            // publishVersion even though the dialog text was fixed when it was built.
            versionDialog.setOnVersionUpdateListener(new VersionUpdateDialog.OnVersionUpdateListener() {
                @Override
                public void update() {
                    startDownloadService(publishVersion);
                }

                @Override
                public void cancel() {
                    // An is_update of "1" makes the update mandatory: cancelling shows a message
                    // and closes this activity.
                    if (TextUtils.equals(publishVersion.getIs_update(), "1")) {
                        showMessage("请更新");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 启动下载新版本服务
     */
    private void startDownloadService(PublishVersion publishVersion) {
        if (publishVersion == null) return;
        ToastUtil.showToastMessage(this, "开始下载最新版，请稍等");
        new AppUpdater(this, publishVersion.getAddress()).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A press at 10000 ms stores the time and shows the toast. A second press at 11500 ms
        // gives 1500, within 2000, so the activity finishes; at 12500 ms it gives 2500 and
        // restarts the window.
        if (System.currentTimeMillis() - currentTime <= (2 * 1000)) {
            finish();
        } else {
            currentTime = System.currentTimeMillis();
            ToastUtil.showToastMessage(this, "再按一次退出");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Pairs with the registration in initLoginReceiver; without it the receiver would outlive
        // the activity.
        unregisterReceiver(receiver);
    }
}
