/*
 * MVP contract for the points total screen. The presenter fetches one page of sign-in records and
 * the user's points total, and returns each result through the matching View callback.
 */
package com.pelrolia.gaokaoexam.ui.mine.total;

import com.pelrolia.gaokaoexam.bean.IntegralUserBean;
import com.pelrolia.gaokaoexam.bean.UserSignBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserTotalContact {

    interface View extends IBaseView<UserTotalContact.Presenter> {

        void showUserSignList(UserSignBean userSignBean);

        void showIntegralUserTotal(IntegralUserBean integralUserBean);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The caller builds the body with page and limit fields.
         */
        void getUserSignList(RequestBody requestBody);

        void integralUser();

    }
}
