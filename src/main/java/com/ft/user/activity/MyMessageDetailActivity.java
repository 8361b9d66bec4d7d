/*
 * Shows one message's title and body taken from the launching intent. When an id is present, it
 * asks the presenter to mark that message as read. The title bar is white on the accent colour,
 * and its left arrow closes the screen.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.TitleHelper;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.presenter.MyMessageDetailPresent;

public class MyMessageDetailActivity extends BaseSLActivity<MyMessageDetailPresent> {

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    TitleHelper titleHelper;
    private String title;
    private String content;
    private String id;


    /**
     * Tag sent with the mark-as-read request so request callbacks can tell which request they
     * belong to.
     */
    private static String TAG_GETMESSAGE_UPDATE = "TAG_GETMESSAGE_UPDATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_my_message_detail);
        ButterKnife.bind(this);
        titleHelper = titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).title("消息详情").background(R.color.common_cbf2715)
                .setTitleColor(getResources().getColor(R.color.common_cffffff)).leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Must follow setContentView and ButterKnife.bind, because initView writes to the bound
        // text views.
        setTransparent(true);
        initView();
    }


    /**
     * Each extra is optional. A null or empty value leaves that text view as the layout defines
     * it.
     */
    private void initView() {
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Without an id no request is sent, so the message stays unread on the server side of this
        // call.
        if (!TextUtils.isEmpty(id)) {
            mPresent.updateReaded(TAG_GETMESSAGE_UPDATE, id);
        }


    }

    /**
     * Creates the presenter for this activity, tied to it as its view.
     */
    @Override
    public MyMessageDetailPresent bindPresent() {
        return new MyMessageDetailPresent(this);
    }

    @Override
    public void onRequestSuccess(String what, Object object) {
        what.equals(TAG_GETMESSAGE_UPDATE);
    }

    @Override
    public void onRequestStart(String what) {
    }


}
