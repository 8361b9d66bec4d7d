/*
 * A single-line, centered text tab that records its index for click handling. Its selected state
 * switches the text between two resource colors and between bold and normal weight. setSelected
 * does nothing when the state is unchanged, so repeat calls leave the styling alone.
 */
package com.ft.common.weidght.indicator;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ft.common.utils.ResUtils;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

public class BpTabItem extends AppCompatTextView {
    private int index;
    private String tabName;
    private float textSize = 15f;
    /**
     * Horizontal padding in dp. It is read only in init, so setTabPadding must be called before
     * init to have any effect.
     */
    private float paddingValue = 12;

    public BpTabItem(Context context) {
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
        // The padding is converted from dp to pixels here, with no vertical padding.
        setPadding(ToolBox.dp2px(paddingValue), 0, ToolBox.dp2px(paddingValue),0);
        setGravity(Gravity.CENTER);
        setTextSize(textSize);
        setTextColor(ResUtils.getColor(R.color.common_c222222));
    }

    @Override
    public void setSelected(boolean selected) {
        // The early return skips restyling when the state has not changed, for example when a
        // container marks an already-selected tab again.
        if (isSelected() == selected) return;
        super.setSelected(selected);
        // Selected tabs take the common_cbf2715 color and fake bold; unselected tabs go back to
        // common_c222222 and normal weight.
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
        setTextColor(ResUtils.getColor(R.color.common_c222222));
    }

    private void zoomOutAnim() {
        setTextColor(ResUtils.getColor(R.color.common_cbf2715));
    }


    public int getIndex() {
        return index;
    }
}
