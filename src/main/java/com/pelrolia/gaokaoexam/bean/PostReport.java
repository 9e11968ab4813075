/*
 * Report reasons the user can tick.
 */
package com.pelrolia.gaokaoexam.bean;

public class PostReport {

    /**
     * One reason; isSelect is kept by the reason list itself.
     */
    public static class ReportInfo {

        private String title;
        private boolean isSelect;

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
