/*
 * Receives an action name with the page text selected for it.
 */
package com.ft.common.web;

public interface ActionSelectListener {
    void onClick(String actionName,String data);
}
