/*
 * Plain holder of three Strings, filled by setters, with no derived values. It is not
 * Serializable, so it cannot be put into an Intent extra the way the Serializable beans here can.
 */
package com.ft.asks.bean;

/**
 * 推荐的问题 (queryRecommendQuestions), also used for the suggestion rows of an answer.
 */
public class WenTagBean {
    private String name;
    private String utterance;
    private String knowledgeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUtterance() {
        return utterance;
    }

    public void setUtterance(String utterance) {
        this.utterance = utterance;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
