/*
 * Renders collected course entries in a RecyclerView through BaseQuickAdapter, binding one
 * CollectDateBean per row in convert. Each bind registers the row's tappable child views for the
 * adapter's child-click callback and shows or hides rela_bg from isHasObject. It then loads the
 * thumbnail, writes the title and collection date, and shows one attachment entry for each
 * attachment sub type that is present. The attachment panel starts collapsed on every bind, and a
 * per-row click listener expands or collapses it, refusing when the item has no object.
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

public class MyCollect_CourseAdapter extends BaseQuickAdapter<CollectDateBean, BaseViewHolder> {
    Context context;


    public MyCollect_CourseAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, final CollectDateBean item) {
        // Registering an id only routes taps on that view to the child-click listener set on the
        // adapter, which receives the clicked view and the row position.
        helper.addOnClickListener(R.id.tv_ppt);
        helper.addOnClickListener(R.id.tv_jy);
        helper.addOnClickListener(R.id.tv_video);
        helper.addOnClickListener(R.id.tv_fxk);
        helper.addOnClickListener(R.id.tv_skt);
        helper.addOnClickListener(R.id.tv_swdt);
        helper.addOnClickListener(R.id.btnShare);
        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.content);
        // With BaseViewHolder.setGone, true makes the view visible and false makes it gone, so
        // rela_bg appears only for items whose object is absent.
        if (item.isHasObject()) {
            helper.setGone(R.id.rela_bg, false);
        } else {
            helper.setGone(R.id.rela_bg, true);

        }
        Map<String, CollectAttachBean> map = new HashMap<>();
        List<CollectAttachBean> attachList = item.getAttachList();
        ImageView imageView = helper.getView(R.id.ima_pic);


        // The placeholder drawable is used when ToolBox.getThumbPath returns an empty or null
        // string. Otherwise the HOST_RES preference value is prefixed to that same path and loaded
        // with rounded corners of 3.
        if (!TextUtils.isEmpty(ToolBox.getThumbPath(item.getThumbPath()))) {
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(item.getThumbPath())).setRectCorner(3).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.common_ic_16bi9);
        }

        helper.setText(R.id.tv_title, item.getShowTitle());
        // The else branch clears text left by a recycled row; without it, a row with no collection
        // record would show another item's date.
        if (item.getCollection() != null) {
            helper.setText(R.id.tv_time, "收藏时间：" + CalendarUtil.longString2YYMMDD(item.getCollection().getCreateTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // index attachments by their sub type to decide which entries are shown
        if (!CollectionsTool.isEmpty(attachList)) {

            // A later attachment with the same sub type overwrites an earlier one, and only key
            // presence is read below. For example, sub types 301, 304 and 301 give keys "301" and
            // "304", so tv_jy and tv_ppt show and the other four entries are gone. A null or empty
            // list hides all six.
            for (CollectAttachBean c : attachList) {
                map.put(String.valueOf(c.getAttachSubType()), c);
            }
        }
        if (map.containsKey("301")) {
            helper.setGone(R.id.tv_jy, true);

        } else {

            helper.setGone(R.id.tv_jy, false);
        }
        if (map.containsKey("302")) {
            helper.setGone(R.id.tv_video, true);

        } else {
            helper.setGone(R.id.tv_video, false);

        }
        if (map.containsKey("304")) {
            helper.setGone(R.id.tv_ppt, true);

        } else {
            helper.setGone(R.id.tv_ppt, false);

        }
        if (map.containsKey("305")) {
            helper.setGone(R.id.tv_fxk, true);

        } else {
            helper.setGone(R.id.tv_fxk, false);

        }
        if (map.containsKey("306")) {
            helper.setGone(R.id.tv_skt, true);

        } else {
            helper.setGone(R.id.tv_skt, false);

        }
        if (map.containsKey("307")) {
            helper.setGone(R.id.tv_swdt, true);

        } else {
            helper.setGone(R.id.tv_swdt, false);

        }
        final ImageView showOrhide = helper.getView(R.id.img_showorhide);
        final LinearLayout linAttachment = helper.getView(R.id.lin_attachment);
        // Collapsing on each bind keeps a recycled view from carrying another row's expanded
        // state; as a result, any expansion is lost whenever the row is bound again.
        linAttachment.setVisibility(View.GONE);
        showOrhide.setImageResource(R.drawable.common_ic_fujian_down);
        showOrhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item without an object only gets a short toast and stays collapsed.
                if (!item.isHasObject()) {
                    ToastUtils.showMessageShort("该内容暂时撤销");
                    return;
                }
                if (linAttachment.getVisibility() == View.GONE) {
                    linAttachment.setVisibility(View.VISIBLE);
                    showOrhide.setImageResource(R.drawable.common_ic_fujian_top);
                } else {
                    linAttachment.setVisibility(View.GONE);
                    showOrhide.setImageResource(R.drawable.common_ic_fujian_down);
                }
            }
        });


    }
}
