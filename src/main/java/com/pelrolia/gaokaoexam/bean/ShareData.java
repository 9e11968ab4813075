/*
 * What a share carries: title, description, image address and link.
 */
package com.pelrolia.gaokaoexam.bean;

public class ShareData {

    private String name;
    private String desc;
    private String img_url;
    private String url;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
