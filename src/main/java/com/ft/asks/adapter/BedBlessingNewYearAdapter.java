/*
 * Shows a sectioned list in a RecyclerView. Each BedBlessingNewYearBean carries a type from 0 to 3
 * and a list of BedBlessBean entries. getItemViewType returns that type, and onCreateViewHolder
 * inflates a title layout for 0 or one of three two-cell layouts for 1, 2 and 3. bindHolderData
 * first resets the holder, then fills it from the bean's list: a type-0 row uses the first entry,
 * and a paired row is filled only when its list holds exactly two entries, the first on the left
 * and the second on the right. Image URLs join the HOST_RES preference value with
 * ToolBox.getThumbPath of the entry's path, and a tap on any cell hands that cell's entry to the
 * registered listener, if one is set.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.asks.R;
import com.ft.asks.bean.BedBlessBean;
import com.ft.asks.bean.BedBlessingNewYearBean;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;

import java.util.List;

/*
* 新年祈福
* */
public class BedBlessingNewYearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Rows in display order, null until setData is called. The list is kept by reference, so
     * changes made through getDataList appear after the next notify.
     */
    private List<BedBlessingNewYearBean> mBeans;

    /**
     * Receives the entry behind a tapped cell; while it is null, taps do nothing.
     */
    private BedBlessingNewYearClickItemListener bedBlessingNewYearClickItemListener;

    public BedBlessingNewYearAdapter(Context context) {
        mContext = context;
    }

    public BedBlessingNewYearClickItemListener getBedBlessingNewYearClickItemListener() {
        return bedBlessingNewYearClickItemListener;
    }

    public void setBedBlessingNewYearClickItemListener(BedBlessingNewYearClickItemListener bedBlessingNewYearClickItemListener) {
        this.bedBlessingNewYearClickItemListener = bedBlessingNewYearClickItemListener;
    }

    /**
     * Replaces the whole list by reference and redraws every row; a null list shows zero rows
     * because getItemCount checks for empty.
     */
    public void setData(List<BedBlessingNewYearBean> list) {
        mBeans = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setData, so that list must be non-null and mutable; the full
     * refresh redraws every row, not only the new one.
     */
    public void addData(BedBlessingNewYearBean bean) {
        mBeans.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list held by the adapter, not a copy.
     */
    public List<BedBlessingNewYearBean> getDataList() {
        return mBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is the bean's own type from getItemViewType: 0 is the header layout and 1, 2
        // and 3 are the three two-cell layouts.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.asks_item_bedblessing_newyear_title, null);
            return new NewYearTitleHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.asks_item_bedblessing_newyear_body_one, null);
            return new NewYearOneHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.asks_item_bedblessing_newyear_body_two, null);
            return new NewYearTwoHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.asks_item_bedblessing_newyear_body_last, null);
            return new NewYearLastHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // All binding goes through bindHolderData, so the reset and fill run on every bind,
        // including binds of recycled holders.
        bindHolderData(viewHolder, i);
    }

    /*
     viewHolder 设置数据
    * */
    private void bindHolderData(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Position i indexes mBeans directly; the holder class came from this bean's type, and the
        // branches below still check type and class again before casting.
        BedBlessingNewYearBean bedBlessingNewYearBean = mBeans.get(i);
        int type = bedBlessingNewYearBean.getType();
        List<BedBlessBean> list = bedBlessingNewYearBean.getList();
        // Reset comes before any binding so a recycled holder never keeps the text, images or
        // click target of the row it showed last, even when nothing below binds it.
        clearHolder(viewHolder);

        // A null or empty entry list leaves the row blank after the reset.
        if (!CollectionsTool.isEmpty(list)) {
            // The first entry fills the title row or the left cell of a paired row.
            final BedBlessBean bean = list.get(0);
            if (type == 0 && viewHolder instanceof NewYearTitleHolder) {
                final NewYearTitleHolder newYearTitleHolder = (NewYearTitleHolder) viewHolder;
                newYearTitleHolder.tv_title.setText(bean.getNewsTitle());
                // Both title images load the same thumb from the first entry, so the left and
                // right images always match.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).into(newYearTitleHolder.img_title_left);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).into(newYearTitleHolder.img_title_right);

                // A tap anywhere on the title area reports the first entry.
                newYearTitleHolder.re_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bedBlessingNewYearClickItemListener != null) {
                            bedBlessingNewYearClickItemListener.clickItem(bean);
                        }
                    }
                });
            } else if (type == 1 && viewHolder instanceof NewYearOneHolder && list.size() == 2) {


                // Type 1 needs exactly two entries; with one, or with three or more, the row stays
                // cleared. The left image and title come from entry 0.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).into(((NewYearOneHolder) viewHolder).img_left);

                // Entry 1 fills the right cell; it is final so the right click listener can
                // capture it.
                final BedBlessBean bedBlessBean = list.get(1);

                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bedBlessBean.getThumbPath())).into(((NewYearOneHolder) viewHolder).img_right);

                ((NewYearOneHolder) viewHolder).tv_left.setText(bean.getNewsTitle());
                ((NewYearOneHolder) viewHolder).tv_right.setText(bedBlessBean.getNewsTitle());

                ((NewYearOneHolder) viewHolder).re_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bedBlessingNewYearClickItemListener != null) {
                            // Left cell reports entry 0.
                            bedBlessingNewYearClickItemListener.clickItem(bean);
                        }
                    }
                });

                ((NewYearOneHolder) viewHolder).re_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bedBlessingNewYearClickItemListener != null) {
                            // Right cell reports entry 1.
                            bedBlessingNewYearClickItemListener.clickItem(bedBlessBean);
                        }
                    }
                });

            } else if (type == 2 && viewHolder instanceof NewYearTwoHolder && list.size() == 2) {
                // Type 2 binds the same way as type 1, into its own layout, under the same
                // two-entry rule.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).into(((NewYearTwoHolder) viewHolder).img_left);
                final BedBlessBean bedBlessBean = list.get(1);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bedBlessBean.getThumbPath())).into(((NewYearTwoHolder) viewHolder).img_right);

                ((NewYearTwoHolder) viewHolder).tv_left.setText(bean.getNewsTitle());
                ((NewYearTwoHolder) viewHolder).tv_right.setText(bedBlessBean.getNewsTitle());

                ((NewYearTwoHolder) viewHolder).re_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bedBlessingNewYearClickItemListener != null) {
                            // Left cell reports entry 0.
                            bedBlessingNewYearClickItemListener.clickItem(bean);
                        }
                    }
                });

                ((NewYearTwoHolder) viewHolder).re_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bedBlessingNewYearClickItemListener != null) {
                            // Right cell reports entry 1.
                            bedBlessingNewYearClickItemListener.clickItem(bedBlessBean);
                        }
                    }
                });
            } else if (type == 3 && viewHolder instanceof NewYearLastHolder && list.size() == 2) {

                // Type 3 binds the same way again, into the last-row layout, also only when the
                // list has exactly two entries.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).into(((NewYearLastHolder) viewHolder).img_left);


                final BedBlessBean bedBlessBean = list.get(1);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bedBlessBean.getThumbPath())).into(((NewYearLastHolder) viewHolder).img_right);

                ((NewYearLastHolder) viewHolder).tv_left.setText(bean.getNewsTitle());
                ((NewYearLastHolder) viewHolder).tv_right.setText(bedBlessBean.getNewsTitle());

                ((NewYearLastHolder) viewHolder).re_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bedBlessingNewYearClickItemListener != null) {
                            // Left cell reports entry 0.
                            bedBlessingNewYearClickItemListener.clickItem(bean);
                        }
                    }
                });

                ((NewYearLastHolder) viewHolder).re_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bedBlessingNewYearClickItemListener != null) {
                            // Right cell reports entry 1.
                            bedBlessingNewYearClickItemListener.clickItem(bedBlessBean);
                        }
                    }
                });
            }

        }

    }

    /**
     * Clears by holder class rather than by the bean's type, so a holder is blanked whatever row
     * it is about to show.
     */
    private void clearHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof NewYearTitleHolder) {
            NewYearTitleHolder holder = (NewYearTitleHolder) viewHolder;
            holder.tv_title.setText(null);
            holder.img_title_left.setImageDrawable(null);
            holder.img_title_right.setImageDrawable(null);
            // Dropping the listener matters as much as blanking the views: otherwise a tap on a
            // row left unbound would report the entry from the holder's previous row.
            holder.re_title.setOnClickListener(null);
        } else if (viewHolder instanceof NewYearOneHolder) {
            NewYearOneHolder holder = (NewYearOneHolder) viewHolder;
            // The three paired holders use the same view names, so one helper clears all of them.
            clearPair(holder.re_left, holder.re_right, holder.img_left, holder.img_right, holder.tv_left, holder.tv_right);
        } else if (viewHolder instanceof NewYearTwoHolder) {
            NewYearTwoHolder holder = (NewYearTwoHolder) viewHolder;
            clearPair(holder.re_left, holder.re_right, holder.img_left, holder.img_right, holder.tv_left, holder.tv_right);
        } else if (viewHolder instanceof NewYearLastHolder) {
            NewYearLastHolder holder = (NewYearLastHolder) viewHolder;
            clearPair(holder.re_left, holder.re_right, holder.img_left, holder.img_right, holder.tv_left, holder.tv_right);
        }
    }

    /**
     * Blanks both cells of a paired row: click listeners, images and titles.
     */
    private void clearPair(RelativeLayout reLeft, RelativeLayout reRight, ImageView imgLeft, ImageView imgRight, TextView tvLeft, TextView tvRight) {
        reLeft.setOnClickListener(null);
        reRight.setOnClickListener(null);
        imgLeft.setImageDrawable(null);
        imgRight.setImageDrawable(null);
        tvLeft.setText(null);
        tvRight.setText(null);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged, so it has to be 0 to 3 to match a layout in
        // onCreateViewHolder.
        return mBeans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CollectionsTool.isEmpty(mBeans) ? 0 : mBeans.size();
    }

    /**
     * Callback for a tapped cell; it always receives the single entry behind that cell, never a
     * whole row.
     */
    public interface BedBlessingNewYearClickItemListener {
        void clickItem(BedBlessBean bedBlessBean);
    }

    /**
     * Header row: one clickable area, one title and two images that show the same thumb.
     */
    public class NewYearTitleHolder extends RecyclerView.ViewHolder {
        private RelativeLayout re_title;
        private TextView tv_title;
        private ImageView img_title_left, img_title_right;

        public NewYearTitleHolder(View view) {
            super(view);
            re_title = (RelativeLayout) view.findViewById(R.id.re_title);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            img_title_left = (ImageView) view.findViewById(R.id.img_title_left);
            img_title_right = (ImageView) view.findViewById(R.id.img_title_right);

        }
    }

    /**
     * Holder for type 3 rows. It uses the same view ids as the other paired holders, and the
     * separate class lets bindHolderData match the type to the inflated layout.
     */
    public class NewYearLastHolder extends RecyclerView.ViewHolder {

        private RelativeLayout re_left, re_right;
        private ImageView img_left, img_right;
        private TextView tv_left, tv_right;

        public NewYearLastHolder(View view) {
            super(view);
            re_left = (RelativeLayout) view.findViewById(R.id.re_left);
            re_right = (RelativeLayout) view.findViewById(R.id.re_right);
            img_left = (ImageView) view.findViewById(R.id.img_left);
            img_right = (ImageView) view.findViewById(R.id.img_right);
            tv_left = (TextView) view.findViewById(R.id.tv_left);
            tv_right = (TextView) view.findViewById(R.id.tv_right);
        }
    }

    /**
     * Holder for type 2 rows, with the same view ids as the other paired holders.
     */
    public class NewYearTwoHolder extends RecyclerView.ViewHolder {

        private RelativeLayout re_left, re_right;
        private ImageView img_left, img_right;
        private TextView tv_left, tv_right;

        public NewYearTwoHolder(View view) {
            super(view);
            re_left = (RelativeLayout) view.findViewById(R.id.re_left);
            re_right = (RelativeLayout) view.findViewById(R.id.re_right);
            img_left = (ImageView) view.findViewById(R.id.img_left);
            img_right = (ImageView) view.findViewById(R.id.img_right);
            tv_left = (TextView) view.findViewById(R.id.tv_left);
            tv_right = (TextView) view.findViewById(R.id.tv_right);
        }
    }

    /**
     * Holder for type 1 rows, with the same view ids as the other paired holders.
     */
    public class NewYearOneHolder extends RecyclerView.ViewHolder {

        private RelativeLayout re_left, re_right;
        private ImageView img_left, img_right;
        private TextView tv_left, tv_right;

        public NewYearOneHolder(View view) {
            super(view);
            re_left = (RelativeLayout) view.findViewById(R.id.re_left);
            re_right = (RelativeLayout) view.findViewById(R.id.re_right);
            img_left = (ImageView) view.findViewById(R.id.img_left);
            img_right = (ImageView) view.findViewById(R.id.img_right);
            tv_left = (TextView) view.findViewById(R.id.tv_left);
            tv_right = (TextView) view.findViewById(R.id.tv_right);
        }
    }
}
