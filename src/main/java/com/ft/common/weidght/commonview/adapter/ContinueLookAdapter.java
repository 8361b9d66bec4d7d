/*
 * Binds continue-watching entries into rows with a title, a type label with a video icon, an
 * optional rounded thumbnail and a read count, and sends a tap to a detail page chosen by the
 * entry's type. The base adapter calls onCreate to inflate a row and onBind with the entry for a
 * position. The Holder looks up the row's views once, so onBind only fills them. The context given
 * to the constructor is the one used for inflation, so it must be set before any row is created.
 */
package com.ft.common.weidght.commonview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.BaseRecyclerAdapter;
import com.ft.common.weidght.commonview.AndroidNewsImageUtil;
import com.ft.download.core.ContinueActionEntry;
import com.ft.slcommon.R;
import com.ft.video.utils.TimeFormater;

public class ContinueLookAdapter extends BaseRecyclerAdapter<ContinueActionEntry> {

    /**
     * Set once in the constructor and used only to get a LayoutInflater for new rows.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_item_continue_look, null);
        return new Holder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ContinueActionEntry news) {
        // Only rows built by onCreate are filled; any other holder type is left as it is.
        if (holder instanceof Holder) {
            // TextUtils.isEmpty is true for both null and "", so a missing title collapses the
            // view instead of leaving a blank line.
            if (!TextUtils.isEmpty(news.getNewsTitle())) {
                ((Holder) holder).tvTitle.setText(news.getNewsTitle());
                ((Holder) holder).tvTitle.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).tvTitle.setVisibility(View.GONE);
            }
            ((Holder) holder).tvType.setVisibility(View.VISIBLE);
            ((Holder) holder).tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_ic_type_video, 0, 0, 0);
            // Type 1 shows the play time and type 4 shows the episode count. For any other type
            // the text is cleared. The play time is in seconds; it is
            // widened to long before the multiply, so 90 becomes 90000 ms with no int overflow.
            if (news.getType() != 1) {
                if (news.getType() == 4) {
                    ((Holder) holder).tvType.setText("共" + news.getAudioCount() + "集");
                } else {
                    ((Holder) holder).tvType.setText("");
                }
            } else {//视频
                ((Holder) holder).tvType.setText(TimeFormater.formatMs((long) news.getPlayTime() * 1000));
            }
            ((Holder) holder).tvType.setCompoundDrawablePadding(ToolBox.dip2px(5));
            // Without a thumbnail the image view is removed from layout, so the row shrinks rather
            // than showing an empty frame.
            String imgPath = news.getImgThumb();
            if (TextUtils.isEmpty(imgPath)) {
                ((Holder) holder).ivThumb.setVisibility(View.GONE);
            } else {
                ((Holder) holder).ivThumb.setVisibility(View.VISIBLE);
                AndroidNewsImageUtil.cuteImageViewByNews("Horizontal", ((Holder) holder).ivThumb, position);
                // The stored path is turned into a thumbnail path and prefixed with the HOST_RES
                // value from shared preferences, then loaded with rounded corners of radius 3.
                String url = ToolBox.getThumbPath(imgPath);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + url).bitmapTransformer(new GlideRoundTransformation(3)).into(((Holder) holder).ivThumb);
            }
            ((Holder) holder).tvReadnum.setText(news.getReadCount());

            ((Holder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The listener reads the entry captured when this row was bound; types other
                   // than 1 and 4 fall through and the tap does nothing.
                   if (news.getType() == 1) {
                           // A video direction of 2 opens the pro page with the id as a
                           // Serializable string; any other value opens the regular page, which
                           // needs a numeric id.
                           if (news.getVideoDire()==2)
                           {
                               ARouter.getInstance().build("/home/newsvideodetailpro").withSerializable("newsid",news.getNewsId()).navigation();
                           }
                           else {
                               // Long.parseLong throws NumberFormatException if the news id is not
                               // a decimal number, for example "12a".
                               ARouter.getInstance().build("/home/newsvideodetail")
                                       .withString("isform", "home")
                                       .withLong("id", Long.parseLong(news.getNewsId())).navigation();

                           }


                    } else if (news.getType() == 4) {
                        // The audio episode page receives both ids as strings, with no numeric
                        // parsing.
                        ARouter.getInstance()
                                .build("/asks/voidejidetail")
                                .withString("newsId",news.getNewsId())
                                .withString("attachId",news.getAttachId())
                                .navigation();

                    }
                }
            });

        }
    }

    public ContinueLookAdapter(Context context) {
        this.context = context;
    }

    class Holder extends BaseRecyclerAdapter.Holder {
        public ImageView ivThumb;
        public TextView tvType, tvTitle, tvReadnum, tvInfo;
        public View view;

        public Holder(View view) {
            super(view);
            ivThumb = (ImageView) view.findViewById(R.id.iv_thumb);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // The click target is the child with id view, not the root row, so taps outside that
            // child are not handled here.
            this.view = view.findViewById(R.id.view);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvReadnum = (TextView) view.findViewById(R.id.tv_readnum);
        }
    }
}
