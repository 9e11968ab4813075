/*
 * Holds an online address plus a list of ProblemInfo entries, each with a title, tips, a content
 * address and an icon address, all as Strings behind getters and setters.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class ProblemItemInfo {

    private String online_url;
    /**
     * Null until set; the setter keeps the caller's list reference without copying it.
     */
    private List<ProblemInfo> questions_list;


    public String getOnline_url() {
        return online_url;
    }

    public void setOnline_url(String online_url) {
        this.online_url = online_url;
    }

    public List<ProblemInfo> getQuestions_list() {
        return questions_list;
    }

    public void setQuestions_list(List<ProblemInfo> questions_list) {
        this.questions_list = questions_list;
    }

    /**
     * Inner class without static, so each ProblemInfo needs an enclosing ProblemItemInfo and is
     * created as outer.new ProblemInfo(); it also keeps a hidden reference to that outer object.
     */
    public class ProblemInfo{
        private String title;
        private String tips;
        private String content_url;
        private String icon_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }
    }
}
