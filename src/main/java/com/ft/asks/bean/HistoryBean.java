package com.ft.asks.bean;

/**
 * 问答历史记录. ansType 3 is an answer given as recommended questions; recommends is a JSON array
 * of objects with a title.
 */
public class HistoryBean {
    private String question;
    private String answer;
    private int ansType;
    private String recommends;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnsType() {
        return ansType;
    }

    public void setAnsType(int ansType) {
        this.ansType = ansType;
    }

    public String getRecommends() {
        return recommends;
    }

    public void setRecommends(String recommends) {
        this.recommends = recommends;
    }
}
