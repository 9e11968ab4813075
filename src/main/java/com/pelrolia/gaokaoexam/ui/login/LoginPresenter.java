/*
 * Sends the login request on the io scheduler, delivers on the main thread, and ties the
 * subscription to the view's lifecycle through bindAutoDispose. A successful response passes the
 * UserInfo to loginResult.
 */
package com.pelrolia.gaokaoexam.ui.login;

import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LoginPresenter extends IPresenter<LoginContact.View> implements LoginContact.Presenter {

    /**
     * Package-private, so only classes in the login package, such as LoginActivity, can create it.
     */
    LoginPresenter(LoginContact.View view) {
        super(view);
    }

    @Override
    public void userLogin(RequestBody requestBody) {
        getUserApiService().frontLogin(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UserInfo>(mView) {

                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        mView.loginResult(userInfo);
                    }
                });
    }
}
