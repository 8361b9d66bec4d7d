/*
 * Lays out attachment entries as fixed-width cells, each about a quarter of the screen, showing an
 * icon and a label chosen by the attachment subtype. Subtypes other than the seven handled codes
 * hide both the icon and the label. BaseQuickAdapter drives binding and calls convert for each
 * item.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.course.R;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;

public class Course_AttachlistAdapter extends BaseQuickAdapter<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean, BaseViewHolder> {
    /**
     * Holds the position most recently bound, updated in onBindViewHolder; -1 until the first
     * bind.
     */
    int pos = -1;

    Context context;

    public Course_AttachlistAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Records the position before the base class binds the row.
        pos = positions;
        super.onBindViewHolder(holder, positions);
    }
    private int postion;

    public void setPos(int pos) {
        this.postion = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean item) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Subtracts a fixed 115 pixels and splits the rest into four cells with integer division.
        // For example, a 1080-pixel display gives 965, so each cell is 241 pixels wide.
        int width = display.getWidth()-115;
        int itemwidth =width/4;

        LinearLayout linlayout=helper.getView(R.id.lin_bg);
        ViewGroup.LayoutParams layoutParams  = linlayout.getLayoutParams();
        layoutParams.width=itemwidth;
        linlayout.setLayoutParams(layoutParams);
        ImageView image_attach = helper.getView(R.id.image_attach);
        TextView  tv_content = helper.getView(R.id.tv_content);
        // Both views are made visible before the subtype check, because a recycled cell may have
        // been hidden for an unknown subtype.
        tv_content.setVisibility(View.VISIBLE);
        image_attach.setVisibility(View.VISIBLE);
        //节形象图
        if (item.attachSubType==301){
            image_attach.setBackgroundResource(R.drawable.course_ic_jy);
            tv_content.setText("文本");
        }else if (item.attachSubType==302){
            image_attach.setBackgroundResource(R.drawable.course_ic_video);
            tv_content.setText("音频");
        }else if (item.attachSubType==304){
            image_attach.setBackgroundResource(R.drawable.course_ic_ppt);
            tv_content.setText("PPT");
        }
        else if (item.attachSubType==305){
            image_attach.setBackgroundResource(R.drawable.course_ic_fxk);
            tv_content.setText("复习卡");
        }
        else if (item.attachSubType==306){
            image_attach.setBackgroundResource(R.drawable.course_ic_skt);
            tv_content.setText("思考题");
        }
        else if (item.attachSubType==307){
            image_attach.setBackgroundResource(R.drawable.course_ic_swdt);
            tv_content.setText("思维导图");
        }
        else if (item.attachSubType==308){
            image_attach.setBackgroundResource(R.drawable.course_ic_shipin);
            tv_content.setText("视频");
        }else {
            // Any unhandled subtype leaves the cell empty apart from its width.
            tv_content.setVisibility(View.GONE);
            image_attach.setVisibility(View.GONE);
        }

    }

}
