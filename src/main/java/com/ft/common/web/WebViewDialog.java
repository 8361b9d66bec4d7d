/*
 * Builds a bottom-anchored, full-width sheet with an optional title and two horizontal button
 * rows, each backed by its own WebViewDialogAdapter. Callers chain title, btns, customBtns and
 * clickListener after construction, because the constructor has already inflated the views that
 * the chain writes to. A tap on any button goes from the adapter into onItemClick, which passes
 * the item's code to the registered listener and then closes the sheet. A tap on the content
 * container also closes it.
 */
package com.ft.common.web;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.slcommon.R;

import java.util.List;

public class WebViewDialog extends Dialog implements DialogInterface.OnShowListener, WebViewDialogAdapter.OnItemClick {
    private TextView tvTitle;
    private RecyclerView recyclerview;
    private RecyclerView recyclerviewCustom;
    private RelativeLayout reContent;
    private WebViewDialogAdapter adapter;
    private WebViewDialogAdapter adapterCustom;
    private WebviewDialogItemClickListener webviewDialogItemClickListener;

    public WebViewDialog(Context context) {
        super(context, R.style.common_bottom_dialog);
        init();
    }

    /**
     * The layout must be set before the findViewById calls, or they find nothing. The window
     * parameters are applied after setContentView so the sheet spans the full width and sits at
     * the bottom.
     */
    private void init() {
        setContentView(R.layout.common_webview_dialog_layout);

        recyclerview = findViewById(R.id.recyclerview);
        recyclerviewCustom = findViewById(R.id.recyclerview_custom);
        reContent = findViewById(R.id.re_content);
        tvTitle = findViewById(R.id.tv_title);

        Window window = this.getWindow();//得到dialog的窗体
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setOnShowListener(this);
        // Clicks on re_content close the sheet, in addition to the window-level outside-touch
        // cancel set above.
        reContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewDialog.this.dismiss();
            }
        });
        initAdapter();
    }

    /**
     * Both adapters are created here but attached only when btns or customBtns receives a
     * non-empty list. A row given a null or empty list keeps the visibility its layout sets and
     * has no adapter.
     */
    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new WebViewDialogAdapter();
        recyclerviewCustom.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapterCustom = new WebViewDialogAdapter();
    }


    /**
     * Both adapters report clicks back to this dialog, so the one listener set with clickListener
     * serves both rows. Calling this again replaces the row's list.
     */
    public WebViewDialog btns(List<WebShareBean> btns) {
        if (!CollectionsTool.isEmpty(btns)) {
            recyclerview.setVisibility(View.VISIBLE);
            adapter.configBtns(btns);
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClick(this);
        }
        return this;
    }

    public WebViewDialog customBtns(List<WebShareBean> btns) {
        if (!CollectionsTool.isEmpty(btns)) {
            recyclerviewCustom.setVisibility(View.VISIBLE);
            adapterCustom.configBtns(btns);
            recyclerviewCustom.setAdapter(adapterCustom);
            adapterCustom.setOnItemClick(this);
        }
        return this;
    }

    public WebViewDialog title(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        return this;
    }

    public WebViewDialog clickListener(WebviewDialogItemClickListener listener) {
        webviewDialogItemClickListener = listener;
        return this;
    }


    /**
     * Any Throwable from the platform show is swallowed, so a failed show leaves the sheet hidden
     * and the caller gets no error. cancel and dismiss below do the same.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Throwable e) {
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Throwable e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
        }
    }


    /**
     * The listener runs before dismiss, so it sees the sheet still open. With no listener, the tap
     * only closes the sheet.
     */
    @Override
    public void onItemClick(String code) {
        if (null != webviewDialogItemClickListener) {
            webviewDialogItemClickListener.onIndexClick(code);
        }
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

    }

    public interface WebviewDialogItemClickListener {
        public void onIndexClick(String code);
    }

}
