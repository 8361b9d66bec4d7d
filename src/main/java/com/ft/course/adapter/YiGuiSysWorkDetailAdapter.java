/*
 * Binds AndroidNews rows for a work-detail list and routes a tapped row to the same detail
 * destination through ARouter, passing its id, a position and a list. A non-empty setSelectText
 * switches titles to a red highlight of the first match without numbering; otherwise titles are
 * numbered from 1. When allList is non-empty the tap sends allList and the item's getIndex;
 * otherwise it sends the shown list and the row position. getData returns the list given to
 * setData.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.course.R;
import com.ft.video.utils.TimeFormater;

import java.io.Serializable;
import java.util.List;

public class YiGuiSysWorkDetailAdapter extends RecyclerView.Adapter<YiGuiSysWorkDetailAdapter.YiGuiHolder> {
    private Context mContext;
    private List<AndroidNews> list;
    private List<AndroidNews> allList;
    /**
     * setSelectText and setAllList do not notify the adapter; their effect shows on the next bind,
     * or for allList on the next tap.
     */
    private String selectText;

    public YiGuiSysWorkDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<AndroidNews> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AndroidNews> getData() {
        return list;
    }

    public List<AndroidNews> getAllList() {
        return allList;
    }

    public void setAllList(List<AndroidNews> allList) {
        this.allList = allList;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    @NonNull
    @Override
    public YiGuiSysWorkDetailAdapter.YiGuiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_yigui_sysworkdetail, null);
        return new YiGuiSysWorkDetailAdapter.YiGuiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YiGuiSysWorkDetailAdapter.YiGuiHolder holder, int position) {
        final AndroidNews androidNews = list.get(position);
        // The highlighted branch has no "n." prefix, so search results appear unnumbered.
        if (!TextUtils.isEmpty(selectText)) {
            SpannableString spannableString = new SpannableString(androidNews.getNewsTitle());
            // The span runs from the first indexOf match to that index plus the query length, so
            // "xyzxy" with "xy" colors characters 0 to 2.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E05A4C")), androidNews.getNewsTitle().indexOf(selectText), androidNews.getNewsTitle().indexOf(selectText) + selectText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(spannableString);
        } else {
            // Position 0 with title "T" shows "1.T".
            holder.tvContent.setText(position + 1 + "." + androidNews.getNewsTitle());
        }
        // Seconds times 1000 in int arithmetic give milliseconds for formatMs.
        holder.tvTime.setText(TimeFormater.formatMs(androidNews.getPlayTime() * 1000));
        holder.reWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null, non-empty allList counts as search mode.
                boolean isComeFromSearch = CollectionsTool.isEmpty(allList) ? false : true;
                // currPosition indexes into the list sent alongside it: getIndex for allList, the
                // bound row position for the shown list.
                ARouter.getInstance().build("/home/yiguiaccessorydetail")
                        .withString("newsId", "" + androidNews.getId())
                        .withInt("currPosition", isComeFromSearch ? androidNews.getIndex() : position)
                        .withSerializable("allNews", (Serializable) (isComeFromSearch ? allList : list))
                        .navigation();

            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(list) ? 0 : list.size();
    }

    class YiGuiHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvTime;
        public RelativeLayout reWhole;

        public YiGuiHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            reWhole = (RelativeLayout) itemView.findViewById(R.id.re_whole);

        }
    }
}
