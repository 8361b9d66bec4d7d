/*
 * Connects SudokuPhotoViewActivity to its layout. It looks up the three title buttons, the title
 * bar and the status-bar spacer under a root view, stores them in the activity's fields, and
 * routes each button click to onViewClicked. unbind reverses this and can succeed only once per
 * binding.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SudokuPhotoViewActivity_ViewBinding implements Unbinder {
  private SudokuPhotoViewActivity target;

  /**
   * The clicked views are also kept here because unbind clears the activity's fields before it
   * detaches the listeners.
   */
  private View balckView;
  private View transitionView;
  private View shreView;

  public SudokuPhotoViewActivity_ViewBinding(SudokuPhotoViewActivity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SudokuPhotoViewActivity_ViewBinding(final SudokuPhotoViewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field and method named in its message when the id is
    // absent, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    balckView = view;
    // The debouncing listener ignores a click that comes right after another, before the main
    // thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_transition, "field 'imageTransition' and method 'onViewClicked'");
    target.imageTransition = Utils.castView(view, R.id.image_transition, "field 'imageTransition'", ImageView.class);
    transitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    shreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
  }

  @Override public void unbind() {
    SudokuPhotoViewActivity target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.imageTransition = null;
    target.imageShre = null;
    target.rela_title = null;
    target.vBt = null;

    balckView.setOnClickListener(null);
    balckView = null;
    transitionView.setOnClickListener(null);
    transitionView = null;
    shreView.setOnClickListener(null);
    shreView = null;
  }
}
