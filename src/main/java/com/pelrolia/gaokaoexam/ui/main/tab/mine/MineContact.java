/*
 * Contract between the profile tab's presenter, which loads member data on request, and the view
 * that shows the loaded MemberInfo.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.mine;

import com.pelrolia.gaokaoexam.bean.MemberInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

public interface MineContact {
    interface Presenter extends IBasePresenter {
        void getMemberInfo();
    }

    interface View extends IBaseView<Presenter> {

        void showMemberInfo(MemberInfo memberInfo);
    }
}
