/*
 * Presenter for the add/edit address screen. The save request runs on the io scheduler, reports on
 * the main thread bound to the view's lifecycle, and a success goes to editAddressSuccess.
 */
package com.pelrolia.gaokaoexam.ui.address.detail;

import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MallAddressDetailPresenter extends IPresenter<MallAddressDetailContact.View> implements MallAddressDetailContact.Presenter {

    MallAddressDetailPresenter(MallAddressDetailContact.View view) {
        super(view);
    }

    @Override
    public void editAddress(RequestBody requestBody) {
        getApiService().editAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.editAddressSuccess();
                    }
                });
    }
}
