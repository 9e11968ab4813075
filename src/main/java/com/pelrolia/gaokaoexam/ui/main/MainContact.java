/*
 * Pairs the main screen's view and presenter: getPublishVersion fetches release data and returns
 * it to the view through showPublishVersion.
 */
package com.pelrolia.gaokaoexam.ui.main;

import com.pelrolia.gaokaoexam.bean.PublishVersion;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

public interface MainContact {

    interface View extends IBaseView<Presenter> {

        void showPublishVersion(PublishVersion publishVersion);

    }

    interface Presenter extends IBasePresenter {

        void getPublishVersion();
    }

}
