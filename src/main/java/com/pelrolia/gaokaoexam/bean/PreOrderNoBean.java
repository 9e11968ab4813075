/*
 * Holds a single pre-order number String behind one getter and setter pair.
 */
package com.pelrolia.gaokaoexam.bean;

public class PreOrderNoBean {

    private String preOrderNo;

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }
}
