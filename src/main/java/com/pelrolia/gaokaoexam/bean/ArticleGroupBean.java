/*
 * A category of papers or notes: its id, name, subject, how many files it holds and the first
 * files themselves. Serializable so DetailListActivity can receive it through an Intent.
 */
package com.pelrolia.gaokaoexam.bean;

import java.io.Serializable;

import java.util.List;

public class ArticleGroupBean implements Serializable {

    private Integer id;
    private String name;
    private String subject;
    private Integer count;
    private List<ArticleResponses> articleResponses;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public Integer getCount() {
        return count;
    }

    public List<ArticleResponses> getArticleResponses() {
        return articleResponses;
    }
}
