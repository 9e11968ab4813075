/*
 * Activity base for presenter-driven screens. Before the layout is built it hands its presenter to
 * setPresenter, so initView and initEvent can already use mPresenter. Stream subscriptions end when
 * the activity is destroyed. Its error callbacks route each failure to a message, an optional error
 * layout and a logout check, the same way IBaseFragment does; showErrorLayout does nothing unless a
 * subclass overrides it.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.base.BaseActivity;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class IBaseActivity<T extends IBasePresenter> extends BaseActivity implements IBaseView<T> {

    protected T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before BaseActivity.onCreate calls initView and initEvent, which may use the
        // presenter; subclasses create it when handed null.
        setPresenter(mPresenter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onError(String msg) {
        showMessage(msg);
        hideLoadingDialog();
        abnormalLogin(msg);
    }

    @Override
    public void onError(String msg, boolean isNetError) {
        showMessage(msg);
        hideLoadingDialog();
        if (isNetError) showErrorLayout(msg);
        abnormalLogin(msg);
    }

    @Override
    public void onNetError(String msg, boolean isNetError) {
        hideLoadingDialog();
        if (isNetError) {
            showErrorLayout(msg);
        } else {
            showMessage(msg);
        }
    }

    // On the server's "not logged in or token expired" message, mark the user logged out and return to the main screen
    protected void abnormalLogin(String msg) {
        if (TextUtils.equals(msg, "未登录或token过期，请登录！")) {
            AccountInfo.setUserLogin(SPUtils.getInstance(this), false);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setAction("login_abnormal");
            startActivity(intent);
        }
    }

    protected void showErrorLayout(String msg) {
    }
}
