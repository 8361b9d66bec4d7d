/*
 * Binds the views of CourseLearnThinkActivity by id into its fields and routes clicks on eight of
 * them to onViewClicked. The constructor looks up each view in a source view and casts it to the
 * field's type. It keeps each clickable view in its own field so unbind can later detach that
 * view's listener. unbind clears the target's view fields and those listeners and can run only
 * once, since a second call throws.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.course.R;

public class CourseLearnThinkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CourseLearnThinkActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View cancelView;
  private View confirmView;
  private View star1View;
  private View star2View;
  private View star3View;
  private View star4View;
  private View star5View;
  private View nimingView;

  public CourseLearnThinkActivity_ViewBinding(CourseLearnThinkActivity activity) {
    // Uses the window's decor view as the root for the lookups, so the layout must already be set
    // with setContentView before this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  public CourseLearnThinkActivity_ViewBinding(final CourseLearnThinkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are first fetched as a plain View and then cast, so the same object can get
    // a listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another handled
    // click, so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_star1, "field 'ivStar1' and method 'onViewClicked'");
    target.ivStar1 = Utils.castView(view, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
    star1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star2, "field 'ivStar2' and method 'onViewClicked'");
    target.ivStar2 = Utils.castView(view, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
    star2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star3, "field 'ivStar3' and method 'onViewClicked'");
    target.ivStar3 = Utils.castView(view, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
    star3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star4, "field 'ivStar4' and method 'onViewClicked'");
    target.ivStar4 = Utils.castView(view, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
    star4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star5, "field 'ivStar5' and method 'onViewClicked'");
    target.ivStar5 = Utils.castView(view, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
    star5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are not clickable only need a lookup and a cast.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvThink = Utils.findRequiredViewAsType(source, R.id.tv_think, "field 'tvThink'", TextView.class);
    target.ivSeleteState = Utils.findRequiredViewAsType(source, R.id.iv_selete_state, "field 'ivSeleteState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_niming, "field 'rlNiming' and method 'onViewClicked'");
    target.rlNiming = Utils.castView(view, R.id.rl_niming, "field 'rlNiming'", RelativeLayout.class);
    nimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_whole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'll_whole'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseLearnThinkActivity target = this.target;
    // A second unbind on the same instance throws here instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the target's references to its views.
    target.tvTitle = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvCourseName = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.edit = null;
    target.tvNums = null;
    target.tvThink = null;
    target.ivSeleteState = null;
    target.rlNiming = null;
    target.rl_bottom = null;
    target.ll_whole = null;

    // The listeners capture target, so they are removed before the saved views are dropped.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
    nimingView.setOnClickListener(null);
    nimingView = null;
  }
}
