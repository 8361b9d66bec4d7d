/*
 * Full-screen update prompt built from an UpdateVesionBean. The constructor sets the layout, binds
 * the title, the description and the download address, then wires both buttons to onClick. Cancel
 * dismisses the dialog. OK only forwards the stored address to the OnConfirmListener, so the
 * listener decides what happens next, including whether to dismiss. Back presses are swallowed and
 * outside touches are ignored, so when a forced update hides Cancel, OK is the only remaining
 * control.
 */
package com.ft.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ft.home.R;
import com.ft.home.bean.UpdateVesionBean;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Button btn_canncel;
    private Button btn_ok;
    private TextView tv_title;
    private TextView tv_content;
    private UpdateVesionBean updateVesionBean;
    private String apkurl;
    private OnConfirmListener mOnConfirmListener;

    /**
     * updateVesionBean must not be null, because initView calls its methods during construction.
     */
    public UpdateDialog(Context context,  UpdateVesionBean updateVesionBean) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.updateVesionBean=updateVesionBean;
        init();
    }
    private void init() {
        // The content view has to be set first so that initView can find the buttons and text
        // views.
        this.setContentView(R.layout.home_dialog_update);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT on both sides makes the dialog window fill the screen, and the layout then
        // places the visible box.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // The dialog is cancelable, yet onBackPressed below does nothing, so the back key still
        // never closes it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
    }
    private void initView() {
        btn_canncel = (Button) findViewById(R.id.btn_canncel);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        if(updateVesionBean.isForcedUpdate()){
            btn_canncel.setVisibility(View.GONE);
        }
        // Without lastestVersion, the title and content keep their layout text and apkurl stays
        // null, and that null is what the listener receives.
        if(updateVesionBean.getLastestVersion()!=null){
            tv_title.setText("发现新版本"+updateVesionBean.getLastestVersion().getDeployVersion());
            tv_content.setText( updateVesionBean.getLastestVersion().getDeployDesc());
             apkurl = updateVesionBean.getLastestVersion().getDeployAddr();
        }
    }
    private void initClickListener() {
        btn_canncel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }
    @Override
    public void onBackPressed() {
        return;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_canncel) {
            this.dismiss();
        } else if (id == R.id.btn_ok) {
            // With no listener set, tapping OK does nothing at all, not even dismiss.
            if (mOnConfirmListener != null) {
                mOnConfirmListener.OnClick(v,apkurl);
            }

        }
    }
    /**
     * Set this before the user can tap OK. It replaces any earlier listener.
     */
    public void setOnOnConfirmListener(OnConfirmListener li) {
        mOnConfirmListener = li;
    }
    public interface OnConfirmListener {
        void OnClick(View v,String url);
    }
}
