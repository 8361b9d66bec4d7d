/*
 * Draws the left-hand catalog list, where only the row at currentPosition is expanded to show its
 * child catalogs. One shared CourseSeriesLeftItemAdapter is created lazily and attached to
 * whichever row is current, fed that row's childs. isChildChoosed sets the colours: with no child
 * picked, the current row is white with accent text; with a child picked, it turns grey and the
 * child is highlighted instead. Clicks on a parent or a child both go to clickItemListener with
 * the parent position. The adapter does not move currentPosition itself, so the caller must call
 * setCurrentPosition.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.course.R;
import com.ft.course.bean.NcCatalog;

import java.util.List;

public class CourseSeriesLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NcCatalog> list;
    private Context context;
    /**
     * It defaults to 0, so the first row starts expanded.
     */
    private int currentPosition;
    ClickItemListener clickItemListener;
    private boolean isChildChoosed;

    public void setData(List<NcCatalog> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CourseSeriesLeftAdapter(Context context) {
        this.context = context;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full refresh is needed because both the old and the new current row change look.
        notifyDataSetChanged();
    }

    public ClickItemListener getClickItemListener() {
        return clickItemListener;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public boolean isChildChoosed() {
        return isChildChoosed;
    }

    public void setChildChoosed(boolean childChoosed) {
        isChildChoosed = childChoosed;
        // The current row's colours depend on this flag, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_item_series_left, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NcCatalog news = list.get(position);
        Holder leftHolder = (Holder) holder;
        // Bold and size are set on each bind, because recycled holders may come from any row.
        leftHolder.tvName.getPaint().setFakeBoldText(true);
        leftHolder.tvName.setTextSize(16);
        leftHolder.tvName.setText(news.getCataName());

        if (currentPosition == position) {
            if (!isChildChoosed) {
                ((Holder) holder).re_content.setBackgroundResource(R.color.base_cffffff);
                ((Holder) holder).tvName.setTextColor(context.getResources().getColor(R.color.ce05a4c));
            } else {
                ((Holder) holder).re_content.setBackgroundResource(R.color.base_cf3f3f3);
                ((Holder) holder).tvName.setTextColor(context.getResources().getColor(R.color.common_c333333));
            }
            ((Holder) holder).recy_list.setVisibility(View.VISIBLE);//显示二级列表
            ((Holder) holder).recy_list.setLayoutManager(new LinearLayoutManager(context));
            // The one child adapter is reused across binds, so its highlighted child survives a
            // rebind until a parent click resets it.
            if (adapter == null) {
                adapter = new CourseSeriesLeftItemAdapter(context);
            }
            ((Holder) holder).recy_list.setAdapter(adapter);
            // The current row's child catalogs become the nested list's data.
            adapter.setData(news.getChilds());
            adapter.setClickItemListener(new CourseSeriesLeftItemAdapter.ClickItemListener() {
                @Override
                public void onItemClick(NcCatalog catalog, int childPosition) {
                    // This refresh rebinds this row, which reattaches the adapter and sets a new
                    // listener. The listener then gets the parent position captured at bind time,
                    // and finally the chosen child is highlighted.
                    setChildChoosed(true);
                    if (clickItemListener != null) {
                        clickItemListener.onItemClick(position, catalog);
                    }
                    adapter.setCurrentPosition(childPosition);
                }
            });
        } else {
            ((Holder) holder).re_content.setBackgroundResource(R.color.base_cf3f3f3);
            ((Holder) holder).tvName.setTextColor(context.getResources().getColor(R.color.common_c333333));
            ((Holder) holder).recy_list.setVisibility(View.GONE);
        }
        // Only the value 1 shows the hot icon; any other value hides it.
        if (news.getHasChange() == 1) {
            ((Holder) holder).ivHot.setVisibility(View.VISIBLE);
        } else {
            ((Holder) holder).ivHot.setVisibility(View.GONE);
        }

        ((Holder) holder).re_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag returns highlighting to the parent row.
                setChildChoosed(false);
                if (clickItemListener != null) {
                    clickItemListener.onItemClick(position, news);
                }
                if (adapter != null) {
                    // -1 matches no child index, so no child stays highlighted after a parent
                    // click.
                    adapter.setCurrentPosition(-1);
                }
            }
        });

    }

    /**
     * Created on the first bind of a current row, and null until then.
     */
    CourseSeriesLeftItemAdapter adapter;

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(list) ? 0 : list.size();
    }

    public interface ClickItemListener {
        void onItemClick(int position, NcCatalog news);
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView ivHot;
        public TextView tvName;
        RelativeLayout re_content;
        RecyclerView recy_list;
        View view;

        public Holder(View view) {
            super(view);
            ivHot = (ImageView) view.findViewById(R.id.iv_hot);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            re_content = (RelativeLayout) view.findViewById(R.id.re_content);
            recy_list = (RecyclerView) view.findViewById(R.id.recy_list);
            this.view = view;
        }
    }
}
