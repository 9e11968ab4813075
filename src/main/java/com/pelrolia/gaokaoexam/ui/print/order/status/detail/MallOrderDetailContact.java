/*
 * Pairs the order detail screen with its presenter. The view sends JSON request bodies through the
 * three Presenter calls and gets results back through the three matching View callbacks.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.detail;

import com.pelrolia.gaokaoexam.bean.MallOrderDetail;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface MallOrderDetailContact
{
    interface Presenter extends IBasePresenter
    {
        void getOnlinestoreOrdersDetails(RequestBody body);

        void cancelOrder(RequestBody body);

        void deleteOrder(RequestBody body);
    }

    interface View extends IBaseView<Presenter>
    {
        void showOrderDetail(MallOrderDetail.ListBean data);

        void cancelSuccess();

        void deleteSuccess();
    }
}
