/*
 * Runs both third-party login requests through the user API service on an IO thread, delivers
 * results on the main thread, and ties each subscription to the view through bindAutoDispose. A
 * success in either method is passed to the view's loginResult.
 */
package com.pelrolia.gaokaoexam.ui.login.other;

import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LoginOtherPresenter extends IPresenter<LoginOtherContact.View> implements LoginOtherContact.Presenter {
  LoginOtherPresenter(LoginOtherContact.View view) {
    super(view);
  }

  @Override
  public void authorizeLogin(String code) {
    getUserApiService().authorizeLogin(code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(mView.bindAutoDispose())
        .subscribe(new ICommonSubscriber<UserInfo>(mView) {
          @Override
          protected void onSuccess(UserInfo userInfo) {
            LoginOtherPresenter.this.mView.loginResult(userInfo);
          }
        });
  }

  /**
   * The body is already built by the activity, with openId and accessToken from the QQ callback.
   */
  @Override public void qqLogin(RequestBody body) {
    getUserApiService().qqLogin(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(mView.bindAutoDispose())
        .subscribe(new ICommonSubscriber<UserInfo>(mView) {
          @Override
          protected void onSuccess(UserInfo userInfo) {
            LoginOtherPresenter.this.mView.loginResult(userInfo);
          }
        });
  }
}
