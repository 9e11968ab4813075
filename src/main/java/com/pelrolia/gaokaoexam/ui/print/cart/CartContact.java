/*
 * Pairs the cart screen's view and presenter: the presenter loads pages of cart items, deletes one
 * entry by id and submits a pre-order, and the view receives the list, the deletion result and the
 * pre-order number.
 */
package com.pelrolia.gaokaoexam.ui.print.cart;

import com.pelrolia.gaokaoexam.bean.CartList;
import com.pelrolia.gaokaoexam.bean.PreOrderNoBean;
import com.pelrolia.gaokaoexam.ui.base.improve.IBaseListView;
import com.pelrolia.gaokaoexam.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface CartContact {
    interface View extends IBaseListView<Presenter, CartList.ListDTO> {

        void delCartSuccess();

        void showOrderPre(PreOrderNoBean bean);
    }

    interface Presenter extends IBasePresenter {

        void getCartProduct(boolean isShowLoading, int pageSize, int page);

        void delCart(String cartId);

        void orderPre(RequestBody requestBody);
    }
}
