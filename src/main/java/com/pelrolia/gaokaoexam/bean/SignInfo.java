/*
 * Sign-ins of one month: the days of the month signed and the count of days signed.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class SignInfo {

    private int continue_number_days;
    private List<Integer> list;

    public int getContinue_number_days() {
        return continue_number_days;
    }

    public List<Integer> getList() {
        return list;
    }
}
