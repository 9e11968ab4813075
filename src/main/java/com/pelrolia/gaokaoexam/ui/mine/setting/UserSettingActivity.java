/*
 * Settings screen that shows the installed version and handles six clickable rows: version check,
 * cache clearing, a call prompt, logout, the protocol page and account cancellation. Version
 * checks and cancellation go to the presenter, which calls back `showPublishVersion` or
 * `showCancellation`. Logout and a successful cancellation share one sequence: clear stored user
 * info, mark the user logged out, open MainActivity with the action `login_out`, then finish. Each
 * dialog is created on first use and then reused.
 */
package com.pelrolia.gaokaoexam.ui.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.bean.PublishVersion;
import com.pelrolia.gaokaoexam.cache.DataCleanManager;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.ui.mine.protocol.ProtocolContentActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.TDevice;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.pelrolia.gaokaoexam.view.dialog.DialogHelper;
import com.pelrolia.gaokaoexam.view.dialog.SureCancelDialog;
import com.pelrolia.gaokaoexam.view.dialog.UserCancellationDialog;
import com.pelrolia.gaokaoexam.view.dialog.VersionUpdateDialog;
import com.king.app.updater.AppUpdater;

/**
 * @desc:用户设置界面
 */
public class UserSettingActivity
        extends IBaseActivity<UserSettingContact.Presenter>
        implements UserSettingContact.View {
    @BindView(R.id.version_name)
    TextView versionName;
    /**
     * Built only on the first update offer, so later checks in the same screen reuse the version
     * and description from that first response.
     */
    private VersionUpdateDialog versionDialog;
    private SureCancelDialog sureCancelDialog;
    private UserCancellationDialog userCancellationDialog;

    public static void show(Activity context) {
        Intent intent = new Intent(context, UserSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigns `mPresenter` only when the argument is null, by creating a UserSettingPresenter
     * bound to this view; a non-null argument is not stored.
     */
    @Override
    public void setPresenter(UserSettingContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new UserSettingPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Prefixes the installed version name, so "1.2.0" is shown as "V1.2.0".
        versionName.setText("V" + TDevice.getAppVersionName(this));

    }

    @OnClick({R.id.check_version, R.id.clear_cache,
            R.id.contact_customer_service, R.id.exit_system,
            R.id.check_private_agreement,
            R.id.check_account_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_version:
                // The loading dialog is hidden again in `showPublishVersion` when the presenter
                // delivers a result.
                showLoadingDialog("检查中...");
                mPresenter.getPublishVersion();
                break;
            case R.id.check_account_cancellation: //注销账号
                if (userCancellationDialog == null) {
                    userCancellationDialog = new UserCancellationDialog(this);
                }
                userCancellationDialog.show();
                // The listener is set again after `show()` on every click and replaces the
                // previous one. Confirming asks the presenter to cancel the account, and its
                // success arrives in `showCancellation`.
                userCancellationDialog.setOnSureListener(new UserCancellationDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        mPresenter.cancellation();
                    }
                });
                break;
            case R.id.check_private_agreement: //用户协议
                ProtocolContentActivity.show(this);
                break;
            case R.id.clear_cache: //清理缓存
                // Only the internal cache is cleared, and the success message is shown without
                // checking the outcome.
                DataCleanManager.cleanInternalCache(this);
                showMessage("清除成功");
                break;
            case R.id.contact_customer_service: //联系客服
                showContactDialog();
                break;
            case R.id.exit_system: //退出系统
                // Confirming runs the logout sequence, while the cancel handler does nothing.
                DialogHelper.getConfirmDialog(this,
                        "退出登录",
                        "退出后需要重新登录!",
                        "确定",
                        "取消",
                        true,
                        (dialog, which) -> {
                            AccountInfo.clearUserInfo(this);
                            AccountInfo.setUserLogin(SPUtils.getInstance(this), false);
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.setAction("login_out");
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so Back from
                            // MainActivity does not return to the settings of a logged-out user.
                            finish();
                        },
                        (dialog, which) -> {

                        })
                        .show();
                break;
        }

    }

    /**
     * Reuses one SureCancelDialog. Confirming opens the dialer via ACTION_DIAL with a bare `tel:`
     * URI, which shows the dialer rather than placing a call.
     */
    private void showContactDialog() {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否确认拨打  ？");
        sureCancelDialog.setOnSureListener(() -> {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:"));
            startActivity(dialIntent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    /**
     * A null result only ends the loading state. An update is offered when the installed version
     * code is below `getApp_code`: installed 12 against 13 shows the dialog, while 13 against 13
     * shows the no-update message.
     */
    @Override
    public void showPublishVersion(PublishVersion publishVersion) {
        hideLoadingDialog();
        if (publishVersion == null) return;
        //是否需要更新
        if (TDevice.getAppVersionCode(this) < publishVersion.getApp_code()) {
            if (versionDialog == null) {
                versionDialog = new VersionUpdateDialog(this, publishVersion.getApp_version(), publishVersion.getDesc());
            }
            versionDialog.show();
            // Set after `show()` on each check, so the listener always refers to the latest
            // `publishVersion`.
            versionDialog.setOnVersionUpdateListener(new VersionUpdateDialog.OnVersionUpdateListener() {
                @Override
                public void update() {
                    startDownloadService(publishVersion);
                }

                @Override
                public void cancel() {
                    // Declining when `is_update` equals "1" is treated as mandatory: a prompt is
                    // shown and the screen finishes. Any other value changes nothing here.
                    if (TextUtils.equals(publishVersion.getIs_update(), "1")) {
                        showMessage("请更新");
                        finish();
                    }
                }
            });
        } else {
            showMessage("暂无更新");
        }
    }

    @Override
    public void showCancellation(Boolean result) {
        AccountInfo.clearUserInfo(this);
        AccountInfo.setUserLogin(SPUtils.getInstance(this), false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("login_out");
        startActivity(intent);
        finish();
    }

    /**
     * A null argument does nothing; otherwise a toast is shown and AppUpdater starts on the
     * published download address.
     */
    private void startDownloadService(PublishVersion publishVersion) {
        //开始下载最新版
        if (publishVersion != null) {
            ToastUtil.showToastMessage(this, "开始下载最新版，请稍等");
            new AppUpdater(this, publishVersion.getAddress()).start();
        }
    }
}
