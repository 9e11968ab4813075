/*
 * One page of the user's sign-in records and the total page count.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class UserSignBean {

    private int totalPage;
    private List<ListDTO> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One sign-in: title, day and points earned.
     */
    public static class ListDTO {

        private String title;
        private String createDay;
        private Integer number;

        public String getTitle() {
            return title;
        }

        public String getCreateDay() {
            return createDay;
        }

        public Integer getNumber() {
            return number;
        }
    }
}
