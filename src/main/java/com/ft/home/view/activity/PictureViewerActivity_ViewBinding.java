/*
 * Wires PictureViewerActivity's annotated fields to their views and sends clicks on four of them
 * to onViewClicked, and unbind undoes both. The constructor looks up each id in the source view,
 * casts it to the field's declared type and keeps the four clickable views so their listeners can
 * be removed later. unbind works once; because it nulls target, a second call throws
 * IllegalStateException.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.home.R;

public class PictureViewerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which also makes it the guard against unbinding
   * twice.
   */
  private PictureViewerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View imageBalckView;

  private View imageTransitionView;

  private View imageShreView;

  private View vGuideView;

  public PictureViewerActivity_ViewBinding(PictureViewerActivity target) {
    // Defaults the lookup root to the window's decor view, so any id in the content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PictureViewerActivity_ViewBinding(final PictureViewerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method so the
    // failure points at the binding.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // The debouncing listener drops a second click that lands right after the first, then passes
    // the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_transition, "field 'imageTransition' and method 'onViewClicked'");
    target.imageTransition = Utils.castView(view, R.id.image_transition, "field 'imageTransition'", ImageView.class);
    imageTransitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step, so no extra reference is kept
    // for them.
    target.reListRight = Utils.findRequiredViewAsType(source, R.id.re_list_right, "field 'reListRight'", RecyclerView.class);
    target.lvGuide = Utils.findRequiredViewAsType(source, R.id.lvGuide, "field 'lvGuide'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vGuide, "field 'vGuide' and method 'onViewClicked'");
    target.vGuide = Utils.castView(view, R.id.vGuide, "field 'vGuide'", ImageView.class);
    vGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.relaCenter = Utils.findRequiredViewAsType(source, R.id.rela_center, "field 'relaCenter'", RelativeLayout.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
  }

  @Override
  public void unbind() {
    PictureViewerActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing fields on a stale
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.imageTransition = null;
    target.imageShre = null;
    target.reListRight = null;
    target.lvGuide = null;
    target.vGuide = null;
    target.tvPosition = null;
    target.relaCenter = null;
    target.recyList = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.rela_title = null;
    target.vBt = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageTransitionView.setOnClickListener(null);
    imageTransitionView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
    vGuideView.setOnClickListener(null);
    vGuideView = null;
  }
}
