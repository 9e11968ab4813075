/*
 * Contract between the login screen and its presenter: the presenter takes a QQ request body or a
 * WeChat auth code, and the view receives the logged-in UserInfo.
 */
package com.pelrolia.gaokaoexam.ui.login.other;

import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface LoginOtherContact {
  interface View extends IBaseView<Presenter> {
    void loginResult(UserInfo userInfo);
  }
  interface Presenter extends IBasePresenter {
    void qqLogin(RequestBody body);
    void authorizeLogin(String code);
  }
}
