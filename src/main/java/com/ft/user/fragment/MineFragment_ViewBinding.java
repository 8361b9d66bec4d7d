/*
 * Finds MineFragment's views under a root view, stores them in the fragment's fields and sends
 * clicks on sixteen of them to the fragment's single onViewClicked(View) handler. The constructor
 * does all the binding at once, and unbind() undoes it by clearing the twenty-four fragment fields
 * and removing the sixteen listeners. Each clickable view is also kept in a field of this class,
 * because unbind() still needs it after the fragment's fields are cleared. The two calls must come
 * in that order, and unbind() may run only once.
 */
package com.ft.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's views and click handlers from its root view. Every clickable view routes to
 * onViewClicked(View); rv_minework is clickable only and has no field.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private MineFragment target;
  /**
   * Each clickable view is held here as well as in the fragment, so its listener can still be
   * removed in unbind() after the fragment field is nulled.
   */
  private View viewTvSetting;
  private View viewIvMessage;
  private View viewIvUser;
  private View viewRvCourse;
  private View viewRvDownload;
  private View viewRvHistroy;
  private View viewRvShareapp;
  private View viewRvReport;
  private View viewTvWz;
  private View viewTvBook;
  private View viewTvBooklist;
  private View viewTvVideo;
  private View viewTvAudio;
  private View viewTvUserNameBottom;
  private View viewRvForm;
  /**
   * rv_minework has no fragment field, so this is the only reference through which its listener is
   * later removed.
   */
  private View viewRvMinework;

  /**
   * source is the root the ids are searched under. A missing id or a view of another type makes
   * the Butterknife helpers throw, and fields bound before that point stay set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the found view from the lookup to the cast, to
    // the field of this class and to the listener.
    View view;
    // The text names the field and method and only appears in the exception thrown when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", ImageView.class);
    viewTvSetting = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked must tell the sixteen views apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    // The avatar is cast to CircleImageView, so the layout must use that class for iv_user.
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    viewIvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.ivUserBg = Utils.findRequiredViewAsType(source, R.id.iv_user_bg, "field 'ivUserBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name_bottom, "field 'tvUserNameBottom' and method 'onViewClicked'");
    target.tvUserNameBottom = Utils.castView(view, R.id.tv_user_name_bottom, "field 'tvUserNameBottom'", TextView.class);
    viewTvUserNameBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_course, "field 'rvCourse' and method 'onViewClicked'");
    target.rvCourse = Utils.castView(view, R.id.rv_course, "field 'rvCourse'", RelativeLayout.class);
    viewRvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_download, "field 'rvDownload' and method 'onViewClicked'");
    target.rvDownload = Utils.castView(view, R.id.rv_download, "field 'rvDownload'", RelativeLayout.class);
    viewRvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_form, "field 'rvForm' and method 'onViewClicked'");
    target.rvForm = Utils.castView(view, R.id.rv_form, "field 'rvForm'", RelativeLayout.class);
    viewRvForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_report, "field 'rvReport' and method 'onViewClicked'");
    target.rvReport = Utils.castView(view, R.id.rv_report, "field 'rvReport'", RelativeLayout.class);
    viewRvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_histroy, "field 'rvHistroy' and method 'onViewClicked'");
    target.rvHistroy = Utils.castView(view, R.id.rv_histroy, "field 'rvHistroy'", RelativeLayout.class);
    viewRvHistroy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_shareapp, "field 'rvShareapp' and method 'onViewClicked'");
    target.rvShareapp = Utils.castView(view, R.id.rv_shareapp, "field 'rvShareapp'", RelativeLayout.class);
    viewRvShareapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshlayout must be a BPRefreshLayout in the layout, or the cast fails.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wz, "field 'tvWz' and method 'onViewClicked'");
    target.tvWz = Utils.castView(view, R.id.tv_wz, "field 'tvWz'", TextView.class);
    viewTvWz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onViewClicked'");
    target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
    viewTvBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booklist, "field 'tvBooklist' and method 'onViewClicked'");
    target.tvBooklist = Utils.castView(view, R.id.tv_booklist, "field 'tvBooklist'", TextView.class);
    viewTvBooklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'onViewClicked'");
    target.tvAudio = Utils.castView(view, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    viewTvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvShareapp = Utils.findRequiredViewAsType(source, R.id.tv_shareapp, "field 'tvShareapp'", TextView.class);
    target.tvHistroy = Utils.findRequiredViewAsType(source, R.id.tv_histroy, "field 'tvHistroy'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    // Kept as a plain View, so any view class is accepted for view_hasnotread_msg.
    target.viewHasNotreadMsg = Utils.findRequiredView(source, R.id.view_hasnotread_msg, "field 'viewHasNotreadMsg'");
    view = Utils.findRequiredView(source, R.id.rv_minework, "method 'onViewClicked'");
    viewRvMinework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and then the listeners; afterwards each of these fields is
   * null, so the fragment must not use them.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here instead of passing silently, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    target.tvSetting = null;
    target.ivMessage = null;
    target.ivUser = null;
    target.ivUserBg = null;
    target.tvUserNameBottom = null;
    target.rvCourse = null;
    target.rvDownload = null;
    target.rvForm = null;
    target.rvReport = null;
    target.rvHistroy = null;
    target.rvShareapp = null;
    target.refreshlayout = null;
    target.tvWz = null;
    target.tvBook = null;
    target.tvBooklist = null;
    target.tvAudio = null;
    target.tvVideo = null;
    target.tvCourse = null;
    target.tvCollect = null;
    target.tvDownload = null;
    target.tvShareapp = null;
    target.tvHistroy = null;
    target.tvReport = null;
    target.viewHasNotreadMsg = null;

    // Each anonymous listener holds the fragment; removing it from the view breaks that link
    // before the field is dropped.
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvUser.setOnClickListener(null);
    viewIvUser = null;
    viewRvCourse.setOnClickListener(null);
    viewRvCourse = null;
    viewRvDownload.setOnClickListener(null);
    viewRvDownload = null;
    viewRvHistroy.setOnClickListener(null);
    viewRvHistroy = null;
    viewRvShareapp.setOnClickListener(null);
    viewRvShareapp = null;
    viewRvReport.setOnClickListener(null);
    viewRvReport = null;
    viewTvWz.setOnClickListener(null);
    viewTvWz = null;
    viewTvBook.setOnClickListener(null);
    viewTvBook = null;
    viewTvBooklist.setOnClickListener(null);
    viewTvBooklist = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvAudio.setOnClickListener(null);
    viewTvAudio = null;
    viewTvUserNameBottom.setOnClickListener(null);
    viewTvUserNameBottom = null;
    viewRvForm.setOnClickListener(null);
    viewRvForm = null;
    viewRvMinework.setOnClickListener(null);
    viewRvMinework = null;
  }
}
