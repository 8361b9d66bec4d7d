/*
 * Binds each item of a list to a row showing its number, title and time, a bottom panel that a
 * toggle image opens and closes, and up to four attachment entries. Each entry is shown only when
 * the item's attachment map holds a non-empty value under that entry's key. onBindViewHolder
 * records the row position before the base class calls convert, and convert reads it for the row
 * number. Clicks on the four entries are registered as child clicks for the adapter's listener.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.BaoYiGuiDetailBean;
import com.ft.video.utils.TimeFormater;

public class BaoYiGuiDetailAdapter extends BaseQuickAdapter<BaoYiGuiDetailBean,BaseViewHolder> {

    /**
     * Position of the row being bound, written just before convert runs for that row.
     */
    private int pos = -1;
    /**
     * One flag for the whole adapter, flipped by the toggle of any row.
     */
    boolean isshow = false;
    public BaoYiGuiDetailAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    Context context;
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Must be set before super, because super is what calls convert, and convert reads pos.
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoYiGuiDetailBean item) {
        ImageView image_show = helper.getView(R.id.image_show);
        LinearLayout rela_bottom = helper.getView(R.id.rela_bottom);
        // Every bind starts collapsed, because a reused view may arrive with the panel still open
        // from another row.
        image_show.setImageResource(R.drawable.common_ic_fujian_down);
        rela_bottom.setVisibility(View.GONE);
        image_show.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The arrow image follows the panel: down while hidden, up while shown.
                if (rela_bottom.getVisibility() == View.VISIBLE){
                    image_show.setImageResource(R.drawable.common_ic_fujian_down);
                    rela_bottom.setVisibility(View.GONE);
                }else{
                    image_show.setImageResource(R.drawable.common_ic_fujian_top);
                    rela_bottom.setVisibility(View.VISIBLE);
                }
                isshow = !isshow;
            }
        });

        // Shows the position plus one, e.g. position 0 shows "1".
        helper.setText(R.id.tv_num,(pos+1)+"");
        // When the title is empty the text view is left untouched.
        if (!TextUtils.isEmpty(item.getNews().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getNews().getNewsTitle());
        }
        if (!TextUtils.isEmpty(item.getNews().getPublishTime())) {
            helper.setText(R.id.tv_time, item.getNews().getShowPublishTime());
        } else {
            // The play time is multiplied by 1000 before formatMs, e.g. 90 becomes 90000.
            helper.setText(R.id.tv_time, TimeFormater.formatMs(item.getNews().getPlayTime()*1000));
        }

        // setGone with true makes the view visible and with false hides it, so a non-empty value
        // under the key shows the entry.
        if (!TextUtils.isEmpty(item.attachs.get("404"))){
            helper.setGone(R.id.lin_text,true);
        }else{
            helper.setGone(R.id.lin_text,false);
        }
        if (!TextUtils.isEmpty(item.attachs.get("405"))){
            helper.setGone(R.id.lin_ppt,true);
        }else{
            helper.setGone(R.id.lin_ppt,false);
        }
        if (!TextUtils.isEmpty(item.attachs.get("401"))){
            helper.setGone(R.id.lin_voice,true);
        }else{
            helper.setGone(R.id.lin_voice,false);
        }
        if (!TextUtils.isEmpty(item.attachs.get("406"))){
            helper.setGone(R.id.lin_video,true);
        }else{
            helper.setGone(R.id.lin_video,false);
        }

        // Each entry's click goes to the adapter's item-child-click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.lin_text);
        helper.addOnClickListener(R.id.lin_ppt);
        helper.addOnClickListener(R.id.lin_voice);
        helper.addOnClickListener(R.id.lin_video);
    }

}
