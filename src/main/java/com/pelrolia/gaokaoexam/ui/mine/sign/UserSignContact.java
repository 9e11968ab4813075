/*
 * Contract between the sign-in screen and its presenter. The Presenter issues the sign-in request
 * and the month-info request, and the View receives the result of each.
 */
package com.pelrolia.gaokaoexam.ui.mine.sign;

import com.pelrolia.gaokaoexam.bean.DataSignConfigVo;
import com.pelrolia.gaokaoexam.bean.SignInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserSignContact {

    interface View extends IBaseView<Presenter> {
        void signSuccess(DataSignConfigVo result);
        void showSignInfo(SignInfo signInfo);
    }

    interface Presenter extends IBasePresenter {
        void userSign();
        /**
         * The body carries the month to query; the activity sends it as JSON with a year_and_month
         * value.
         */
        void getSignInfo(RequestBody body);
    }

}
