/*
 * Shows PictureBean thumbnails as a RecyclerView of full-size PhotoViews, each built in code
 * rather than inflated from a layout. Binding loads the HOST_RES value followed by the thumb path
 * into the holder's PhotoView and sets a click listener that notifies the optional
 * OnPhotoClickListener. The callback takes no arguments, so the receiver learns only that some
 * photo was clicked.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.asks.bean.PictureBean;
import com.ft.common.photoview.OnPhotoTapListener;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;

import java.util.List;

//看不 脚底 图片适配器
public class KanBuFootPicAdapter extends RecyclerView.Adapter<KanBuFootPicAdapter.Viewholder> {
    /**
     * Shown as given; a null or empty list gives zero items.
     */
    List<PictureBean> mList;
    OnPhotoClickListener onPhotoClickListener;

    private Context mContext;

    public KanBuFootPicAdapter(Context context, List<PictureBean> list) {
        mList = list;
        mContext = context;
    }

    public void setData(List<PictureBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public OnPhotoClickListener getOnPhotoClickListener() {
        return onPhotoClickListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @NonNull
    @Override
    public KanBuFootPicAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // There is no layout file: the PhotoView itself is the item view, and the holder sizes it
        // to fill the parent.
        PhotoView photoView = new PhotoView(mContext);
        return new Viewholder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull final KanBuFootPicAdapter.Viewholder viewholder, int i) {
        // The path is appended as stored, without the ToolBox.getThumbPath step the new-year
        // adapter uses.
        String url = SharedPreferenceUtil.getString("HOST_RES") + mList.get(i).getThumbPath();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url).into(viewholder.photoView);
        }
        viewholder.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
            }
        });
        //大图片单击监听
        viewholder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the click.
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onPhotoClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private PhotoView photoView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            photoView = (PhotoView) itemView;
            // MATCH_PARENT in both directions makes each photo fill the RecyclerView.
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Click callback with no position or picture; it only signals that a photo was tapped.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick();
    }
}
