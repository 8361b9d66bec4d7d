/*
 * Binds a SinglePicViewerActivity's views to its fields and attaches debounced click listeners to
 * the back, share, goto and download views, all of which go to onViewClicked(View). Views are
 * looked up under a root view, checked against each field's class and written straight into the
 * activity. The four clickable views are also kept here so unbind can remove their listeners after
 * it has nulled the activity's fields. unbind may run only once.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.photoview.PhotoView;

public class SinglePicViewerActivity_ViewBinding implements Unbinder {
  private SinglePicViewerActivity target;

  /**
   * These four fields hold the views that have listeners and are used only by unbind.
   */
  private View imageBalckClickView;

  private View imageShreClickView;

  private View tvGotoClickView;

  private View imageDownloadClickView;

  public SinglePicViewerActivity_ViewBinding(SinglePicViewerActivity target) {
    // Looks views up from the decor view, so the activity's layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SinglePicViewerActivity_ViewBinding(final SinglePicViewerActivity target, View source) {
    this.target = target;

    View view;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // is not of the given class; fields bound before a failed lookup stay set.
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once, then cast into the field, kept for unbind and given a listener, so all three
    // uses refer to the same view.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");

    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckClickView = view;
    // The debouncing listener ignores clicks that arrive before the last one has been handled, so
    // a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked(v), which picks its action from
        // v.getId().
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");

    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // rContent and linTop are bound without listeners; linTop is one of the bars the activity
    // hides when the picture is tapped.
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.tv_goto, "field 'tvGoto' and method 'onViewClicked'");

    target.tvGoto = Utils.castView(view, R.id.tv_goto, "field 'tvGoto'", TextView.class);
    tvGotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.image_download, "field 'imageDownload' and method 'onViewClicked'");

    target.imageDownload = Utils.castView(view, R.id.image_download, "field 'imageDownload'", ImageView.class);
    imageDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Bound last; the other bar that the picture tap toggles.
    target.relaBottom2 = Utils.findRequiredViewAsType(source, R.id.rela_bottom2, "field 'relaBottom2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SinglePicViewerActivity target = this.target;
    // A second unbind fails here instead of working on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field it set, so the activity no longer refers to the views.
    target.photoview = null;
    target.tvTitle = null;
    target.imageBalck = null;
    target.imageShre = null;
    target.rContent = null;
    target.linTop = null;
    target.tvGoto = null;
    target.imageDownload = null;
    target.relaBottom2 = null;

    // The listeners capture target, so removing them keeps a view that is still alive from calling
    // the activity after unbind.
    imageBalckClickView.setOnClickListener(null);
    imageBalckClickView = null;

    imageShreClickView.setOnClickListener(null);
    imageShreClickView = null;

    tvGotoClickView.setOnClickListener(null);
    tvGotoClickView = null;

    imageDownloadClickView.setOnClickListener(null);
    imageDownloadClickView = null;
  }
}
