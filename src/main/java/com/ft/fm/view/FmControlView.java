/*
 * Draws a bitmap knob centred in a square area and, when rotation is enabled, lets a drag turn it
 * up to 120 degrees either way. Touch angles from calcAngle are turned into deltas, added into
 * rotateAngle by IncreaseAngle, and drawn by onDraw. On release the sign of the total becomes a
 * "right" or "left" callback, a tap or a zero-net drag becomes onClick, and the knob snaps back to
 * zero.
 */
package com.ft.fm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ft.fm.R;

public class FmControlView extends View {
    /**
     * Both hold the smaller side of the view, so drawing and angle maths use a square anchored at
     * the top-left corner.
     */
    private int width;
    private int height;
    //按键的图片
    private Bitmap buttonImage;
    //按键画笔
    private Paint buttonPaint;

    /**
     * 画笔的锯齿不平滑问题
     */
    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    /**
     * rotateAngle is the drawn rotation in degrees, kept within -120..120; currentAngle is the
     * previous touch angle, the base for the next delta.
     */
    private float rotateAngle; //旋转的角度
    private float currentAngle; //当前角度

    //是否能够旋转
    private boolean canRotate = false;
    //是否触摸
    private boolean isDown = false;
    //是否移动
    private boolean isMove;

    /**
     * Only this constructor decodes the default knob image; the other two chain here.
     */
    public FmControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttonImage = BitmapFactory.decodeResource(getResources(), R.drawable.fm_ic_xuan_buliang);
        init();
    }

    public FmControlView(Context context) {
        this(context, null);
        init();
    }


    public FmControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public void setBitmap(Bitmap bitmap) {
        buttonImage = bitmap;
    }

    private void init() {
        buttonPaint = new Paint();
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setClickable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // E.g. a 300x200 view gives width = height = 200.
        super.onSizeChanged(w, h, oldw, oldh);
        //确定最小边，决定圆的半径
        width = height = Math.min(h, w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawButton(canvas);
    }

    /*
    * 绘制按键
    * */
    private void drawButton(Canvas canvas) {

        //图片的宽高
        int bw = buttonImage.getWidth(), bh = buttonImage.getHeight();

        //变换矩阵
        Matrix matrix = new Matrix();
        //图片平移的数值
        matrix.setTranslate((width - bw) / 2, (height - bh) / 2);

        //根据角度旋转
        matrix.postRotate(rotateAngle, width / 2, height / 2);

        //关闭锯齿
        canvas.setDrawFilter(paintFlagsDrawFilter);
        // The bitmap is centred in the square, then rotated about the square's centre; with a 200
        // square and a 120x120 image the offset is 40,40 and the pivot 100,100.
        canvas.drawBitmap(buttonImage, matrix, buttonPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With rotation disabled, View's own handling applies, which reacts to taps because init
        // made the view clickable.
        if (!canRotate) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = true;
                // DOWN only records the starting angle; the knob turns only on MOVE.
                currentAngle = calcAngle(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                float moveAngle = calcAngle(event.getX(), event.getY());
                // Crossing the 0/360 boundary of calcAngle makes the raw delta jump; moving from
                // 350 to 5 gives -345, corrected to +15.
                float dAngle = moveAngle - currentAngle;
                //解决跳变问题
                if (dAngle < -270f) {
                    dAngle += 360;
                } else if (dAngle > 270f) {
                    dAngle -= 360;
                }
                IncreaseAngle(dAngle);
                currentAngle = moveAngle;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDown) {
                    if (isMove) {
                        // Screen y grows downward, so a positive total is a clockwise turn and
                        // reports "right".
                        if (rotateAngle > 0) {
                            if (mOnGetDirectionValueListener != null) {
                                mOnGetDirectionValueListener.getValue("right");
                            }
                        } else if (rotateAngle < 0) {
                            if (mOnGetDirectionValueListener != null) {
                                mOnGetDirectionValueListener.getValue("left");
                            }
                        } else {
                            if (mOnGetDirectionValueListener != null) {
                                mOnGetDirectionValueListener.onClick();
                            }
                        }
                        // The knob snaps back after every drag, so rotation never carries into the
                        // next gesture.
                        rotateAngle = 0f;
                        invalidate();
                        isMove = false;
                    } else {
                        if (rotateAngle == 0) {
                            if (mOnGetDirectionValueListener != null) {
                                mOnGetDirectionValueListener.onClick();
                            }
                        }
                    }
                    isDown = false;
                }
                break;
        }
        // Consuming DOWN is what makes MOVE and UP arrive here.
        return true;
    }


    /**
     * Returns degrees around the square's centre, clockwise on screen from the positive x axis:
     * right 0, below 90, left 180. When x is 0 the result is 90 below the centre and -90
     * otherwise.
     */
    private float calcAngle(float x, float y) {
        x = x - (width / 2);
        y = y - (height / 2);

        double tanVal;
        if (x != 0) {
            tanVal = Math.abs(y / x);
            if (x > 0) {
                if (y >= 0) {
                    tanVal = Math.atan(tanVal);
                } else {
                    tanVal = 2 * Math.PI - Math.atan(tanVal);
                }
            } else {
                if (y >= 0) {
                    tanVal = Math.PI - Math.atan(tanVal);
                } else {
                    tanVal = Math.PI + Math.atan(tanVal);
                }
            }
        } else {
            tanVal = y > 0 ? Math.PI / 2 : -Math.PI / 2;
        }
        return (float) (tanVal * 180 / Math.PI);
    }


    /**
     * E.g. at 110, a delta of +25 stops at 120; further clockwise movement has no effect until the
     * pointer turns back.
     */
    private void IncreaseAngle(float dAngle) {
        rotateAngle += dAngle;
        if (rotateAngle < -120f) {
            rotateAngle = -120f;
        } else if (rotateAngle > 120f) {
            rotateAngle = 120f;
        }
    }

    public void setCanRotate(boolean canRotate) {
        this.canRotate = canRotate;
    }

    public int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal,
                getResources().getDisplayMetrics());
    }

    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spVal,
                getResources().getDisplayMetrics());
    }

    public interface OnGetDirectionValueListener {
        void getValue(String id);
        void onClick();
    }


    public void setOnGetDirectionValueListener(OnGetDirectionValueListener onGetDirectionValueListener) {
        this.mOnGetDirectionValueListener = onGetDirectionValueListener;
    }

    private OnGetDirectionValueListener mOnGetDirectionValueListener;


}
