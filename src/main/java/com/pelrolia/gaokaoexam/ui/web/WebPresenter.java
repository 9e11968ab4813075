/*
 * Posts the viewing-time statistic built by DetailWebActivity.onPause to the API service. The
 * request runs on an IO thread, results arrive on the main thread, and the subscription's disposal
 * is tied to what the view's bindAutoDispose returns.
 */
package com.pelrolia.gaokaoexam.ui.web;

import com.pelrolia.gaokaoexam.bean.BaseData;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class WebPresenter extends IPresenter<WebContact.View> implements WebContact.Presenter {

    public WebPresenter(WebContact.View view) {
        super(view);
    }


    /**
     * Both overrides are empty, so a reply, successful or not, changes nothing on the screen.
     */
    @Override
    public void statisticsView(RequestBody body) {
        getApiService()
                .statisticsView(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    public void onNext(BaseData<EmptyData> data) {

                    }

                    @Override
                    protected void onSuccess(EmptyData data) {

                    }
                });
    }
}
