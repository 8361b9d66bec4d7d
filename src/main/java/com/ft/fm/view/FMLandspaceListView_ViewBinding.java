/*
 * Connects each annotated field of FMLandspaceListView to its view inside the inflated layout, and
 * clears those references again on unbind.
 */
package com.ft.fm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.fm.R;

public class FMLandspaceListView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FMLandspaceListView target;

  public FMLandspaceListView_ViewBinding(FMLandspaceListView target) {
    // The card is its own layout root, so the view itself is the source searched for the ids.
    this(target, target);
  }

  public FMLandspaceListView_ViewBinding(FMLandspaceListView target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and of the given type. The quoted field name is
    // used only in the error raised when it is not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.imgThumb1 = Utils.findRequiredViewAsType(source, R.id.img_thumb1, "field 'imgThumb1'", ImageView.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", CardView.class);
    target.reContent1 = Utils.findRequiredViewAsType(source, R.id.re_content1, "field 'reContent1'", RelativeLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.imgThumb2 = Utils.findRequiredViewAsType(source, R.id.img_thumb2, "field 'imgThumb2'", ImageView.class);
    target.cardview2 = Utils.findRequiredViewAsType(source, R.id.cardview2, "field 'cardview2'", CardView.class);
    target.reContent2 = Utils.findRequiredViewAsType(source, R.id.re_content2, "field 'reContent2'", RelativeLayout.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.imgThumb3 = Utils.findRequiredViewAsType(source, R.id.img_thumb3, "field 'imgThumb3'", ImageView.class);
    target.cardview3 = Utils.findRequiredViewAsType(source, R.id.cardview3, "field 'cardview3'", CardView.class);
    target.reContent3 = Utils.findRequiredViewAsType(source, R.id.re_content3, "field 'reContent3'", RelativeLayout.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
  }

  @Override
  public void unbind() {
    FMLandspaceListView target = this.target;
    // A second call throws instead of doing nothing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields are set to null, so the view no longer holds its child views
    // through them.
    target.tvTitle = null;
    target.tvMore = null;
    target.imgThumb1 = null;
    target.cardview1 = null;
    target.reContent1 = null;
    target.tvName1 = null;
    target.imgThumb2 = null;
    target.cardview2 = null;
    target.reContent2 = null;
    target.tvName2 = null;
    target.imgThumb3 = null;
    target.cardview3 = null;
    target.reContent3 = null;
    target.tvName3 = null;
  }
}
