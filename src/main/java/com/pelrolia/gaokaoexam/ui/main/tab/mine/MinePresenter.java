/*
 * Loads member info for the profile tab. The API call runs on the IO scheduler, and its result is
 * delivered on the Android main thread. The subscription is tied to the view through the view's
 * bindAutoDispose. The ICommonSubscriber is built with the view, and its onSuccess hands the
 * MemberInfo to showMemberInfo.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.mine;

import com.pelrolia.gaokaoexam.bean.MemberInfo;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter extends IPresenter<MineContact.View> implements MineContact.Presenter {

    MinePresenter(MineContact.View view){
        super(view);
    }

    @Override
    public void getMemberInfo() {
        getApiService().getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<MemberInfo>(mView) {
                    @Override
                    protected void onSuccess(MemberInfo info) {
                        mView.showMemberInfo(info);
                    }
                });
    }
}
