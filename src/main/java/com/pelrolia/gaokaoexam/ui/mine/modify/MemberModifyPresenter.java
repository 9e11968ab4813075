/*
 * Sends the member edit request and reports success back to the view. The call is made through
 * getApiService on the io scheduler, and results come back on the main thread.
 */
package com.pelrolia.gaokaoexam.ui.mine.modify;

import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MemberModifyPresenter extends IPresenter<MemberModifyContact.View> implements MemberModifyContact.Presenter {

   MemberModifyPresenter(MemberModifyContact.View view) {
        super(view);
    }


    @Override
    public void modifyMemberInfo(RequestBody body) {
        // bindAutoDispose ties the subscription to the view's lifecycle. ICommonSubscriber, built
        // with the view, handles the result; only onSuccess is overridden, and it calls
        // modifySuccess.
        getApiService().modifyMemberInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {

                    @Override
                    protected void onSuccess(EmptyData data) {
                        MemberModifyPresenter.this.mView.modifySuccess();
                    }
                });
    }
}
