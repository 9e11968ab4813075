/*
 * One page of the user's points records and the total page count.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class UserIntegralRecord {

    private int totalPage;
    private List<ListDTO> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One record; type 1 is a gain, any other type a spend.
     */
    public static class ListDTO {

        private String title;
        private String createTime;
        private Integer type;
        private Integer integral;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getType() {
            return type;
        }

        public Integer getIntegral() {
            return integral;
        }
    }
}
