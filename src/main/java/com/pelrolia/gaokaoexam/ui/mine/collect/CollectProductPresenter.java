/*
 * Fetches one page of the user's collected items through the API service on an I/O thread. Back on
 * the main thread, it hands the page's list to the view and then calls onShowNoMore with 1.
 */
package com.pelrolia.gaokaoexam.ui.mine.collect;

import com.pelrolia.gaokaoexam.bean.CollectListBean;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectProductPresenter extends IPresenter<CollectProductContact.View> implements CollectProductContact.Presenter {

    /**
     * Package-private, so only code in this package, such as CollectProductActivity, can build it.
     */
    CollectProductPresenter(CollectProductContact.View view) {
        super(view);
    }


    @Override
    public void collectUser(Integer pageSize, Integer pageNum) {
        getApiService().collectUser(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<CollectListBean>(mView) {
                    @Override
                    protected void onSuccess(CollectListBean collectListBean) {
                        mView.onSetAdapter(collectListBean.getList());
                        mView.onShowNoMore(1);
                    }
                });
    }
}
