/*
 * Fills one row of the collected-content list from a CollectDateBean. Each bind registers the row
 * body and delete button as child-click targets, shows rela_bg only when the item has no object,
 * loads the thumbnail from the HOST_RES prefix plus the processed thumb path or falls back to a
 * placeholder, and then fills the title, date and attachment count.
 */
package com.ft.common.collectcoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.bean.CollectDateBean;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

public class MyCollect_VoiceAdapter extends BaseQuickAdapter<CollectDateBean,BaseViewHolder> {
    Context context;
    public MyCollect_VoiceAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, CollectDateBean item) {

        helper .addOnClickListener(R.id.re_content);
        helper .addOnClickListener(R.id.btnDelete);
        // setGone takes a visible flag, so rela_bg is hidden when isHasObject() is true and shown
        // when it is false.
        if (item.isHasObject()){
            helper.setGone(R.id.rela_bg,false);
        }else{
            helper.setGone(R.id.rela_bg,true);
        }
        ImageView imageView = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(ToolBox.getThumbPath(item.getThumbPath()))) {
            String imgname= ToolBox.getThumbPath(item.getThumbPath());
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+imgname)
                    .setRectCorner(3)
                    .into(imageView);

        }else{
            imageView.setImageResource(R.drawable.common_ic_16bi9);
        }
        helper.setText(R.id.tv_title,item.getShowTitle());
        if (item.getCollection()!=null) {
            helper.setText(R.id.tv_time,CalendarUtil.longString2YYMMDD(item.getCollection().getCreateTime()));
        }else{
            // Clearing the text keeps a recycled row from showing the previous item's date.
            helper.setText(R.id.tv_time,"");
        }
        // Concatenating with an empty string passes a CharSequence, so a count of 5 shows "5"
        // instead of being read as a string resource id.
        helper.setText(R.id.tv_type, "" + item.getAttachCount());

    }


}
