/*
 * Presenter for the cancellation view; it only passes the view to IPresenter and adds no requests.
 */
package com.pelrolia.gaokaoexam.ui.mine.cancellation;

import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

public class UserCancellationPresenter extends IPresenter<UserCancellationContact.View> implements UserCancellationContact.Presenter {

    public UserCancellationPresenter(UserCancellationContact.View view) {
        super(view);
    }
}
