/*
 * Holds settings handed to every item view when it binds: a show-top flag, an int type and a
 * listener with two custom click callbacks.
 */
package com.ft.common.weidght.commonview;

public class CommonEventDeal {

    public boolean isShowTop() {
        return showTop;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    private boolean showTop;

    private int type;

    private OnClickCustomListener onClickCustomListener;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public OnClickCustomListener getOnClickCustomListener() {
        return onClickCustomListener;
    }

    public void setOnClickCustomListener(OnClickCustomListener onClickCustomListener) {
        this.onClickCustomListener = onClickCustomListener;
    }

    /**
     * Item views call back through this listener, and any implementer has to supply both methods.
     */
    public interface OnClickCustomListener{

        void clickCustom0();
        void clickCustom1();
    }


}
