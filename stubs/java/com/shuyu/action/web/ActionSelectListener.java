// Stand-in for CustomActionWebView (com.shuyu.action.web): a tap on one of the custom text-selection actions.
package com.shuyu.action.web;

public interface ActionSelectListener {
    /** title is the tapped action, selectText the text selected in the page. */
    void onClick(String title, String selectText);
}
