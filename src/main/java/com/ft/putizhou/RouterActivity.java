/*
 * Routing screen that reads its launch intent, picks a destination and finishes. A push payload or
 * a matching deep link opens one of two launcher activities, chosen by
 * ChangeTitleUtil.shouldChangeView(), with that data attached. A deep link arriving while
 * MainActivity is alive is handed to SchemaUtil instead. Every other case, including any
 * exception, falls to toNext.
 */
package com.ft.putizhou;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.ToolBox;
import com.ft.jpush.JpushBean;

/**
 * 分发页
 */
public class RouterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("router---oncreate");
        Intent intent = getIntent();
        process(intent);
    }

    private void process(Intent intent) {
        try {
            Logger.e("router---process");
            if (intent == null) {
                toNext();
                return;
            }
            Uri uri = intent.getData();
            if (uri == null) {
                // The cast throws if the extra holds another type; the catch below then routes
                // through toNext.
                JpushBean bean = (JpushBean) intent.getSerializableExtra("pushBean");
                if (bean != null) {

                    Intent intent2 = new Intent();
                    if (ChangeTitleUtil.shouldChangeView()) {
                        intent2.setClassName(this, "com.ft.putizhou.newsLuncherActivity1");
                    } else {
                        intent2.setClassName(this, "com.ft.putizhou.newsLuncherActivity");
                    }
                    Logger.e("router---" + bean.toString());
                    // The bean is forwarded under the same "pushBean" key it arrived with.
                    intent2.putExtra("pushBean", bean);
                    startActivity(intent2);
                    finish();
                    return;
                } else {
                    toNext();
                    return;
                }
            }
            String scheme = uri.getScheme();
            String host = uri.getHost();

            // URIs with no scheme or no host, such as opaque ones, are treated as a normal start.
            if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
                toNext();
                return;
            }

            if (scheme.equals("ptzapp")) {
                if (host.equals("app.example")) {
                    String path = uri.getPath();
                    // A link with the right scheme and host but no path, such as one ending at the
                    // host, is ignored and takes the normal start path.
                    if (!TextUtils.isEmpty(path)) {
                        Logger.e("router---schema====" + uri.toString());
                        // If the main screen is not running, the full URI goes to the launcher as
                        // "extra"; otherwise SchemaUtil opens the target directly inside the
                        // running app.
                        boolean alive = ToolBox.isMainActivityAlive(MainActivity.class.getName());
                        if (!alive) {
                            Intent intent2 = new Intent();
                            if (ChangeTitleUtil.shouldChangeView()) {
                                intent2.setClassName(this, "com.ft.putizhou.newsLuncherActivity1");
                            } else {
                                intent2.setClassName(this, "com.ft.putizhou.newsLuncherActivity");
                            }
                            intent2.putExtra("extra", uri.toString());
                            startActivity(intent2);
                        } else {
                            SchemaUtil.jumpToDetil(uri);
                        }
                        finish();
                    } else {
                        toNext();
                    }
                } else {
                    toNext();
                }
            } else {
                toNext();
            }
        } catch (Exception e) {
            toNext();
        }
    }

    /**
     * Starts the chosen launcher only when MainActivity is not alive; otherwise it just finishes,
     * leaving the existing screens as they are.
     */
    private void toNext() {
        boolean alive = ToolBox.isMainActivityAlive(MainActivity.class.getName());
        if (!alive) {
            Intent intent2 = new Intent();
            if (ChangeTitleUtil.shouldChangeView()) {
                intent2.setClassName(this, "com.ft.putizhou.newsLuncherActivity1");
            } else {
                intent2.setClassName(this, "com.ft.putizhou.newsLuncherActivity");
            }
            startActivity(intent2);
        }
        finish();
    }
}
