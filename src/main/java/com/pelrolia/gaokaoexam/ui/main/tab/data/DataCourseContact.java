/*
 * Pairs the course list screen with its presenter: the view receives pages of ListDTO items, and
 * the presenter fetches one page for a given page size, page number, subject type and exam type.
 */
package com.pelrolia.gaokaoexam.ui.main.tab.data;

import com.pelrolia.gaokaoexam.bean.ProductListBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

public interface DataCourseContact {

    interface View extends IBaseListView<Presenter, ProductListBean.ListDTO> {

    }

    interface Presenter extends IBasePresenter {
        void getProductListInfo(Integer pageSize, Integer pageNum, String subjectType, String examType, String keyword);
    }

}
