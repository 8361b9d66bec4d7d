/*
 * Renders a feed card that shows a playlist title and up to three of its audios side by side, each
 * with a thumbnail and a name. The adapter calls setData(int, T, EventFMDeal), which casts the
 * item to FM_NewBean and fills the slots. Tapping a slot calls getSwoingSingle with the playlist
 * id and the slot index. That method fetches the playlist's first page of audios, loads it into
 * SowingSinglePlayManager and Mp3PlayerManager, and opens the player route. Tapping the more text
 * opens SowingSingleActivity with the playlist details instead. Each constructor inflates the
 * card's layout into this view and binds the annotated fields through ButterKnife.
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

import androidx.cardview.widget.CardView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.activity.SowingSingleActivity;
import com.ft.fm.base.EventFMDeal;
import com.ft.fm.base.IItemFMData;
import com.ft.fm.base.IItemFMView;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.fm.bean.FM_NewBean;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.api.Mp3ApiService;
import com.ft.funcmp3.api.Mp3UrlPath;
import com.ft.funcmp3.bean.AudioBroadcastBeanInMp3;
import com.ft.funcmp3.bean.SwoingSingleBeanInMp3;
import com.ft.funcmp3.manager.SowingSinglePlayManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//横向排列的大图
public class FMLandspaceListView extends RelativeLayout implements IItemFMView {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.img_thumb1)
    ImageView imgThumb1;
    @BindView(R2.id.cardview1)
    CardView cardview1;
    /**
     * Each re_content view is the clickable container for one audio slot. setData sets its
     * visibility from the audio count and then checks that visibility before it fills the slot.
     */
    @BindView(R2.id.re_content1)
    RelativeLayout reContent1;
    @BindView(R2.id.tv_name1)
    TextView tvName1;
    @BindView(R2.id.img_thumb2)
    ImageView imgThumb2;
    @BindView(R2.id.cardview2)
    CardView cardview2;
    @BindView(R2.id.re_content2)
    RelativeLayout reContent2;
    @BindView(R2.id.tv_name2)
    TextView tvName2;
    @BindView(R2.id.img_thumb3)
    ImageView imgThumb3;
    @BindView(R2.id.cardview3)
    CardView cardview3;
    @BindView(R2.id.re_content3)
    RelativeLayout reContent3;
    @BindView(R2.id.tv_name3)
    TextView tvName3;
    /**
     * Kept so the more-button handler can cast it to Activity. The view must therefore be
     * constructed with an Activity context, or that click throws ClassCastException.
     */
    private Context mContext;

    public FMLandspaceListView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public FMLandspaceListView(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        initView();
    }

    public FMLandspaceListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.mContext = context;
        initView();
    }


    /**
     * Inflation must come before ButterKnife.bind, because binding looks the ids up in the
     * children that were just added to this view.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.fm_view_fm_landspacelist, this);
        ButterKnife.bind(this);
    }

    @Override
    public <T extends IItemFMData> void setData(int position, T data, EventFMDeal eventFMDeal) {
        // The cast assumes the adapter passes an FM_NewBean for this view type; a different
        // IItemFMData throws ClassCastException. The position and eventFMDeal arguments are not
        // used.
        FM_NewBean bean = (FM_NewBean) data;
        setData(bean);

    }


    @Override
    public View getItemView() {
        return this;
    }

    /**
     * Returns without touching any view for a null bean, a null playlist or an empty audio list,
     * so the card keeps whatever it showed before.
     */
    private void setData(FM_NewBean bean) {
        if (bean != null) {
            if (null == bean.getPlaylist() || CollectionsTool.isEmpty(bean.getAudios())) {
                return;
            }
            tvTitle.setText(bean.getPlaylist().getNewsTitle());
            // Resource host prefix read from shared preferences. Every image URL built below is
            // this string followed by a thumbnail path.
            String hostResPath = SharedPreferenceUtil.getString("HOST_RES");
            // Captured by the three slot click handlers, so every slot requests the same playlist
            // and differs only in the start index.
            long id = bean.getPlaylist().getId();

            AudioBroadcastBean audio1, audio2, audio3;
            // Slot visibility follows the audio count. With three or more audios the first three
            // are shown.
            if (bean.getAudios().size() == 1) {
                audio1 = bean.getAudios().get(0);
                audio2 = null;
                audio3 = null;
                reContent2.setVisibility(GONE);
                reContent3.setVisibility(GONE);
                reContent1.setVisibility(VISIBLE);
            } else if (bean.getAudios().size() == 2) {
                audio1 = bean.getAudios().get(0);
                audio2 = bean.getAudios().get(1);
                audio3 = null;
                reContent2.setVisibility(VISIBLE);
                reContent3.setVisibility(GONE);
                reContent1.setVisibility(VISIBLE);
            } else if (bean.getAudios().size() >= 3) {
                audio1 = bean.getAudios().get(0);
                audio2 = bean.getAudios().get(1);
                audio3 = bean.getAudios().get(2);
                reContent2.setVisibility(VISIBLE);
                reContent3.setVisibility(VISIBLE);
                reContent1.setVisibility(VISIBLE);
            } else {
                audio1 = null;
                audio2 = null;
                audio3 = null;
            }
            // A slot is filled only when the branch above made it visible and gave it an audio.
            // The audio's own thumbnail wins, and the playlist thumbnail is used when it has none.
            // Only this first image is loaded with setRectCorner(3).
            if (reContent1.getVisibility() == VISIBLE && audio1 != null) {
                if (!TextUtils.isEmpty(audio1.getThumbPath())) {

                    ImageLoader.load(hostResPath + ToolBox.getThumbPath(audio1.getThumbPath())).setRectCorner(3).into(imgThumb1);

                } else {
                    ImageLoader.load(hostResPath + ToolBox.getThumbPath(bean.getPlaylist().getThumbPath())).setRectCorner(3).into(imgThumb1);

                }
                tvName1.setText(audio1.getNewsTitle());
                reContent1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Slot index 0 becomes the start position in the fetched list. The
                        // playlist thumbnail becomes the fallback art for fetched entries that
                        // have no thumbnail of their own.
                        getSwoingSingle(id, 0, bean.getPlaylist().getThumbPath());

                    }
                });


            }
            if (reContent2.getVisibility() == VISIBLE && audio2 != null) {
                if (!TextUtils.isEmpty(audio2.getThumbPath())) {
                    ImageLoader.load(hostResPath + ToolBox.getThumbPath(audio2.getThumbPath())).into(imgThumb2);

                } else {
                    ImageLoader.load(hostResPath + ToolBox.getThumbPath(bean.getPlaylist().getThumbPath())).into(imgThumb2);

                }
                tvName2.setText(audio2.getNewsTitle());
                reContent2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSwoingSingle(id, 1, bean.getPlaylist().getThumbPath());
                    }
                });


            }
            if (reContent3.getVisibility() == VISIBLE && audio3 != null) {
                if (!TextUtils.isEmpty(audio3.getThumbPath())) {
                    ImageLoader.load(hostResPath + ToolBox.getThumbPath(audio3.getThumbPath())).into(imgThumb3);

                } else {
                    ImageLoader.load(hostResPath + ToolBox.getThumbPath(bean.getPlaylist().getThumbPath())).into(imgThumb3);

                }
                tvName3.setText(audio3.getNewsTitle());
                reContent3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSwoingSingle(id, 2, bean.getPlaylist().getThumbPath());
                    }
                });
            }


            // The more-button image uses only the first entry of a comma-separated thumbnail list,
            // so "a.jpg,b.jpg" gives host + "a.jpg". Unlike the slot images, this path is not
            // passed through ToolBox.getThumbPath. imgPath stays null when the playlist thumbnail
            // is empty.
            String imgPath = null;

            AudioBroadcastBean broadcastBean = bean.getPlaylist();
            if (!TextUtils.isEmpty(broadcastBean.getThumbPath())) {
                if (broadcastBean.getThumbPath().contains(",")) {
                    String[] imgs = broadcastBean.getThumbPath().split(",");
                    imgPath = hostResPath + imgs[0];
                } else {
                    imgPath = hostResPath + broadcastBean.getThumbPath();
                }
            }
            final String finalImgPath = imgPath;
            tvMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The audio count is passed as a string, and the image path may be null.
                    SowingSingleActivity.go2WowingSingleActivity((Activity) mContext, bean.getPlaylist().getId(),
                            broadcastBean.getNewsTitle(), finalImgPath, bean.getAudioCount() + "", broadcastBean.getNewsSubtitle(),
                            bean.getPlaylist().getNewsDesc());
                }
            });
        }

    }


    /**
     * 播单内容请求
     *
     * @param listId
     * @param pos
     */
    public static void getSwoingSingle(long listId, int pos, String fmThumb) {
        // Requests page 1, holding up to 20 audios of the playlist, with orderDirect 1. The pos
        // argument indexes into that fetched page, not into the card's own audio list.
        String path= Mp3UrlPath.QUERY_FM_AUDIOS_BYID;

        RequestParams params = new RequestParams();
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("playlistId", listId);
        params.put("orderDirect", 1);
        // The call runs on the io scheduler and is observed on the main thread, so the manager
        // updates and navigation in onNext run on the UI thread.
        Net.getService(Mp3ApiService.class).queryFmAudiosById(path,params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SwoingSingleBeanInMp3>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<SwoingSingleBeanInMp3> swoingSingleBeanInMp3BaseNetBean) {
                        // An unsuccessful or null response, a null payload and an empty list all
                        // stop here without any feedback. onError is empty as well, so a failed
                        // request opens no player.
                        if (swoingSingleBeanInMp3BaseNetBean != null && swoingSingleBeanInMp3BaseNetBean.isSuccess()) {
                            SwoingSingleBeanInMp3 swoingSingleBean = swoingSingleBeanInMp3BaseNetBean.getData();
                            if (null == swoingSingleBean) {
                                return;
                            }
                            List<AudioBroadcastBeanInMp3> playviewList = swoingSingleBean.getData();
                            List<MusicEntry> entries = new ArrayList<>();

                            if (null == playviewList || playviewList.size() == 0) {

                                return;

                            }

                            // One MusicEntry is built per audio, in the order the server returns
                            // them. An audio with an empty thumbnail takes the playlist thumbnail
                            // passed in as fmThumb.
                            for (int j = 0; j < playviewList.size(); j++) {
                                MusicEntry entry = new MusicEntry();
                                AudioBroadcastBeanInMp3 bean = playviewList.get(j);
                                entry.setName(bean.getNewsTitle());
                                entry.setUrl(bean.getFilePath());
                                entry.setLength(bean.getPlayTime());
                                entry.setTextUrl(bean.getCaptionPath());
                                entry.setId(bean.getId());
                                if (!TextUtils.isEmpty(bean.getThumbPath())) {

                                    entry.setBgImgpath(bean.getThumbPath());
                                } else {
                                    entry.setBgImgpath(fmThumb);

                                }
                                entries.add(entry);
                            }
                            // The list, start index and playlist id go onto the shared play
                            // manager before navigating, so the player screen finds them set when
                            // it opens.
                            SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(entries);

                            SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(pos);
                            SowingSinglePlayManager.getInstance().setPlaylistId(listId);
                            // This comparison must run before setCurrentPlayingId overwrites the
                            // id below. If the tapped audio is already the playing one,
                            // shouldChangePlayType becomes false, otherwise true. Swapping the two
                            // steps would make the ids always match and always give false.
                            if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == playviewList.get(pos).getId()) {
                                Mp3PlayerManager.getInstance().setShouldChangePlayType(false);

                            } else {
                                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
                            }
                            Mp3PlayerManager.getInstance().setCurrentPlayingId(playviewList.get(pos).getId());

                            // Marks the playback source as a song list and then opens the player
                            // screen by its router path.
                            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SONGLIST);
                            ARouter.getInstance().build("/fm/fmplayer").navigation();


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
