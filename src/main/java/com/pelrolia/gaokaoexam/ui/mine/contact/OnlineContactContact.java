/*
 * Declares the help-topic screen's contract: the presenter loads the topic list, and the view
 * receives it.
 */
package com.pelrolia.gaokaoexam.ui.mine.contact;

import com.pelrolia.gaokaoexam.bean.ProblemItemInfo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

public interface OnlineContactContact {

    interface View extends IBaseView<Presenter>{
        void showProblemListInfo(ProblemItemInfo problemItemInfo);
    }

    interface Presenter extends IBasePresenter{
        void getProblemListInfo();
    }
}
