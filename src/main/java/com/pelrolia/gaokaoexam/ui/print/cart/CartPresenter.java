/*
 * Runs each cart request from the API service on the IO scheduler, delivers the result on the
 * Android main thread, and ties the subscription to the view's lifecycle through bindAutoDispose.
 * Each success handler hands its data to the view: a page of items plus the total page count, a
 * delete confirmation, or a pre-order number.
 */
package com.pelrolia.gaokaoexam.ui.print.cart;

import com.pelrolia.gaokaoexam.bean.CartList;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.bean.PreOrderNoBean;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CartPresenter extends IPresenter<CartContact.View> implements CartContact.Presenter {

    CartPresenter(CartContact.View view) {
        super(view);
    }

    @Override
    public void getCartProduct(boolean isShowLoading, int pageSize, int page) {
        // isShowLoading, pageSize and page go straight to getCartList.
        getApiService()
                .getCartList(isShowLoading, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<CartList>(mView) {
                    @Override
                    protected void onSuccess(CartList data) {
                        mView.onSetAdapter(data.getList());
                        // The total page count goes to onShowNoMore after the list has been set.
                        mView.onShowNoMore(data.getTotalPage());
                    }
                });
    }

    @Override
    public void delCart(String cartId) {
        getApiService()
                .delCart(cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        // The view shows a message and reloads the list on this callback.
                        mView.delCartSuccess();
                    }
                });
    }

    @Override
    public void orderPre(RequestBody requestBody) {
        getApiService()
                .orderPre(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<PreOrderNoBean>(mView) {
                    @Override
                    protected void onSuccess(PreOrderNoBean data) {
                        // The view opens the order info screen with this pre-order number.
                        mView.showOrderPre(data);
                    }
                });
    }
}
