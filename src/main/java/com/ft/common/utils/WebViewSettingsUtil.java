package com.ft.common.utils;

/**
 * Wraps rich-text fragments from the server into complete pages for WebView.loadDataWithBaseURL. The
 * TYPE_RICHTEXTSTYLE value of the remote config is added as page CSS.
 */
public class WebViewSettingsUtil {

    private static String head() {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}" + SharedPreferenceUtil.getString("TYPE_RICHTEXTSTYLE") + "</style></head>";
    }

    public static String getHtmlData(String bodyHtml) {
        return head() + "<body>" + bodyHtml + "</body></html>";
    }

    public static String getGongXiuHtmlData(String bodyHtml) {
        return getHtmlData(bodyHtml);
    }

    /**
     * The article title, which may carry markup (e.g. search highlights).
     */
    public static String getHtmlTitle(String title) {
        return head() + "<body style=\"margin:0;\"><div style=\"font-size:20px;font-weight:bold;\">" + title + "</div></body></html>";
    }
}
