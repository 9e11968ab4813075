/*
 * Pairs one tag String with a selected flag that starts false.
 */
package com.pelrolia.gaokaoexam.bean;

/**
 * 完善个人信息标签列表实体类
 */
public class UserTag {

    private String userTag;
    private boolean isSelect = false;

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    /**
     * The accessors isSelect and setSelect make the bean property name select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
