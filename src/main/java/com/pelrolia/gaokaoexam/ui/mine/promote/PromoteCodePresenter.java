/*
 * Posts the invitation request and tells the view when it succeeds. Unlike the member edit
 * presenter, it goes through getUserApiService, runs on the io scheduler and delivers on the main
 * thread.
 */
package com.pelrolia.gaokaoexam.ui.mine.promote;

import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PromoteCodePresenter extends IPresenter<PromoteCodeContact.View> implements PromoteCodeContact.Presenter {
    PromoteCodePresenter(PromoteCodeContact.View view) {
        super(view);
    }

    @Override
    public void downloadInvitation(RequestBody body) {
        // bindAutoDispose ties the subscription to the view's lifecycle. ICommonSubscriber, built
        // with the view, handles the result; only onSuccess is overridden, and it calls
        // showInvitation.
        getUserApiService().downloadInvitation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        PromoteCodePresenter.this.mView.showInvitation();
                    }
                });
    }
}
