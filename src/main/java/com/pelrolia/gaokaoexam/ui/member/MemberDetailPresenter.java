/*
 * Fetches the problem list info through the API service on an I/O thread, delivers it on the main
 * thread, and passes each successful result to the view's showProblemListInfo.
 */
package com.pelrolia.gaokaoexam.ui.member;

import com.pelrolia.gaokaoexam.bean.ProblemListInfo;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MemberDetailPresenter extends IPresenter<MemberDetailContact.View> implements MemberDetailContact.Presenter {
    public MemberDetailPresenter(MemberDetailContact.View view) {
        super(view);
    }

    @Override
    public void getProblemListInfo() {
        // The as(bindAutoDispose) step ties the subscription to the view's lifecycle, so it is
        // disposed when that lifecycle ends.
        getApiService().getProblemListInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ProblemListInfo>(mView) {
                    @Override
                    protected void onSuccess(ProblemListInfo listInfo) {
                        mView.showProblemListInfo(listInfo);
                    }
                });
    }
}
