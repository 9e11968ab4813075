/*
 * Presenter for the earn-points screen. It sends the share points claim and passes the server's
 * answer back to the view.
 */
package com.pelrolia.gaokaoexam.ui.mine.way;

import com.pelrolia.gaokaoexam.bean.UserShareHistory;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class WayIntegralPresenter extends IPresenter<WayContact.View> implements WayContact.Presenter {
    public WayIntegralPresenter(WayContact.View view) {
        super(view);
    }

    @Override
    public void addUserSharePoints(RequestBody requestBody) {
        // Runs the request on the IO scheduler and delivers the result on the main thread, tied to
        // the view's lifecycle through bindAutoDispose. On success the data goes straight to
        // showUserSharePoints.
        getApiService().addUserSharePoints(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UserShareHistory>(mView) {
                    @Override
                    protected void onSuccess(UserShareHistory data) {
                        mView.showUserSharePoints(data);
                    }
                });
    }
}
