/*
 * What the order confirmation screen hands to the pay screen to create the order: address, coupon,
 * remark, consignee, pre-order number, shipping type, store, points use and the total shown.
 */
package com.pelrolia.gaokaoexam.bean;

import java.io.Serializable;

/**
 * All fields are Strings, boxed numbers or a boolean, so default Java serialization carries the
 * request in an Intent; a field of a non-serializable type would make that fail at run time.
 */
public class OrderRequest implements Serializable {

    /**
     * Ids are boxed Integers, so they stay null until set rather than defaulting to 0.
     */
    private Integer addressId;
    private Integer couponId;
    private String mark;
    private String phone;
    private String preOrderNo;
    private String realName;
    private Integer shippingType;//1 快递
    /**
     * storeId has a getter but no setter, so it remains null unless filled by deserialization.
     */
    private Integer storeId;
    /**
     * A primitive, so points are not used unless setUseIntegral(true) is called.
     */
    private boolean useIntegral;
    /**
     * The total is kept as the text the confirmation screen shows; nothing here recomputes it from
     * the other fields.
     */
    private String totalPrice;

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Integer getShippingType() {
        return shippingType;
    }

    public void setShippingType(Integer shippingType) {
        this.shippingType = shippingType;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public boolean isUseIntegral() {
        return useIntegral;
    }

    public void setUseIntegral(boolean useIntegral) {
        this.useIntegral = useIntegral;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
