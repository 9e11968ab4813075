/*
 * Fetches the point-record page and the point total for the view. Both calls subscribe on the io
 * scheduler and deliver on the main thread. Both are tied to the view through bindAutoDispose.
 * Each hands a successful result to the view's matching show method, while other outcomes are left
 * to ICommonSubscriber, which is also given the view.
 */
package com.pelrolia.gaokaoexam.ui.mine.consumption;

import com.pelrolia.gaokaoexam.bean.IntegralUserBean;
import com.pelrolia.gaokaoexam.bean.UserIntegralRecord;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ConsumeTotalPresenter extends IPresenter<ConsumeTotalContact.View> implements ConsumeTotalContact.Presenter {

    ConsumeTotalPresenter(ConsumeTotalContact.View view) {
        super(view);
    }

    @Override
    public void getMemberConsumeTotal(RequestBody requestBody) {
        // The request body is passed through unchanged; paging is decided entirely by the caller.
        getApiService().getMemberConsumeTotal(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UserIntegralRecord>(mView,true) {
                    @Override
                    protected void onSuccess(UserIntegralRecord userIntegralRecord) {
                        // Runs on the main thread because of observeOn, so the view may touch its
                        // widgets directly.
                        mView.showMemberConsumeTotal(userIntegralRecord);
                    }
                });
    }

    @Override
    public void integralUser() {
        // Takes no arguments; the point total is requested without any body from this side.
        getApiService().integralUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<IntegralUserBean>(mView,true) {
                    @Override
                    protected void onSuccess(IntegralUserBean integralUserBean) {
                        mView.showIntegralUserTotal(integralUserBean);
                    }
                });
    }
}
