/*
 * Pairs the membership screen's presenter, which fetches the problem list info, with its view,
 * which is given the result to display.
 */
package com.pelrolia.gaokaoexam.ui.member;

import com.pelrolia.gaokaoexam.bean.ProblemListInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

public interface MemberDetailContact {
    interface Presenter extends IBasePresenter {
        void getProblemListInfo();
    }

    interface View extends IBaseView<Presenter> {
        void showProblemListInfo(ProblemListInfo listInfo);
    }
}
