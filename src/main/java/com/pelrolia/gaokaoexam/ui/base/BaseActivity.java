/*
 * Base of every screen. onCreate sets the layout from getLayoutId, binds the annotated views, sets
 * up the status bar and then runs initView and initEvent in that order. setStateMode chooses the
 * status bar handling: the default mode 1 calls setCurrentState, which lays the screen under a
 * transparent status bar with dark text; mode 0 calls setStatusBar, which paints an opaque bar.
 * It also offers a toast, a progress dialog and the logged-in account's values.
 */
package com.pelrolia.gaokaoexam.ui.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.login.other.LoginOtherActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.StateUtils;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.pelrolia.gaokaoexam.view.dialog.DialogHelper;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        if (setStateMode() == 0) {
            setStatusBar();
        } else {
            setCurrentState();
        }
        initView();
        initEvent();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initEvent() {
    }

    /**
     * 1 (default) lets setCurrentState handle the status bar, 0 hands it to setStatusBar.
     */
    protected int setStateMode() {
        return 1;
    }

    /**
     * Mode 1: content drawn under a transparent status bar with dark text.
     */
    protected void setCurrentState() {
        StateUtils.setStatusBar(this, false, false);
    }

    /**
     * Mode 0: an opaque white status bar above the content, with dark text where supported.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StateUtils.setStatusTextColor(true, this);
    }

    public void showMessage(String message) {
        ToastUtil.showToastMessage(this, message);
    }

    /**
     * The dialog is made on the first call and reused; later calls only change its message.
     */
    public void showLoadingDialog(String message) {
        if (isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogHelper.getProgressDialog(this, true);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    /**
     * Safe to call when no dialog was ever shown.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected boolean isUserLogin() {
        return AccountInfo.isUserLogin(SPUtils.getInstance(this));
    }

    /**
     * Opens the login screen when nobody is logged in; does nothing otherwise.
     */
    protected void judgmentLogin() {
        if (!isUserLogin()) {
            LoginOtherActivity.show(this);
        }
    }

    /**
     * "" when nobody is logged in.
     */
    protected String getUserToken() {
        return AccountInfo.getUserToken(SPUtils.getInstance(this));
    }

    /**
     * The account's numeric id, 0 when nobody is logged in. Not named getUserId(), which is taken
     * by the platform's Context (the Android user, not the app's account).
     */
    protected Integer getUserUid() {
        return AccountInfo.getUserUid(SPUtils.getInstance(this));
    }

    protected RequestManager getImageLoader() {
        return Glide.with(this);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
