/*
 * Declares the view and presenter contract for one subject's note list: the view takes lists of
 * ArticleGroupBean through the base list-view interface, and the presenter exposes a single fetch
 * that sends a prepared request body.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.note;

import com.pelrolia.gaokaoexam.bean.ArticleGroupBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface NoteCourseContact {

    interface View extends IBaseListView<Presenter, ArticleGroupBean> {

    }

    interface Presenter extends IBasePresenter {
        void getProductListInfo(RequestBody body);
    }

}
