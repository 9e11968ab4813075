/*
 * Sends the password-reset requests. Each call subscribes on the io scheduler, delivers on the
 * main thread, and is tied to the view's lifecycle through bindAutoDispose. On success it calls
 * back into the view, whose callbacks hide the loading dialog. The code request goes through
 * getApiService and the reset goes through getUserApiService. Any other outcome is handled by
 * ICommonSubscriber, which is given the view.
 */
package com.pelrolia.gaokaoexam.ui.forget;

import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ForgetPwdPresenter extends IPresenter<ForgetPwdContact.View> implements ForgetPwdContact.Presenter {

    public ForgetPwdPresenter(ForgetPwdContact.View view) {
        super(view);
    }

    @Override
    public void getVerifyCode(RequestBody requestBody) {
        // The network call runs on the io thread while the callback runs on the main thread, so
        // codeSendSuccess can safely touch views and start the timer.
        getApiService().getVerifyCode(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.codeSendSuccess();
                    }
                });
    }

    @Override
    public void resetUserPwd(RequestBody requestBody) {
        getUserApiService().resetUserPwd(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.resetSuccess();
                    }
                });
    }
}
