/*
 * Shows one playlist as a large card with a thumbnail, title, subtitle, audio count and an
 * optional pinned label, sized to the full display width at 16:9. setData reads everything from
 * the FM_NewBean's playlist, sets the card size, and makes a tap anywhere on the view open
 * SowingSingleActivity for that playlist.
 */
package com.ft.fm.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.image.ImageLoader;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.fm.R;
import com.ft.fm.activity.SowingSingleActivity;
import com.ft.fm.base.EventFMDeal;
import com.ft.fm.base.IItemFMData;
import com.ft.fm.base.IItemFMView;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.fm.bean.FM_NewBean;

/**
 * @description 单个fm类型的大图,这里控件比例为16:9
 */
public class FMSingleBigImageView extends RelativeLayout implements IItemFMView {
    /**
     * The click handler casts this to Activity, so the view must be built with an Activity
     * context.
     */
    private Context mContext;
    private ImageView imgThumb;
    private TextView tvWhole;
    private TextView tvName;
    private TextView tvType;
    private TextView tvTop;
    private CardView cardView;

    public FMSingleBigImageView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public FMSingleBigImageView(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        initView();
    }


    public FMSingleBigImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.mContext = context;
        initView();
    }


    /**
     * The views are found by id right after inflating into this view, and setData depends on all
     * of them being present.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.fm_view_fm_big, this);
        imgThumb = findViewById(R.id.iv_thumb);
        tvWhole = findViewById(R.id.tv_whole);
        tvName = findViewById(R.id.tv_name);
        tvTop = findViewById(R.id.tv_top);
        tvType = findViewById(R.id.tv_type);
        cardView = findViewById(R.id.cardview);

    }

    @Override
    public <T extends IItemFMData> void setData(int position, T data, EventFMDeal eventFMDeal) {
        // Assumes an FM_NewBean; the position and eventFMDeal arguments are ignored.
        FM_NewBean bean = (FM_NewBean) data;
        setData(bean);

    }

    @Override
    public View getItemView() {
        return this;
    }

    private void setData(FM_NewBean bean) {
        if (bean != null) {
            // Without a playlist nothing is filled and nothing is resized.
            if(null==bean.getPlaylist()){
                return;
            }
            final AudioBroadcastBean broadcastBean = bean.getPlaylist();

            String thumbImgPath = SharedPreferenceUtil.getString("HOST_RES");
            // With an empty thumbnail path no image is loaded and imgThumb keeps its current
            // content.
            if (!TextUtils.isEmpty(broadcastBean.getThumbPath())) {
                ImageLoader.load(thumbImgPath + ToolBox.getThumbPath(broadcastBean.getThumbPath())).setRectCorner(3).into(imgThumb);

            }
            tvName.setText(broadcastBean.getNewsTitle());
            // Only a top value of exactly 1 shows the pinned label; any other value hides it.
            if(bean.getTop()==1){
                tvTop.setVisibility(VISIBLE);
            }else {
                tvTop.setVisibility(GONE);
            }
            tvType.setText(broadcastBean.getNewsSubtitle());
            // For example, an audio count of 12 gives 播单 共12段.
            tvWhole.setText("播单 共" + bean.getAudioCount() + "段");
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes an empty string as the image path, while the three-audio card passes
                    // the playlist's first thumbnail.
                    SowingSingleActivity.go2WowingSingleActivity((Activity) mContext, bean.getPlaylist().getId(),
                            broadcastBean.getNewsTitle(), "", bean.getAudioCount() + "", broadcastBean.getNewsSubtitle()
                            , bean.getPlaylist().getNewsDesc());


                }
            });
            // Width is the display width and height is width × 9 / 16, truncated to int. A width
            // of 1080 gives 607.5, stored as 607. The layout params object is changed in place.
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.width = ToolBox.getDisplayWith();
            layoutParams.height = (int) (ToolBox.getDisplayWith() * 9f / 16);
            cardView.setElevation(ToolBox.dp2px(3f));


        }

    }


}
