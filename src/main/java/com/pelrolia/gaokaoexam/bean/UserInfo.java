/*
 * The logged-in user as the login endpoints answer: id, phone, nickname, session token and the
 * user's own invitation code. AccountInfo.saveUserInfo stores it.
 */
package com.pelrolia.gaokaoexam.bean;

public class UserInfo {

    private Integer uid;
    private String phone;
    private String nickname;
    private String token;
    private String invitation;//邀请码

    public Integer getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getInvitation() {
        return invitation;
    }
}
