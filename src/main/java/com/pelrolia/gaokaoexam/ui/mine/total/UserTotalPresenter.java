/*
 * Presenter for the points total screen. Each method makes one API call on the IO scheduler,
 * switches to the main thread and passes the parsed result to the matching view method. Only the
 * success path is handled here; everything else is left to ICommonSubscriber. Each subscription
 * goes through the view's bindAutoDispose, so it ends with the view's lifecycle.
 */
package com.pelrolia.gaokaoexam.ui.mine.total;

import com.pelrolia.gaokaoexam.bean.IntegralUserBean;
import com.pelrolia.gaokaoexam.bean.UserSignBean;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserTotalPresenter extends IPresenter<UserTotalContact.View> implements UserTotalContact.Presenter {

    UserTotalPresenter(UserTotalContact.View view) {
        super(view);
    }

    @Override
    public void getUserSignList(RequestBody requestBody) {
        // The request body is passed through unchanged. On success, showUserSignList decides
        // whether to replace or append the rows and whether more pages remain.
        getApiService().getUserSignList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UserSignBean>(mView, true) {
                    @Override
                    protected void onSuccess(UserSignBean t) {
                        mView.showUserSignList(t);
                    }
                });
    }

    @Override
    public void integralUser() {
        // Takes no parameters. The result only updates the total text through
        // showIntegralUserTotal.
        getApiService().integralUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<IntegralUserBean>(mView, true) {
                    @Override
                    protected void onSuccess(IntegralUserBean t) {
                        mView.showIntegralUserTotal(t);
                    }
                });
    }
}
