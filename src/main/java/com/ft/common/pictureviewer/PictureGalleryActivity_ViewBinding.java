/*
 * Binds PictureGalleryActivity's counter TextView and download ImageView from a root view, and
 * forwards debounced clicks on the download view to onViewClicked. ButterKnife.bind(activity)
 * finds this class by name. unbind clears the fields and the listener and may run only once.
 */
package com.ft.common.pictureviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class PictureGalleryActivity_ViewBinding implements Unbinder {
    private PictureGalleryActivity target;
    private View viewImageDownload;

    public PictureGalleryActivity_ViewBinding(PictureGalleryActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PictureGalleryActivity_ViewBinding(final PictureGalleryActivity target, View source) {
        this.target = target;

        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        View view;
        // findRequiredView fails with an error naming the field if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.image_download, "field 'imageDownload' and method 'onViewClicked'");
        target.imageDownload = Utils.castView(view, R.id.image_download, "field 'imageDownload'", ImageView.class);
        viewImageDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PictureGalleryActivity target = this.target;
        if (target == null) {
            // A second unbind throws because target was nulled by the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNum = null;
        target.imageDownload = null;

        viewImageDownload.setOnClickListener(null);
        viewImageDownload = null;
    }
}
