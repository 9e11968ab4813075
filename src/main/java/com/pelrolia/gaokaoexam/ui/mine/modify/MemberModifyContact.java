/*
 * Defines how the member edit screen and its presenter talk: the presenter takes a finished
 * request body, and the view hears only of success.
 */
package com.pelrolia.gaokaoexam.ui.mine.modify;

import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface MemberModifyContact {
    interface View extends IBaseView<Presenter>{

        void modifySuccess();
    }
    interface Presenter extends IBasePresenter{


        void modifyMemberInfo(RequestBody body);
    }
}
