/*
 * Shows one playlist as a compact row with a thumbnail, title, subtitle, audio count and a pinned
 * label shown only when top is 1. setData reads everything from the FM_NewBean's playlist, and a
 * tap anywhere on the view opens SowingSingleActivity for that playlist.
 */
package com.ft.fm.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

//单个小图类型
public class FMSingleSmallImageView extends RelativeLayout implements IItemFMView {
    /**
     * The click handler casts this to Activity, so the view must be built with an Activity
     * context.
     */
    private Context mContext;
    private ImageView imgThumb;
    private TextView tvWhole;
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvTop;

    public FMSingleSmallImageView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public FMSingleSmallImageView(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        initView();
    }


    public FMSingleSmallImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.mContext = context;
        initView();
    }


    /**
     * The views are looked up by id right after inflating into this view, and setData uses all
     * five of them.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.fm_view_fm_small, this);
        imgThumb = findViewById(R.id.iv_thumb);
        tvWhole = findViewById(R.id.tv_whole);
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        tvTop=findViewById(R.id.tv_top);

    }

    @Override
    public <T extends IItemFMData> void setData(int position, T data, EventFMDeal eventFMDeal) {
        // Assumes an FM_NewBean; the position and eventFMDeal arguments are ignored.
        FM_NewBean bean = (FM_NewBean) data;
        setData(bean);

    }

    private void setData(FM_NewBean bean) {
        // A null bean or a null playlist returns before any view is touched.
        if (null == bean) {
            return;
        }
        if(null==bean.getPlaylist()){
            return;
        }
        AudioBroadcastBean broadcastBean = bean.getPlaylist();
        String thumbImgPath = SharedPreferenceUtil.getString("HOST_RES");
        // The host prefix comes from the HOST_RES preference. No image is loaded for an empty
        // thumbnail path, so imgThumb keeps its current content.
        if (!TextUtils.isEmpty(broadcastBean.getThumbPath())) {
            ImageLoader.load(thumbImgPath + ToolBox.getThumbPath(broadcastBean.getThumbPath())).setRectCorner(3).into(imgThumb);
        }
        if(bean.getTop()==1){
            tvTop.setVisibility(VISIBLE);
        }else {
            tvTop.setVisibility(GONE);
        }
        tvName.setText(broadcastBean.getNewsTitle());
        tvInfo.setText(broadcastBean.getNewsSubtitle());
        // For example, 8 audios gives 共8段. The count is read from the bean, not from any audio
        // list.
        tvWhole.setText("共" + bean.getAudioCount() + "段");
        final AudioBroadcastBean finalBroadcastBean = broadcastBean;
        // The handler passes an empty image path and the audio count as a string to
        // SowingSingleActivity.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SowingSingleActivity.go2WowingSingleActivity((Activity) mContext, bean.getPlaylist().getId(),
                        finalBroadcastBean.getNewsTitle(), "", bean.getAudioCount() + "", finalBroadcastBean.getNewsSubtitle(),bean.getPlaylist().getNewsDesc());

            }
        });

    }

    @Override
    public View getItemView() {
        return this;
    }

}
