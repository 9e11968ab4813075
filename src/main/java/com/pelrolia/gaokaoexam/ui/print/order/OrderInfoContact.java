/*
 * Pairs the order confirmation view and presenter. The presenter fetches data for an order id and
 * hands it to the view's showOrderConfirmInfo().
 */
package com.pelrolia.gaokaoexam.ui.print.order;

import com.pelrolia.gaokaoexam.bean.OrderConfirm;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

public interface OrderInfoContact {
    interface View extends IBaseView<Presenter> {
        void showOrderConfirmInfo(OrderConfirm data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the order id read from the intent.
         */
        public void getOrderConfirmData(String productsOrder);
    }
}
