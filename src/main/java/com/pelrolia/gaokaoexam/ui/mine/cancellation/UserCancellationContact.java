/*
 * Declares how the cancellation screen's presenter and view pair up; neither interface adds
 * methods beyond its base.
 */
package com.pelrolia.gaokaoexam.ui.mine.cancellation;

import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

public interface UserCancellationContact {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
    }
}
