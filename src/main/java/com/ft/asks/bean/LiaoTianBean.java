package com.ft.asks.bean;

import java.util.List;

/**
 * 聊天的一行, also the answer of /api/ask/ask. itemtype is "left" (answer) or "right" (question);
 * isshow "1" shows the time label; type "answer" is a plain answer, other types list recommends.
 */
public class LiaoTianBean {
    private String answer;
    private String type;
    private List<String> recommends;
    private String sessionId;
    private String itemtype;
    private String isshow;
    private long time;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<String> recommends) {
        this.recommends = recommends;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
