/*
 * Wires DownloadMoreSongActivity's annotated fields to views looked up by id and routes
 * btn_download clicks to onViewClicked; unbind reverses this wiring.
 */
package com.ft.fm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.fm.R;

public class DownloadMoreSongActivity_ViewBinding implements Unbinder {
    private DownloadMoreSongActivity target;

    private View viewBtnDownload;

    public DownloadMoreSongActivity_ViewBinding(DownloadMoreSongActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadMoreSongActivity_ViewBinding(final DownloadMoreSongActivity target, View source) {
        this.target = target;

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
        target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkAll'", CheckBox.class);
        // Required lookups throw if the id is absent or the view has another type. The button's
        // listener is a debouncing one, so rapid repeat taps collapse into one. The listener's
        // view is kept in viewBtnDownload so unbind can remove it.
        View view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
        target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
        viewBtnDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadMoreSongActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.recyList = null;
        target.checkAll = null;
        target.btnDownload = null;

        viewBtnDownload.setOnClickListener(null);
        viewBtnDownload = null;

    }
}
