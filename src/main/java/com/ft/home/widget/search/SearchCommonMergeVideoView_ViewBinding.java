/*
 * Looks up every child that SearchCommonMergeVideoView marks with @BindView, assigns it to that
 * field, and clears the fields again on unbind. ButterKnife.bind(this) in the view's init creates
 * this binding with the view as both target and lookup root. Each lookup uses the R id matching
 * the field's annotation and fails at bind time if the view is missing or of another type, so the
 * layout must contain all 29 ids. unbind nulls the stored target first and then every field, and
 * it can succeed only once.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonMergeVideoView_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which view to clear. It is null after unbind.
   */
  private SearchCommonMergeVideoView target;

  @UiThread
  public SearchCommonMergeVideoView_ViewBinding(SearchCommonMergeVideoView target) {
    // Uses the target view itself as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public SearchCommonMergeVideoView_ViewBinding(SearchCommonMergeVideoView target, View source) {
    // Stores the target before any lookup so that unbind can reach it later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The message names the field using the quoted text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // tvLine is declared as a plain View, so it uses findRequiredView, which does no type check.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvVideoTime1 = Utils.findRequiredViewAsType(source, R.id.tv_video_time1, "field 'tvVideoTime1'", TextView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvVideoTime2 = Utils.findRequiredViewAsType(source, R.id.tv_video_time2, "field 'tvVideoTime2'", TextView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", CardView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tvVideoTime3 = Utils.findRequiredViewAsType(source, R.id.tv_video_time3, "field 'tvVideoTime3'", TextView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tvVideoTime4 = Utils.findRequiredViewAsType(source, R.id.tv_video_time4, "field 'tvVideoTime4'", TextView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    // re1 to re4 must be RelativeLayouts. These are the containers that setData gives tile click
    // listeners to.
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    target.re4 = Utils.findRequiredViewAsType(source, R.id.re4, "field 're4'", RelativeLayout.class);
    target.img11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'img11'", ImageView.class);
    target.img22 = Utils.findRequiredViewAsType(source, R.id.img22, "field 'img22'", ImageView.class);
    target.img33 = Utils.findRequiredViewAsType(source, R.id.img33, "field 'img33'", ImageView.class);
    target.img44 = Utils.findRequiredViewAsType(source, R.id.img44, "field 'img44'", ImageView.class);
  }

  /**
   * Clears all bound fields. CallSuper requires any subclass override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchCommonMergeVideoView target = this.target;
    // A second call throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so the binding keeps no reference to the view
    // afterwards.
    this.target = null;

    // Every field set in the constructor is reset, so the fields no longer point at the inflated
    // children.
    target.tvTitle = null;
    target.tvMore = null;
    target.tvLine = null;
    target.img1 = null;
    target.tvVideoTime1 = null;
    target.card1 = null;
    target.tv1 = null;
    target.img2 = null;
    target.tvVideoTime2 = null;
    target.card2 = null;
    target.tv2 = null;
    target.lin1 = null;
    target.img3 = null;
    target.tvVideoTime3 = null;
    target.card3 = null;
    target.tv3 = null;
    target.img4 = null;
    target.tvVideoTime4 = null;
    target.card4 = null;
    target.tv4 = null;
    target.lin2 = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.re4 = null;
    target.img11 = null;
    target.img22 = null;
    target.img33 = null;
    target.img44 = null;
  }
}
