/*
 * Models an order confirmation: a pre-order number, several payment option strings, and one nested
 * OrderInfoVoDTO that in turn holds a list of OrderDetailListDTO lines. Data is reached from the
 * outer object through getOrderInfoVo and then getOrderDetailList, and each level is only private
 * fields with getters and setters. Both nested classes are static, so they can be created without
 * an OrderConfirm instance. Money values are mixed: couponFee and proTotalFee are BigDecimal while
 * payFee, freightFee, price and vipPrice are int, and no method converts between them.
 */
package com.pelrolia.gaokaoexam.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The outer object stores a reference to orderInfoVo rather than a copy, and setOrderInfoVo
 * replaces it as a whole.
 */
public class OrderConfirm {

    private String preOrderNo;
    /**
     * These status fields and storeSelfMention are Strings; the class does not parse them, so
     * callers decide what text counts as on or off.
     */
    private String payWeixinOpen;
    private String aliPayStatus;
    private String yuePayStatus;
    private String storeSelfMention;
    /**
     * Null until setOrderInfoVo runs, so a chain like getOrderInfoVo().getPayFee() throws
     * NullPointerException on a fresh instance.
     */
    private OrderInfoVoDTO orderInfoVo;

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getPayWeixinOpen() {
        return payWeixinOpen;
    }

    public void setPayWeixinOpen(String payWeixinOpen) {
        this.payWeixinOpen = payWeixinOpen;
    }

    public String getAliPayStatus() {
        return aliPayStatus;
    }

    public void setAliPayStatus(String aliPayStatus) {
        this.aliPayStatus = aliPayStatus;
    }

    public String getYuePayStatus() {
        return yuePayStatus;
    }

    public void setYuePayStatus(String yuePayStatus) {
        this.yuePayStatus = yuePayStatus;
    }

    public String getStoreSelfMention() {
        return storeSelfMention;
    }

    public void setStoreSelfMention(String storeSelfMention) {
        this.storeSelfMention = storeSelfMention;
    }

    public OrderInfoVoDTO getOrderInfoVo() {
        return orderInfoVo;
    }

    public void setOrderInfoVo(OrderInfoVoDTO orderInfoVo) {
        this.orderInfoVo = orderInfoVo;
    }

    /**
     * Static nested class: it holds no hidden reference to an outer OrderConfirm and is built with
     * new OrderConfirm.OrderInfoVoDTO().
     */
    public static class OrderInfoVoDTO {

        /**
         * The int fields here default to 0 when never set, so 0 cannot be told apart from an
         * absent value; for example an order that was never given a seckill id reads
         * getSeckillId() as 0.
         */
        private int payFee;
        private int seckillId;
        private int bargainId;
        private int combinationId;
        private int pinkId;
        private int userIntegral;
        private int userCouponId;
        /**
         * BigDecimal fields default to null instead of 0, unlike the int fields around them;
         * arithmetic such as getProTotalFee().add(getCouponFee()) throws NullPointerException if
         * either one was never set.
         */
        private BigDecimal couponFee;
        private int bargainUserId;
        private String realName;
        private Integer addressId;
        private int freightFee;
        private int orderProNum;
        /**
         * proTotalFee is BigDecimal while freightFee above is int, so adding them needs
         * BigDecimal.valueOf(getFreightFee()) first.
         */
        private BigDecimal proTotalFee;
        private String remark;
        private String province;
        private String city;
        private String district;
        private String detail;
        /**
         * The field is named isVideo with getter isIsVideo and setter setIsVideo, so bean-style
         * introspection sees the property as isVideo; renaming either accessor changes that
         * property name.
         */
        private boolean isVideo;
        private String phone;
        private int userBalance;
        /**
         * Declared with a wildcard, so elements read back only as Object and nothing but null can
         * be added through this reference.
         */
        private List<?> cartIdList;
        private List<OrderDetailListDTO> orderDetailList;

        public int getPayFee() {
            return payFee;
        }

        public void setPayFee(int payFee) {
            this.payFee = payFee;
        }

        public int getSeckillId() {
            return seckillId;
        }

        public void setSeckillId(int seckillId) {
            this.seckillId = seckillId;
        }

        public int getBargainId() {
            return bargainId;
        }

        public void setBargainId(int bargainId) {
            this.bargainId = bargainId;
        }

        public int getCombinationId() {
            return combinationId;
        }

        public void setCombinationId(int combinationId) {
            this.combinationId = combinationId;
        }

        public int getPinkId() {
            return pinkId;
        }

        public void setPinkId(int pinkId) {
            this.pinkId = pinkId;
        }

        public int getUserIntegral() {
            return userIntegral;
        }

        public void setUserIntegral(int userIntegral) {
            this.userIntegral = userIntegral;
        }

        public int getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(int userCouponId) {
            this.userCouponId = userCouponId;
        }

        public BigDecimal getCouponFee() {
            return couponFee;
        }

        public void setCouponFee(BigDecimal couponFee) {
            this.couponFee = couponFee;
        }

        public int getBargainUserId() {
            return bargainUserId;
        }

        public void setBargainUserId(int bargainUserId) {
            this.bargainUserId = bargainUserId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Null when the server's answer names no address, which is how OrderInfoActivity tells that
         * the user has none yet.
         */
        public Integer getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public int getFreightFee() {
            return freightFee;
        }

        public void setFreightFee(int freightFee) {
            this.freightFee = freightFee;
        }

        public int getOrderProNum() {
            return orderProNum;
        }

        public void setOrderProNum(int orderProNum) {
            this.orderProNum = orderProNum;
        }

        public BigDecimal getProTotalFee() {
            return proTotalFee;
        }

        public void setProTotalFee(BigDecimal proTotalFee) {
            this.proTotalFee = proTotalFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public boolean isIsVideo() {
            return isVideo;
        }

        /**
         * The parameter is named video, so it does not shadow the field and the assignment needs
         * no this qualifier.
         */
        public void setIsVideo(boolean video) {
            isVideo = video;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }

        public List<?> getCartIdList() {
            return cartIdList;
        }

        public void setCartIdList(List<?> cartIdList) {
            this.cartIdList = cartIdList;
        }

        /**
         * Returns the stored list reference itself, so adding or removing lines through it changes
         * this object's state.
         */
        public List<OrderDetailListDTO> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListDTO> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * Static nested class for one order line; like its outer class it needs no enclosing
         * instance and keeps only fields with accessors.
         */
        public static class OrderDetailListDTO {

            private int productId;
            private int attrValueId;
            /**
             * payNum and price are separate ints and no method multiplies them; a line with price
             * 30 and payNum 2 still has no stored line total of 60.
             */
            private int payNum;
            private int vipPrice;
            private String productName;
            private String image;
            private int price;
            private String sku;
            private int weight;
            /**
             * isSub follows the same pattern as isVideo: getter isIsSub and setter setIsSub give
             * the bean property isSub.
             */
            private boolean isSub;
            private int giveIntegral;
            private int volume;
            private int productType;
            /**
             * isReply is an int rather than a boolean, so any flag meaning rests on its numeric
             * value, which starts at 0.
             */
            private int isReply;
            /**
             * Every int field of this line, tempId included, reads 0 until its setter runs.
             */
            private int tempId;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getAttrValueId() {
                return attrValueId;
            }

            public void setAttrValueId(int attrValueId) {
                this.attrValueId = attrValueId;
            }

            public int getPayNum() {
                return payNum;
            }

            public void setPayNum(int payNum) {
                this.payNum = payNum;
            }

            public int getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(int vipPrice) {
                this.vipPrice = vipPrice;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public boolean isIsSub() {
                return isSub;
            }

            public void setIsSub(boolean sub) {
                isSub = sub;
            }

            public int getGiveIntegral() {
                return giveIntegral;
            }

            public void setGiveIntegral(int giveIntegral) {
                this.giveIntegral = giveIntegral;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getIsReply() {
                return isReply;
            }

            public void setIsReply(int isReply) {
                this.isReply = isReply;
            }

            public int getTempId() {
                return tempId;
            }

            public void setTempId(int tempId) {
                this.tempId = tempId;
            }
        }
    }
}
