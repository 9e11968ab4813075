/*
 * Detail of one online store order. The order itself sits under "list" as a single object.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

/**
 * This ListBean is a separate class from MallOrder.ListBean with no common parent; only the goods
 * line type is shared between the two.
 */
public class MallOrderDetail {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * The order: state, consignee and address, totals, goods, times and logistics link.
     */
    public static class ListBean {

        private String orderno;
        /**
         * orderstate is the same string code as in MallOrder, and orderstate_desc arrives beside
         * it as its own separate string.
         */
        private String orderstate;
        private String orderstate_desc;
        private String consignee;
        private String phone;
        /**
         * The address comes as four separate strings: province, city, areas and address; joining
         * them for display is left to the caller, and any of them may be null.
         */
        private String province;
        private String city;
        private String areas;
        private String address;
        /**
         * Totals are text here too, so parse them before any arithmetic.
         */
        private String total_num;
        private String order_amount;
        /**
         * Its elements are the subclass GoodsListBean below, which adds nothing, so every getter
         * on a line is the one inherited from MallOrder.ListBean.GoodsListBean.
         */
        private List<GoodsListBean> goods_list;
        private String create_time;
        private String remark;
        private String logistic_link;

        public String getOrderno() {
            return orderno;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public String getOrderstate_desc() {
            return orderstate_desc;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAreas() {
            return areas;
        }

        public String getAddress() {
            return address;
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

        public String getCreate_time() {
            return create_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getLogistic_link() {
            // The link is returned as stored, with no check that it is present or well formed.
            return logistic_link;
        }

        /**
         * One product line of the order, the same record as in the order list.
         */
        public static class GoodsListBean extends MallOrder.ListBean.GoodsListBean {
        }
    }
}
