/*
 * Shows a course's attachments as tiles whose width is recomputed from the display width on every
 * bind, so that four tiles plus a fixed margin fit across the screen. The attachment's subtype
 * code picks the tile's icon and label.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.course.R;
import com.ft.course.bean.NewsAttachBean;

public class CourseDetail_AttachlistAdapter extends BaseQuickAdapter<NewsAttachBean, BaseViewHolder> {
    /**
     * Both pos, set on each bind, and postion, set by setPos, are stored only; convert reads
     * neither.
     */
    int pos = -1;
    Context context;
    private  int postion ;

    public CourseDetail_AttachlistAdapter(Context context, int mLayout) {
        super(mLayout);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    public void setPos(int pos) {
        postion = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsAttachBean item) {
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        // The display width is queried on every bind, in pixels.
        int widths = wm.getDefaultDisplay().getWidth();
        // Subtracts 115 raw pixels, not dp, then uses integer division: a width of 1080 gives
        // (1080 - 115) / 4 = 241.
        int goodswidth = (widths - 115) / 4;
        LinearLayout linear_bg = helper.getView(R.id.lin_bg);
        ViewGroup.LayoutParams layoutParams = linear_bg.getLayoutParams();
        layoutParams.width = goodswidth;
        // The changed params must be set back on the view for the new width to take effect.
        linear_bg.setLayoutParams(layoutParams);

        ImageView image_attach = helper.getView(R.id.image_attach);
        TextView tv_content = helper.getView(R.id.tv_content);
        // Each subtype code sets a matching icon and label. Any code not listed here clears the
        // icon and label.
        if (item.getAttachSubType()==301){
            image_attach.setBackgroundResource(R.drawable.common_ic_fu_jiangyi);
            tv_content.setText("文本");
        }else  if (item.getAttachSubType()==302){
            image_attach.setBackgroundResource(R.drawable.common_ic_fu_voice);
            tv_content.setText("音频");
        }else  if (item.getAttachSubType()==304){
            image_attach.setBackgroundResource(R.drawable.common_ic_fu_ppt);
            tv_content.setText("PPT");
        }else  if (item.getAttachSubType()==305){
            image_attach.setBackgroundResource(R.drawable.common_ic_fu_fuxi);
            tv_content.setText("复习卡");
        }else  if (item.getAttachSubType()==306){
            image_attach.setBackgroundResource(R.drawable.common_ic_fu_sikao);
            tv_content.setText("思考题");
        }else  if (item.getAttachSubType()==307){
            image_attach.setBackgroundResource(R.drawable.common_ic_fu_siwei);
            tv_content.setText("思维导图");
        }else  if (item.getAttachSubType()==308){
            image_attach.setBackgroundResource(R.drawable.common_ic_fu_voide);
            tv_content.setText("视频");
        }else {
            // Resource id 0 removes the background, so a recycled tile does not keep a previous
            // icon.
            image_attach.setBackgroundResource(0);
            tv_content.setText("");
        }
    }
}
