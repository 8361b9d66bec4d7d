/*
 * Connects AsksFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id and casts it into the matching field of the
 * fragment. For the five tiles, it also keeps the view and attaches a debouncing listener that
 * forwards to onViewClicked. unbind undoes both steps: it sets every field to null and removes
 * those listeners, and a second call throws.
 */
package com.ft.asks.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class AsksFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already undone.
     */
    private AsksFragment target;
    /**
     * Tile views are kept only so that unbind can remove their click listeners.
     */
    private View linShuzhaikaView;
  private View linWenView;

  private View linQiuHelpView;

  private View linJianxianView;

  private View linDuzhuzuoView;

  public AsksFragment_ViewBinding(final AsksFragment target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.lin_shuzhaika, "field 'linShuzhaika' and method 'onViewClicked'");
    target.linShuzhaika = Utils.castView(view, R.id.lin_shuzhaika, "field 'linShuzhaika'", LinearLayout.class);
    linShuzhaikaView = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wen, "field 'linWen' and method 'onViewClicked'");
    target.linWen = Utils.castView(view, R.id.lin_wen, "field 'linWen'", LinearLayout.class);
    linWenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qiuHelp, "field 'linQiuHelp' and method 'onViewClicked'");
    target.linQiuHelp = Utils.castView(view, R.id.lin_qiuHelp, "field 'linQiuHelp'", LinearLayout.class);
    linQiuHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jianxian, "field 'linJianxian' and method 'onViewClicked'");
    target.linJianxian = Utils.castView(view, R.id.lin_jianxian, "field 'linJianxian'", LinearLayout.class);
    linJianxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_duzhuzuo, "field 'linDuzhuzuo' and method 'onViewClicked'");
    target.linDuzhuzuo = Utils.castView(view, R.id.lin_duzhuzuo, "field 'linDuzhuzuo'", LinearLayout.class);
    linDuzhuzuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views have no click handler, so only the field is set.
    target.lin_title_content = Utils.findRequiredViewAsType(source, R.id.lin_title_content, "field 'lin_title_content'", LinearLayout.class);
    target.home_tb_search_bg = Utils.findRequiredView(source, R.id.home_tb_search_bg, "field 'home_tb_search_bg'");
    target.imgKbs = Utils.findRequiredViewAsType(source, R.id.img_kbs, "field 'imgKbs'", ImageView.class);
    target.imgQjc = Utils.findRequiredViewAsType(source, R.id.img_qjc, "field 'imgQjc'", ImageView.class);
    target.imgWw = Utils.findRequiredViewAsType(source, R.id.img_ww, "field 'imgWw'", ImageView.class);
    target.imgJkb = Utils.findRequiredViewAsType(source, R.id.img_jkb, "field 'imgJkb'", ImageView.class);
    target.imgDzz = Utils.findRequiredViewAsType(source, R.id.img_dzz, "field 'imgDzz'", ImageView.class);
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
  }

  @Override
  public void unbind() {
    AsksFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linShuzhaika = null;
    target.linWen = null;
    target.linQiuHelp = null;
    target.linJianxian = null;
    target.linDuzhuzuo = null;
    target.lin_title_content = null;
    target.home_tb_search_bg = null;
    target.imgKbs = null;
    target.imgQjc = null;
    target.imgWw = null;
    target.imgJkb = null;
    target.imgDzz = null;
    target.viewBar = null;

    // The listeners are removed so that the tile views no longer hold a reference to the fragment.
    linShuzhaikaView.setOnClickListener(null);
    linShuzhaikaView = null;
    linWenView.setOnClickListener(null);
    linWenView = null;
    linQiuHelpView.setOnClickListener(null);
    linQiuHelpView = null;
    linJianxianView.setOnClickListener(null);
    linJianxianView = null;
    linDuzhuzuoView.setOnClickListener(null);
    linDuzhuzuoView = null;
  }
}
