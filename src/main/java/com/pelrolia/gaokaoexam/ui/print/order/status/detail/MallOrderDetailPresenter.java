/*
 * Sends the order detail, cancel and delete requests and hands each successful result to the view.
 * Each call runs its request on the IO scheduler and delivers on the Android main thread. Each
 * subscription is also tied to the view's lifecycle through bindAutoDispose, so it is disposed
 * when that lifecycle ends. Failures are handled inside ICommonSubscriber; only a success reaches
 * the view's callbacks.
 */
package com.pelrolia.gaokaoexam.ui.print.order.status.detail;

import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.bean.MallOrderDetail;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MallOrderDetailPresenter extends IPresenter<MallOrderDetailContact.View> implements MallOrderDetailContact.Presenter
{

    public MallOrderDetailPresenter(MallOrderDetailContact.View view)
    {
        super(view);
    }

    @Override
    public void getOnlinestoreOrdersDetails(RequestBody body)
    {
        getApiService().getOnlinestoreOrdersDetails(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<MallOrderDetail>(mView, true)
                {
                    @Override
                    protected void onSuccess(MallOrderDetail data)
                    {
                        // Only the list part of the response reaches the view.
                        MallOrderDetailPresenter.this.mView.showOrderDetail(data.getList());
                    }
                });
    }

    @Override
    public void cancelOrder(RequestBody body)
    {
        getApiService().cancelOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView)
                {
                    @Override
                    protected void onSuccess(EmptyData data)
                    {
                        // cancelSuccess is what hides the loading dialog the activity opened
                        // before calling cancelOrder.
                        MallOrderDetailPresenter.this.mView.cancelSuccess();
                    }
                });
    }

    @Override
    public void deleteOrder(RequestBody body)
    {
        getApiService().deleteOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView)
                {
                    @Override
                    protected void onSuccess(EmptyData data)
                    {
                        // deleteSuccess hides the loading dialog and then closes the screen.
                        MallOrderDetailPresenter.this.mView.deleteSuccess();
                    }
                });
    }
}
