/*
 * Binds each curriculum row: its title and time, one button per attachment kind that is shown only
 * when the row's attachs map holds a non-empty value for that kind's key, and a horizontal nested
 * list of attachments with a toggle to collapse it. Row taps and nested item taps go out through
 * two listener interfaces the caller sets, while the buttons are registered as child clicks for
 * the base adapter. The hideAttach flag, read on every bind, hides the toggle in every row bound
 * while it is set.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.course.R;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;

import java.util.List;

public class CurriculumSystemAttachAdapter extends BaseQuickAdapter<CurriculumSystemMainBean.CurriculumAttachmentBean, BaseViewHolder> {
    Context context;

    /**
     * Only affects rows bound after it changes, since it is read in convert.
     */
    private boolean hideAttach;
    public CurriculumSystemAttachAdapter( Context context, int layoutResId ) {
        super( layoutResId );
        this.context = context;
    }

    public boolean isHideAttach() {
        return hideAttach;
    }

    public void setHideAttach(boolean hideAttach) {
        this.hideAttach = hideAttach;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class calls convert during this call; the row click listener is attached
        // afterwards.
        super.onBindViewHolder(holder, position);
        View   lin_item = holder.getView(R.id.lin_item);
        lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSecondClickListener!=null){
                    // Uses the position given at bind time, not the holder's current one, and
                    // reads that entry's news id from the adapter data.
                    onSecondClickListener.onSecondClick(position,getData().get(position).news.id);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumSystemMainBean.CurriculumAttachmentBean item) {
        helper.setText(R.id.tv_coursenum,item.news.newsTitle);
        // Tests publishTime but shows showPublishTime; an empty publishTime clears the text so a
        // recycled view shows no stale time.
        if (!TextUtils.isEmpty(item.news.publishTime)){
            helper.setText(R.id.tv_time,item.news.showPublishTime);

        }else{
            helper.setText(R.id.tv_time,"");
        }
        // These ids are reported through the base adapter's child click listener, not through the
        // two interfaces below.
        helper.addOnClickListener(R.id.tv_shipin);
        helper.addOnClickListener(R.id.tv_ppt);
        helper.addOnClickListener(R.id.tv_jy);
        helper.addOnClickListener(R.id.tv_video);
        helper.addOnClickListener(R.id.tv_fxk);
        helper.addOnClickListener(R.id.tv_skt);
        helper.addOnClickListener(R.id.tv_swdt);
        // With setGone, true means visible: tv_jy needs key "301", tv_video "302", tv_ppt "304",
        // tv_fxk "305", tv_skt "306", tv_swdt "307" and tv_shipin "308"; a null map hides all
        // seven.
        if(item.attachs!=null&&!TextUtils.isEmpty(item.attachs.get("301"))){
            helper.setGone(R.id.tv_jy,true);

        }else{
            helper.setGone(R.id.tv_jy,false);

        }


        if(item.attachs!=null&&!TextUtils.isEmpty(item.attachs.get("302"))){
            helper.setGone(R.id.tv_video,true);

        }else{
            helper.setGone(R.id.tv_video,false);

        }

        if(item.attachs!=null&&!TextUtils.isEmpty(item.attachs.get("304"))){
            helper.setGone(R.id.tv_ppt,true);

        }else{
            helper.setGone(R.id.tv_ppt,false);

        }



        if(item.attachs!=null&&!TextUtils.isEmpty(item.attachs.get("305"))){
            helper.setGone(R.id.tv_fxk,true);

        }else{
            helper.setGone(R.id.tv_fxk,false);

        }



        if(item.attachs!=null&&!TextUtils.isEmpty(item.attachs.get("306"))){
            helper.setGone(R.id.tv_skt,true);

        }else{
            helper.setGone(R.id.tv_skt,false);

        }

        if(item.attachs!=null&&!TextUtils.isEmpty(item.attachs.get("307"))){
            helper.setGone(R.id.tv_swdt,true);

        }else{
            helper.setGone(R.id.tv_swdt,false);

        }

        if(item.attachs!=null&&!TextUtils.isEmpty(item.attachs.get("308"))){
            helper.setGone(R.id.tv_shipin,true);

        }else{
            helper.setGone(R.id.tv_shipin,false);

        }


        RecyclerView recy_attachlist = helper.getView(R.id.recy_attachlist);

        // A new layout manager and nested adapter are created on every bind.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_attachlist.setLayoutManager(manager);

        Course_AttachlistAdapter course_attachlistAdapter = new Course_AttachlistAdapter(context, R.layout.course_items_attach_info);
        List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = item.attachList;
        if (!CollectionsTool.isEmpty(attachList)) {
            // Walks backwards so removing index i does not shift entries not yet checked.
            for (int i=attachList.size()-1;i>=0;i--) {
                // Subtypes 303 and 311 are removed from the bean's own list, so they stay gone on
                // later binds of the same item.
                if((""+(attachList.get(i).attachSubType)).equals("303")
                        || (""+(attachList.get(i).attachSubType)).equals("311")){
                    attachList.remove(i);
                }
            }
        }

        course_attachlistAdapter.setNewData(attachList);
        recy_attachlist.setAdapter(course_attachlistAdapter);


        course_attachlistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(onItemPostionClickListener!=null){
                    Logger.e("===pos==aaa="+helper.getLayoutPosition());
                    Logger.e("===position==aaa="+position);
                    // Reports the outer row's position read at tap time and the tapped entry's
                    // subtype, where position indexes the filtered list.
                    onItemPostionClickListener.onItemsPostionClick(helper.getLayoutPosition(),course_attachlistAdapter.getData().get(position).attachSubType);
                }
            }
        });

        ImageView showOrhide = helper.getView(R.id.img_showorhide);
        // Checked after filtering, so a row whose attachments were all subtype 303 or 311 shows no
        // toggle.
        if(CollectionsTool.isEmpty(item.attachList)||hideAttach){
            showOrhide.setVisibility(View.GONE);

        }else{
            showOrhide.setVisibility(View.VISIBLE);

        }

        LinearLayout linAttachment=helper.getView(R.id.lin_attachment);

        // Each bind resets the nested list to expanded with the top icon, so a collapsed row opens
        // again when rebound.
        recy_attachlist.setVisibility(View.VISIBLE);
        showOrhide.setImageResource(R.drawable.common_ic_fujian_top);

        showOrhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the nested list between shown and hidden and swaps the icon to match.
                if(recy_attachlist.getVisibility()==View.GONE){
                    recy_attachlist.setVisibility(View.VISIBLE);
                    showOrhide.setImageResource(R.drawable.common_ic_fujian_top);
                }else{
                    recy_attachlist.setVisibility(View.GONE);
                    showOrhide.setImageResource(R.drawable.common_ic_fujian_down);

                }
            }
        });

    }
    /**
     * Implemented by the caller to learn which row was tapped and that row's news id.
     */
    public interface OnSecondClickListener {
    public void onSecondClick(int position, String newId);
}

    public OnSecondClickListener getOnSecondClickListener() {
        return onSecondClickListener;
    }

    public void setOnSecondClickListener(OnSecondClickListener onSecondClickListener) {
        this.onSecondClickListener = onSecondClickListener;
    }

    OnSecondClickListener onSecondClickListener;


    /**
     * Implemented by the caller to receive an outer row position and an attachment subtype.
     */
    public interface OnItemPostionClickListener {
        public void onItemsPostionClick(int postion,int attachType);
    }

    public OnItemPostionClickListener getOnItemPostionClickListener() {
        return onItemPostionClickListener;
    }

    public void setOnItemPostionClickListener(OnItemPostionClickListener onItemPostionClickListener) {
        this.onItemPostionClickListener = onItemPostionClickListener;
    }

    OnItemPostionClickListener onItemPostionClickListener;


}
