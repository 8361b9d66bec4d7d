/*
 * Shows a list of video AndroidNews items, each row with a thumbnail, a duration label, a title,
 * an optional theme label row, and either a subtitle or a publish date. currentPlayingIndex marks
 * the row that outside code is playing: that row hides its guide overlay, thumbnail, play icon and
 * duration, while every other row shows them. Title, message and row/overlay taps are forwarded by
 * position to an ItemClickListener. The share icon builds a ShareRequest link from WebUrlUtils and
 * shows it only when the context is an Activity. Every data or playing-index change calls
 * notifyDataSetChanged, so each visible row is rebound with fresh positions.
 */
package com.ft.common.weidght.commonview.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.slcommon.R;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class VAdapter extends RecyclerView.Adapter<VAdapter.ViewHolder> {

    private Context mContext;
    /**
     * -1 means no row is playing, and it is the starting value. No position matches -1, so every
     * row shows its overlay until another index is set.
     */
    private int currentPlayingIndex=-1;

    /**
     * Holds the list passed to setData itself, not a copy, so addData and getDataList work on the
     * caller's list.
     */
    private List<AndroidNews> mBeans;

    private ItemClickListener listener;

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<AndroidNews> beans) {
        mBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * mBeans is null until setData has been called, so calling this first throws a
     * NullPointerException. The list must also support addAll. The new items are appended to the
     * caller's list itself.
     */
    public void addData(List<AndroidNews> beans) {
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public int getCurrentPlayingIndex() {
        return currentPlayingIndex;
    }

    /**
     * Logs the new index, then rebinds all rows. A full rebind is needed because both the old
     * playing row and the new one must change their overlay state; for example, going from 2 to 5
     * must show row 2's thumbnail again and hide row 5's.
     */
    public void setCurrentPlayingIndex(int currentPlayingIndex) {
        Logger.e("当前播放iNDEx==="+currentPlayingIndex);
        this.currentPlayingIndex = currentPlayingIndex;
        notifyDataSetChanged();
    }

    public List<AndroidNews> getDataList() {
        return mBeans;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public VAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.common_v, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position is captured as final, so each click listener reports the position from this
        // bind. Data changes go through notifyDataSetChanged, which rebinds the rows and refreshes
        // these captured values.
        final AndroidNews bean = mBeans.get(position);
        // getPlayTime is multiplied by 1000 before formatMs, so it is read as seconds; for
        // example, 90 becomes 90000 before formatting.
        holder.tvType.setText(TimeFormater.formatMs(bean.getPlayTime()*1000));
        // Visibility is decided by getThemesTitle, but the labels come from getThemes. An item
        // with themes but an empty themes title therefore hides the label row.
        if(!TextUtils.isEmpty(bean.getThemesTitle())){
            holder.tv_theme.setLables(bean.getThemes());
            holder.tv_theme.setVisibility(View.VISIBLE);
        }else{
            holder.tv_theme.setVisibility(View.GONE);
        }
        // Exactly one of subtitle and date is shown. With no subtitle, the publish time is turned
        // into a string and formatted by CalendarUtil.longString2YYMMDD.
        if(TextUtils.isEmpty(bean.getNewsSubtitle())){
            holder.tvInfo.setVisibility(View.GONE);
            holder.tvReadnum.setVisibility(View.VISIBLE);
            holder.tvReadnum.setText(CalendarUtil.longString2YYMMDD(bean.getPublishTime()+""));
        }else{
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvInfo.setText(bean.getNewsSubtitle());
            holder.tvReadnum.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(bean.getNewsTitle());
        // The thumbnail URL is the HOST_RES preference string plus ToolBox.getThumbPath of the
        // item's thumb path. No transformation is applied here.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).
                into(holder.ivThumb);

        // Each listener callback checks for null, so rows bound before setListener ignore these
        // taps.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click2Detail(position);
                }
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog(bean);
            }
        });
        holder.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickMessage(position);
                }
            }
        });
        // The whole row and the guide overlay both report clickPlay for the same position.
        holder.reWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPlay(position);
                }
            }
        });

        holder.viewGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPlay(position);
                }
            }
        });
        // Both branches set all four views, so a recycled holder that was once the playing row
        // shows its thumbnail again when it is bound to a different position.
        if(position==currentPlayingIndex){
            holder.viewGuide.setVisibility(View.GONE);
            holder.ivThumb.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
            holder.tvType.setVisibility(View.GONE);
        }else{
            holder.viewGuide.setVisibility(View.VISIBLE);
            holder.ivThumb.setVisibility(View.VISIBLE);
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tvType.setVisibility(View.VISIBLE);
        }
        // Stores the bound position on the content view, for any code that reads it back from the
        // view.
        holder.reContent.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CollectionsTool.isEmpty reports the list as empty, and the list size
        // otherwise.
        return CollectionsTool.isEmpty(mBeans) ? 0 : mBeans.size();
    }

    /**
     * Caches one row's child views. reWhole is public and so can be reached from outside the
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivThumb;
        TextView tvType;
        RelativeLayout reContent;
        TextView tvInfo;
        TextView tvReadnum;
        CommonThemeBreakLayout tv_theme;
        ImageView ivShare;
        ImageView ivMessage;
        public RelativeLayout reWhole;
        View viewGuide;
        ImageView iv_play;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvType = itemView.findViewById(R.id.tv_type);
            reContent = itemView.findViewById(R.id.re_content);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvReadnum = itemView.findViewById(R.id.tv_readnum);
            tv_theme = itemView.findViewById(R.id.tv_theme);
            ivShare = itemView.findViewById(R.id.iv_share);
            ivMessage = itemView.findViewById(R.id.iv_message);
            reWhole = itemView.findViewById(R.id.re_whole);
            viewGuide = itemView.findViewById(R.id.view_guide);
            iv_play = itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * Callbacks receive the adapter position of the tapped row; the host looks the item up through
     * getDataList.
     */
    public interface ItemClickListener {
        void click2Detail(int position);

        void clickMessage(int position);
        void clickPlay(int position);
    }

    /**
     * Does nothing unless mContext is an Activity, because excute takes an Activity.
     */
    private void shareDialog(AndroidNews detailNewBean) {
        if (!(mContext instanceof Activity)) return;
        final String mURL = WebUrlUtils.URL_VIDEO();
        // Only a null description is replaced by the default text; an empty description is passed
        // on unchanged.
        String mContent = detailNewBean.getNewsDesc() == null ? "分享视频" : detailNewBean.getNewsDesc();
        ShareRequest shareRequest = new ShareRequest();
        // The square thumbnail is attached only when it is non-empty, so the request can have no
        // image.
        if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPathSquare()));
        }
        // The share link is URL_VIDEO(), then the item id, then the urlVideoFrom(VIDEO) suffix.
        // The copy handler below rebuilds the same string.
        shareRequest.link(mURL + detailNewBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO))
                .content(mContent)
                .title(detailNewBean.getNewsTitle())
                .customBtn
                        (ExtraBtnType.WECHAT,
                                ExtraBtnType.WECHAT_MOMENT,
                                ExtraBtnType.QQ,
                                ExtraBtnType.QZONE,
                                ExtraBtnType.WEIBO,
                                ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int position) {
                        // The callback position is matched against the copy button's index; all
                        // other buttons do nothing here.
                        if (position == ExtraBtnType.INDEX_COPY.getIndex()) {
                            copyUrl(mURL + detailNewBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO));
                        }
                    }
                }).excute((Activity) mContext);
    }
    /**
     * Copies the text with ToolBox.copy and then shows a short toast.
     */
    private void copyUrl(String url) {
        ToolBox.copy(mContext,url);
        ToastUtils.showMessageShort("复制成功");
    }
}
