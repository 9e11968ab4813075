/*
 * One page of the shopping cart: the rows and the total page count. Each row carries the product
 * name, unit price, image and count, plus a checked flag that only the cart screen sets.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class CartList {

    private int totalPage;
    private List<ListDTO> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One cart row. cartNum is changed in place by the quantity stepper.
     */
    public static class ListDTO {

        private Integer id;//购物车id
        private String storeName;
        private double price;
        private String image;
        private int cartNum;
        private boolean checked;

        public Integer getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public double getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
