package com.pelrolia.gaokaoexam.ui.login;

import com.pelrolia.gaokaoexam.bean.UserInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

/**
 * Contract for login: the presenter sends a request body, and the view receives the resulting
 * UserInfo.
 */
public interface LoginContact {

    interface View extends IBaseView<Presenter> {
        void loginResult(UserInfo userInfo);
    }

    interface Presenter extends IBasePresenter {
        void userLogin(RequestBody requestBody);
    }
}
