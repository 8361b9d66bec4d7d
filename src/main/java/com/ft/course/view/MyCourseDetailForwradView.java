/*
 * Shows a recommendation row from the forward layout, with a title, a play time and a toggleable
 * check icon. setData binds a bean and immediately reports the current check flag through
 * QXSelectedListener. Each tap flips the flag, swaps the icon, writes the flag into the bound bean
 * and reports again. Because the flag is kept by the view rather than read from the bean, the
 * listener must be set before setData to receive the initial report.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.course.R;
import com.ft.course.bean.RecommendViewBean;
import com.ft.video.utils.TimeFormater;

public class MyCourseDetailForwradView extends RelativeLayout {

    private ImageView imgCheck;
    private TextView tvSongName;
    /**
     * True by default and never reset by setData, so rebinding a reused view keeps whatever state
     * the last tap left.
     */
    private boolean isCheckd = true;
    RecommendViewBean.RecommendBean mBean;

    public QXSelectedListener getListener() {
        return listener;
    }

    public void setListener(QXSelectedListener listener) {
        this.listener = listener;
    }

    public interface QXSelectedListener {
        void selectedQX(boolean isChecked, RecommendViewBean.RecommendBean bean);
    }

    /**
     * Declared after its accessors but used the same way: it may stay null, and every call site
     * checks for that.
     */
    QXSelectedListener listener;
    private TextView tvTime;
    private Context mContext;

    public MyCourseDetailForwradView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MyCourseDetailForwradView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MyCourseDetailForwradView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.course_view_recommend_forward, this);
        imgCheck = findViewById(R.id.iv_check);
        tvSongName = findViewById(R.id.tv_song_name);
        tvTime = findViewById(R.id.tv_time_forward);
        imgCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is toggled before the bean is written and the listener is called, so
                // both see the value after the tap.
                if (isCheckd) {
                    imgCheck.setImageResource(R.drawable.common_ic_unchecked);
                    isCheckd = false;
                } else {
                    imgCheck.setImageResource(R.drawable.common_ic_checked);
                    isCheckd = true;
                }
                // mBean is null if the icon is tapped before setData; the listener then receives a
                // null bean.
                if (null != mBean) {
                    mBean.isChecked = isCheckd;
                }
                if (null != listener) {
                    listener.selectedQX(isCheckd, mBean);
                }
            }
        });
    }

    public void setData(RecommendViewBean.RecommendBean bean) {
        this.mBean = bean;
        // A null bean throws here; callers must pass a bound item.
        tvSongName.setText(bean.newsTitle);
        // Sends the view's flag, not the bean's isChecked field.
        if (null != listener) {
            listener.selectedQX(isCheckd, mBean);
        }
        // playTime times 1000 goes to formatMs, so 45 becomes 45000.
        tvTime.setText(TimeFormater.formatMs(bean.playTime * 1000));
    }

    public RecommendViewBean.RecommendBean getData() {
        return mBean;
    }

}
