/*
 * Contract pairing the detail web screen with a presenter that posts viewing-time statistics as a
 * request body.
 */
package com.pelrolia.gaokaoexam.ui.web;

import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface WebContact {

    interface View extends IBaseView<Presenter>{
    }

    interface Presenter extends IBasePresenter{

        void statisticsView(RequestBody body);
    }
}
