/*
 * One page of products (GET products) and the total page count.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class ProductListBean {

    private int totalPage;
    private List<ListDTO> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One product; freeLook tells whether this app version may open it.
     */
    public static class ListDTO {

        private String storeName;
        private String storeInfo;
        private String keyword;
        private Integer browse;
        private String image;
        private Boolean freeLook;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreInfo() {
            return storeInfo;
        }

        public String getKeyword() {
            return keyword;
        }

        public Integer getBrowse() {
            return browse;
        }

        public String getImage() {
            return image;
        }

        public Boolean getFreeLook() {
            return freeLook;
        }
    }
}
