/*
 * Answer to a recorded share: the points it earned.
 */
package com.pelrolia.gaokaoexam.bean;

public class UserShareHistory {

    private Integer sharePoints;

    public Integer getSharePoints() {
        return sharePoints;
    }
}
