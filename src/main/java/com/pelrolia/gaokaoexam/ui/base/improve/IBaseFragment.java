/*
 * Fragment base for presenter-driven views. On creation it hands its presenter to setPresenter,
 * and it ties stream subscriptions to the fragment's destruction. Its error callbacks route each
 * failure to a message, an optional error layout and a logout check. Subclasses override
 * showErrorLayout to replace the screen, since by default it does nothing.
 */
package com.pelrolia.gaokaoexam.ui.base.improve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.ui.base.BaseFragment;
import com.pelrolia.gaokaoexam.ui.main.MainActivity;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class IBaseFragment<T extends IBasePresenter> extends BaseFragment implements IBaseView<T> {

    protected T mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes mPresenter as it stands at this point, so a subclass must assign it before
        // super.onCreate runs or setPresenter receives null.
        setPresenter(mPresenter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // The returned converter disposes a stream once the fragment reaches ON_DESTROY.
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
        // Only network errors swap in the error layout, while the message shows in both cases.
        if (isNetError) showErrorLayout(msg);
        abnormalLogin(msg);
    }

    @Override
    public void onNetError(String msg, boolean isNetError) {
        hideLoadingDialog();
        // Network failures show only the error layout and other failures only the message; unlike
        // both onError overloads, this skips the login check.
        if (isNetError) {
            showErrorLayout(msg);
        } else {
            showMessage(msg);
        }
    }

    // On the server's "not logged in or token expired" message, mark the user logged out and return to the main screen
    protected void abnormalLogin(String msg){
        if (TextUtils.equals(msg, "未登录或token过期，请登录！")) {
            AccountInfo.setUserLogin(SPUtils.getInstance(getActivity()), false);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setAction("login_abnormal");
            startActivity(intent);
        }
    }

    protected void showErrorLayout(String msg){}
}
