/*
 * A plain holder that pairs a definition label with the play URL for that definition.
 */
package com.ft.video.bean;

public class SimplePlayInfo {
    private String definition;
    private String playURL;

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getPlayURL() {
        return playURL;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }
}
