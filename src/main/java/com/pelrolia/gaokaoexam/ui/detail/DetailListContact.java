/*
 * Declares the presenter call that fetches one page of papers and the list view that receives
 * them.
 */
package com.pelrolia.gaokaoexam.ui.detail;

import com.pelrolia.gaokaoexam.bean.ArticleListBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface DetailListContact {
    interface Presenter extends IBasePresenter {
        /**
         * Takes a body that has already been built, so building the page, mode and filter fields
         * is left to the caller.
         */
        void examToPage(RequestBody jsonRaw);
    }

    interface View extends IBaseListView<Presenter, ArticleListBean.ListDTO> {

    }
}
