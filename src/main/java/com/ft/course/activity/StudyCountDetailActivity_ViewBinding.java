/*
 * Connects the layout views of a StudyCountDetailActivity to its fields with ButterKnife and
 * routes clicks on three of those views to the activity's onViewClicked. The constructor looks up
 * each view by resource id, fills the matching field and, for the clickable views, keeps the view
 * and attaches a debouncing click listener. unbind reverses this: it clears every filled field and
 * detaches the listeners. Call it once, after the views are no longer used.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.course.R;

public class StudyCountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private StudyCountDetailActivity target;

  /**
   * This and the next two View fields keep the clickable views so unbind can remove their click
   * listeners later.
   */
  private View imageBalckView;

  private View imageShreView;

  private View btnOkView;

  /**
   * For an Activity, the window's decor view is the root searched for every id.
   */
  public StudyCountDetailActivity_ViewBinding(StudyCountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if its id is missing from source or has the wrong type, so a
   * layout change that drops a view fails here, not later as a null field.
   */
  public StudyCountDetailActivity_ViewBinding(final StudyCountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    // The view is stored before its listener is set, so unbind can reach the same instance.
    imageBalckView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", ContainsEmojiEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only this field uses findRequiredView without a type, so rela_title is kept as a plain View.
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.tvDuCount = Utils.findRequiredViewAsType(source, R.id.tv_duCount, "field 'tvDuCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so any later unbind sees null
    // and throws.
    StudyCountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageBalck = null;
    target.imageShre = null;
    target.tvTime = null;
    target.tvTitleName = null;
    target.tvContent = null;
    target.editBeizhu = null;
    target.tvCount = null;
    target.btnOk = null;
    target.rela_title = null;
    target.tvDuCount = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer keep the activity alive.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
