/*
 * Pairs a presenter with no operations of its own and a list view of Demo items.
 */
package com.pelrolia.gaokaoexam.ui.demo;

import com.pelrolia.gaokaoexam.bean.Demo;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

public interface DemoContact {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseListView<Presenter, Demo> {

    }
}
