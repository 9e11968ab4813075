/*
 * Pairs the settings presenter and view: the presenter starts the version lookup and the account
 * cancellation, and the view receives each result through its matching show method.
 */
package com.pelrolia.gaokaoexam.ui.mine.setting;

import com.pelrolia.gaokaoexam.bean.PublishVersion;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

public interface UserSettingContact {

    interface Presenter extends IBasePresenter {
        void getPublishVersion();

        void cancellation();
    }

    interface View extends IBaseView<Presenter> {
        void showPublishVersion(PublishVersion publishVersion);

        void showCancellation(Boolean b);

    }
}
