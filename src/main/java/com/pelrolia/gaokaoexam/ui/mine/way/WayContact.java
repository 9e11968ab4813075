/*
 * MVP contract for the earn-points screen. The presenter reports a completed share to the server,
 * and the view shows the points it earned.
 */
package com.pelrolia.gaokaoexam.ui.mine.way;

import com.pelrolia.gaokaoexam.bean.UserShareHistory;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface WayContact {

    interface View extends IBaseView<WayContact.Presenter> {
        void showUserSharePoints(UserShareHistory data);
    }

    interface Presenter extends IBasePresenter {

        void addUserSharePoints(RequestBody requestBody);
    }
}
