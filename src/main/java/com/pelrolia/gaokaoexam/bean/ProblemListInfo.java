/*
 * The membership page content (pay/queryPayItem): member benefits and the price options.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class ProblemListInfo {

    private List<MemberInfo> memberInfos;
    private List<PriceInfo> priceInfos;

    public List<MemberInfo> getMemberInfos() {
        return memberInfos;
    }

    public List<PriceInfo> getPriceInfos() {
        return priceInfos;
    }

    /**
     * One benefit: a title and a tip.
     */
    public static class MemberInfo {

        private String title;
        private String tips;

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }
    }

    /**
     * One price option: title, price text, tip and an offer line.
     */
    public static class PriceInfo {

        private String title;
        private String price;
        private String tips;
        private String active;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getTips() {
            return tips;
        }

        public String getActive() {
            return active;
        }
    }
}
