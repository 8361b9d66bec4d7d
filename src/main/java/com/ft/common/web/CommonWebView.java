/*
 * A BaseWebView that also registers an image bridge named imagelistener, both at construction and
 * whenever the base class adds its interface. addImageClickListener injects a script that indexes
 * the page's images and routes their clicks to that bridge. A separate script reads the current
 * text selection and passes it, with an action name, to an ActionSelectListener through a JS
 * object named JSInterface.
 */
package com.ft.common.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.JavascriptInterface;

import com.ft.common.weidght.MJavascriptInterface;

import java.util.ArrayList;
import java.util.List;

public class CommonWebView extends BaseWebView {

    List<String> mActionList = new ArrayList<>();

    public CommonWebView(Context context) {
        super(context);
        initLongClickDialog();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLongClickDialog();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLongClickDialog();
    }




    /**
     * 选中分享
     */
    ActionSelectListener mActionSelectListener;


    ActionMode mActionMode;




    /**
     * Reads the selection through whichever of three browser selection APIs exists, then calls
     * JSInterface.callback with the text and actionName.
     */
    private void getSelectedData(String actionName) {
        String js = "(function getSelectedText() {" +
                "var txt;" +
                "var title = \"" + actionName + "\";" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                "JSInterface.callback(txt,title);" +
                "})()";
        // evaluateJavascript is used from KitKat onward; older versions run the script as a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("javascript:" + js, null);
        } else {
            loadUrl("javascript:" + js);
        }
    }

    private class ActionSelectInterface {
        CommonWebView mContext;

        ActionSelectInterface(CommonWebView c) {
            mContext = c;
        }

        /**
         * The page calls this as (text, title), and the listener receives the arguments in the
         * opposite order: title first, then text.
         */
        @JavascriptInterface
        public void callback(String data, String s) {
            if (mActionSelectListener != null) {

                mActionSelectListener.onClick(s, data);
            }
        }
    }

    /**
     * Registers the bridge under JSInterface, the name the selection script calls.
     */
    private void linkJSInterface() {
        // 参数1：Java对象名
        // 参数2：JS对象名
        // 作用：将Java对象映射到JS对象上
        addJavascriptInterface(new ActionSelectInterface(this), "JSInterface");
    }

    /**
     * Adds the bridges at construction, so imagelistener exists before any page loads.
     */
    private void initLongClickDialog() {
        addInterface();
    }

    @JavascriptInterface
    public void addImageClickListener() {
        //这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        loadUrl("javascript:(function(){var as = document.getElementsByTagName(\"a\");" +
                "if(as){" +
                "for(var i=0; i<as.length; i++){" +
                "if(as[i].target=='_blank'){" +
                "as[i].target='_self';" +
                "as[i].href='###';" +
                "}" +
                "}" +
                "}" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "var imagePaths = [];" +
                "for(var i=0,j=0;i<imgs.length;i++){" +
                "if(imgs[i].notview!='true' && imgs[i].src && imgs[i].src.indexOf('http')==0){" +
                "imagePaths[j] = imgs[i].src;" +
                "imgs[i].pos = j;" +
                "j ++; " +
                "imgs[i].onclick=function(){" +
                "window.imagelistener.openImage1(this.pos,imagePaths);" +
                "}" +
                "}" +
                "}" +
                "})()");
    }

    @Override
    protected void addInterface() {
        super.addInterface();
        // Always registered, whatever super.addInterface did, because the injected image script
        // calls window.imagelistener.
        addJavascriptInterface(new MJavascriptInterface(getContext()), "imagelistener");
    }
}
