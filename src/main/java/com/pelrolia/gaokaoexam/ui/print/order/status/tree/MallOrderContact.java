/*
 * Pairs the list view and presenter for online store orders. The presenter loads order pages and
 * confirms receipt from prebuilt request bodies. The view receives MallOrder.ListBean items and a
 * callback when receipt succeeds.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.tree;

import com.pelrolia.gaokaoexam.bean.MallOrder;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface MallOrderContact {

    interface View extends IBaseListView<Presenter, MallOrder.ListBean>{

        void receiptSuccess();
    }

    interface Presenter extends IBasePresenter{

        void getOnlineStoreOrdersList(RequestBody body);

        void confirmReceiptOrder(RequestBody body);
    }
}
