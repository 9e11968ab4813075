/*
 * Loads order confirmation data for OrderInfoActivity. The request runs on the RxJava io
 * scheduler, and the result is delivered on the Android main thread. A successful result is
 * forwarded to the view's showOrderConfirmInfo().
 */
package com.pelrolia.gaokaoexam.ui.print.order;

import com.pelrolia.gaokaoexam.bean.OrderConfirm;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderInfoPresenter extends IPresenter<OrderInfoContact.View> implements OrderInfoContact.Presenter {

    public OrderInfoPresenter(OrderInfoContact.View view) {
        super(view);
    }

    @Override
    public void getOrderConfirmData(String productsOrder) {
        // observeOn is applied after subscribeOn, so the view is only touched on the main thread.
        // The AutoDispose binding from the view stops delivery according to the view's lifecycle.
        getApiService()
                .getOrderConfirmData(productsOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<OrderConfirm>(mView) {
                    @Override
                    protected void onSuccess(OrderConfirm data) {
                        OrderInfoPresenter.this.mView.showOrderConfirmInfo(data);
                    }
                });
    }

}
