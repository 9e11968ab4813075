/*
 * Presenter for the address list. Each request runs on the io scheduler and reports on the main
 * thread, bound to the view's lifecycle. A loaded page goes to onSetAdapter, and onShowNoMore is
 * told whether a further page can exist: a page shorter than the requested limit is the last one.
 */
package com.pelrolia.gaokaoexam.ui.address;

import com.pelrolia.gaokaoexam.bean.AddressList;
import com.pelrolia.gaokaoexam.bean.EmptyData;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MallAddressPresenter extends IPresenter<MallAddressContact.View> implements MallAddressContact.Presenter {

    MallAddressPresenter(MallAddressContact.View view) {
        super(view);
    }

    @Override
    public void getAddressList(Integer limit, Integer page) {
        getApiService().getAddressList(limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AddressList>(mView, true) {
                    @Override
                    protected void onSuccess(AddressList addressList) {
                        List<AddressList.ListDTO> list = addressList == null || addressList.getList() == null
                                ? new ArrayList<>() : addressList.getList();
                        mView.onSetAdapter(list);
                        // The base class marks no more data when its page is not below the count
                        // given, so a short page passes the current page and a full one the next.
                        mView.onShowNoMore(list.size() < limit ? page : page + 1);
                    }
                });
    }

    @Override
    public void delAddress(RequestBody requestBody) {
        getApiService().delAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.delAddressSuccess();
                    }
                });
    }
}
