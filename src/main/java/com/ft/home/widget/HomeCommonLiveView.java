/*
 * Home-feed item for a single live course. init inflates the layout, binds the annotated fields
 * through ButterKnife and starts an animated GIF. The IItemView setData then casts the item to
 * NewsBean and fills the name and click targets from its curriculum list. Content is filled only
 * when that list holds exactly one entry; any other size leaves the views and listeners as they
 * were.
 */
package com.ft.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.LiveItemBean;
import com.ft.home.bean.NewsBean;

import java.util.List;

public class HomeCommonLiveView extends RelativeLayout implements IItemView {
    @BindView(2131428337)
    TextView tvMore;
    @BindView(2131428409)
    TextView tv_title;
    private Context mContext;
    @BindView(2131427966)
    RelativeLayout reContent;
    @BindView(2131428342)
    TextView tvNameOne;
    @BindView(2131427667)
    ImageView imgGif;

    public HomeCommonLiveView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HomeCommonLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HomeCommonLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the child views up inside
     * this layout. The GIF is loaded once here, so it plays whatever data arrives later.
     */
    private void init() {
        LayoutInflater.from(this.mContext).inflate(R.layout.home_view_live, this);
        ButterKnife.bind(this);
        Glide.with(this.mContext).asGif().load(Integer.valueOf(R.drawable.common_gif_playing)).into(this.imgGif);
    }

    private void setData(NewsBean bean) {
        final List<LiveItemBean> liveItemBeans = bean.curriculum;
        if (!CollectionsTool.isEmpty(liveItemBeans)) {
            if (liveItemBeans.size() == 1) {
                final LiveItemBean liveItemBean = liveItemBeans.get(0);
                this.tvNameOne.setText(liveItemBean.getCurricName());
                // Caps the name width at the display width minus 120 dp. For example, if
                // getDisplayWith returns 1080 and dp2px(120f) returns 360, the name may be at most
                // 720 px wide.
                this.tvNameOne.setMaxWidth(ToolBox.getDisplayWith() - ToolBox.dp2px(120.0f));
                // A tap elsewhere on the item opens the course list route. The content row gets
                // its own listener, which Android delivers instead of this one when the row itself
                // is tapped.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/course/zhibolist").navigation();
                    }
                });
                this.reContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/course/livenewsroom").withInt("currlumId", (int) liveItemBeans.get(0).getId()).navigation();
                    }
                });
            }
        }
    }

    @Override
    public <T extends IItemData> void setData(final int position, T data, final EventDeal eventDeal) {
        setData((NewsBean)data);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
