/*
 * Holds one page of point records: a page count, a total score as text, and a list of TotalInfo
 * entries, each with a score, a date and a use type.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class TotalList {

    /**
     * Primitive int, so it reads 0 when never set; total_sign_score is a String and needs parsing
     * before any sum.
     */
    private int page_count;
    private String total_sign_score;
    private List<TotalInfo> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public String getTotal_sign_score() {
        return total_sign_score;
    }

    public void setTotal_sign_score(String total_sign_score) {
        this.total_sign_score = total_sign_score;
    }

    public List<TotalInfo> getList() {
        return list;
    }

    public void setList(List<TotalInfo> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: a TotalInfo is created as outer.new TotalInfo() from an existing
     * TotalList.
     */
    public class TotalInfo{
        private String sign_score;

        private String date;
        private String use_type;

        public String getSign_score() {
            return sign_score;
        }

        public void setSign_score(String sign_score) {
            this.sign_score = sign_score;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }
    }



}
