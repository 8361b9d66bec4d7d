/*
 * Lists AndroidNews items and, on a tap, opens a detail route through ARouter with the item's id,
 * a position and a list. When setSelectText holds text, each title is shown with its first match
 * painted red and no number prefix; otherwise rows read "n.title". A non-empty list from
 * setAllList makes the tap send that list with the item's getIndex instead of the shown list and
 * row position. Neither setter notifies the adapter, so set both before setData and the single
 * rebind picks them up.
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

public class YiGuiItemAdapter extends RecyclerView.Adapter<YiGuiItemAdapter.YiGuiHolder> {
    private Context mContext;
    private List<AndroidNews> list;
    private List<AndroidNews> allList;
    /**
     * Empty or null means no highlighting, and rows show plain numbered titles.
     */
    private String selectText;
    public YiGuiItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<AndroidNews> list) {
        this.list = list;
        notifyDataSetChanged();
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
    public YiGuiItemAdapter.YiGuiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_yigui_item, null);
        return new YiGuiItemAdapter.YiGuiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YiGuiItemAdapter.YiGuiHolder holder, int position) {
        final AndroidNews androidNews = list.get(position);
        if (!TextUtils.isEmpty(selectText)) {
            SpannableString spannableString = new SpannableString(androidNews.getNewsTitle());
            // Only the first occurrence is colored, from indexOf up to indexOf plus the text's
            // length; the title "abcab" with "ab" colors characters 0 to 2.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E05A4C")), androidNews.getNewsTitle().indexOf(selectText), androidNews.getNewsTitle().indexOf(selectText) + selectText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(spannableString);
        } else {
            holder.tvContent.setText(position + 1 + "." + androidNews.getNewsTitle());
        }
        // Play time in seconds is multiplied in int arithmetic to give the milliseconds formatMs
        // expects.
        holder.tvTime.setText(TimeFormater.formatMs(androidNews.getPlayTime() * 1000));
        holder.reWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allList is checked when the click happens, so a later setAllList affects taps
                // without a rebind.
                boolean isComeFromSearch = CollectionsTool.isEmpty(allList) ? false : true;
                // Position and list are paired: getIndex goes with allList and the row position
                // goes with the shown list, so currPosition always refers to the list being sent.
                ARouter.getInstance().build("/home/yiguiaccessorydetail")
                        .withString("newsId", "" + androidNews.getId())
                        .withInt("currPosition", isComeFromSearch ? androidNews.getIndex() : position)
                        .withSerializable("allNews", (Serializable) (isComeFromSearch?allList:list))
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
