/*
 * Answer to a sign-in (user/sign/integral): the points the sign-in earned.
 */
package com.pelrolia.gaokaoexam.bean;

public class DataSignConfigVo {

    private Integer integral;

    public Integer getIntegral() {
        return integral;
    }
}
