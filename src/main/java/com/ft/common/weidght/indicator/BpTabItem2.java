/*
 * A text tab with bottom-aligned text that records its index for click handling. Selection toggles
 * fake bold and switches between two resource colors. Like BpTabItem, setSelected ignores calls
 * that do not change the state. getTabWidth measures only the title text, without padding.
 */
package com.ft.common.weidght.indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ft.common.utils.ResUtils;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

public class BpTabItem2 extends AppCompatTextView {
    private int index;
    private String tabName;
    private float minTextSize = 15f;
    /**
     * Horizontal padding in dp, read only in init, so setTabPadding has to come first.
     */
    private float paddingValue = 12;
    ValueAnimator zoomOut;
    ValueAnimator zoomIn;
    long duration = 150;

    public BpTabItem2(Context context) {
        super(context);
    }

    public void setTabPadding(float value) {
        this.paddingValue = value;
    }

    public void init(int index, String view) {
        tabName = view;
        this.index = index;
        setText(view);
        setSingleLine();
        setPadding(ToolBox.dp2px(paddingValue), 0, ToolBox.dp2px(paddingValue),0);
        // Bottom gravity together with turning off font padding places the text baseline near the
        // tab's bottom edge.
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        setTextSize(minTextSize);
        setIncludeFontPadding(false);
        // The starting color is common_c999999, while a later deselect sets common_c888888, so a
        // tab that was never selected and one that was deselected show different colors.
        setTextColor(ResUtils.getColor(R.color.common_c999999));
    }

    /**
     * Returns the pixel width of the title text under the current paint, without padding. tabName
     * is set only by init, so this relies on init having run.
     */
    public int getTabWidth() {
        return (int) getPaint().measureText(tabName);
    }

    @Override
    public void setSelected(boolean selected) {
        // The guard keeps color and bold from being reapplied when the selection state is
        // unchanged.
        if (isSelected() == selected) return;
        super.setSelected(selected);
        if (selected) {
            zoomOutAnim();
            changeSelectView();
        } else {
            zoomInAnim();
            changeUnselectView();
        }
    }

    private void changeSelectView() {
        getPaint().setFakeBoldText(true);
    }

    private void changeUnselectView() {
        getPaint().setFakeBoldText(false);
    }

    private void zoomInAnim() {
        setTextColor(ResUtils.getColor(R.color.common_c888888));
    }

    private void zoomOutAnim() {
        setTextColor(ResUtils.getColor(R.color.common_c333333));
    }

    /**
     * Each animator is cancelled only if it has been assigned; null fields are skipped.
     */
    private void cancelAnim() {
        if (zoomOut != null) {
            zoomOut.cancel();
        }
        if (zoomIn != null) {
            zoomIn.cancel();
        }
    }

    public int getIndex() {
        return index;
    }
}
