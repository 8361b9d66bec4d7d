/*
 * Paints the text through a gray-white-gray gradient on the TextView's own paint and slides it
 * sideways as a moving highlight. The gradient is built at the first size change; each draw shifts
 * it and schedules another draw 100 ms later.
 */
package com.ft.fm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可见区域带有滚动的textview（单行显示）
 */
public class HintScrollingTextView extends AppCompatTextView {
    private Paint paint = getPaint();
    private float mWidth;
    private LinearGradient gradient;
    private Matrix matrix;
    private float deltaX;

    public HintScrollingTextView(Context context) {
        super(context, null);
    }

    public HintScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * Sent after the size of this view has changed.
     * */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The zero check builds the gradient once, so later size changes keep the first width.
        if (mWidth == 0) {
            mWidth = getMeasuredWidth();
            gradient = new LinearGradient(0, 0, mWidth, 0,
                    new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                    new float[]{0.3f, 0.5f, 1}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            matrix = new Matrix();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matrix != null) {
            deltaX += mWidth / 8;// deltaX＋mWidth/8 这么大的变化量, 意味着文字平移变化速度会很快了一点。
            // With a 400 px width the offset steps by 50 until it passes 800, then wraps to -400.
            if (deltaX > 2 * mWidth) {
                deltaX = -mWidth;// 平移距离初值
            }
        }
        matrix.setTranslate(deltaX, 0); // x，y平移移动的距离。
        gradient.setLocalMatrix(matrix);
        //每 100ms 重新走 ondraw()
        postInvalidateDelayed(100);
    }
}
