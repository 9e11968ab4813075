/*
 * Describes one item of an audio course: an id, a title, several address fields, counts and time
 * values. Every field is a String, including ones that hold numbers, and each is reached through a
 * getter and setter pair with no conversion or checking.
 */
package com.pelrolia.gaokaoexam.bean;

public class AudioCourseInfo {

    private String list_img_url;
    private String lecturer_name;


    /**
     * These two address fields sit beside content_url and av_url below; nothing in this class
     * links them or chooses among them, so which one to read is left to the caller.
     */
    private String play_content_url;
    private String preview_image;


    /**
     * All fields start as null until their setters run.
     */
    private String id;
    private String title;
    /**
     * Kept as a String, so any arithmetic needs a parse such as Integer.parseInt, which throws
     * NumberFormatException when the text is null or not a number.
     */
    private String clicknum;
    private String forward_status;
    private String content_url;//播放地址
    private String create_time;
    private String av_url;
    private String number;
    /**
     * learning_time and courses_time are both plain strings; this class neither parses them nor
     * compares one with the other.
     */
    private String learning_time;
    private String courses_time;


    public String getList_img_url() {
        return list_img_url;
    }

    public void setList_img_url(String list_img_url) {
        this.list_img_url = list_img_url;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClicknum() {
        return clicknum;
    }

    public void setClicknum(String clicknum) {
        this.clicknum = clicknum;
    }

    public String getForward_status() {
        return forward_status;
    }

    public void setForward_status(String forward_status) {
        this.forward_status = forward_status;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAv_url() {
        return av_url;
    }

    public void setAv_url(String av_url) {
        this.av_url = av_url;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLearning_time() {
        return learning_time;
    }

    public void setLearning_time(String learning_time) {
        this.learning_time = learning_time;
    }

    public String getCourses_time() {
        return courses_time;
    }

    public void setCourses_time(String courses_time) {
        this.courses_time = courses_time;
    }

    public String getPlay_content_url() {
        return play_content_url;
    }

    public void setPlay_content_url(String play_content_url) {
        this.play_content_url = play_content_url;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }
}
