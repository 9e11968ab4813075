/*
 * Pairs a list view of ArticleGroupBean items with a presenter that can load categories or exam
 * lists from a request body.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.exam;

import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface ExamCourseContact {

    interface View extends IBaseListView<Presenter, ArticleGroupBean> {

    }

    interface Presenter extends IBasePresenter {
        void frontCategory();

        void productListExam(RequestBody requestBody);
    }

}
