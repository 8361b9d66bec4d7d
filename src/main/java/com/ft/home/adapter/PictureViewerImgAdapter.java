/*
 * Shows PictureBean images as full-size zoomable PhotoView items in a RecyclerView and reports
 * taps on them through OnPhotoClickListener. Each holder wraps a PhotoView created in code.
 * onBindViewHolder loads the image from the "HOST_RES" prefix plus the item's original file path
 * and wires the click. setData replaces the list and redraws every item.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.photoview.OnPhotoTapListener;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.bean.PictureBean;

import java.util.List;

public class PictureViewerImgAdapter extends RecyclerView.Adapter<PictureViewerImgAdapter.Viewholder> {

    /**
     * Optional. It is read at click time, so setting it later also applies to items that are
     * already bound.
     */
    OnPhotoClickListener onPhotoClickListener;
    List<PictureBean> mList;
    private Context mContext;


    public PictureViewerImgAdapter(Context mContext,List<PictureBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setData(List<PictureBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    public OnPhotoClickListener getOnPhotoClickListener() {
        return onPhotoClickListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent,int position) {
        PhotoView photoView = new PhotoView(mContext);
        return new Viewholder(photoView);
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, int position) {
        // position must be below getItemCount, because the list is read directly.
        String url = SharedPreferenceUtil.getString("HOST_RES") + mList.get(position).getOriFilePath();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url).into(viewholder.photoView);

        }

        viewholder.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
            }
        });

        // Clicks reach the listener without any position. With no listener set, the click does
        // nothing.
        viewholder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickListener != null){
                    onPhotoClickListener.onPhotoClick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // CollectionsTool.isEmpty decides the zero case, and the list size is read only when it
        // reports data.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }



    /**
     * Holds the PhotoView that is itself the item view.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private PhotoView photoView;

        public Viewholder(View itemView) {
            super(itemView);
            photoView = (PhotoView) itemView;
            // MATCH_PARENT in both directions makes each PhotoView fill the RecyclerView's width
            // and height.
            photoView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }


    }


    /**
     * 点击事件回调
     */
    public interface OnPhotoClickListener{
        void onPhotoClick();
    }

}
