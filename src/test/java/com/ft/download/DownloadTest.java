/*
 * Drives the downloader through the app's screens under Robolectric and checks what it stores. The
 * first test downloads a video from its detail page, plays it offline from My Downloads and
 * deletes it. The second seeds an interrupted audio download as a partial file plus a DOWNLOADING
 * row, then pauses and resumes it to the full bytes. The third starts a file that cannot be
 * fetched, which ends in ERROR and stays there when retried. Every test reads status back from the
 * database through status, compares against the server's bytes taken directly by fetch, and finds
 * list rows through row.
 */
package com.ft.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.download.core.DownloadDBManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.putizhou.Host;
import com.ft.user.Account;
import com.ft.user.R;
import com.ft.user.activity.MyDownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Download for offline use and manage downloads; the downloader's states and resume. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Runs before each test, so each one starts from Host.signedOut; no test here logs in to reach
     * My Downloads.
     */
    @Before
    public void signedOut() {
        Host.signedOut();
    }

    @Test
    public void downloadAVideoPlayItOfflineAndDeleteIt() throws Exception {
        // Drops any stored entry with the fixed id 11301, so the click below starts a new download
        // and the COMPLETED wait cannot be met by an old row.
        DownloadEntry old = QuietDownloader.getImpl().queryById("11301");
        if (old != null) {
            QuietDownloader.getImpl().deleteById("11301");
        }
        Activity video = Host.open(Host.route("/home/newsvideodetail").withLong("id", 11301).withString("isform", "home"));
        // the detail's title block, with its keyword line, shows once its title page has loaded
        assertTrue(Host.texts(video).toString(), Host.idleUntil(() -> Host.texts(video).contains("Videos"), 10000));
        // The download button; the test then polls the database for up to 10 s until entry 11301
        // reads COMPLETED.
        Host.click(video, R.id.lin_download);
        assertTrue(Host.idleUntil(() -> status("11301") == DownloadEntry.Status.COMPLETED, 10000));
        DownloadEntry entry = QuietDownloader.getImpl().queryById("11301");
        File file = QuietDownloader.getImpl().getConfigs().getDownloadFile(entry.name);
        // The file is located by the entry's name through the downloader's configs and must equal,
        // byte for byte, what the entry's url serves when fetched directly.
        assertArrayEquals(fetch(entry.url), java.nio.file.Files.readAllBytes(file.toPath()));

        Activity downloads = Account.tap(Account.mineTab(), R.id.rv_download);
        assertEquals(MyDownloadActivity.class, downloads.getClass());
        assertTrue(Host.waitFor(downloads, "Video 1"));
        Host.tap(downloads, "Video 1");
        Intent play = Host.nextStarted();
        com.alibaba.android.arouter.facade.Postcard route = Host.route("/home/video");
        // completion fills the postcard's destination from ARouter's route table, so the started
        // intent is compared with the activity that /home/video resolves to.
        com.alibaba.android.arouter.core.LogisticsCenter.completion(route);
        assertEquals(route.getDestination(), Host.target(play));
        // Offline play passes the local file path in the "urlPath" extra, not the remote url.
        assertEquals(file.toString(), play.getStringExtra("urlPath"));

        // The delete button inside the row that shows the title; the test then idles 300 ms before
        // checking that the file, the database entry and the shown row are all gone.
        row(downloads, "Video 1").findViewById(R.id.btnDelete).performClick();
        Host.idle(300);
        assertFalse(file.exists());
        assertNull(QuietDownloader.getImpl().queryById("11301"));
        assertFalse(Host.shows(downloads, "Video 1"));
    }

    @Test
    public void anInterruptedDownloadPausesAndResumesFromItsBytes() throws Exception {
        // Base url of the resource server, read from the HOST_RES preference.
        String url = SharedPreferenceUtil.getString("HOST_RES") + "/files/audio/1.wav";
        byte[] whole = fetch(url);
        // The app was closed while this download ran: a third of the file is on disk.
        DownloadEntry entry = new DownloadEntry();
        entry.id = UUID.randomUUID().toString();
        entry.url = url;
        entry.name = entry.id + ".wav";
        entry.newstitle = "Tone " + entry.id.substring(0, 4);
        entry.newstype = "audio";
        entry.status = DownloadEntry.Status.DOWNLOADING;
        // Integer division: for a 30,000-byte file, 10,000 bytes are written below and recorded as
        // currentLength.
        entry.currentLength = whole.length / 3;
        entry.totalLength = whole.length;
        File file = QuietDownloader.getImpl().getConfigs().getDownloadFile(entry.name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(whole, 0, whole.length / 3);
        }
        // Saved before My Downloads opens, so the downloading tab lists the entry as running.
        DownloadDBManager.getImpl().newOrUpdate(entry);
        List<DownloadEntry.Status> seen = new ArrayList<>();
        DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
            @Override
            public void notifyUpdate(DownloadEntry e) {
                // Only changes of status for this entry are recorded. A run of DOWNLOADING
                // progress updates adds a single element, so seen holds the sequence of distinct
                // states.
                if (e.id.equals(entry.id) && (seen.isEmpty() || seen.get(seen.size() - 1) != e.status)) {
                    seen.add(e.status);
                }
            }
        };
        QuietDownloader.getImpl().addObserver(watcher);

        Activity downloads = Account.tap(Account.mineTab(), R.id.rv_download);
        Host.click(downloads, R.id.rb_downloading);
        assertTrue(Host.waitFor(downloads, entry.newstitle));
        // The first tap on a running row pauses it. The file stays at a third, because nothing has
        // been fetched yet.
        Host.tap(downloads, entry.newstitle);
        assertEquals(DownloadEntry.Status.PAUSED, status(entry.id));
        assertTrue(Host.waitFor(downloads, "已暂停"));
        assertEquals(whole.length / 3, file.length());

        // The second tap resumes. The wait also requires the watcher's last status to be
        // COMPLETED, since the database can reach it before the update is delivered.
        Host.tap(downloads, entry.newstitle);
        assertTrue(Host.idleUntil(() -> status(entry.id) == DownloadEntry.Status.COMPLETED
                && seen.get(seen.size() - 1) == DownloadEntry.Status.COMPLETED, 10000));
        // Removed before the checks, so no later update can change seen while it is read.
        QuietDownloader.getImpl().removeObserver(watcher);
        // Watchers get the entry itself, so a quick download may already read a later status when an update is delivered.
        assertEquals(DownloadEntry.Status.PAUSED, seen.get(0));
        assertEquals(DownloadEntry.Status.COMPLETED, seen.get(seen.size() - 1));
        assertArrayEquals(whole, java.nio.file.Files.readAllBytes(file.toPath()));
        // totalLength keeps the full size after the resume.
        assertEquals(whole.length, QuietDownloader.getImpl().queryById(entry.id).totalLength);
        assertFalse(Host.shows(downloads, "已暂停"));
    }

    @Test
    public void aMissingFileEndsInErrorAndCanBeRetried() throws Exception {
        DownloadEntry entry = new DownloadEntry();
        entry.id = UUID.randomUUID().toString();
        // A url under HOST_RES with no file behind it. beginDownload starts it without any screen.
        entry.url = SharedPreferenceUtil.getString("HOST_RES") + "/files/audio/none.txt";
        entry.name = entry.id + ".txt";
        entry.newstitle = "Missing " + entry.id.substring(0, 4);
        entry.newstype = "audio";
        DownloadManager.getInstance().beginDownload(Host.app(), QuietDownloader.getImpl(), entry);
        assertTrue(Host.idleUntil(() -> status(entry.id) == DownloadEntry.Status.ERROR, 10000));

        Activity downloads = Account.tap(Account.mineTab(), R.id.rv_download);
        Host.click(downloads, R.id.rb_downloading);
        assertTrue(Host.waitFor(downloads, "未知错误"));
        // Tapping a row in ERROR retries it; it fails again and leaves no file behind.
        Host.tap(downloads, entry.newstitle);
        assertTrue(Host.idleUntil(() -> status(entry.id) == DownloadEntry.Status.ERROR, 10000));
        assertFalse(QuietDownloader.getImpl().getConfigs().isFileExist(entry.name));
    }

    /**
     * Returns null while no row exists, so the polls above can begin before the entry is stored.
     */
    private static DownloadEntry.Status status(String id) {
        DownloadEntry e = DownloadDBManager.getImpl().queryById(id);
        return e == null ? null : e.status;
    }

    /**
     * Reads the whole response into memory with okio, to compare against the file on disk.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
    }

    /** The list row that shows the text. */
    private static View row(Activity a, String text) {
        // The text must be shown inside a RecyclerView row. Otherwise find's result or the climb
        // through parents fails before a row is reached.
        View v = Host.find(a.getWindow().getDecorView(), text);
        // Climbs from the matched view until its parent is the RecyclerView, giving the row's
        // itemView.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
