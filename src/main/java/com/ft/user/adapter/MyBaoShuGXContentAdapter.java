/*
 * Shows one group's records, each with a user name, a created time and a divider. The parent
 * adapter calls setPos with the last index so the divider under that row is hidden. convert
 * receives no position, so onBindViewHolder stores it in a field just before convert runs. Two
 * static helpers convert between Date and the "yyyy-MM-dd HH:mm:ss" text form.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.R;
import com.ft.user.bean.GXRecordBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyBaoShuGXContentAdapter extends BaseQuickAdapter<GXRecordBean, BaseViewHolder> {
    Context context;
    /**
     * Index of the row whose divider is hidden. -1 means none is marked, and then dividers are
     * left unchanged.
     */
    int pos=-1;
    private int postion;

    public MyBaoShuGXContentAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int postion) {
        // Must be stored before super runs, because super calls convert, which reads postion to
        // decide on the divider.
        this.postion=postion;
        super.onBindViewHolder(holder, postion);
    }

    public void setPos(int p){
        pos=p;
    }


    @Override
    protected void convert(BaseViewHolder helper, GXRecordBean item) {
        helper.addOnClickListener(R.id.tv_more);
        if(!TextUtils.isEmpty(item.getUserName())){
            helper.setText(R.id.tv_name,item.getUserName());
        }
        if(!TextUtils.isEmpty(item.getCreateTime())){
            String str		= item.getCreateTime();
            // Only a 14-digit stamp is reformatted, for example "12345678901234" becomes
            // "1234-56-78 90:12:34". Any other text is shown as is.
            if(str.length()==14){
                str		= str.replaceAll("(\\d{4})(\\d{2})(\\d{2})(\\d{2})(\\d{2})(\\d{2})", "$1-$2-$3 $4:$5:$6");
                helper.setText(R.id.tv_time, str);
            }else{
                helper.setText(R.id.tv_time, str);
            }
        }
        // With setGone, false hides the divider and true shows it, so only the marked row loses
        // its line.
        if(pos!=-1){
            if(pos==postion){
                helper.setGone(R.id.line,false);
            }else{
                helper.setGone(R.id.line,true);
            }
        }


    }

    /**
     * Parses with a ParsePosition, so text that does not match returns null instead of throwing.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        return dateFormat.parse(strDate, pos);
    }


    /**
     * A new formatter is made on each call, because SimpleDateFormat instances are not thread-safe
     * to share.
     */
    public static String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(dateDate);
    }


}
