/*
 * Shows PictureBean images in a BaseQuickAdapter list and marks one row as selected by showing its
 * rela_bg view. onBindViewHolder records the bound position in pos before the base class calls
 * convert. convert then compares pos with selectposition to decide the highlight.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.R;
import com.ft.home.bean.PictureBean;

public class PictureListAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {


    Context context;
    /**
     * Position of the row currently being bound; it is -1 until the first bind.
     */
    private int pos = -1;
    private int selectposition = 0;

    public PictureListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Only stores the index. Rows already on screen keep their highlight until they are bound
     * again, so the adapter must be refreshed after calling this.
     */
    public void setStatePosition(int selectposition) {
        this.selectposition = selectposition;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // This must run before super, because super is what calls convert, and convert reads pos.
        this.pos = position;
        super.onBindViewHolder(helper, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        ImageView ima_pic = helper.getView(R.id.imageView);
        Logger.e("selectposition=="+selectposition+"-----------pos=="+pos);
        RelativeLayout rela_bg = helper.getView(R.id.rela_bg);

        if (!TextUtils.isEmpty(item.getOriFilePath())) {
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getOriFilePath())
                    .into(ima_pic);
        }
        // Example: after setStatePosition(2), only the row bound at position 2 shows rela_bg, and
        // every other row hides it with GONE.
        if (selectposition == pos){
            rela_bg.setVisibility(View.VISIBLE);
        }else {
            rela_bg.setVisibility(View.GONE);
        }

    }
}
