/*
 * Binds the views of BaoMingActivity into that activity's fields and routes clicks on the back
 * image, the share image and the submit button to its onViewClicked. The constructor looks up each
 * id under a source view, casts it to the field's type, and keeps those three clickable views in
 * its own fields. unbind nulls every activity field first, then detaches the three listeners using
 * the stored views. It may be called only once.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ContainsEmojiEditText;

public class BaoMingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as released and makes a further unbind
   * throw.
   */
  private BaoMingActivity target;

  /**
   * These views are held here because the activity's own fields are nulled before the listeners
   * are removed.
   */
  private View imageBalckView;

  private View imageShreView;

  private View btnSubmitView;

  /**
   * Uses the decor view as the search root, so the activity's layout must already be set.
   */
  public BaoMingActivity_ViewBinding(BaoMingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingActivity_ViewBinding(final BaoMingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field, leaving the earlier fields bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup and the cast are separate steps, so the raw view can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // Clicks that arrive before the debouncer re-enables are dropped; accepted clicks pass the
    // view to onViewClicked, which branches on its id.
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
    // The input fields, the radio buttons and their group are bound without listeners, but every
    // one of them is required, so each id must exist with the stated type.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_Name, "field 'editName'", ContainsEmojiEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.radioNan = Utils.findRequiredViewAsType(source, R.id.radio_nan, "field 'radioNan'", RadioButton.class);
    target.radioNv = Utils.findRequiredViewAsType(source, R.id.radio_nv, "field 'radioNv'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.editBirsday = Utils.findRequiredViewAsType(source, R.id.edit_birsday, "field 'editBirsday'", ContainsEmojiEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ContainsEmojiEditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", ContainsEmojiEditText.class);
    target.editWenhua = Utils.findRequiredViewAsType(source, R.id.edit_wenhua, "field 'editWenhua'", ContainsEmojiEditText.class);
    target.editAihao = Utils.findRequiredViewAsType(source, R.id.edit_aihao, "field 'editAihao'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoMingActivity target = this.target;
    // Fails fast on a second call rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageBalck = null;
    target.imageShre = null;
    target.editName = null;
    target.tvSex = null;
    target.radioNan = null;
    target.radioNv = null;
    target.radioGroup = null;
    target.editBirsday = null;
    target.editPhone = null;
    target.editCity = null;
    target.editWenhua = null;
    target.editAihao = null;
    target.btnSubmit = null;

    // Listeners are removed after the fields are cleared, using the views stored by the
    // constructor.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
