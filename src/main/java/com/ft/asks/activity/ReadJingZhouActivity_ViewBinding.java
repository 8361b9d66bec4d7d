/*
 * Connects a ReadJingZhouActivity to its layout. The constructor finds each listed view by id in
 * the source view and stores it in the matching activity field. The back, share and lin_all views
 * get debouncing click listeners that call the activity's onViewClicked. unbind clears every field
 * and removes the three listeners, and throws if called after an earlier unbind. The fields must
 * be filled before initView and the ChangeTitleUtil calls read them.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class ReadJingZhouActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null here means the bindings are already gone.
   */
  private ReadJingZhouActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View imageBalckView;

  private View imageShreView;

  private View linAllView;

  public ReadJingZhouActivity_ViewBinding(ReadJingZhouActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ReadJingZhouActivity_ViewBinding(final ReadJingZhouActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent from the
    // source view.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iamgePic = Utils.findRequiredViewAsType(source, R.id.iamge_pic, "field 'iamgePic'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // Drops a repeat click that arrives before the previous one has been dispatched, then forwards
    // to onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'linAll' and method 'onViewClicked'");
    target.linAll = Utils.castView(view, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    linAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDuanCount = Utils.findRequiredViewAsType(source, R.id.tv_duanCount, "field 'tvDuanCount'", TextView.class);
    // rela_title and vBt are declared as plain View, so they need no cast.
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
  }

  @Override
  public void unbind() {
    ReadJingZhouActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.tvTitle = null;
    target.iamgePic = null;
    target.tvTitleName = null;
    target.tvContent = null;
    target.tvCount = null;
    target.imageBalck = null;
    target.imageShre = null;
    target.linAll = null;
    target.tvDuanCount = null;
    target.rela_title = null;
    target.vBt = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
    linAllView.setOnClickListener(null);
    linAllView = null;
  }
}
