/*
 * One page of online store orders and the total page count. orderstate: 1 待付款, 2 待发货,
 * 3 配送中, 4 已完成, 5 已取消.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

/**
 * Every order field below is a string, including counts, amounts and state, so any arithmetic or
 * numeric comparison needs parsing first, which throws on text that is not a number.
 */
public class MallOrder {

    private int page_count;
    private List<ListBean> list;

    public int getPage_count() {
        return page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order with its goods.
     */
    public static class ListBean {

        private String ordertoken;
        /**
         * A text code such as "1" from the state list above; compare it with equals on the string,
         * not with ==, and not as an int.
         */
        private String orderstate;
        private String total_num;
        /**
         * The amount arrives as text, for example "12.50"; parse it before any arithmetic rather
         * than summing the goods lines.
         */
        private String order_amount;
        /**
         * The list is null when the key is missing, so callers must check before iterating.
         */
        private List<GoodsListBean> goods_list;

        public String getOrdertoken() {
            return ordertoken;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * One product line of an order.
         */
        public static class GoodsListBean {

            private String thumbimage;
            private String goods_name;
            private String goods_price;
            /**
             * Like goods_price, the quantity is a string and must be parsed before use as a
             * number.
             */
            private String number;

            public String getThumbimage() {
                return thumbimage;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
