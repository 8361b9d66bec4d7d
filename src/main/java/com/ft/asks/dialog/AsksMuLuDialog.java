/*
 * Shows a list of AsksMuLuBean entries as a full-width dialog anchored to the bottom of the
 * screen, 500.0F passed through ToolBox.dip2px as its height. The constructor sets the window
 * attributes and then fills a vertical RecyclerView from the list it was given. Tapping a row
 * reports that row's position through OnUpdateValueListener, but rows whose getIsContent() is 0
 * are ignored. dismiss() notifies OnDismissListener before closing. Both listeners are optional,
 * and their fields are read only when an event happens, so the setters can be called at any time
 * after construction.
 */
package com.ft.asks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.adapter.AsksCiDiMuLuListAdapter;
import com.ft.asks.bean.AsksMuLuBean;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;

import java.util.List;

public class AsksMuLuDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private List<AsksMuLuBean> muluList;
    private TextView tv_title;
    private RecyclerView recy_list;

    private OnUpdateValueListener mOnUpdateValueListener;
    private OnDismissListener mOnDismissListener;

    private AsksCiDiMuLuListAdapter asksCiDiMuLuListAdapter;

    /**
     * The list goes straight to the adapter, and its size is logged during construction, so mulu
     * must not be null.
     */
    public AsksMuLuDialog(Context context, List<AsksMuLuBean> mulu) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        this.muluList = mulu;
        init();
    }

    private void init() {
        setContentView(R.layout.asks_dialog_mulu);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ToolBox.dip2px(500.0F);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        initClickListener();
    }

    /**
     * This overloads the platform setTitle with a String parameter and appends a fixed suffix to
     * the text. A null or empty title leaves whatever text the layout already shows.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title + "目录");
        }
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        recy_list = findViewById(R.id.recy_list);
        LinearLayoutManager lin = new LinearLayoutManager(mContext);
        lin.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(lin);
        asksCiDiMuLuListAdapter = new AsksCiDiMuLuListAdapter(mContext, R.layout.asks_mulu_items_cidi);
        recy_list.setAdapter(asksCiDiMuLuListAdapter);
        asksCiDiMuLuListAdapter.setNewData(muluList);
        Logger.e("muluList==" + muluList.size());
        asksCiDiMuLuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's data, which is the list passed in. For example,
                // tapping the third row with isContent 1 calls getValue(2).
                if (asksCiDiMuLuListAdapter.getData().get(i).getIsContent() == 0){
                    return;
                }else{
                    //章节，跳转
                    if (mOnUpdateValueListener != null) {
                        mOnUpdateValueListener.getValue(i);
                    }
                }
            }
        });
    }

    private void initClickListener() {

    }

    @Override
    public void onClick(View view) {
        // The only click this handler acts on is on tv_close.
        if (view.getId() == R.id.tv_close) {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (mOnDismissListener != null) {
            mOnDismissListener.getDismiss();
        }
        super.dismiss();
    }

    /**
     * 跳转
     */
    public interface OnUpdateValueListener {
        /**
         * Despite the parameter name, this receives the adapter position of the tapped row, not an
         * id taken from the bean.
         */
        void getValue(int id);
    }

    public void setOnUpdateValueListener(OnUpdateValueListener mOnUpdateValueListener) {
        this.mOnUpdateValueListener = mOnUpdateValueListener;
    }

    /**
     * 消失监听
     */
    public interface OnDismissListener {
        void getDismiss();
    }

    /**
     * This takes the nested interface, not DialogInterface.OnDismissListener, so it is separate
     * from the platform dismiss listener and is called only from the overridden dismiss().
     */
    public void setOnDismissListener(OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

}
