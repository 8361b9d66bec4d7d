/*
 * Lists entries to resume listening, all in one row layout showing title, subtitle, audio count,
 * thumbnail and read count. A tap runs skip, which fetches the entry's attachments on the io
 * scheduler and handles the reply on the main thread. With one attachment, beginPlay loads it into
 * the SowingSinglePlayManager and Mp3PlayerManager singletons and opens the player. With more than
 * one, it opens the playlist screen at the last position.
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

import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.download.core.ContinueActionEntry;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.slcommon.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContinueListenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * data must not be null, because its size is logged before it is stored, although getItemCount
     * itself accepts a null list.
     */
    public void setData(List<ContinueActionEntry> data) {
        list = data;
        Logger.e("data.size1111==" + data.size());
        notifyDataSetChanged();
    }

    private List<ContinueActionEntry> list;
    private Context context;

    public ContinueListenAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type inflates this same layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_item_continue_listen, null);
        return new Holder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContinueActionEntry news = list.get(position);
        Logger.e("数据=="+ news.toString());
        if (holder instanceof Holder) {
            // Both branches are needed because holders are recycled. An empty title hides the
            // view, and a later non-empty title must make it visible again.
            if (TextUtils.isEmpty(news.getNewsTitle())){
                ((Holder) holder).tvTitle.setVisibility(View.GONE);
            }else {
                ((Holder) holder).tvTitle.setVisibility(View.VISIBLE);
                ((Holder) holder).tvTitle.setText(news.getNewsTitle());
            }
            // The subtitle follows the same hide-or-show rule as the title.
            if (TextUtils.isEmpty(news.getNewsSubTitle())){
                ((Holder) holder).tv_info.setVisibility(View.GONE);
            }else {
                ((Holder) holder).tv_info.setVisibility(View.VISIBLE);
                ((Holder) holder).tv_info.setText(news.getNewsSubTitle());
            }
            ((Holder) holder).tvType.setVisibility(View.VISIBLE);
            ((Holder) holder).tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_ic_type_audio, 0, 0, 0);
            ((Holder) holder).tvType.setText(news.getAudioCount());
            ((Holder) holder).tvType.setCompoundDrawablePadding(ToolBox.dip2px(5));
            // The thumbnail URL is the "HOST_RES" prefix from shared preferences joined to
            // ToolBox's thumb path, with corner radius 3.
            String thumb = news.getImgThumb();
            ((Holder) holder).ivThumb.setVisibility(View.VISIBLE);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(thumb))
                    .setRectCorner(3)
                    .into(((Holder) holder).ivThumb);
            ((Holder) holder).tvReadnum.setText(news.getReadCount());
            ((Holder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap goes to skip, whatever the entry's type.
                    skip(news);
                }
            });
        }

    }
    /**
     * The click target is the child R.id.view, and tv_info holds the subtitle.
     */
    class Holder extends RecyclerView.ViewHolder {
        public ImageView ivThumb;
        public TextView tvType;
        public TextView tvTitle;
        public TextView tv_info;
        public View view;
        public TextView tvReadnum;

        public Holder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
            tvReadnum=itemView.findViewById(R.id.tv_readnum);
            tv_info=itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * onCreateViewHolder ignores the type, but RecyclerView still keeps a separate pool of
     * recycled holders for each distinct value.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Unlike the skip in ContinueActionAdapter, this one has no "create" branch and always queries
     * attachments by news id.
     */
    public static void skip(ContinueActionEntry news) {
        String reqUrl = CommonUrlPath.COMMON_GET_ATTACH;
        RequestParams params = new RequestParams();
        params.put("newsId", news.getNewsId());
        Net.getService(CommonApiService.class).queryAttachList(reqUrl, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<AndroidAttach>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseNetBean<List<AndroidAttach>> listBaseNetBean) {
                        // A null, unsuccessful or empty reply ends without any action, and onError
                        // is empty.
                        if (null != listBaseNetBean && listBaseNetBean.isSuccess()) {
                            List<AndroidAttach> androidAttachList = listBaseNetBean.getData();
                            if (!CollectionsTool.isEmpty(androidAttachList)) {
                                // One attachment plays directly. Otherwise the playlist screen
                                // opens with the news id parsed as a long, which must be numeric,
                                // and the entry's last position as the index.
                                if (androidAttachList.size() == 1) {
                                    beginPlay(news, androidAttachList);
                                } else {
                                    ARouter.getInstance().build("/fm/sowingsinglist")
                                            .withLong("playlistId", Long.parseLong(news.getNewsId()))
                                            .withInt("index",news.getLastPosition()).navigation();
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
                });
    }

    /**
     * Builds a one-song list from the first attachment, falling back to the entry's thumbnail when
     * the attachment has none, and hands it to the play manager at index 0.
     */
    private static void beginPlay(ContinueActionEntry news, List<AndroidAttach> attachArrayList) {
        List<MusicEntry> songList = new ArrayList<>();
        AndroidAttach attach = attachArrayList.get(0);
        MusicEntry songEntry = new MusicEntry();
        songEntry.setName(attach.getOriFileName());
        songEntry.setUrl(attach.getOriFilePath());
        songEntry.setLength(attach.getPlayTime());
        songEntry.setTextUrl(attach.getCapthPath());
        songEntry.setId(attach.getId());
        songEntry.setBgImgpath(TextUtils.isEmpty(attach.getThumbPath()) ? news.getImgThumb() : attach.getThumbPath());
        songList.add(songEntry);

        SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(songList);
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(0);
        SowingSinglePlayManager.getInstance().setPlaylistId(Long.parseLong(news.getNewsId()));
        SowingSinglePlayManager.getInstance().setNewTitle(news.getNewsTitle());
        SowingSinglePlayManager.getInstance().setImgPath(news.getImgThumb());
        SowingSinglePlayManager.getInstance().setAudioCount(attachArrayList.size() + "");

        // Reads the id now playing before it is replaced, so a tap on the same attachment does not
        // ask for a play-type change.
        if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == attach.getId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        Mp3PlayerManager.getInstance().setCurrentPlayingId(attach.getId());
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SONGLIST);
        // Navigates only after both managers are fully set up.
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }


}
