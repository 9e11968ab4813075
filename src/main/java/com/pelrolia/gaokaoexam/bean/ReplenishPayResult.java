/*
 * Answer of pay/payment: the order number, the WeChat signing fields (jsConfig) and the Alipay
 * request string.
 */
package com.pelrolia.gaokaoexam.bean;

public class ReplenishPayResult {

    private String orderNo;
    private JsConfigDTO jsConfig;
    private String alipayRequest;

    public String getOrderNo() {
        return orderNo;
    }

    public JsConfigDTO getJsConfig() {
        return jsConfig;
    }

    public String getAlipayRequest() {
        return alipayRequest;
    }

    /**
     * Fields the WeChat pay call is signed with.
     */
    public static class JsConfigDTO {

        private String appId;
        private String partnerid;
        private String nonceStr;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
