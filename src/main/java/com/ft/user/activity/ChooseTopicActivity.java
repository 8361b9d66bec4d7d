/*
 * Shows the topic-choice layout and binds its list and back image; the back image closes the
 * screen, and no presenter or request handling takes part.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;

public class ChooseTopicActivity extends BaseSLActivity {
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.image_balck)
    ImageView imageBalck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_choose_topic);
        // Binding must follow setContentView so that recyList and imageBalck resolve.
        ButterKnife.bind(this);
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @OnClick(R.id.image_balck)
    public void onViewClicked() {
        finish();
    }
}
