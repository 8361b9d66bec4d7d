/*
 * Shows sign-up groups. Each row has a title, a sign-up button shown only when getCanTogetSignup()
 * is 1, and a nested vertical list of that group's records. Clicks on the sign-up button reach
 * this adapter's child-click listener. Clicks on a record's "more" view are handled here: a detail
 * URL is built from the group's form id, the stored user id and the record id, and the common
 * webview route is opened through ARouter.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.WebUrlUtils;
import com.ft.user.R;
import com.ft.user.bean.GXRecordBean;
import com.ft.user.bean.GongXiuBaoMingBean;

import java.util.List;

public class MyBaoShuBaoMingAdapter extends BaseQuickAdapter<GongXiuBaoMingBean, BaseViewHolder> {
    Context context;
    public MyBaoShuBaoMingAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GongXiuBaoMingBean item) {
        if(!TextUtils.isEmpty(item.getTogetTitle())){
            helper.setText(R.id.tv_title,item.getTogetTitle());
        }else {
            helper.setText(R.id.tv_title,"");
        }
        if(item.getCanTogetSignup()==1){//0：不显示 1：报名
            // In this view holder, setGone(id, true) makes the view visible and false makes it
            // GONE. So a value of 1 shows the button, and any other value hides it.
            helper.setGone(R.id.tv_baoming,true);
        }else {
            helper.setGone(R.id.tv_baoming,false);
        }
        helper.addOnClickListener(R.id.tv_baoming);
        // Copied into locals so the nested click handler can read this row's values later.
        String title=item.getTogetTitle();
        String formId=item.getTogetFormId();

        RecyclerView recy_list=helper.getView(R.id.recy_list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never shows another group's records.
        MyBaoShuGXContentAdapter myBaoShuGXContentAdapter=new MyBaoShuGXContentAdapter(context,R.layout.user_items_baoshu_gx_content);
        recy_list.setAdapter(myBaoShuGXContentAdapter);
        myBaoShuGXContentAdapter.setNewData(item.getRecords());
        // The last record's index is marked so the inner adapter hides the divider under it. An
        // empty or null record list leaves the mark at -1.
        if(!CollectionsTool.isEmpty(item.getRecords())){
            myBaoShuGXContentAdapter.setPos(item.getRecords().size()-1);
        }
        myBaoShuGXContentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_more) {
                    // Reads from the inner adapter's current data, so position indexes this
                    // group's records.
                    List<GXRecordBean> listBean=myBaoShuGXContentAdapter.getData();
                    String did=listBean.get(position).getId();//贡献Id
                    String userid = SharedPreferenceUtil.getString("ACCESS_USERID");
                    // The URL is formed as URL_GONGXIU_DETAIL + formId + "&uid=" + userId +
                    // "&did=" + recordId, which makes URL_GONGXIU_DETAIL end where a form id value
                    // starts.
                    String headUrl = WebUrlUtils.URL_GONGXIU_DETAIL  + formId + "&uid=" + userid+"&did="+did;
                    ARouter.getInstance().build("/common/webview")
                            .withString("url", headUrl)
                            .withString("title", title)
                            .navigation();
                }
            }
        });


    }
}
