/*
 * Adds three fields to LiveBaseBean: a curriculum id, a message type code and the message content,
 * each with a plain getter and setter.
 */
package com.ft.course.bean;

/**
 * 聊天室消息Bean
 *
 */

public class LiveChatroomMessage extends LiveBaseBean {

    private String curricId;

    /**
     * Boxed Integer, so unlike an int it can be null when no type was set; unboxing it into an int
     * then throws NullPointerException.
     */
    private Integer messageType;

    private String messageCont;

    public String getCurricId() {
        return curricId;
    }

    public void setCurricId(String curricId) {
        this.curricId = curricId;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getMessageCont() {
        return messageCont;
    }

    public void setMessageCont(String messageCont) {
        this.messageCont = messageCont;
    }

}
