/*
 * Shows a screen with a title, a back icon and an add row; ButterKnife binds the views once the
 * layout is set, the back icon finishes the activity and the add row starts AddBoDanActivity.
 */
package com.ft.fm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.fm.R;

public class MySowingSingleListActivity extends BaseSLActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding, and
     * they are null before that call and after unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_balck)
    ImageView imageBalck;
    @BindView(R.id.lin_add)
    LinearLayout linAdd;
    @BindView(R.id.r_content)
    RelativeLayout rContent;
    @BindView(R.id.rela_title)
    View rela_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_my_sowing_single_list);
        ButterKnife.bind(this);
        setTransparent(true);
    }

    @Override
    public void onRequestStart(String TAG) {

    }

    @Override
    public void onRequestSuccess(String TAG, Object data) {

    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    /**
     * The binding's debounced listeners call this for both ids, and the view id decides between
     * finishing and opening the add screen.
     */
    @OnClick({R.id.image_balck, R.id.lin_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_balck:
                finish();
                break;
            case R.id.lin_add:
                Intent intent = new Intent(this, AddBoDanActivity.class);
                startActivity(intent);
                break;
        }
    }
}
