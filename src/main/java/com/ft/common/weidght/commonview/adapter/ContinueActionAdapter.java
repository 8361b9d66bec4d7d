/*
 * Lists "continue" entries in two kinds of row. An entry of type 5 gets a "more" row that opens
 * ContinueReadWholeActivity with the full list and a caption string. Every other type gets a
 * thumbnail row whose tap is routed by the entry's type: type 1 goes to a video detail page, type
 * 3 to skip, and type 4 to an asks detail page. skip queries the server. Entries from "create"
 * resolve to one of the user's playlists. Other entries fetch their attachments and either play a
 * single one directly through beginPlay or open the playlist screen. beginPlay fills the
 * SowingSinglePlayManager and Mp3PlayerManager singletons before it opens the player.
 */
package com.ft.common.weidght.commonview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.bean.BoDanBean;
import com.ft.common.bean.LikeBean;
import com.ft.common.bean.RedLikeBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.activity.ContinueReadWholeActivity;
import com.ft.download.core.ContinueActionEntry;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.slcommon.R;
import com.ft.video.utils.TimeFormater;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContinueActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stores the list by reference, and null is allowed because getItemCount returns 0. Each
     * entry's type also chooses its row kind.
     */
    public void setData(List<ContinueActionEntry> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Kept apart from the shown list and used only when the "more" row is tapped. If this is never
     * set, null is passed on to that screen.
     */
    public void setAllList(List<ContinueActionEntry> allList) {
        this.allList = allList;
    }

    private List<ContinueActionEntry> list;
    private List<ContinueActionEntry> allList;
    private Context context;

    public ContinueActionAdapter(Context context) {
        this.context = context;
    }

    public String getContinueString() {
        return continueString;
    }

    public void setContinueString(String continueString) {
        this.continueString = continueString;
    }

    /**
     * Passed unchanged to ContinueReadWholeActivity together with allList.
     */
    private String continueString;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the entry's type from getItemViewType. Only 5 gives the "more" layout, and
        // types 1, 3, 4 and any others share the regular row.
        if (viewType == 5) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.common_item_continue_action_more, null);
            return new MoreHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.common_item_continue_action, null);
            return new Holder(inflate);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is read for both row kinds, even though the "more" row does not use its
        // fields.
        ContinueActionEntry news = list.get(position);
        if (holder instanceof Holder) {
            ((Holder) holder).tvTitle.setText(news.getNewsTitle());
            ((Holder) holder).ivThumb.setVisibility(View.VISIBLE);
            // Entries from "create" show a local drawable instead of a remote image. A news id of
            // "0" shows the red-heart icon and any other id shows the default audio background.
            // The same "0" marks the liked list in skip.
            if (!TextUtils.isEmpty(news.getFrom()) && news.getFrom().equals("create")) {
                if (news.getNewsId().equals("0")) {
                    ((Holder) holder).ivThumb.setImageResource(R.drawable.common_ic_redheart);
                } else {
                    ((Holder) holder).ivThumb.setImageResource(R.drawable.mp3_ic_default_bg);

                }

            } else {

                // The image URL is the "HOST_RES" prefix from shared preferences joined to the
                // thumb path built by ToolBox, drawn with corner radius 3.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(news.getImgThumb()))
                        .bitmapTransformer(new GlideRoundTransformation(3))
                        .into(((Holder) holder).ivThumb);
            }
            ((Holder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap follows the same type split as the label below, and types other than
                    // 1, 3 and 4 do nothing.
                    if (news.getType() == 1) {
                        // videoDire 2 opens the pro detail page with the id as a string. Otherwise
                        // the id is parsed to a long, so it must be numeric or Long.parseLong
                        // throws.
                        if (news.getVideoDire() == 2) {
                            ARouter.getInstance().build("/home/newsvideodetailpro").withString("newsid", news.getNewsId()).navigation();
                        } else {
                            ARouter.getInstance().build("/home/newsvideodetail").withString("isform", "home")
                                    .withLong("id", Long.parseLong(news.getNewsId())).navigation();
                        }
                    } else if (news.getType() == 3) {
                        skip(news);
                    } else if (news.getType() == 4) {
                        ARouter.getInstance().build("/asks/voidejidetail").withString("newsId", news.getNewsId()).withString("attachId", news.getAttachId()).navigation();
                    }
                }
            });
            ((Holder) holder).tvType.setVisibility(View.VISIBLE);
            // Type 1 shows a duration: getPlayTime is in seconds and is multiplied by 1000, so 90
            // becomes 90000 ms for TimeFormater. Type 3 shows the audio count text, and type 4
            // wraps that count as a total-episodes label.
            if (news.getType() == 1) {
                ((Holder) holder).tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_ic_type_video, 0, 0, 0);
                ((Holder) holder).tvType.setText(TimeFormater.formatMs(news.getPlayTime() * 1000L));
            } else if (news.getType() == 3) {
                ((Holder) holder).tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_ic_type_audio, 0, 0, 0);
                ((Holder) holder).tvType.setText(news.getAudioCount());
            } else if (news.getType() == 4) {
                ((Holder) holder).tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_ic_type_video, 0, 0, 0);
                ((Holder) holder).tvType.setText("共" + news.getAudioCount() + "集");
            }
            ((Holder) holder).tvType.setCompoundDrawablePadding(ToolBox.dip2px(5));
        } else if (holder instanceof MoreHolder) {
            ((MoreHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the whole list screen with allList and continueString as they were
                    // last set.
                    ContinueReadWholeActivity.go2ContinueReadWholeActivity(context, allList, continueString);
                }
            });
        }
    }

    /**
     * The click target is the child view R.id.view, not the whole itemView.
     */
    class Holder extends RecyclerView.ViewHolder {
        public ImageView ivThumb;
        public TextView tvType;
        public TextView tvTitle;
        public View view;

        public Holder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Returns the entry's type unchanged. This is the value that onCreateViewHolder checks against
     * 5.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(list) ? 0 : list.size();
    }

    class MoreHolder extends RecyclerView.ViewHolder {
        public View view;

        public MoreHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
        }
    }


    /**
     * Runs the request on the io scheduler and handles the reply on the main thread. onError and
     * onComplete are empty, so a failed or unsuccessful request leaves the screen as it is.
     */
    public static void skip(ContinueActionEntry news) {
        if (!TextUtils.isEmpty(news.getFrom()) && news.getFrom().equals("create")) {
            // "create" entries ask for the user's playlists with no parameters and then choose a
            // playlist locally by news id.
            String reqUrl = CommonUrlPath.QUERY_REDXIN_LIST;
            RequestParams p = new RequestParams();
            Net.getService(CommonApiService.class).queryMyPlayLists(reqUrl, p.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseNetBean<RedLikeBean>>() {
                        @Override  // onNext
                        public void onNext(BaseNetBean<RedLikeBean> listBaseNetBean) {
                            // Any response that is null or not successful ends here without
                            // navigating.
                            if (listBaseNetBean != null && listBaseNetBean.isSuccess()) {
                                RedLikeBean bean = listBaseNetBean.getData();
                                Postcard postcard;
                                // Id "0" stands for the liked list. It opens with playlistId 0 and
                                // isred "true", and returns quietly if any link in bean, iLike or
                                // favorites is null.
                                if (news.getNewsId().equals("0")) {
                                    if (bean == null || null == bean.getiLike() || null == bean.getiLike().getFavorites()) {
                                        return;
                                    }
                                    postcard = ARouter.getInstance().build("/fm/sowingsinglist");
                                    BoDanBean boDanBean = bean.getiLike().getFavorites();
                                    postcard.withLong("playlistId", 0L);
                                    postcard.withSerializable("boDanBean", boDanBean);
                                    postcard.withString("from", "create").withString("isred", "true").navigation();
                                } else {
                                    if (bean == null || CollectionsTool.isEmpty(bean.getPlayListInfos())) {
                                        return;
                                    }
                                    // A linear search for the playlist whose favorites id equals
                                    // the news id. The first match opens with that id parsed as a
                                    // long and stops the loop. If nothing matches, nothing
                                    // happens.
                                    for (int i = 0; i < bean.getPlayListInfos().size(); i++) {
                                        LikeBean liket = bean.getPlayListInfos().get(i);
                                        // Playlists without favorites are skipped so that getId is
                                        // never called on null.
                                        if (null != liket.getFavorites()) {
                                            if (news.getNewsId().equals(liket.getFavorites().getId())) {
                                                postcard = ARouter.getInstance().build("/fm/sowingsinglist");
                                                BoDanBean boDanBean = liket.getFavorites();
                                                postcard.withLong("playlistId", Long.parseLong(news.getNewsId()));
                                                postcard.withSerializable("boDanBean", boDanBean);
                                                postcard.withString("from", "create").navigation();
                                                return;
                                            }
                                        }

                                    }


                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } else {
            // For all other entries, the request asks for the attachments of this news id.
            String reqUrl = CommonUrlPath.COMMON_GET_ATTACH;
            RequestParams params = new RequestParams();
            params.put("newsId", news.getNewsId());
            Net.getService(CommonApiService.class).queryAttachList(reqUrl, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseNetBean<List<AndroidAttach>>>() {
                        @Override // onNext
                        public void onNext(BaseNetBean<List<AndroidAttach>> listBaseNetBean) {
                            if (null != listBaseNetBean && listBaseNetBean.isSuccess()) {
                                List<AndroidAttach> attachArrayList = listBaseNetBean.getData();
                                if (CollectionsTool.isEmpty(attachArrayList)) {
                                    return;
                                }
                                // With exactly one attachment it plays directly. With two or more
                                // it opens the playlist screen at the entry's last position, and
                                // an empty or null list has already returned.
                                if (attachArrayList.size() == 1) {
                                    beginPlay(news, attachArrayList);
                                } else {
                                    ARouter.getInstance().build("/fm/sowingsinglist")
                                            .withLong("playlistId", Long.parseLong(news.getNewsId()))
                                            .withInt("index", news.getLastPosition()).navigation();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
    }


    /**
     * 单个节目播放操作
     */
    private static void beginPlay(ContinueActionEntry news, List<AndroidAttach> attachArrayList) {
        // Only the first attachment is used. The caller passes a list of exactly one, so
        // audioCount below is "1".
        List<MusicEntry> songList = new ArrayList<>();
        AndroidAttach attach = attachArrayList.get(0);
        MusicEntry songEntry = new MusicEntry();
        songEntry.setName(attach.getOriFileName());
        songEntry.setUrl(attach.getOriFilePath());
        songEntry.setLength(attach.getPlayTime());
        songEntry.setTextUrl(attach.getCapthPath());
        songEntry.setId(attach.getId());
        // The player background falls back to the entry's thumbnail when the attachment has no
        // thumb path.
        songEntry.setBgImgpath(TextUtils.isEmpty(attach.getThumbPath()) ? news.getImgThumb() : attach.getThumbPath());
        songList.add(songEntry);
        // The play manager's list, index, playlist id, title, image and count are all set before
        // navigation, so the player screen reads this state when it opens.
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(songList);
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(0);
        SowingSinglePlayManager.getInstance().setPlaylistId(Long.parseLong(news.getNewsId()));
        SowingSinglePlayManager.getInstance().setNewTitle(news.getNewsTitle());
        SowingSinglePlayManager.getInstance().setImgPath(news.getImgThumb());
        SowingSinglePlayManager.getInstance().setAudioCount(attachArrayList.size() + "");
        // This compares the id now playing with the chosen attachment to decide whether the play
        // type should change. It must run before setCurrentPlayingId overwrites that id.
        if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == attach.getId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        Mp3PlayerManager.getInstance().setCurrentPlayingId(attach.getId());
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SONGLIST);
        // Opens the player only after both managers hold the new state.
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

}
