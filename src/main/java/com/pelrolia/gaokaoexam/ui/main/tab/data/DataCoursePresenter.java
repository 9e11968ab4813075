/*
 * Fetches one page of courses from the API service and passes its items and total page count to
 * the view, with the request bound to the view's lifecycle.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.data;

import com.pelrolia.gaokaoexam.bean.ProductListBean;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DataCoursePresenter extends IPresenter<DataCourseContact.View> implements DataCourseContact.Presenter {
    public DataCoursePresenter(DataCourseContact.View view) {
        super(view);
    }

    @Override
    public void getProductListInfo(Integer pageSize, Integer pageNum, String subjectType, String examType, String keyword) {
        // The request runs on the io scheduler and results return on the main thread, because
        // onSuccess updates views; bindAutoDispose ends the subscription together with the view.
        getApiService().products(pageSize, pageNum, subjectType, examType, keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<ProductListBean>(mView, true) {
            @Override
            protected void onSuccess(ProductListBean data) {
                mView.onSetAdapter(data.getList());
                // The view uses the total page count to decide whether more pages can be loaded.
                mView.onShowNoMore(data.getTotalPage());
            }
        });
    }
}
