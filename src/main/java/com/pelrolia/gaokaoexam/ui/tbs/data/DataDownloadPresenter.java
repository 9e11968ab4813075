/*
 * Fetches download-related data from the API service and hands the results to the download
 * screen's view. Each of the three methods issues its request on the RxJava io scheduler and
 * delivers the result on the Android main thread. Each subscription is bound through the view's
 * bindAutoDispose, so the view's lifecycle governs when it is disposed. Errors and other response
 * handling are left to ICommonSubscriber, and the overrides only decide what reaches the view on
 * success.
 */
package com.pelrolia.gaokaoexam.ui.tbs.data;

import com.pelrolia.gaokaoexam.bean.BaseData;
import com.pelrolia.gaokaoexam.bean.DataType;
import com.pelrolia.gaokaoexam.bean.DownloadData;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DataDownloadPresenter extends IPresenter<DataDownloadContact.View>
        implements DataDownloadContact.Presenter {

    /**
     * Package-private, so it is created from within this package and kept for the life of the
     * given view.
     */
    DataDownloadPresenter(DataDownloadContact.View view) {
        super(view);
    }

    @Override
    public void getDataType() {
        // The type list goes straight to the view with no transformation.
        getApiService().getDataType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<DataType>(mView) {
                    @Override
                    protected void onSuccess(DataType data) {
                        mView.showDataType(data);
                    }
                });
    }

    @Override
    public void getDownloadData(RequestBody requestBody) {
        // One page of download entries, selected by the caller's request body.
        getApiService().getDownloadData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<DownloadData>(mView, true) {
                    @Override
                    protected void onSuccess(DownloadData data) {
                        // The list goes to the view's adapter first, and then the page count goes
                        // to the view so it can decide whether more pages exist.
                        mView.onSetAdapter(data.getDownload_list());
                        mView.onShowNoMore(data.getPage_count());
                    }

                });
    }

    @Override
    public void statisticsView(RequestBody requestBody) {
        // Reports a view event; the screen does nothing with the response.
        getApiService().statisticsView(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {

                    }

                    @Override
                    public void onNext(BaseData<EmptyData> data) {
                    }
                });
    }
}
