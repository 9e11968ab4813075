/*
 * Declares the collection list's contract: the presenter fetches one page by size and number, and
 * the view is a list view of ListDTO items.
 */
package com.pelrolia.gaokaoexam.ui.mine.collect;

import com.pelrolia.gaokaoexam.bean.CollectListBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

public interface CollectProductContact {
    interface Presenter extends IBasePresenter {
        void collectUser(Integer pageSize, Integer pageNum);

    }

    interface View extends IBaseListView<Presenter, CollectListBean.ListDTO> {

    }
}
