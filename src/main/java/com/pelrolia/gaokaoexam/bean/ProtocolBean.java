/*
 * Pairs a service agreement String with a privacy agreement value held as an int.
 */
package com.pelrolia.gaokaoexam.bean;

/**
 * 注册的网络协议
 */
public class ProtocolBean {

    private String networkServicesProtocol;//服务协议
    /**
     * Primitive int, so it reads 0 when never set and, unlike networkServicesProtocol, can never
     * be null.
     */
    private int privacyAgreementAddress;//隐私协议

    public int getPrivacyAgreementAddress() {
        return privacyAgreementAddress;
    }

    public void setPrivacyAgreementAddress(int privacyAgreementAddress) {
        this.privacyAgreementAddress = privacyAgreementAddress;
    }

    public String getNetworkServicesProtocol() {
        return networkServicesProtocol;
    }

    public void setNetworkServicesProtocol(String networkServicesProtocol) {
        this.networkServicesProtocol = networkServicesProtocol;
    }
}
