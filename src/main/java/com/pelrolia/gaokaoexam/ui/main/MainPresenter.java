/*
 * Fetches the published app version for the main screen and hands it to the view that was passed
 * to the constructor.
 */
package com.pelrolia.gaokaoexam.ui.main;

import com.pelrolia.gaokaoexam.bean.PublishVersion;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends IPresenter<MainContact.View> implements MainContact.Presenter {

    public MainPresenter(MainContact.View view) {
        super(view);
    }


    @Override
    public void getPublishVersion() {
        // Runs the request on the io scheduler and delivers it on the main thread. bindAutoDispose
        // ties the subscription to the view's lifecycle, and only the success path is handled
        // here, passing data straight to showPublishVersion.
        getApiService().getPublishVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<PublishVersion>(mView) {
                    @Override
                    protected void onSuccess(PublishVersion data) {
                        mView.showPublishVersion(data);
                    }
                });
    }

}
