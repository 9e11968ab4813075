/*
 * The user centre's profile (GET userCenter): nickname, avatar, phone, points, number of
 * collected files and VIP level name. Serializable so the edit screen can receive it.
 */
package com.pelrolia.gaokaoexam.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable {

    private String nickname;
    private String avatar;
    private String phone;
    private Integer integral;
    private Integer collectCount;
    private String vipName;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getIntegral() {
        return integral;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public String getVipName() {
        return vipName;
    }
}
