/*
 * SeekBar that draws a "current/total" time label that follows its thumb, treating progress and
 * max as milliseconds. onDraw formats getProgress() through getCurrentTime and getMax() through
 * formattime, and getMax never reports less than 1000. The label's x position slides along the
 * track, with a correction for the thumb width so it stays over the thumb.
 */
package com.ft.funcmp3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ThumbSeekBar extends SeekBar {
    private int mSeekBarMin = 0;
    private TextPaint mTextPaint;
    private String whotime = "00:00";
    private int mThumbSize = getResources().getDimensionPixelSize(R.dimen.x75);

    public ThumbSeekBar(Context context) {
        this(context, null);
    }

    public ThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public ThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s11));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        int progress = this.mSeekBarMin;
        int max = this.mSeekBarMin;
        String text = getCurrentTime(getProgress()) + "/" + formattime();
        // A stored max of 1000 or less reads as 1000, so a bar whose max was never set (SeekBar
        // defaults to 100) shows 00:00/00:00.
        if (getMax() == 1000) {
            text = "00:00" + "/" + "00:00";
        }
        Rect bounds = new Rect();

        mTextPaint.getTextBounds(text, 0, text.length(), bounds);

        //处理padding
        int padLeft = getPaddingLeft() - getThumbOffset();
        int padRight = getPaddingRight() - getThumbOffset();
        //处理可绘制的宽度
        int lineWidth = getWidth() - padLeft - padRight;
        float ratio = ((float) getProgress()) / getMax();//计算该画文字所在百分比位置
        int mThumbSize = this.mThumbSize;

        // With lineWidth 500, padLeft 0 and a thumb of 75: ratio 0 gives x 37.5, the thumb center
        // at the left end, and ratio 1 gives 462.5.
        float x = lineWidth * ratio + padLeft + mThumbSize * (0.5f - ratio);
        // Half the text height is added because drawText places the baseline at y; the x1
        // dimension then lifts the text slightly.
        float y = getHeight() / 2.0f + bounds.height() / 2.0f - getResources().getDimensionPixelSize(R.dimen.x1);

        canvas.drawText(text, x, y, mTextPaint);
    }

    /**
     * 设置进度起始时间
     * @param min 起始值
     */
    public void setMix(int min){
        mSeekBarMin=min;
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
    }


    /**
     * A raw 500 reads as 1000 and 180000 stays 180000; onDraw's ratio and total both use this
     * value.
     */
    @Override
    public synchronized int getMax() {
        int max = super.getMax();
        if (max < 1000) {  //正常最大也就这么大
            return 1000;
        } else {
            return max;
        }
    }


    /**
     * Truncates to whole seconds: 185000 gives "03:05", and minutes above 99 print as three
     * digits.
     */
    public String formattime() {
        long time = getMax();
        if (time == 0) {
            whotime = "00:00";
        } else {
            String fen = "" + time / 60000;
            String miao = "" + time % 60000 / 1000;
            if (fen.length() < 2) {
                fen = "0" + fen;
            }
            if (miao.length() < 2) {
                miao = "0" + miao;
            }
            whotime = fen + ":" + miao;
        }

        return whotime;
    }

    public void reset() {
        whotime = "00:00";
    }

    /**
     * Rounds to the nearest second, unlike formattime: 59600 shows "01:00" here but "00:59" as a
     * total. The first part holds minutes.
     */
    private String getCurrentTime(long i) {
        if (i == 0) {
            return "00:00";
        } else {
            String miao = "" + Math.round(i / 1000d) / 60;
            String fen = "" + Math.round(i / 1000d) % 60;
            if (miao.length() < 2) {
                miao = "0" + miao;
            }
            if (fen.length() < 2) {
                fen = "0" + fen;
            }
            return miao + ":" + fen;
        }

    }
}
