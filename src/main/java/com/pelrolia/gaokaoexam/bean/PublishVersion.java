/*
 * The newest published app version: its version code and name, the change lines, whether the
 * update is forced ("1") and the download address of the package.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class PublishVersion {

    private int app_code;
    private String app_version;
    private List<String> desc;
    private String is_update;
    private String address;

    public int getApp_code() {
        return app_code;
    }

    public String getApp_version() {
        return app_version;
    }

    public List<String> getDesc() {
        return desc;
    }

    public String getIs_update() {
        return is_update;
    }

    public String getAddress() {
        return address;
    }
}
