/*
 * Runs the settings screen's two network requests and passes their results to the view. Both
 * subscribe on the io scheduler and observe on the Android main thread, so the view callbacks run
 * on the UI thread. Both are tied to the view through `bindAutoDispose`. Only `onSuccess` is
 * overridden, so any other outcome is left to ICommonSubscriber.
 */
package com.pelrolia.gaokaoexam.ui.mine.setting;

import com.pelrolia.gaokaoexam.bean.PublishVersion;
import com.pelrolia.gaokaoexam.http.ICommonSubscriber;
import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserSettingPresenter
        extends IPresenter<UserSettingContact.View>
        implements UserSettingContact.Presenter {
    /**
     * Package-private, so it is created from within this package, as UserSettingActivity does in
     * `setPresenter`.
     */
    UserSettingPresenter(UserSettingContact.View view) {
        super(view);
    }


    @Override
    public void getPublishVersion() {
        getApiService().getPublishVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<PublishVersion>(mView) {
                    @Override
                    protected void onSuccess(PublishVersion publishVersion) {
                        // The activity hides its loading dialog here and then decides whether to
                        // offer an update.
                        mView.showPublishVersion(publishVersion);
                    }
                });
    }

    @Override
    public void cancellation() {
        getApiService().cancellation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Boolean>(mView) {
                    @Override
                    protected void onSuccess(Boolean b) {
                        // The Boolean is passed through unchanged; the activity logs out on any
                        // success, whatever its value.
                        mView.showCancellation(b);
                    }
                });
    }
}
