/*
 * Lists the history entries of one day group. Each row shows a type icon, the title and a "看过"
 * time, and forwards taps and delete-button presses to its ItemClickListener. The type field
 * chooses the time format: 1 formats getTimeDay as month-day, and any other value formats
 * getTimeHHSS as hour-minute. The delete callback receives the position captured at bind time, so
 * the owner must rebind after removing an entry. MyRecentBrowserAdapter does this by calling
 * setData again.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.histroy.HistroyEntry;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.user.R;

import java.util.List;

public class MyRecentBrowserSecondAdapter extends RecyclerView.Adapter<MyRecentBrowserSecondAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, and getDataList returns this same object, which the owner edits in place.
     */
    private List<HistroyEntry> mBeans;
    private ItemClickListener listener;
    /**
     * Only the value 1 is tested in onBindViewHolder; any other value, including the default 0,
     * falls to the hour-minute format.
     */
    private int type;  //0  当天数据，1以前的数据

    public MyRecentBrowserSecondAdapter(Context context){
        this.mContext = context;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<HistroyEntry> mBeans) {
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    public List<HistroyEntry> getDataList() {
        return mBeans;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.user_view_item_recenthistroy, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistroyEntry entry = mBeans.get(position);
        // Types 1 and 8 share the news icon, and types 2 and 7 share the video icon. Types 3
        // through 6 each have their own icon. Any other type sets no image, so a recycled row
        // keeps its previous icon.
        if(entry.getType() == 1 || entry.getType() == 8){
            holder.iv_img.setImageResource(R.drawable.user_ic_browser_news);
        }else if(entry.getType() == 2 || entry.getType() == 7){
            holder.iv_img.setImageResource(R.drawable.user_ic_browser_video);
        }else if(entry.getType() == 3){
            holder.iv_img.setImageResource(R.drawable.user_ic_browser_voice);
        }else if(entry.getType() == 4){
            holder.iv_img.setImageResource(R.drawable.user_ic_browser_image);
        }else if(entry.getType() == 5){
            holder.iv_img.setImageResource(R.drawable.user_ic_browser_yg);
        }else if(entry.getType() == 6){
            holder.iv_img.setImageResource(R.drawable.user_ic_browser_course);
        }

        holder.tv_title.setText(entry.getTitle());
        if(type == 1){
            // Concatenating with "" turns the value into the string that the CalendarUtil
            // longStringTo methods accept.
            holder.tv_time_hhss.setText(CalendarUtil.longStringToMMDD(""+entry.getTimeDay()) + " 看过");
        }else {
            holder.tv_time_hhss.setText(CalendarUtil.longStringToHHmm(""+entry.getTimeHHSS()) + " 看过");
        }

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.clickItem(entry);
                }
            }
        });

        // The position is the one from this bind. It stays correct only because the owner rebinds
        // through setData after each removal.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.delete(entry,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return CollectionsTool.isEmpty(mBeans) ? 0 : mBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv_img;
        public RelativeLayout content;
        public TextView tv_title;
        public TextView tv_time_hhss;
        public Button btnDelete;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView)itemView.findViewById(R.id.iv_img);
            content = (RelativeLayout)itemView.findViewById(R.id.content);
            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
            tv_time_hhss = (TextView)itemView.findViewById(R.id.tv_time_hhss);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
        }
    }

    /**
     * clickItem fires on a tap on the row body. delete fires on a delete-button press, with the
     * bind-time position.
     */
    public interface ItemClickListener{
        void clickItem(HistroyEntry bean);
        void delete(HistroyEntry bean,int position);
    }
}
