/*
 * Sends the page request to the API service and pushes the returned list, followed by the total
 * page count, back to the view.
 */
package com.pelrolia.gaokaoexam.ui.detail;

import com.pelrolia.gaokaoexam.bean.ArticleListBean;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DetailListPresenter extends IPresenter<DetailListContact.View> implements DetailListContact.Presenter {
    public DetailListPresenter(DetailListContact.View view) {
        super(view);
    }

    @Override
    public void examToPage(RequestBody jsonRaw) {
        // The request runs on the IO scheduler and its results are delivered on the main thread.
        // The subscription is tied to the view through bindAutoDispose. The list is handed over
        // before onShowNoMore so that the rows are in place when the total page count is applied.
        getApiService().examToPage(jsonRaw).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<ArticleListBean>(mView, true) {
            @Override
            protected void onSuccess(ArticleListBean bean) {
                mView.onSetAdapter(bean.getList());
                mView.onShowNoMore(bean.getTotalPage());
            }
        });
    }
}
