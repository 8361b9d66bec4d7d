/*
 * Binds the views of AsksKanBuCiDiDetailActivity into that activity's fields and connects six
 * clickable views to its onViewClicked. The constructor looks up each id under a source view and
 * casts the result to the field's declared type. It keeps the six clickable views in its own
 * fields so that unbind can still detach their listeners after it has nulled the activity's
 * fields. The constructor must run before the activity uses any bound field, and unbind may
 * succeed only once.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class AsksKanBuCiDiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what makes a second unbind throw.
   */
  private AsksKanBuCiDiDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, because unbind nulls
   * those fields before it removes listeners.
   */
  private View tvTitleView;

  private View linTopView;

  private View linNextView;

  private View imageBalckView;

  private View imageMuluView;

  private View imageShreView;

  /**
   * Searches the window's decor view, so the content view must already be set or the first
   * required lookup throws.
   */
  public AsksKanBuCiDiDetailActivity_ViewBinding(AsksKanBuCiDiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AsksKanBuCiDiDetailActivity_ViewBinding(final AsksKanBuCiDiDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A findRequired call throws IllegalStateException naming the quoted field if the id is absent
    // under source, and the AsType form also throws if the view is of another class. Either way
    // binding stops with the earlier fields already assigned.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'titleview'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the same uncast View can be stored
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops a click that arrives before an earlier click has re-enabled
    // it, then hands the view to onViewClicked, which must tell the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvToptitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvToptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_top, "field 'linTop' and method 'onViewClicked'");
    target.linTop = Utils.castView(view, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    linTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNexttitle = Utils.findRequiredViewAsType(source, R.id.tv_nexttitle, "field 'tvNexttitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_next, "field 'linNext' and method 'onViewClicked'");
    target.linNext = Utils.castView(view, R.id.lin_next, "field 'linNext'", LinearLayout.class);
    linNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linMore = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'linMore'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_mulu, "field 'imageMulu' and method 'onViewClicked'");
    // This field is cast to TextView rather than ImageView, so the layout element with this id
    // must be a TextView or binding throws.
    target.imageMulu = Utils.castView(view, R.id.image_mulu, "field 'imageMulu'", TextView.class);
    imageMuluView = view;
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
    target.tvKeyworks = Utils.findRequiredViewAsType(source, R.id.tv_keyworks, "field 'tvKeyworks'", TextView.class);
    target.relaKeywords = Utils.findRequiredViewAsType(source, R.id.rela_keywords, "field 'relaKeywords'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AsksKanBuCiDiDetailActivity target = this.target;
    // Checked first, so a repeated unbind fails at once instead of writing nulls into a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.titleview = null;
    target.tvTitle = null;
    target.tvTitleName = null;
    target.tvToptitle = null;
    target.linTop = null;
    target.tvNexttitle = null;
    target.linNext = null;
    target.linMore = null;
    target.refreshlayout = null;
    target.messageview = null;
    target.writemessageview = null;
    target.imageBalck = null;
    target.imageMulu = null;
    target.imageShre = null;
    target.tvKeyworks = null;
    target.relaKeywords = null;
    target.webview = null;
    target.tvTime = null;

    // Removing listeners stops the views from holding listeners that reference the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    linTopView.setOnClickListener(null);
    linTopView = null;
    linNextView.setOnClickListener(null);
    linNextView = null;
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageMuluView.setOnClickListener(null);
    imageMuluView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
  }
}
