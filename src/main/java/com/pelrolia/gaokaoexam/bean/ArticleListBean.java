/*
 * One page of files in a category (article/examToPage): the rows and the total page count.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class ArticleListBean {

    private int totalPage;
    private List<ListDTO> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One file row; visit is the read count as text.
     */
    public static class ListDTO {

        private Integer id;
        private String title;
        private String synopsis;
        private String content;
        private String visit;
        private Integer type;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getContent() {
            return content;
        }

        public String getVisit() {
            return visit;
        }

        public Integer getType() {
            return type;
        }
    }
}
