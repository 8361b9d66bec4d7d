/*
 * Binds one news item of a picture grid: its title and a thumbnail loaded from the resource host
 * with rounded corners. It registers rela_center as a child click so the parent adapter's listener
 * can react to it.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.R;
import com.ft.home.bean.BaoNewsBean;

public class Bao_PicThridAdapter extends BaseQuickAdapter<BaoNewsBean, BaseViewHolder> {

  Context context;

  public Bao_PicThridAdapter(Context context, int layoutResId) {
    super(layoutResId);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, BaoNewsBean item) {
    ImageView ima_pic = helper.getView(R.id.imge_pic);
    helper.addOnClickListener(R.id.rela_center);
    if (!TextUtils.isEmpty(item.getNewsTitle())) {
      helper.setText(R.id.tv_title, item.getNewsTitle());
    }
    // thumbPath may list several images separated by commas, and only the first is shown:
    // "a.jpg,b.jpg" loads HOST_RES + "a.jpg". When there is no thumbnail, the ImageView is not
    // touched.
    if (!TextUtils.isEmpty(item.thumbPath)) {
      if(item.thumbPath.contains(",")){
        String[] inmgWide = item.thumbPath.split(",");
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + inmgWide[0]).setRectCorner(3).into(ima_pic);
      }else {
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.thumbPath).setRectCorner(3).into(ima_pic);
      }
    }
  }
}
