/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type; the lin_add view also gets a click listener that calls onViewClicked, and that
 * view is kept so unbind can detach the listener. unbind may run once only, since a second call
 * throws IllegalStateException.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.course.R;
import com.ft.course.view.DoHomeworkHowToDoView;
import com.ft.course.view.DoWorkRecommendSongView;
import com.ft.course.view.DoWorkYhgyView;

public class DoHomeWorkActivity_ViewBinding implements Unbinder {
    private DoHomeWorkActivity target;

    private View linAddView;

    public DoHomeWorkActivity_ViewBinding(DoHomeWorkActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public DoHomeWorkActivity_ViewBinding(final DoHomeWorkActivity target, View source) {
        this.target = target;

        target.how2doview = Utils.findRequiredViewAsType(source, R.id.how2doview, "field 'how2doview'", DoHomeworkHowToDoView.class);
        target.yhgyview = Utils.findRequiredViewAsType(source, R.id.yhgyview, "field 'yhgyview'", DoWorkYhgyView.class);
        target.recommendsongview = Utils.findRequiredViewAsType(source, R.id.recommendsongview, "field 'recommendsongview'", DoWorkRecommendSongView.class);
        target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
        // Throws if the id is missing from the layout; the message names both the field and the
        // click method that need it.
        View view = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onViewClicked'");
        target.linAdd = Utils.castView(view, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
        linAddView = view;
        // ButterKnife's debouncing listener filters out repeated clicks delivered in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DoHomeWorkActivity target = this.target;
        // target is nulled on the first unbind, so this catches a second call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.how2doview = null;
        target.yhgyview = null;
        target.recommendsongview = null;
        target.recyList = null;
        target.linAdd = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // click handler.
        linAddView.setOnClickListener(null);
        linAddView = null;
    }
}
