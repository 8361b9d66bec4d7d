/*
 * ConvenientBanner holder that shows one remote image per page, loaded without corner rounding.
 * initView finds item_image in the item view. updateUI puts the HOST_RES preference value in front
 * of the data, loads the result into that view and logs the path.
 */
package com.ft.asks.view.convenientbanner.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ft.asks.R;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

public class SeeKanBuNetImageHolderView extends Holder<String> {
    private ImageView mImageView;
    private Context mContext;

    public SeeKanBuNetImageHolderView(View itemView,Context context) {
        super(itemView);
        mContext=context;
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.item_image);

    }

    @Override
    public void updateUI(String data) {
        // Null or empty data is skipped, so the view keeps its current image.
        if (!TextUtils.isEmpty(data)){
            int dou = data.indexOf(',');
            // Only a comma after index 0 trims: "p.jpg,q.jpg" loads "p.jpg", while ",p.jpg" is
            // loaded as is.
            if (dou>0){
                data = data.substring(0,dou);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ data)
                        .into(mImageView);
            }else{
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+data)
                        .into(mImageView);
            }
            Logger.e("path=="+SharedPreferenceUtil.getString("HOST_RES")+data);
        }

    }
}
