/*
 * Lists the timing options from MusicPlayerUtil.getTimingList and highlights the one equal to
 * Mp3PlayerManager's current fix time. When an option is tapped, its time and label go to the
 * SelectFixTimeListener given to the constructor, and the dialog closes. The options are loaded
 * once, when the dialog is built.
 */
package com.ft.fm.dialog;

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
import com.ft.common.adapter.DingShiAdapter;
import com.ft.common.bean.DingShiBean;
import com.ft.fm.R;
import com.ft.fm.utils.MusicPlayerUtil;
import com.ft.funcmp3.Mp3PlayerManager;

import java.util.ArrayList;
import java.util.List;

public class TimingDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    private RecyclerView recy_list;

    private TextView tv_close;

    private RelativeLayout re_whole;


    private List<DingShiBean> list = new ArrayList<>();


    private SelectFixTimeListener selectFixTimeListener;

    private DingShiAdapter dingShiAdapter;

    public TimingDialog(Context context, SelectFixTimeListener selectFixTimeListener) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        this.selectFixTimeListener = selectFixTimeListener;
        init();
    }

    /**
     * Uses the same full-width bottom-sheet window setup as its caller. initView must come first
     * so that the close views exist when initClickListener wires them.
     */
    private void init() {
        setContentView(R.layout.common_dialog_dingshi);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        initView();
        initClickListener();
    }


    private void initView() {

        recy_list = findViewById(R.id.recy_list);


        re_whole = findViewById(R.id.re_whole);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(layoutManager);

        tv_close = findViewById(R.id.tv_close);

        dingShiAdapter = new DingShiAdapter(mContext, R.layout.common_items_dingshi);
        recy_list.setAdapter(dingShiAdapter);

        list = MusicPlayerUtil.getTimingList();
        dingShiAdapter.setNewData(list);

        int fixTime = Mp3PlayerManager.getInstance().getFixTime();

        // Every matching entry is selected in turn, so if times repeat, the last match stays
        // highlighted. With no match, this loop selects no row.
        for (int i =0;i<list.size();i++){
            if (fixTime==list.get(i).getTime()){
                dingShiAdapter.setSelectItem(i);
            }
        }




        // dismiss sits inside the null check, so with no listener a tap only moves the highlight
        // and the dialog stays open.
        dingShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dingShiAdapter.setSelectItem(position);

                if (selectFixTimeListener!=null){
                    selectFixTimeListener.selectTime(list.get(position).getTime(),list.get(position).getTimeString());

                    dismiss();
                }
            }
        });
    }

    private void initClickListener() {

        tv_close.setOnClickListener(this);
        re_whole.setOnClickListener(this);

    }

    /**
     * The close text and the outer re_whole container only dismiss. Nothing goes to the listener,
     * so the fix time is unchanged.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            dismiss();

        } else if (id == R.id.re_whole) {
            dismiss();
        }
    }

    public interface SelectFixTimeListener {
        void selectTime(int time, String timeString);

    }

}
