/*
 * Contract between the add/edit address screen and its presenter: the presenter saves one address
 * (a new one when the body has no id) and the view is told when the save succeeded.
 */
package com.pelrolia.gaokaoexam.ui.address.detail;

import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface MallAddressDetailContact {

    interface Presenter extends IBasePresenter {

        void editAddress(RequestBody requestBody);
    }

    interface View extends IBaseView<Presenter> {

        void editAddressSuccess();
    }
}
