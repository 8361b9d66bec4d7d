/*
 * Home-feed item for exactly two live courses. init inflates the layout, binds fields through
 * ButterKnife and starts the playing GIF in both rows. setData casts the item to NewsBean, writes
 * each course name into its row and wires the click routes. Each row opens its own course room,
 * while taps elsewhere on the item open the course list. A list of any size other than two leaves
 * the views and listeners unchanged.
 */
package com.ft.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ft.common.utils.CollectionsTool;
import com.ft.home.R;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.LiveItemBean;
import com.ft.home.bean.NewsBean;

import java.util.List;

public class HomeCommonLiveViewTwo extends RelativeLayout implements IItemView {
    @BindView(2131428337)
    TextView tvMore;
    @BindView(2131427994)
    RelativeLayout reTitle;
    @BindView(2131427722)
    ImageView ivHeadOne1;
    @BindView(2131428343)
    TextView tvNameOne1;
    @BindView(2131427668)
    ImageView imgGif1;
    @BindView(2131427723)
    ImageView ivHeadOne2;
    @BindView(2131428344)
    TextView tvNameOne2;
    @BindView(2131427669)
    ImageView imgGif2;
    private Context mContext;
    @BindView(2131427967)
    RelativeLayout reContent1;
    @BindView(2131427968)
    RelativeLayout reContent2;
    @BindView(2131428508)
    View viewLine;
    @BindView(2131428509)
    View viewLine1;
    @BindView(2131427802)
    LinearLayout linTwo;

    public HomeCommonLiveViewTwo(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HomeCommonLiveViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HomeCommonLiveViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * The layout must be inflated before ButterKnife.bind so the bound ids exist. Both GIFs load
     * here once, independent of any data.
     */
    private void init() {
        LayoutInflater.from(this.mContext).inflate(R.layout.home_view_live_two, this);
        ButterKnife.bind(this);
        Glide.with(this.mContext).asGif().load(Integer.valueOf(R.drawable.common_gif_playing)).into(this.imgGif1);
        Glide.with(this.mContext).asGif().load(Integer.valueOf(R.drawable.common_gif_playing)).into(this.imgGif2);
    }

    private void setData(NewsBean bean) {
        List<LiveItemBean> liveItemBeans = bean.curriculum;
        if (!CollectionsTool.isEmpty(liveItemBeans)) {
            if (liveItemBeans.size() == 2) {
                // Both entries are held in final locals, so each row's listener keeps the course
                // object it was built with, whatever later happens to the list.
                final LiveItemBean liveItemBean = liveItemBeans.get(0);
                this.tvNameOne1.setText(liveItemBean.getCurricName());
                final LiveItemBean liveItemBean2 = liveItemBeans.get(1);
                this.tvNameOne2.setText(liveItemBean2.getCurricName());
                this.reContent1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The course id is cast to int before it is passed under the currlumId
                        // extra.
                        ARouter.getInstance().build("/course/livenewsroom").withInt("currlumId", (int) liveItemBean.getId()).navigation();
                    }
                });
                this.reContent2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/course/livenewsroom").withInt("currlumId", (int) liveItemBean2.getId()).navigation();
                    }
                });
                // The row containers handle their own taps, so this listener receives the taps
                // that land outside both rows.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/course/zhibolist").navigation();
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
