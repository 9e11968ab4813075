/*
 * Runs the two order requests for MallOrderContact.View on the io scheduler and delivers results
 * on the Android main thread. Each subscription is tied to the view's lifecycle through
 * bindAutoDispose. A loaded page goes to onSetAdapter and its page count to onShowNoMore. A
 * confirmed receipt calls receiptSuccess, and ICommonSubscriber handles the other outcomes.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.tree;

import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.bean.MallOrder;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 线上订单列表
 */

public class MallOrderPresenter extends IPresenter<MallOrderContact.View> implements MallOrderContact.Presenter {

    public MallOrderPresenter(MallOrderContact.View mView) {
        super(mView);
    }

    @Override
    public void getOnlineStoreOrdersList(RequestBody body) {
        getApiService().getOnlineStoreOrdersList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<MallOrder>(mView, true) {

                    @Override
                    protected void onSuccess(MallOrder mallOrder) {

                        // The list is handed over before the page count, so the adapter already
                        // holds this page when onShowNoMore runs.
                        mView.onSetAdapter(mallOrder.getList());
                        mView.onShowNoMore(mallOrder.getPage_count());

                    }
                });
    }

    @Override
    public void confirmReceiptOrder(RequestBody body) {
        getApiService().confirmReceiptOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        // receiptSuccess closes the loading dialog that the adapter opened and
                        // reloads the list.
                        mView.receiptSuccess();
                    }
                });
    }
}
