/*
 * Contract between the feedback screens and their presenter. The presenter fetches a page of
 * feedback or sends new feedback, and the view receives either the list or a success signal.
 */
package com.pelrolia.gaokaoexam.ui.mine.feedback;

import com.pelrolia.gaokaoexam.bean.FeedbackList;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface FeedbackContact {

    interface View extends IBaseView<Presenter> {

        void showFeedbackList(FeedbackList list);

        void feedbackSuccess();
    }


    interface Presenter extends IBasePresenter {

        void getFeedbackList(RequestBody requestBody);

        void userFeedback(RequestBody requestBody);
    }

}
