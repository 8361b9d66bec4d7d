/*
 * Title bar view that inflates one layout into itself and keeps references to the child views it
 * finds there. Each public method changes one of those children. Most of them also make the child
 * visible, so calling a setter is enough to show that part. The only state is the found views, and
 * TitleStyle drives these methods through its TitleHelper calls.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

public class TitleLayout extends RelativeLayout {

    RelativeLayout rContent;
    TextView tvTitle;
    View vLine;
    ImageView ivLeft;
    TextView tvLeft;
    RelativeLayout reBack;
    TextView tvRight;

    RelativeLayout reRight;
    ImageView ivRight;
    View vBt;
    View vBt1;
    EditText editTitle;
    ImageView ivTitle;

    //右边图标文字
    LinearLayout linRight;
    ImageView ivRightLin;
    TextView tvRightLin;
    /**
     * Skips init, so every child field stays null. The setters below throw NullPointerException
     * unless init(context) is called first.
     */
    public TitleLayout(Context context) {
        super(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with this as the root, so the layout's views become children of this RelativeLayout
     * and findViewById finds them at once. Must run before any setter.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_view_title_layout, this);
        vBt = findViewById(R.id.v_bt);
        vBt1 = findViewById(R.id.v_bt1);
        tvTitle = findViewById(R.id.tv_title);
        ivLeft = findViewById(R.id.iv_left);
        tvLeft = findViewById(R.id.tv_left);
        reBack = findViewById(R.id.re_back);
        ivRight = findViewById(R.id.iv_right);
        tvRight = findViewById(R.id.tv_right);
        reRight = findViewById(R.id.re_right);
        rContent = findViewById(R.id.r_content);
        editTitle = findViewById(R.id.edit_title);
        ivTitle = findViewById(R.id.iv_title);
        vLine = findViewById(R.id.v_line);


        linRight=findViewById(R.id.lin_right);
        ivRightLin=findViewById(R.id.iv_right_lin);
        tvRightLin=findViewById(R.id.tv_right_lin);
    }

    public void title(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void titleEdit(String title) {
        editTitle.setVisibility(View.VISIBLE);
        editTitle.setHint(title);
    }

    /**
     * Only reveals the left icon. Its image comes from the layout unless leftIvResource sets one.
     */
    public void defaultStyle() {
        ivLeft.setVisibility(View.VISIBLE);
    }

    public void leftIvResource(int ivId) {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(ivId);
    }

    /**
     * The listener goes on the whole back container, not just the icon, so taps anywhere in it
     * count.
     */
    public void leftClick(OnClickListener listener) {
        reBack.setOnClickListener(listener);
    }

    /**
     * The argument is a drawable or colour resource id, not a colour value.
     */
    public void background(int color) {
        rContent.setBackgroundResource(color);
    }

    public void rightIvResource(int ivId) {
        ivRight.setVisibility(View.VISIBLE);
        // Sets the background of the right icon, not its image.
        ivRight.setBackgroundResource(ivId);
    }

    public void rightIvVisiable(int Visiable) {
        ivRight.setVisibility(Visiable);
    }
    /**
     * A value of VISIBLE shows only one of the two top views, chosen by status bar height. For
     * example, a height of 96 shows vBt1 and 60 shows vBt, and the other view keeps its current
     * state. Any other value is applied to both views.
     */
    public void topIvVisiable(int VISIABLE) {
        if(VISIABLE == View.VISIBLE){
            if(ToolBox.getStatusBarHeight() > 80){
                vBt1.setVisibility(VISIBLE);
            }else{
                vBt.setVisibility(VISIBLE);
            }
        }else{
            vBt.setVisibility(VISIABLE);
            vBt1.setVisibility(VISIABLE);
        }
    }

    public void rightIvClick(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void rightTvText(String text) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
    }

    /**
     * Attaches to the reRight container rather than to a single child view.
     */
    public void rightClick(OnClickListener listener) {
        reRight.setOnClickListener(listener);
    }

    public void rightTvVisiable(int visiable) {
        tvRight.setVisibility(visiable);
    }

    /**
     * Also forces the right text visible, as setTitleColor does for the title. rightIvTvTextColor
     * leaves visibility unchanged.
     */
    public void rightTvTextColor(int color) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(color);
    }

    public void setTitleColor(int color) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(color);
    }

    public void showOrhideTitle(boolean show) {
        tvTitle.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Trims the text, so leading and trailing spaces are dropped and an all-space title gives an
     * empty string.
     */
    public String titleText() {
        return tvTitle.getText().toString().trim();
    }

    public String titleEditText() {
        return editTitle.getText().toString().trim();
    }

    public void titleImageRes(int ivId) {
        ivTitle.setVisibility(View.VISIBLE);
        ivTitle.setImageResource(ivId);
    }

    /**
     * 底部线显隐
     */
    public void lineVisible(int visiable) {
        vLine.setVisibility(visiable);
    }

    /**
     * Shows the icon-and-text group and fills both of its parts in one call.
     */
    public void rightIvTv(int ivId, String title){
        linRight.setVisibility(View.VISIBLE);
        ivRightLin.setImageResource(ivId);
        tvRightLin.setText(title);
    }

    public void rightIvTvTextColor(int color) {
        tvRightLin.setTextColor(color);
    }

    public void rightIvTvClick(OnClickListener listener) {
        linRight.setOnClickListener(listener);
    }

    public void rightIvTvVisible(int visible) {
        linRight.setVisibility(visible);
    }

}
