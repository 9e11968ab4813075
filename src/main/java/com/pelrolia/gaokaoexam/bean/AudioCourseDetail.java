/*
 * Carries one course's detail: descriptive text fields, a like flag and count, and a list of
 * AudioCourseInfo entries. All state is private and reached only through getter and setter pairs,
 * and no method derives or checks anything.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

public class AudioCourseDetail {

    private String is_like;
    /**
     * Primitive int, so an instance whose setter was never called reads 0 rather than null.
     */
    private int thumbsup_num;
    private String brief;
    private String lecturer_name;
    private String list_img_url;

    /**
     * The setter stores the caller's list reference as is, and the getter returns that same
     * reference, so changes made through either side are seen by both; it stays null until set.
     */
    private List<AudioCourseInfo> courses_detail;
    private int nownumber;
    private String courses_content;
    private String ctitle;


    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public int getThumbsup_num() {
        return thumbsup_num;
    }

    public void setThumbsup_num(int thumbsup_num) {
        this.thumbsup_num = thumbsup_num;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getList_img_url() {
        return list_img_url;
    }

    public void setList_img_url(String list_img_url) {
        this.list_img_url = list_img_url;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public List<AudioCourseInfo> getCourses_detail() {
        return courses_detail;
    }

    public void setCourses_detail(List<AudioCourseInfo> courses_detail) {
        this.courses_detail = courses_detail;
    }

    public int getNownumber() {
        return nownumber;
    }

    public void setNownumber(int nownumber) {
        this.nownumber = nownumber;
    }

    public String getCourses_content() {
        return courses_content;
    }

    public void setCourses_content(String courses_content) {
        this.courses_content = courses_content;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }
}
