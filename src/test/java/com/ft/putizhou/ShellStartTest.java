/*
 * Robolectric tests that drive the app's start from the launcher intent through the ShellRun and
 * Host helpers, asserting which activity each step lands in. The tests share state through
 * SharedPreferenceUtil: the first-run keys, the host keys filled by ShellRun.configLoaded, and the
 * "ad.png" path of a downloaded advert. Each test fixes that state first (removing the first-run
 * keys or calling ShellRun.seenBefore, then configLoaded) and only then starts an activity. Waits
 * on asynchronous work go through Host.idle and Host.idleUntil with millisecond limits.
 */
package com.ft.putizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.view.fragment.HomeFragment;
import com.ft.putizhou.ad.SplashActivity;
import com.ft.user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;

import app.func.guide.GuideActivity;

/** The app starts from the launcher to its main screen: the remote config, the first run's consent and guide, the advert, the tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellStartTest {

    @Test
    public void firstRunShowsConsentAndGuideThenMain() throws Exception {
        // With both first-run keys removed, the splash takes the first-run path, and the consent
        // click is later checked for writing "1" back to each key.
        SharedPreferenceUtil.remove("FIRST_OPENAPP");
        SharedPreferenceUtil.remove("FIRST_USECDHK");
        ShellRun.configLoaded();
        SplashActivity splash = ShellRun.follow(ShellRun.launcher(), SplashActivity.class);
        // The consent dialog may appear only after posted work runs, so the test idles for up to
        // 10000 ms until Host.dialog() returns one.
        Host.idleUntil(() -> Host.dialog() != null, 10000);
        Dialog consent = Host.dialog();
        assertNotNull("consent dialog", consent);
        consent.findViewById(R.id.btn_ok).performClick();
        // The click's effects are posted, so the test idles before it reads the preferences and
        // checks that the splash is finishing.
        Host.idle(200);
        assertEquals("1", SharedPreferenceUtil.getString("FIRST_OPENAPP"));
        assertEquals("1", SharedPreferenceUtil.getString("FIRST_USECDHK"));
        assertTrue(splash.isFinishing());

        // Host.started waits up to 5000 ms for the next started intent, and the cast fails if the
        // splash started anything other than the guide.
        GuideActivity guide = (GuideActivity) Host.launch(Host.started(5000));
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        // The guide's ViewPager is the first child of the content view and is expected to hold
        // three pages.
        assertEquals(3, pager.getAdapter().getCount());
        ShellRun.leaveGuide(guide);
        MainActivity main = ShellRun.follow(Host.started(5000), MainActivity.class);
        assertTrue(Host.fragments(main).contains(HomeFragment.class.getName()));
    }

    @Test
    public void laterRunGoesStraightToMainWithItsTabs() throws Exception {
        // seenBefore takes the place of removing the first-run keys, so no consent dialog is
        // expected, which the null dialog check confirms.
        ShellRun.seenBefore();
        ShellRun.configLoaded();
        // the remote config pointed every host at the stand-in
        for (String key : new String[]{"HOST_RES", "HOST_SYS", "HOST_CONT", "HOST_COMET", "HOST_SIMP"}) {
            // The loop checks all five host keys, so a key left unset fails with its own name as
            // the message.
            assertEquals(key, "http://stub.local", SharedPreferenceUtil.getString(key));
        }
        assertEquals("/share/article.html?id=", SharedPreferenceUtil.getString("TYPE_SHARE_ARTICLE"));

        MainActivity main = ShellRun.follow(ShellRun.launcher(), MainActivity.class);
        assertEquals(null, Host.dialog());
        // the home tab's next request reached the configured host: its column tabs come from the stand-in
        assertTrue(Host.waitFor(main, "Featured"));

        main.findViewById(R.id.tab_mine).performClick();
        Host.idle(300);
        assertTrue(Host.fragments(main).contains(MineFragment.class.getName()));
        assertTrue(!Host.fragments(main).contains(HomeFragment.class.getName()));
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
    }

    @Test
    public void cachedAdvertShowsItsCountdownThenMain() throws Exception {
        ShellRun.seenBefore();
        ShellRun.configLoaded();
        // the first later run downloads the advert image; the next one shows it
        ShellRun.follow(ShellRun.launcher(), MainActivity.class);
        // The advert download counts as done once "ad.png" holds a non-empty path, and drain runs
        // before the second launch, which should then land in ADActivity.
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("ad.png").isEmpty(), 10000);
        ShellRun.drain();
        com.ft.putizhou.ad.ADActivity ad = ShellRun.follow(ShellRun.launcher(), com.ft.putizhou.ad.ADActivity.class);
        Host.idle(100);
        String left = ((android.widget.TextView) ad.findViewById(R.id.tv_time)).getText().toString();
        // After a 100 ms idle, the countdown label reads "3", or "2" if one tick has already run.
        assertTrue(left, left.equals("3") || left.equals("2"));
        // it shows the downloaded picture, not the default image
        Bitmap file = BitmapFactory.decodeFile(SharedPreferenceUtil.getString("ad.png"));
        // The test compares the centre pixel of the shown bitmap with that of the decoded file,
        // for example (540, 960) in a 1080×1920 image, and counts a drawable that is not a
        // BitmapDrawable as not yet shown.
        assertTrue("advert picture", Host.idleUntil(() -> {
            Drawable d = ((ImageView) ad.findViewById(R.id.ad_imageview)).getDrawable();
            Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            return b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == file.getPixel(file.getWidth() / 2, file.getHeight() / 2);
        }, 10000));
        Host.idleUntil(() -> ad.isFinishing(), 10000);
        Intent next = Host.started(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // a tap on the advert opens the main screen and the advert's page
        com.ft.putizhou.ad.ADActivity again = ShellRun.follow(ShellRun.launcher(), com.ft.putizhou.ad.ADActivity.class);
        again.findViewById(R.id.ad_imageview).performClick();
        // A tap starts two intents in no fixed order, so whichever one is not MainActivity is
        // taken as the page, and the other must be MainActivity.
        Intent first = Host.nextStarted();
        Intent second = Host.nextStarted();
        Intent page = first.getComponent().getClassName().equals(MainActivity.class.getName()) ? second : first;
        assertEquals(MainActivity.class.getName(), (page == first ? second : first).getComponent().getClassName());
        assertEquals("com.ft.common.web.CommonWebViewActivity", page.getComponent().getClassName());
        assertEquals("http://stub.local/page/welcome.html", page.getStringExtra("url"));

        // skip opens the main screen once: the countdown's end opens no second one
        com.ft.putizhou.ad.ADActivity skipped = ShellRun.follow(ShellRun.launcher(), com.ft.putizhou.ad.ADActivity.class);
        skipped.findViewById(R.id.rela_skip).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The main looper is advanced 4 seconds, past the countdown's end, and no second
        // MainActivity intent may follow the one started by skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(Host.nextStarted());
    }

    @Test
    public void turningTheScreenKeepsOneSetOfTabs() throws Exception {
        ShellRun.seenBefore();
        ShellRun.configLoaded();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(300);
        // recreate tears down and rebuilds the activity, and its fragment manager restores the tab
        // fragments it held.
        c.recreate();
        MainActivity main = c.get();
        Host.idle(300);
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Tags "0" to "4" each match the one-digit pattern, so one set of tabs counts 5, and a
            // second set added on recreate would count 10.
            if (f.getTag() != null && f.getTag().matches("[0-4]")) {
                tabs++;
            }
        }
        assertEquals(5, tabs);
        assertEquals(1, Collections.frequency(Host.fragments(main), HomeFragment.class.getName()));
    }
}
