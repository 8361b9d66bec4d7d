/*
 * Pages through a list of image URLs and gives each page a zoomable PhotoView. Each page view is
 * inflated, added to the container and returned as the page key. For that reason isViewFromObject
 * compares by identity, and destroyItem casts the key back to a View to remove it.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.base.image.ImageLoader;

import com.ft.common.photoview.OnPhotoTapListener;
import com.ft.common.photoview.PhotoView;
import com.ft.slcommon.R;

import java.util.List;

public class AsksImageAdapter extends PagerAdapter {

	private List<String> imageUrls;
	private Context context;

	public AsksImageAdapter(List<String> imageUrls, Context context) {
		this.imageUrls = imageUrls;
		this.context = context;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {

		// URLs are loaded exactly as given, with no host prefix added.
		String imageUrl = imageUrls.get(position);
		// Inflated with attachToRoot false because addView below attaches it.
		RelativeLayout item = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.common_item_picturegallery, container, false);
		PhotoView imageView = (PhotoView) item.findViewById(R.id.photoview);

    ImageLoader.load(imageUrl).into(imageView);
		// 图片单击监听
		imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
			@Override
			public void onPhotoTap(ImageView view, float x, float y) {
			}
		});

		container.addView(item);

		return item;
	}

	@Override
	public int getCount() {
    // A null list counts as zero pages.
    return imageUrls != null ? imageUrls.size() : 0;
  }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
