// Stand-in for CustomActionWebView (com.shuyu.action.web): a WebView whose text-selection menu shows the caller's actions.
package com.shuyu.action.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * When text is selected, the selection menu holds the titles from setActionList instead of the
 * system's items. Tapping one reads the page's selection with JavaScript, which calls back through
 * the interface that linkJSInterface adds; the ActionSelectListener then gets (title, text) on the
 * main thread.
 */
public class CustomActionWebView extends WebView {
    private static final String JS_NAME = "CustomActionJSInterface";
    private final List<String> mActionList = new ArrayList<>();
    private ActionSelectListener mActionSelectListener;

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionList(List<String> actionList) {
        mActionList.clear();
        mActionList.addAll(actionList);
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        mActionSelectListener = listener;
    }

    public void linkJSInterface() {
        addJavascriptInterface(new SelectionInterface(), JS_NAME);
    }

    public class SelectionInterface {
        @JavascriptInterface
        public void callback(final String text, final String title) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mActionSelectListener != null) mActionSelectListener.onClick(title, text);
                }
            });
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return withActions(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return withActions(super.startActionMode(callback, type));
    }

    private ActionMode withActions(final ActionMode mode) {
        if (mode == null || mActionList.isEmpty()) return mode;
        Menu menu = mode.getMenu();
        menu.clear();
        for (final String title : mActionList) {
            menu.add(title).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    evaluateJavascript("window." + JS_NAME + ".callback(window.getSelection().toString(), "
                            + JSONObject.quote(title) + ")", null);
                    mode.finish();
                    return true;
                }
            });
        }
        return mode;
    }
}
