/*
 * Renders collected entries that carry attachments. Each row has a collapsible bottom panel with
 * text, PPT and voice entries. convert resets the panel to collapsed, sets rela_bg from
 * isHasObject and attaches a toggle listener that also flips the adapter-wide isshow flag. It then
 * loads the thumbnail, writes the title and collection date, and shows an entry only when an
 * attachment of its sub type is present. Taps on the entries, share, delete and content go to the
 * adapter's child-click listener.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.user.R;
import com.ft.user.bean.CollectAttachBean;
import com.ft.user.bean.CollectDateBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollect_YiGuiAdapter extends BaseQuickAdapter<CollectDateBean, BaseViewHolder> {

    Context context;
    /**
     * This is one flag for the whole adapter, not one per row. Every row's toggle flips this same
     * value.
     */
    boolean isshow = false;


    public MyCollect_YiGuiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, final CollectDateBean item) {
        final ImageView image_show = helper.getView(R.id.img_showorhide);
        final LinearLayout rela_bottom = helper.getView(R.id.rela_bottom);
        // Every bind starts collapsed with the down icon, so a recycled view never shows another
        // row's expanded panel, and expansion is lost when the row rebinds.
        image_show.setImageResource(R.drawable.common_ic_fujian_down);
        rela_bottom.setVisibility(View.GONE);
        if (item.isHasObject()){
            helper.setGone(R.id.rela_bg,false);
        }else {
            helper.setGone(R.id.rela_bg,true);
        }
        image_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item without an object shows a short toast and returns before the panel or
                // the flag changes.
                if (!item.isHasObject()){
                    ToastUtils.showMessageShort("该内容暂时撤销");
                    return;
                }
                // The icon and panel are switched together, so the top icon always goes with a
                // visible panel and the down icon with a gone one.
                if (rela_bottom.getVisibility() == View.VISIBLE) {
                    image_show.setImageResource(R.drawable.common_ic_fujian_down);
                    rela_bottom.setVisibility(View.GONE);
                } else {
                    image_show.setImageResource(R.drawable.common_ic_fujian_top);
                    rela_bottom.setVisibility(View.VISIBLE);

                }
                // XOR with true equals negation, so each accepted tap on any row flips the flag
                // once. For example, two taps on different rows return it to false.
                isshow = isshow ^

                        true;
            }
        });
        List<CollectAttachBean> attachList = item.getAttachList();
        Map<String, CollectAttachBean> map = new HashMap<>();
        ImageView imageView = helper.getView(R.id.ima_pic);



            // The image URL is the HOST_RES preference value followed by the converted thumb path,
            // and an empty path falls back to the placeholder drawable.
            if (!TextUtils.isEmpty(ToolBox.getThumbPath(item.getThumbPath()))) {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(item.getThumbPath())).setRectCorner(3).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.common_ic_16bi9);

            }
        helper.setText(R.id.tv_title, item.getShowTitle());
        if (item.getCollection() != null) {
            helper.setText(R.id.tv_time, "收藏时间：" + CalendarUtil.longString2YYMMDD(item.getCollection().getCreateTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // index attachments by their sub type to decide which entries are shown
        if (!CollectionsTool.isEmpty(attachList)) {
            // When several attachments share a sub type, the last one stays in the map, and only
            // key presence is used afterwards. For example, sub types 401 and 405 show lin_voice
            // and lin_ppt and hide lin_text. A null or empty list hides all three.
            for (CollectAttachBean c : attachList) {
                map.put(String.valueOf(c.getAttachSubType()), c);
            }
        }
        // setGone(id, true) makes the view visible and false makes it gone, so each entry is shown
        // exactly when its sub type key exists.
        if (map.containsKey("404")) {
            helper.setGone(R.id.lin_text, true);

        } else {
            helper.setGone(R.id.lin_text, false);

        }
        if (map.containsKey("405")) {
            helper.setGone(R.id.lin_ppt, true);

        } else {
            helper.setGone(R.id.lin_ppt, false);

        }
        if (map.containsKey("401")) {
            helper.setGone(R.id.lin_voice, true);

        } else {
            helper.setGone(R.id.lin_voice, false);

        }
        // Entries are registered even when gone; a gone view cannot be tapped, so only visible
        // entries can reach the child-click listener.
        helper.addOnClickListener(R.id.lin_text);
        helper.addOnClickListener(R.id.lin_ppt);

        helper.addOnClickListener(R.id.lin_voice);
        helper.addOnClickListener(R.id.btnShare);
        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.content);


    }
}
