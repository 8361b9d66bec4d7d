/*
 * Adapts TitleLayout to the TitleHelper interface. getView inflates a title layout and stores the
 * TitleLayout found in it. Every other method forwards to that stored instance and returns this
 * for chaining. So getView must run before any other call, or the field is null and the call
 * throws NullPointerException. Each getView call inflates a new view and replaces the stored
 * reference, so later setters affect only the newest view.
 */
package com.ft.common.weidght;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ft.common.utils.ChangeTitleUtil;
import com.ft.slcommon.R;

public class TitleStyle implements TitleHelper {

    /**
     * Set only by getView and read by every other method.
     */
    TitleLayout titlelayout;

    @Override
    public View getView(Context context) {
        // Inflated with no parent, so the root's layout params take effect only once the caller
        // adds the view to a container.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.common_view_title_style, null);
        titlelayout = view.findViewById(R.id.titlelayout);
        return view;
    }

    @Override
    public TitleHelper title(String title) {
        titlelayout.title(title);
        return this;
    }

    @Override
    public TitleHelper titleEdit(String hint) {
        titlelayout.titleEdit(hint);
        return this;
    }

    @Override
    public TitleHelper defaultStyle() {
        titlelayout.defaultStyle();
        return this;
    }

    @Override
    public TitleHelper leftIvResource(int ivId) {
        titlelayout.leftIvResource(ivId);
        return this;
    }

    @Override
    public TitleHelper leftIvClick(View.OnClickListener listener) {
        titlelayout.leftClick(listener);
        return this;
    }


    @Override
    public TitleHelper background(int color) {
        // Only this one colour id has any effect, and it is passed to ChangeTitleUtil together
        // with the layout. Any other id is ignored, so the layout keeps its existing background.
        if (color == R.color.common_cbf2715) {
            ChangeTitleUtil.changeTitleBackground(titlelayout);
        }
        return this;
    }

    @Override
    public TitleHelper rightIvResource(int ivId) {
        titlelayout.rightIvResource(ivId);
        return this;
    }

    @Override
    public TitleHelper rightIvVisiable(int visiable) {
        titlelayout.rightIvVisiable(visiable);
        return this;
    }

    @Override
    public TitleHelper topIvVisiable(int VISIABLE) {
        titlelayout.topIvVisiable(VISIABLE);
        return this;
    }

    @Override
    public TitleHelper rightIvClick(View.OnClickListener listener) {
        // Maps to TitleLayout.rightClick, the same container that rightTvClick uses, so whichever
        // of the two is called last sets the listener.
        titlelayout.rightClick(listener);
        return this;
    }

    @Override
    public TitleHelper rightTvText(String text) {
        titlelayout.rightTvText(text);
        return this;
    }


    @Override
    public TitleHelper rightTvClick(View.OnClickListener listener) {
        // Replaces any listener set through rightIvClick, since both target reRight.
        titlelayout.rightClick(listener);
        return this;
    }

    @Override
    public TitleHelper rightTvVisiable(int visiable) {
        titlelayout.rightTvVisiable(visiable);
        return this;
    }

    @Override
    public TitleHelper rightTvTextColor(int color) {
        titlelayout.rightTvTextColor(color);
        return this;
    }

    @Override
    public TitleHelper setTitleColor(int color) {
        titlelayout.setTitleColor(color);
        return this;
    }

    @Override
    public TitleHelper showOrhideTitle(boolean show) {
        titlelayout.showOrhideTitle(show);
        return this;
    }

    @Override
    public String getTitleText() {
        return titlelayout.titleText();
    }

    @Override
    public String getTitleEditText() {
        return titlelayout.titleEditText();
    }

    @Override
    public TitleHelper titleImageRes(int ivId) {
        titlelayout.titleImageRes(ivId);
        return this;
    }

    @Override
    public TitleHelper lineVisible(int visiable) {
        titlelayout.lineVisible(visiable);
        return this;
    }

    @Override
    public TitleHelper rightIvTv(int ivId, String title) {
        titlelayout.rightIvTv(ivId,title);
        return this;
    }

    @Override
    public TitleHelper rightIvTvTextColor(int color) {
        titlelayout.rightIvTvTextColor(color);
        return this;
    }

    @Override
    public TitleHelper rightIvTvVisible(int visible) {
        titlelayout.rightIvTvVisible(visible);
        return this;
    }

    @Override
    public TitleHelper rightIvTvClick(View.OnClickListener listener) {
        titlelayout.rightIvTvClick(listener);
        return this;
    }

    @Override
    public View getLayout() {
        // Reads the package-private field directly and returns the inner content layout, not the
        // inflated root.
        return titlelayout.rContent;
    }
}
