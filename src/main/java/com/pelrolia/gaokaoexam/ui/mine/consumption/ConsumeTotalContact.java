/*
 * Pairs the view and presenter interfaces of the point-record screen: the activity asks for a
 * record page and the point total through Presenter and gets each result through the matching View
 * callback.
 */
package com.pelrolia.gaokaoexam.ui.mine.consumption;

import com.pelrolia.gaokaoexam.bean.IntegralUserBean;
import com.pelrolia.gaokaoexam.bean.UserIntegralRecord;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface ConsumeTotalContact {

    interface View extends IBaseView<Presenter>{
        void showMemberConsumeTotal(UserIntegralRecord userIntegralRecord);
        void showIntegralUserTotal(IntegralUserBean bean);
    }

    interface Presenter extends IBasePresenter{
        /**
         * Takes a ready request body; the activity builds it from the page number and a page size
         * of 10.
         */
        void getMemberConsumeTotal(RequestBody requestBody);
        void integralUser();
    }
}
