/*
 * Shows a question-detail layout with bound fields for the question number and text. The back and
 * share icons both go to one click handler, and the back icon closes the screen.
 */
package com.ft.asks.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;

public class QuestionDetailActivity extends BaseSLActivity {
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.tv_queNum)
    TextView tvQueNum;
    @BindView(R2.id.tv_question)
    TextView tvQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the four annotated views
        // in it.
        setContentView(R.layout.asks_activity_question_detail);
        ButterKnife.bind(this);
        setTransparent(true);

    }

    /**
     * One handler receives clicks from both icons and branches on the clicked view's id.
     */
    @OnClick({R2.id.image_balck, R2.id.image_shre})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_balck) {
            finish();
        } else if (view.getId() == R.id.image_shre) {
        }
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object responseData) {

    }
}
