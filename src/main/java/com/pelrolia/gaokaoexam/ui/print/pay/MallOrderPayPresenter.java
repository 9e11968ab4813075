/*
 * Sends the two payment requests through the API service and hands each parsed result to the view.
 * Both calls run on the io scheduler, deliver on the Android main thread and are bound to the view
 * through bindAutoDispose. Only successful results reach the view from here; failures are left to
 * ICommonSubscriber, which also receives the view.
 */
package com.pelrolia.gaokaoexam.ui.print.pay;

import android.annotation.SuppressLint;

import com.pelrolia.gaokaoexam.bean.AddMallOrder;
import com.pelrolia.gaokaoexam.bean.ReplenishPayResult;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MallOrderPayPresenter extends IPresenter<MallOrderPayContact.View> implements MallOrderPayContact.Presenter{
    public MallOrderPayPresenter(MallOrderPayContact.View mView) {
        super(mView);
    }

    /**
     * The Disposable returned by subscribe is dropped, because bindAutoDispose already ties the
     * subscription to the view.
     */
    @SuppressLint("CheckResult")
    @Override
    public void payPayOrder(RequestBody request) {
        // The immediatePay result goes to showPayInfo, which starts the SDK payment.
        getApiService().immediatePay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishPayResult>(mView) {
                    @Override
                    protected void onSuccess(ReplenishPayResult data) {
                       mView.showPayInfo(data);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void addOrder(RequestBody request) {
        // The created order goes to showOrderInfo; in the activity, that callback goes on to call
        // payPayOrder.
        getApiService().addOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AddMallOrder>(mView) {
                    @Override
                    protected void onSuccess(AddMallOrder data) {
                       mView.showOrderInfo(data);
                    }
                });

    }
}
