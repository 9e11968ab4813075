/*
 * Pairs each presenter request with its view callback for the two-step mall payment: addOrder
 * answers through showOrderInfo, and payPayOrder answers through showPayInfo.
 */
package com.pelrolia.gaokaoexam.ui.print.pay;

import com.pelrolia.gaokaoexam.bean.AddMallOrder;
import com.pelrolia.gaokaoexam.bean.ReplenishPayResult;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface MallOrderPayContact {

    interface Presenter extends IBasePresenter {
        /**
         * Both requests take a JSON body that the view has already built.
         */
        void payPayOrder(RequestBody request);
        void addOrder(RequestBody request);
    }

    interface View extends IBaseView<Presenter> {
        void showPayInfo(ReplenishPayResult data);
        void showOrderInfo(AddMallOrder data);
    }
}
