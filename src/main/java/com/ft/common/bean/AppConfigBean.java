/*
 * Top-level wrapper whose only content is the AppRoot settings held under root.
 */
package com.ft.common.bean;

public class AppConfigBean {
    public AppRoot root;
}
