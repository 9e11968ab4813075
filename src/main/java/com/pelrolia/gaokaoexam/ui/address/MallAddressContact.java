/*
 * Contract between the address list screen and its presenter: the presenter fetches one page of
 * the user's addresses or deletes one, and the view is a list view of ListDTO items that is also
 * told when a delete succeeded.
 */
package com.pelrolia.gaokaoexam.ui.address;

import com.pelrolia.gaokaoexam.bean.AddressList;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface MallAddressContact {

    interface Presenter extends IBasePresenter {

        void getAddressList(Integer limit, Integer page);

        void delAddress(RequestBody requestBody);
    }

    interface View extends IBaseListView<Presenter, AddressList.ListDTO> {

        void delAddressSuccess();
    }
}
