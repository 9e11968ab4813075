/*
 * Holds an order number and an order amount, each kept as a String and reached through a plain
 * getter and setter pair.
 */
package com.pelrolia.gaokaoexam.bean;

public class AddMallOrder {

    private String orderNo;
    private String order_amount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
}
