/*
 * The user's collected files (collect/user): one list of rows.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class CollectListBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One collected file; visit is the read count as text, category its kind (试卷/资料).
     */
    public static class ListDTO {

        private Integer id;
        private String title;
        private String content;
        private String visit;
        private Integer type;
        private String productId;
        private String category;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public String getProductId() {
            return productId;
        }

        public String getCategory() {
            return category;
        }
    }
}
