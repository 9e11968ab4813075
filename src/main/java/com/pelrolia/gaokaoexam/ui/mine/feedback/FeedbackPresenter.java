/*
 * Presenter that turns the two feedback requests into API calls. Each call runs on the io
 * scheduler and delivers its result on the main thread. The view's lifecycle disposes it, and on
 * success the result goes to the matching view callback.
 */
package com.pelrolia.gaokaoexam.ui.mine.feedback;

import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.bean.FeedbackList;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FeedbackPresenter extends IPresenter<FeedbackContact.View> implements FeedbackContact.Presenter {

    FeedbackPresenter(FeedbackContact.View view) {
        super(view);
    }

    @Override
    public void getFeedbackList(RequestBody requestBody) {
        // The list subscriber gets an extra true argument that the submit subscriber does not.
        // Only onSuccess is overridden, so any other outcome is left to ICommonSubscriber.
        getApiService().getFeedbackList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<FeedbackList>(mView,true) {
                    @Override
                    protected void onSuccess(FeedbackList feedbackList) {
                        mView.showFeedbackList(feedbackList);
                    }
                });
    }

    @Override
    public void userFeedback(RequestBody requestBody) {
        getApiService().userFeedback(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.feedbackSuccess();
                    }
                });
    }
}
