/*
 * Runs the contract's network calls on the IO scheduler and delivers results on the main thread.
 * Each call is bound to the view's lifecycle through bindAutoDispose. Exam-list results are handed
 * to the view, followed by onShowNoMore(1).
 */
package com.pelrolia.gaokaoexam.ui.main.tab.exam;

import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.bean.CategoryTreeBean;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class ExamCoursePresenter extends IPresenter<ExamCourseContact.View> implements ExamCourseContact.Presenter {

    public ExamCoursePresenter(ExamCourseContact.View view) {
        super(view);
    }

    @Override
    public void frontCategory() {
        getApiService().frontCategory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<List<CategoryTreeBean>>(mView, true) {
                    @Override
                    protected void onSuccess(List<CategoryTreeBean> result) {

                    }
                });
    }

    @Override
    public void productListExam(RequestBody requestBody) {
        // The request carries only the body the caller built, and ICommonSubscriber is built with
        // the view and true for its shared handling.
        getApiService().productListExam(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<List<ArticleGroupBean>>(mView, true) {
                    @Override
                    protected void onSuccess(List<ArticleGroupBean> result) {
                        // The view gets the whole list from this one response, and only then is
                        // onShowNoMore(1) called, since the request sends no page value.
                        mView.onSetAdapter(result);
                        mView.onShowNoMore(1);
                    }
                });
    }
}
