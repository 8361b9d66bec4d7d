/*
 * ButterKnife binding for SettingsActivity. The constructor looks up each annotated view in the
 * given root, stores it in the activity's field, and wires the three @OnClick rows to
 * onViewClicked. unbind reverses this: it nulls the fields and detaches the listeners, and it may
 * run only once.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private SettingsActivity target;

    /**
     * The clickable rows are kept so that unbind can remove their listeners.
     */
    private View relaClearView;
    private View relaAboutView;
    private View relaLoginoutView;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // With only the activity given, the decor view is the search root, which covers the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the string names the field in that error.
        target.relaChange = Utils.findRequiredViewAsType(source, R.id.rela_change, "field 'relaChange'", RelativeLayout.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
        target.iamgeRight = Utils.findRequiredViewAsType(source, R.id.iamge_right, "field 'iamgeRight'", ImageView.class);
        target.reMineInfo = Utils.findRequiredViewAsType(source, R.id.re_mine_info, "field 'reMineInfo'", RelativeLayout.class);
        target.iamge = Utils.findRequiredViewAsType(source, R.id.iamge, "field 'iamge'", ImageView.class);
        target.reNotify = Utils.findRequiredViewAsType(source, R.id.re_notify, "field 'reNotify'", RelativeLayout.class);
        target.tvKb = Utils.findRequiredViewAsType(source, R.id.tv_kb, "field 'tvKb'", TextView.class);
        target.iamge2 = Utils.findRequiredViewAsType(source, R.id.iamge2, "field 'iamge2'", ImageView.class);
        // Views that also carry a click handler are fetched untyped first so the same view object
        // can get the listener and be remembered for unbind.
        view = Utils.findRequiredView(source, R.id.rela_clear, "field 'relaClear' and method 'onViewClicked'");
        target.relaClear = Utils.castView(view, R.id.rela_clear, "field 'relaClear'", RelativeLayout.class);
        relaClearView = view;
        // DebouncingOnClickListener ignores clicks that follow the first one in quick succession,
        // so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvVersionCode2 = Utils.findRequiredViewAsType(source, R.id.tv_versionCode2, "field 'tvVersionCode2'", TextView.class);
        target.iamge3 = Utils.findRequiredViewAsType(source, R.id.iamge3, "field 'iamge3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rela_about, "field 'relaAbout' and method 'onViewClicked'");
        target.relaAbout = Utils.castView(view, R.id.rela_about, "field 'relaAbout'", RelativeLayout.class);
        relaAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.reScan = Utils.findRequiredViewAsType(source, R.id.re_scan, "field 'reScan'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rela_Loginout, "field 'relaLoginout' and method 'onViewClicked'");
        target.relaLoginout = Utils.castView(view, R.id.rela_Loginout, "field 'relaLoginout'", RelativeLayout.class);
        relaLoginoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target=this.target;
        // A second unbind throws because target is nulled on the first call.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target=null;

        // Drops the activity's references to the bound views.
        target.relaChange = null;
        target.ivUser = null;
        target.iamgeRight = null;
        target.reMineInfo = null;
        target.iamge = null;
        target.reNotify = null;
        target.tvKb = null;
        target.iamge2 = null;
        target.relaClear = null;
        target.tvVersionCode2 = null;
        target.iamge3 = null;
        target.relaAbout = null;
        target.reScan = null;
        target.relaLoginout = null;

        // Listeners are detached before the references are dropped so the views no longer call
        // into the activity.
        relaClearView.setOnClickListener(null);
        relaClearView = null;
        relaAboutView.setOnClickListener(null);
        relaAboutView = null;
        relaLoginoutView.setOnClickListener(null);
        relaLoginoutView = null;
    }
}
