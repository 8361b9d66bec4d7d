/*
 * Shows a bottom-anchored, full-width list of six playback speed labels, ordered from "2x" down to
 * "0.5x". The current label passed to the constructor goes to the adapter for display. Tapping a
 * row marks it selected, sends its label to the listener if one is set, and then closes the
 * dialog. The close text and the outer container also close it.
 */
package com.ft.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.adapter.BeiSUAdapter;
import com.ft.common.bean.DingShiBean;
import com.ft.slcommon.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout re_whole;
    private TextView tv_close;
    /**
     * Rows in display order. Index 0 is "2x" and index 5 is "0.5x", and a click position refers to
     * this order.
     */
    private List<DingShiBean> list = new ArrayList<>();
    private BeiSUAdapter beiSUAdapter;
    private RecyclerView recy_list;
    private Context mContext;
    private OnUpdateValueListener mOnUpdateValueListener;
    /**
     * The current speed label, passed to the adapter through setbeisu.
     */
    String beisu;

    public SpeedDialog(Context context,String beisu) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        this.beisu = beisu;
        init();
    }

    /**
     * Sizes the window to full width at the bottom and makes it cancelable. It then builds the
     * list before attaching the close listeners, since initClickListener uses tv_close and
     * re_whole, which initView looks up.
     */
    private void init() {
        setContentView(R.layout.common_dialog_dingshi);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        initClickListener();
    }

    private void initView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recy_list.setLayoutManager(linearLayoutManager);
        tv_close = findViewById(R.id.tv_close);
        re_whole = findViewById(R.id.re_whole);

        beiSUAdapter = new BeiSUAdapter(mContext, R.layout.common_items_dingshi);
        recy_list.setAdapter(beiSUAdapter);

        list.clear();
        DingShiBean d6 = new DingShiBean();
        d6.setTimeString("2x");
        DingShiBean d5 = new DingShiBean();
        d5.setTimeString("1.5x");
        DingShiBean d4 = new DingShiBean();
        d4.setTimeString("1.25x");
        DingShiBean d3 = new DingShiBean();
        d3.setTimeString("1x");
        DingShiBean d2 = new DingShiBean();
        d2.setTimeString("0.75x");
        DingShiBean d1 = new DingShiBean();
        d1.setTimeString("0.5x");


        // The order of these adds sets the on-screen order, fastest first. For example, position 3
        // holds "1x".
        list.add(d6);
        list.add(d5);
        list.add(d4);
        list.add(d3);
        list.add(d2);
        list.add(d1);

        beiSUAdapter.setNewData(list);

        // Given after setNewData so the adapter already holds the rows when it learns the current
        // speed.
        beiSUAdapter.setbeisu(beisu);

        beiSUAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is marked and redrawn whether or not a listener is set. The dialog
                // closes only when a listener exists, so without one it stays open. Example:
                // tapping position 1 calls getValue("1.5x").
                beiSUAdapter.setSelectItem(position);
                beiSUAdapter.notifyDataSetChanged();
                if (mOnUpdateValueListener != null) {
                    mOnUpdateValueListener.getValue(beiSUAdapter.getData().get(position).getTimeString());
                    dismiss();
                }
            }
        });

    }

    private void initClickListener() {
        tv_close.setOnClickListener(this);
        re_whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            SpeedDialog.this.dismiss();
        }
    }

    /**
     * Must be set before the user taps a row for the choice to be delivered and the dialog to
     * close.
     */
    public void setOnUpdateValueListener(OnUpdateValueListener onUpdateValueListener) {
        mOnUpdateValueListener = onUpdateValueListener;
    }

    /**
     * Receives the chosen label exactly as shown, such as "1.25x".
     */
    public interface OnUpdateValueListener {
        void getValue(String string);
    }

}
