/*
 * Public-field holder for content, an int status, a speaker and an opening time kept as text.
 */
package com.ft.home.bean;

public class LiveNotificationBean {
    public String content;
    public int status;
    public String speaker;
    public String openingTime;
}
