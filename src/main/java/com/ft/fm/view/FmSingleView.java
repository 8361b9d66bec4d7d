/*
 * Shows a single FM playlist item: title, top marker, and, when the playlist holds exactly one
 * audio, a thumbnail, subtitle and tap action. The adapter calls the interface setData, which
 * casts the data to FM_NewBean. A tap wraps that audio in a one-entry playlist, fills the shared
 * Mp3PlayerManager and SowingSinglePlayManager singletons and opens the player route.
 */
package com.ft.fm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.base.EventFMDeal;
import com.ft.fm.base.IItemFMData;
import com.ft.fm.base.IItemFMView;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.fm.bean.FM_NewBean;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SowingSinglePlayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * fm主页那个单精布局
 */
public class FmSingleView extends RelativeLayout implements IItemFMView{

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_thumb1)
    ImageView imgThumb1;
    @BindView(R2.id.cardview1)
    CardView cardview1;
    @BindView(R2.id.re_content1)
    RelativeLayout reContent1;
    @BindView(R2.id.tv_name1)
    TextView tvName1;
    @BindView(R2.id.tv_top)
    TextView tvTop;
    private Context mContext;

    public FmSingleView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public FmSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public FmSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating into this view makes the bound children its descendants, so ButterKnife can
        // find them.
        LayoutInflater.from(mContext).inflate(R.layout.fm_view_fm_single, this);
        ButterKnife.bind(this);
    }


    /**
     * A missing bean, playlist or audio list returns without touching the views, so a reused view
     * keeps its earlier content.
     */
    private void setData(FM_NewBean fmNewBean) {
        if (fmNewBean == null) {
            return;
        }
        if (fmNewBean.getPlaylist() == null) {
            return;
        }
        if (CollectionsTool.isEmpty(fmNewBean.getAudios())) {
            return;
        }

        //标题
        tvTitle.setText(fmNewBean.getPlaylist().getNewsTitle());

        // Thumbnail paths are prefixed with the stored HOST_RES value.
        String Path = SharedPreferenceUtil.getString("HOST_RES");
        AudioBroadcastBean audioBroadcast1 = null;
        // With two or more audios, audioBroadcast1 stays null and only the title and top marker
        // are updated.
        if (fmNewBean.getAudios().size() == 1) {
            audioBroadcast1 = fmNewBean.getAudios().get(0);
            reContent1.setVisibility(VISIBLE);
        }
        final String thumb = fmNewBean.getPlaylist().getThumbPath();
        if (reContent1.getVisibility() == View.VISIBLE && audioBroadcast1 != null) {
            if (!TextUtils.isEmpty(thumb)) {
                // A comma-separated thumbnail list uses its first entry.
                if (thumb.contains(",")) {
                    ImageLoader.load(Path + thumb.split(",")[0])
                            .setRectCorner(3)
                            .into(imgThumb1);
                } else {
                    ImageLoader.load(Path + thumb)
                            .setRectCorner(3)
                            .into(imgThumb1);
                }
            }
            tvName1.setText(fmNewBean.getPlaylist().getNewsSubtitle());

            // The whole view is the tap target; the audio is read again from the bean when tapped.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    beginPlay(fmNewBean.getAudios().get(0), thumb);
                }
            });

        }


        // Only a top value of 1 shows the marker.
        if (fmNewBean.getTop() == 1) {
            tvTop.setVisibility(VISIBLE);
        } else {
            tvTop.setVisibility(GONE);
        }


    }


    /**
     * 跳转到播放器页面
     */
    private void beginPlay(AudioBroadcastBean audioBroadcast, String thumb) {
        List<MusicEntry> playlists = new ArrayList<>();
        MusicEntry musicEntry = new MusicEntry();
        if (audioBroadcast == null) {
            return;
        }
        if (audioBroadcast != null) {
            musicEntry.setName(audioBroadcast.getNewsTitle());
        }
        musicEntry.setUrl(audioBroadcast.getFilePath());
        musicEntry.setLength(audioBroadcast.getPlayTime());
        musicEntry.setId(audioBroadcast.getId());
        // The audio's own thumbnail wins; the playlist thumbnail is the fallback.
        if (!TextUtils.isEmpty(audioBroadcast.getThumbPath())) {
            musicEntry.setBgImgpath(audioBroadcast.getThumbPath());
        } else {
            musicEntry.setBgImgpath(thumb);
        }
        musicEntry.setTextUrl(audioBroadcast.getCaptionPath());
        playlists.add(musicEntry);
        // This runs before the current id is overwritten below, so tapping the playing audio again
        // sets the play type change flag to false.
        if (musicEntry.getId() == Mp3PlayerManager.getInstance().getCurrentPlayingId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(playlists);
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(0);
        Mp3PlayerManager.getInstance().setCurrentPlayingId(musicEntry.getId());
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SONGLIST);
        // Navigation comes last, after the list, index, id and type are set.
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    @Override
    public <T extends IItemFMData> void setData(int position, T data,EventFMDeal fmDeal) {
        // Data of another IItemFMData type makes this cast throw ClassCastException.
        setData((FM_NewBean)data);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
