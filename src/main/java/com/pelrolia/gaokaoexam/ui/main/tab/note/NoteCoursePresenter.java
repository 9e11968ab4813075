/*
 * Fetches the note article groups for one subject and passes them to the view. The request runs on
 * the IO scheduler and its result is observed on the Android main thread. The subscription is
 * bound to the view through AutoDispose, so it is disposed when the view's lifecycle ends.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.note;

import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class NoteCoursePresenter extends IPresenter<NoteCourseContact.View> implements NoteCourseContact.Presenter {

    public NoteCoursePresenter(NoteCourseContact.View view) {
        super(view);
    }

    @Override
    public void getProductListInfo(RequestBody body) {
        getApiService().productListNote(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<List<ArticleGroupBean>>(mView, true) {
                    @Override
                    protected void onSuccess(List<ArticleGroupBean> result) {
                        mView.onSetAdapter(result);
                        // Reports that there are no further pages after each success, because the
                        // request body carries no page parameter and the whole list arrives at
                        // once.
                        mView.onShowNoMore(1);
                    }
                });
    }
}
