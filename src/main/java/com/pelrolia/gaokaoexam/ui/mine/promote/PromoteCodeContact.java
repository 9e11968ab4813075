/*
 * Defines how the invitation screen and its presenter talk: the presenter takes a finished request
 * body, and the view hears only of success.
 */
package com.pelrolia.gaokaoexam.ui.mine.promote;

import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface PromoteCodeContact {
    interface View extends IBaseView<Presenter> {
        void showInvitation();
    }

    interface Presenter extends IBasePresenter {

        void downloadInvitation(RequestBody body);
    }
}
