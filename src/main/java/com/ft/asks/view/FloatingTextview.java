/*
 * Lets the user drag the text view vertically. A press records the starting positions. Each move
 * shifts Y by the finger's raw vertical travel and clamps it between an upper and a lower limit.
 * It then rebuilds bottom-aligned RelativeLayout params from that Y. Every touch event is
 * consumed.
 */
package com.ft.asks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;

public class FloatingTextview extends AppCompatTextView {
    float downX = 0, downY = 0;    //按下时的(x,y)坐标
    float mOriginalRawX = 0, mOriginalRawY = 0;
    float mOriginalX = 0, mOriginalY = 0;
    float mStatusBarHeight= ToolBox.dp2px(60f);
    float mScreenHeight= ToolBox.getDisplayHeight();
    int mesureHeight;
    public FloatingTextview( Context context) {
        super(context);
    }

    public FloatingTextview( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingTextview( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            mOriginalX = getX();
            mOriginalY = getY();
            mOriginalRawX = event.getRawX();
            mOriginalRawY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            Logger.e("mStatusBarHeight + getHeight()"+(mStatusBarHeight + getHeight()));
            // The new Y is the press-time Y plus the finger's raw vertical travel. For example, a
            // Y of 300 with raw Y going from 500 to 450 gives 250.
            float desX = mOriginalY + event.getRawY() - mOriginalRawY;
            Logger.e(""+desX);
            // Keeps Y no smaller than the 60dp offset plus the view's current height.
            if ( desX< (mStatusBarHeight + getHeight())) {
                desX = mStatusBarHeight+ getHeight();
            }
            if (desX > mScreenHeight - mStatusBarHeight ) {
                desX = mScreenHeight - mStatusBarHeight ;
            }
            setY(desX);
            // The clamped Y is also used as the layout height, so dragging down makes the view
            // taller while it stays pinned to the parent's bottom.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) desX);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin= ToolBox.dp2px(60f);
            layoutParams.leftMargin=ToolBox.dp2px(14f);
            layoutParams.rightMargin=ToolBox.dp2px(14f);
            setLayoutParams(layoutParams);
        }
        return true;
    }
}
