/*
 * Lays out channel labels as a wrapping flow of tappable text items. setLables rebuilds the
 * children from a list of NcColumn. onMeasure simulates the wrapping to count rows and derive a
 * height. onLayout places the children left to right and starts a new row when the next one would
 * overflow the width. Both passes share the horizontal and row spacing read from XML attributes,
 * and measuring takes the first child's height for every row.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.NcColumn;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.slcommon.R;

import java.util.List;

/**
 * 类名称：NcColumnLineBreakLayout
 * 类描述：自定义流布局主要用于频道标签
 */

public class NcColumnLineBreakLayout extends ViewGroup {
    private static final String TAG = "NcColumnLineBreakLayout";

    private int LEFT_RIGHT_SPACE;  // 每个Item之间的水平间距
    private int ROW_SPACE; // 每一行之间的竖直间距

    public NcColumnLineBreakLayout(Context context) {
        this(context, null);
    }

    public NcColumnLineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NcColumnLineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //TypedArray在R.styleable中获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        //自定义属性默认值
        LEFT_RIGHT_SPACE = ta.getDimensionPixelSize(R.styleable.LineBreakLayout_leftAndRightSpace, 20);
        // The defaults are raw pixels, 20 between items and 17 between rows, used when the
        // attribute is absent.
        ROW_SPACE = ta.getDimensionPixelSize(R.styleable.LineBreakLayout_rowSpace, 17);

        ta.recycle();
    }

    public void setLables(List<NcColumn> labels) {
        // Old labels are removed first, so each call replaces the whole set; a null or empty list
        // leaves the layout empty.
        removeAllViews();
        if (labels != null && labels.size() > 0) {
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            for (int i = 0; i < labels.size(); i++) {
                final NcColumn news = labels.get(i);
                String lTxt = news.getColName();
                // Inflating with a null parent drops the root layout params from the item XML, and
                // addView then gives the child the default wrap-content params.
                TextView lableItem = (TextView) mInflater.inflate(
                        R.layout.common_item_nccolumn_linebreak_layout, null);
                if (!TextUtils.isEmpty(lTxt)) {
                    // Names longer than ten characters are cut to their first ten plus "..." (a
                    // twelve-character name shows ten characters and the ellipsis); an empty name
                    // keeps the inflated text.
                    if (lTxt.length() > 10) {
                        lableItem.setText(lTxt.substring(0, 10) + "...");
                    } else {
                        lableItem.setText(lTxt);
                    }
                }
                lableItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A column whose name equals the value stored under "SHORT_VIDEO" opens
                        // the short video list keyed by its column code; any other column opens
                        // the common index with the whole column object.
                        if (news.getColName() != null && news.getColName().equals(SharedPreferenceUtil.getString("SHORT_VIDEO"))) {
                            ARouter.getInstance()
                                    .build("/home/littlevideolist")
                                    .withString("type", news.getColCode())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/common/commonindex").withSerializable("column", news).navigation();
                        }

                    }
                });
                addView(lableItem);
            }
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量子view
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //系统提供的 样式
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //得到系统给定的高度
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Width always comes from the spec size, whatever its mode; only the height is computed.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int wrap_height = 0;
        //如果 不是 精确模式 就 自己计算 其他情况 直接 使用 系统的
        if (modeHeight != MeasureSpec.EXACTLY) {
            int count = getChildCount();

            if (count <= 0) {
                wrap_height = 0;
            } else {
                //模拟 开始摆放
                //默认 初始有主要位置 足够摆放1个标签
                int currentRightWidth = sizeWidth;
                //所占行数
                int currentRow = 1;

                // Worked example: width 300, spacing 20, three children 100 wide. The first leaves
                // 300-100-20=180 and the second leaves 180-100-20=60. The third needs 100 but only
                // 60 remains, so a second row starts with 300-100-20=180 left, giving two rows.
                for (int i = 0; i < count; i++) {
                    int leftRight_space;
                    View child = getChildAt(i);
                    //得到当前子view 的宽度
                    int childWidth = child.getMeasuredWidth();
                    Log.v(TAG, "标签宽度:" + childWidth + " 行数：" + currentRow + "  剩余宽度：" + currentRightWidth);
                    //判断当前view 加上 控件之前宽度
                    //如果可放的下 否则就要换行
                    if (currentRightWidth >= childWidth) {
                        //剩余矩形宽度- 宽度 判断是否可以继续添加
                        leftRight_space = currentRightWidth - childWidth;
                    } else {
                        currentRow++;//换行
                        //变成最大的宽度
                        leftRight_space = sizeWidth - childWidth;
                    }
                    // The gap is subtracted after every child, so a child fits only if the width
                    // left after the previous gap covers it.
                    currentRightWidth = leftRight_space - LEFT_RIGHT_SPACE;
                }

                //结果是 固定高度乘以行数
                int childHeight = getChildAt(0).getMeasuredHeight();
                //总高度
                wrap_height = currentRow * childHeight + ROW_SPACE * (currentRow - 1);
                // With two rows of 40-pixel labels and 17-pixel spacing, wrap_height is 2*40 +
                // 17*1 = 97.
                Log.v(TAG, "总高度:" + wrap_height + " 行数：" + currentRow + "  标签高度：" + childHeight);
            }


        } else {
            // Under an exact height spec the rows are not counted, and the given height is used
            // even if the labels need more.
            wrap_height = sizeHeight;
        }
        //第一个参数 宽度 不变 第二个参数 是高度
        setMeasuredDimension(sizeWidth, wrap_height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //初始 左(从0开始),上,右，下
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        //所占行数
        int currentRow = 0;

        // This repeats the measuring walk using the real width r - l: right is where the child
        // would end on the current row, and an overflow moves it to the start of the next row.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            //获得摆放标签的宽高
            int child_width = child.getMeasuredWidth();
            int child_height = child.getMeasuredHeight();
            //初始化 右
            right = left + child_width;
            //底部由当前行数计算
            bottom = child_height * (currentRow + 1) + ROW_SPACE * currentRow;
            //如果超过容器的宽度 就换行处理
            if (right > r - l) {
                // Row n has its bottom at (n+1) child heights plus n row gaps; in the example
                // above the third child wraps to left 0 and right 100 on row 1.
                currentRow++;
                //换行后从最左边开始
                right = child_width;
                //高度需要增加 高度 分割线长度来自定义
                bottom = child_height * (currentRow + 1) + ROW_SPACE * currentRow;
            }
            // After a wrap, right equals the child width, so left becomes 0; otherwise left stays
            // at the previous right plus the spacing.
            left = right - child_width;//减去自己的长度 才是左边
            top = bottom - child_height;
            //开始摆放视图
            Log.d(TAG, "left = " + left + " top = " + top + " right = " + right + " botom = " + bottom);
            child.layout(left, top, right, bottom);
            //叠加上    另一个子view 的宽度
            left = right + LEFT_RIGHT_SPACE;

        }

    }
}
