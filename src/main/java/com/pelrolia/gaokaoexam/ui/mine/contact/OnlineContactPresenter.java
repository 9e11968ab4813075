/*
 * Loads the help-topic list from the user API service, off the main thread, and hands it to the
 * view on the main thread. The subscription is tied to the view through bindAutoDispose. Any
 * result other than success is handled by ICommonSubscriber, built here with the view alone.
 */
package com.pelrolia.gaokaoexam.ui.mine.contact;

import com.pelrolia.gaokaoexam.bean.ProblemItemInfo;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnlineContactPresenter extends IPresenter<OnlineContactContact.View>
        implements OnlineContactContact.Presenter {

    public OnlineContactPresenter(OnlineContactContact.View view) {
        super(view);
    }

    @Override
    public void getProblemListInfo() {
        getUserApiService().getProblemListInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ProblemItemInfo>(mView) {
                    @Override
                    protected void onSuccess(ProblemItemInfo problemItemInfo) {
                        // Passes the whole reply on; the view takes both the topic list and the
                        // contact URL from it.
                        mView.showProblemListInfo(problemItemInfo);
                    }
                });
    }
}
