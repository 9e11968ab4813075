/*
 * Carries a pre-order type string and a list of order detail lines; it implements Serializable.
 */
package com.pelrolia.gaokaoexam.bean;

import com.pelrolia.gaokaoexam.ui.print.cart.ProductsOrderListDTO;

import java.io.Serializable;
import java.util.List;

public class PreOrderRequest implements Serializable {

    private String preOrderType;//订单询价类型:cart 购物车,pay 立即购买,videoCart 视频购物车,videoPay 视频立即支付

    /**
     * Java serialization of this object succeeds only if every element in this list is itself
     * serializable.
     */
    private List<ProductsOrderListDTO> orderDetails;//订单详情


    public String getPreOrderType() {
        return preOrderType;
    }

    public void setPreOrderType(String preOrderType) {
        this.preOrderType = preOrderType;
    }

    public List<ProductsOrderListDTO> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<ProductsOrderListDTO> orderDetails) {
        this.orderDetails = orderDetails;
    }
}
