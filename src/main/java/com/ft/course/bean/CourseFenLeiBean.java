package com.ft.course.bean;

/**
 * Range chip of a lesson list ("第x-y集"): its label and the first and last episode numbers.
 */
public class CourseFenLeiBean {

    private String content;
    private int formNum;
    private int toNum;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFormNum() {
        return formNum;
    }

    public void setFormNum(int formNum) {
        this.formNum = formNum;
    }

    public int getToNum() {
        return toNum;
    }

    public void setToNum(int toNum) {
        this.toNum = toNum;
    }
}
