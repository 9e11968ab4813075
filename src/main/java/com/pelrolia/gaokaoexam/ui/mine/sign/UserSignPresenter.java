/*
 * Runs the sign-in and month-info API calls. Each request is subscribed on the RxJava io
 * scheduler, and its result is observed on the Android main thread so view methods may touch
 * widgets. Both chains go through mView.bindAutoDispose(), so a subscription is tied to the view's
 * lifetime instead of outliving it.
 */
package com.pelrolia.gaokaoexam.ui.mine.sign;

import com.pelrolia.gaokaoexam.bean.DataSignConfigVo;
import com.pelrolia.gaokaoexam.bean.SignInfo;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserSignPresenter extends IPresenter<UserSignContact.View> implements UserSignContact.Presenter {

    UserSignPresenter(UserSignContact.View iView) {
        super(iView);
    }

    @Override
    public void userSign() {
        // The network work runs off the main thread, and the success callback then runs on the
        // main thread.
        getApiService().userSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<DataSignConfigVo>(mView) {
                    @Override
                    protected void onSuccess(DataSignConfigVo result) {
                        // Only the success path is forwarded; any other outcome is left to
                        // ICommonSubscriber, which is built with the view.
                        UserSignPresenter.this.mView.signSuccess(result);
                    }
                });
    }

    @Override
    public void getSignInfo(RequestBody body) {
        getApiService().getSignInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<SignInfo>(mView) {
                    @Override
                    protected void onSuccess(SignInfo signInfo) {
                        // signInfo can be null here; showSignInfo then returns without changing
                        // the calendar.
                        UserSignPresenter.this.mView.showSignInfo(signInfo);
                    }
                });
    }
}
