/*
 * Shows collected items. Each row has share, delete and content click targets reported through the
 * adapter's child-click listener, a thumbnail, a title and a collection date. When the collected
 * object no longer exists, an overlay is shown over the row. Thumbnail paths pass through
 * ToolBox.getThumbPath and are joined to the stored host prefix.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.user.R;
import com.ft.user.bean.CollectDateBean;

public class MyCollect_BookAdapter extends BaseQuickAdapter<CollectDateBean, BaseViewHolder> {
    Context context;
    public MyCollect_BookAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectDateBean item) {
        helper.addOnClickListener(R.id.btnShare);
        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.content);
        ImageView ima_pic=helper.getView(R.id.ima_pic);
        // With setGone, true shows the view, so rela_bg is shown only when isHasObject() is false.
        if(item.isHasObject()){//是否存在
            helper.setGone(R.id.rela_bg,false);
        }else{
            helper.setGone(R.id.rela_bg,true);
        }
        // An empty derived path falls back to a bundled placeholder drawable instead of leaving
        // the old image.
        if(!TextUtils.isEmpty(ToolBox.getThumbPath(item.getThumbPath()))){
            // The host prefix is read from shared preferences on each bind, so a change to it
            // applies to rows bound after the change.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(item.getThumbPath())).setRectCorner(3).into(ima_pic);
        }else{
            ima_pic.setImageResource(R.drawable.common_ic_16bi9);
        }
        helper.setText(R.id.tv_title,item.getShowTitle());//标题
        // Without collection data, tv_time is cleared.
        if(item.getCollection()!=null){
            // The stored create time is reformatted by CalendarUtil.longString2YYMMDD.
            helper.setText(R.id.tv_time,CalendarUtil.longString2YYMMDD(item.getCollection().getCreateTime()));//时间
        }else{
            helper.setText(R.id.tv_time,"");
        }


    }

}
