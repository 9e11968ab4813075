package com.pelrolia.gaokaoexam.ui.forget;

import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

/**
 * Contract between the password-reset view and its presenter: the presenter sends request bodies
 * for the SMS code and the reset, and the view gets a success callback for each.
 */
public interface ForgetPwdContact {

    interface View extends IBaseView<Presenter> {
        void codeSendSuccess();
        void resetSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getVerifyCode(RequestBody requestBody);
        void resetUserPwd(RequestBody requestBody);
    }
}
