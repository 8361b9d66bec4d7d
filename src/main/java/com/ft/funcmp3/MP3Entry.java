/*
 * One lyric line, holding its start time in milliseconds, its text and a StaticLayout that init
 * builds for a given paint, width and gravity. Entries sort by time, and the offset is left for
 * callers to store.
 */
package com.ft.funcmp3;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/*
 *
 * 带样式的歌词
 * */
public class MP3Entry implements Comparable<MP3Entry> {
    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_RIGHT = 3;

    private long time;//毫秒
    private String text;
    private StaticLayout staticLayout;
    /**
     * init resets this to Float.MIN_VALUE every time the layout is rebuilt.
     */
    private float offset = Float.MIN_VALUE;

    MP3Entry(long time, String text) {
        this.time = time;
        this.text = text;
    }

    /**
     * init must run before getStaticLayout returns a layout; any gravity other than the three
     * constants falls back to centred.
     */
    void init(TextPaint paint, int width, int textGravity) {
        Layout.Alignment alignmet = Layout.Alignment.ALIGN_CENTER;
        switch (textGravity) {
            case GRAVITY_CENTER:
                alignmet = Layout.Alignment.ALIGN_CENTER;
                break;
            case GRAVITY_LEFT:
                alignmet = Layout.Alignment.ALIGN_NORMAL;
                break;
            case GRAVITY_RIGHT:
                alignmet = Layout.Alignment.ALIGN_OPPOSITE;
                break;
        }
        // Line spacing is 1.2 times the font height plus 0.1 pixels.
        staticLayout = new StaticLayout(text, paint, width, alignmet, 1.2f, 0.1f, false);
        this.offset = Float.MIN_VALUE;
    }

    long getTime() {
        return time;
    }

    StaticLayout getStaticLayout() {
        return staticLayout;
    }

    int getHeight() {
        // Returns 0 before init has built a layout.
        return staticLayout == null ? 0 : staticLayout.getHeight();
    }

    @Override
    public int compareTo(MP3Entry o) {
        // A null argument sorts after this entry.
        if (o == null) return -1;
        // For example, 5000 ms against 3000 ms gives 2000, so the later line sorts after.
        return (int) (time - o.getTime());
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
