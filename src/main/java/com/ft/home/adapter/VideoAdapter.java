/*
 * Feeds a RecyclerView of video rows built from VideoBean items. Each VideoBean wraps a NewsBean
 * holding the title, thumbnail, duration, publish time and top flag, while the VideoBean itself
 * carries the like state and count. onBindViewHolder fills one inflated home_item_video row and
 * wires its tap targets to a single ItemClickListener, passing the row position. setData replaces
 * the list and redraws all rows.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.R;
import com.ft.home.bean.NewsBean;
import com.ft.home.bean.VideoBean;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts null, and getItemCount reports zero until setData supplies a list.
     */
    private List<VideoBean> mBeans;

    /**
     * Optional. It is checked for null on each click, so clicks made before setListener are
     * dropped.
     */
    private ItemClickListener listener;

    public VideoAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<VideoBean> beans) {
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    public List<VideoBean> getDataList() {
        return mBeans;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and returned in a new ViewHolder that looks up every child
        // view once.
        View root = LayoutInflater.from(mContext).inflate(R.layout.home_item_video, null);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, final int position) {
        final VideoBean videoBean = mBeans.get(position);
        // news is read without a null check, so every item must carry a non-null one.
        final NewsBean newsBean = videoBean.news;
        String content = newsBean.newsTitle;
        holder.tv_content.setText(content);

        // Stays empty when thumbPath is empty, and ImageLoader is still called with that empty URL
        // for this row.
        String url = "";
        if (!TextUtils.isEmpty(newsBean.thumbPath)) {
            // thumbPath may list several paths separated by commas, and only the first is shown.
            // For example, "a.jpg,b.jpg" loads HOST_RES plus "a.jpg".
            if (newsBean.thumbPath.contains(",")) {
                url = SharedPreferenceUtil.getString("HOST_RES") + newsBean.thumbPath.split(",")[0];
            } else {
                url = SharedPreferenceUtil.getString("HOST_RES") + newsBean.thumbPath;
            }
        }
        ImageLoader.load(url).into(holder.img);
        holder.img.setVisibility(View.VISIBLE);
        holder.tv_video_time.setVisibility(View.VISIBLE);
        // playTime is multiplied by 1000 before it reaches TimeFormater.formatMs, so a playTime of
        // 75 is passed as 75000.
        holder.tv_video_time.setText(TimeFormater.formatMs(newsBean.playTime * 1000));
        // topLevel may be null. The badge shows only for a value above zero, so null, 0 or a
        // negative value hide it.
        if (newsBean.topLevel != null && newsBean.topLevel > 0) {
            holder.tv_zd.setVisibility(View.VISIBLE);
        } else {
            holder.tv_zd.setVisibility(View.GONE);
        }
        // Both branches set a drawable, so a reused holder never keeps the previous row's like
        // icon.
        if (videoBean.hasLike) {
            holder.img_zan.setImageResource(R.drawable.common_ic_yidianzan);
        } else {
            holder.img_zan.setImageResource(R.drawable.common_ic_weidianzan);
        }
        holder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Every callback receives the position captured when this row was bound.
                    listener.disLikeOrLike(position);
                }
            }
        });
        // Appending "" turns the count into text, because TextView.setText with an int would be
        // read as a resource id.
        holder.tv_zan_num.setText(videoBean.likeCount + "");

        holder.tv_time.setText(newsBean.showPublishTime);

        holder.img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickMore(position);
                }
            }
        });

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickPlay(position);
                }
            }
        });
        // Tapping the title goes to clickMore, the same callback as the more icon, while the card
        // image goes to clickPlay.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickMore(position);
                }
            }
        });
        holder.image_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickMessage(position);
                }
            }
        });
        holder.image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickShare(position);
                }
            }
        });

        // The root RelativeLayout carries the bound position as its tag, so code that holds only
        // the view can recover the index.
        holder.video_item_in_videofragment.setTag(position);
    }


    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mBeans) ? 0 : mBeans.size();
    }

    /**
     * Callbacks for the tap targets of a row, each receiving the adapter position of that row.
     */
    public interface ItemClickListener {
        void clickMore(int position);

        void clickPlay(int position);

        void disLikeOrLike(int position);

        void clickMessage(int position);

        void clickShare(int position);

    }


    /**
     * Holds the row's child views. Several fields use ids with other names, such as img_more from
     * img_video_more and card from card_img.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_zd;
        public TextView tv_content;
        public ImageView img_zan;
        public ImageView img_more;
        public TextView tv_time;
        public TextView tv_zan_num;
        public TextView tv_video_time;
        public ImageView img;
        public FrameLayout card;
        public ImageView img_playicon;
        public ImageView image_message;
        public ImageView image_share;
        public RelativeLayout video_item_in_videofragment;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            img_zan = (ImageView) itemView.findViewById(R.id.img_zan);
            img_more = (ImageView) itemView.findViewById(R.id.img_video_more);
            tv_zd = (TextView) itemView.findViewById(R.id.tv_zd);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_zan_num = (TextView) itemView.findViewById(R.id.tv_zan_num);

            tv_video_time = (TextView) itemView.findViewById(R.id.tv_video_time);
            img = (ImageView) itemView.findViewById(R.id.img);
            card = (FrameLayout) itemView.findViewById(R.id.card_img);
            image_message = (ImageView) itemView.findViewById(R.id.img_message);
            image_share = (ImageView) itemView.findViewById(R.id.img_share);
            img_playicon = (ImageView) itemView.findViewById(R.id.img_playicon);
            video_item_in_videofragment = (RelativeLayout) itemView.findViewById(R.id.video_item_in_videofragment);
        }


    }
}
