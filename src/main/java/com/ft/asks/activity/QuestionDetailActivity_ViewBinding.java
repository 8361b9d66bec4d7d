/*
 * Connects a QuestionDetailActivity to its layout. The constructor finds the two image views and
 * the two question text views by id in the source view and stores them in the activity's fields.
 * Clicks on both images are routed to the activity's onViewClicked. unbind reverses this once by
 * clearing the fields and click listeners, and a second call throws.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared and marks the
   * next unbind as invalid.
   */
  private QuestionDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View imageBalckView;

  private View imageShreView;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQueNum = Utils.findRequiredViewAsType(source, R.id.tv_queNum, "field 'tvQueNum'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.imageShre = null;
    target.tvQueNum = null;
    target.tvQuestion = null;

    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
  }
}
