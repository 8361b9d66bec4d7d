/*
 * Exercises the share sheet on a running MainActivity. The @Before step re-enables clicks, marks a
 * later run, waits for config, follows the launcher to main and drains what the start opened.
 * openAppShare reaches the sheet through the mine tab. tap clicks a sheet button by its text after
 * a short idle. The tests check the buttons shown, the copied link and the not-installed toasts.
 * They also check which extra buttons are reported back to the caller and the result callback for
 * the WEIBO button.
 */
package com.ft.putizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The share sheet, opened from the mine tab's "share the app" and from a caller with extra buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShellShareTest {
    private MainActivity main;

    @Before
    public void toMain() throws Exception {
        // freshClicks goes first so a debouncer left off by an earlier test cannot swallow the tab
        // and sheet clicks below.
        ShellRun.freshClicks();
        ShellRun.seenBefore();
        ShellRun.configLoaded();
        main = ShellRun.follow(ShellRun.launcher(), MainActivity.class);
        ShellRun.drain();
    }

    private Dialog openAppShare() {
        // Each click is followed by a 100 ms idle so the tab switch and the sheet have appeared
        // before the next lookup.
        main.findViewById(R.id.tab_mine).performClick();
        Host.idle(100);
        main.findViewById(R.id.rv_shareapp).performClick();
        Host.idle(100);
        return Host.dialog();
    }

    /** Taps the sheet button showing the text, once the sheet has laid out its buttons. */
    private static void tap(Dialog sheet, String text) {
        Host.idle(100);
        Host.tap(sheet.getWindow().getDecorView(), text);
    }

    @Test
    public void shareTheAppCopiesItsLinkAndFindsNoWeChatOrQq() {
        Dialog sheet = openAppShare();
        assertNotNull("share sheet", sheet);
        List<String> texts = Host.texts(sheet.getWindow().getDecorView());
        for (String b : new String[]{"微信好友", "朋友圈", "QQ好友", "QQ空间", "新浪微博", "复制链接"}) {
            assertTrue(b + " in " + texts, texts.contains(b));
        }
        tap(sheet, "复制链接");
        // Copying the link closes the sheet.
        assertNull(Host.dialog());
        ClipboardManager cm = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the app's share link on the stub host.
        assertEquals("http://stub.local/share/app.html", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // A new sheet is opened for each tap, as a tap closes it. Both buttons answer with their
        // not-installed strings.
        tap(openAppShare(), "微信好友");
        assertEquals(main.getString(R.string.umengshare_nin_wei_anzhuang_wx), ShadowToast.getTextOfLatestToast());
        tap(openAppShare(), "QQ好友");
        assertEquals(main.getString(R.string.umengshare_nin_wei_anzhuang_qq), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extraButtonsGoBackToTheCallerAndWeiboAnswersThroughUmeng() {
        List<Integer> clicked = new ArrayList<>();
        List<String> results = new ArrayList<>();
        // FAV keeps its checked state on the enum constant, which outlives a test, so it is set
        // false here.
        ExtraBtnType.FAV.setChecked(false);
        new ShareRequest().title("A title").content("Text").link("http://stub.local/share/article.html?id=11101")
                .customBtn(ExtraBtnType.WEIBO, ExtraBtnType.FAV, ExtraBtnType.INDEX_ADDBD, ExtraBtnType.INDEX_DOWNLOAD)
                .shareDialogClick(clicked::add)
                .shareResult((type, ok) -> results.add(type + " " + ok))
                .excute(main);
        // Each request offers extra buttons and one is tapped. The click listener gets that
        // button's index, so clicked ends up in tap order.
        tap(Host.dialog(), "加入播单");
        new ShareRequest().customBtn(ExtraBtnType.FAV, ExtraBtnType.INDEX_DOWNLOAD).shareDialogClick(clicked::add).excute(main);
        tap(Host.dialog(), "收藏");
        new ShareRequest().customBtn(ExtraBtnType.INDEX_DOWNLOAD).shareDialogClick(clicked::add).excute(main);
        tap(Host.dialog(), "下载");
        assertEquals(java.util.Arrays.asList(ExtraBtnType.INDEX_ADDBD.getIndex(), ExtraBtnType.FAV.getIndex(), ExtraBtnType.INDEX_DOWNLOAD.getIndex()), clicked);

        // Weibo asks for storage first, then UMeng answers that the app is not installed
        shadowOf(Host.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Only WEIBO is offered. Its tap adds WEIBO false, the sole entry in results, as no
        // earlier request reported a share.
        new ShareRequest().title("A title").link("http://stub.local/share/article.html?id=11101")
                .customBtn(ExtraBtnType.WEIBO).shareResult((type, ok) -> results.add(type + " " + ok)).excute(main);
        tap(Host.dialog(), "新浪微博");
        assertEquals(java.util.Arrays.asList("WEIBO false"), results);
    }
}
