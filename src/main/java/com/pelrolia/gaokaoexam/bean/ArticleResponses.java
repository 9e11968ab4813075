/*
 * One paper or note file as the article endpoints list it: title, synopsis, cover image, file
 * address, read count and type, plus the detail view's parsing and full-text file addresses and
 * whether the user has collected it. Serializable because it travels inside ArticleGroupBean.
 */
package com.pelrolia.gaokaoexam.bean;

import java.io.Serializable;

public class ArticleResponses implements Serializable {

    private Integer id;
    private String title;
    private String synopsis;
    private String content;//原文文件地址
    private String imageInput;
    private Integer visit;
    private Integer type;//0 试卷, 1 资料
    private String parsing;//解析文件地址
    private String overall;//原文+解析文件地址
    private boolean userCollect;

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

    public String getImageInput() {
        return imageInput;
    }

    public Integer getVisit() {
        return visit;
    }

    public Integer getType() {
        return type;
    }

    public String getParsing() {
        return parsing;
    }

    public String getOverall() {
        return overall;
    }

    public boolean isUserCollect() {
        return userCollect;
    }

    public void setUserCollect(boolean userCollect) {
        this.userCollect = userCollect;
    }
}
