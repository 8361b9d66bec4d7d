/*
 * Shows one report: the count from the "baoShuCount" extra and a remark box limited to 200
 * characters, with a live "n/200" counter. It has no presenter, and its request callbacks do
 * nothing. The back icon and the OK button both just close the screen.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.common.weidght.TitleHelper;
import com.ft.course.R;

public class StudyCountDetailActivity extends BaseSLActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.image_balck)
    ImageView imageBalck;
    @BindView(R.id.image_shre)
    ImageView imageShre;
    @BindView(R.id.rela_title)
    View rela_title;

    TitleHelper titleHelper;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_duCount)
    TextView tvDuCount;
    @BindView(R.id.tv_time)
    TextView tvTime;


    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.edit_beizhu)
    ContainsEmojiEditText editBeizhu;

    private String baoShuCount;

    /**
     * Maximum remark length, used by the text watcher and matching the "/200" counter text.
     */
    int num = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_study_count_detail);
        baoShuCount = getIntent().getStringExtra("baoShuCount");
        ButterKnife.bind(this);
        titleHelper = titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        setTransparent(true);

        initView();
    }

    private void initView() {
        tvDuCount.setText(baoShuCount);

       //设置长度
        editBeizhu.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text, so afterTextChanged can compare its length against num.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int nums = s.length();
                // The counter shows the length before any trimming below.
                tvCount.setText(nums+("/200"));

                selectionStart = editBeizhu.getSelectionStart();
                selectionEnd = editBeizhu.getSelectionEnd();
                // Past the limit, the characters from just before the cursor through the selection
                // end are removed, and the cursor moves to the end. Typing a 201st character at
                // the end gives delete(200, 201) and leaves 200. Those edits run this watcher
                // again, which then sees 200 characters and rewrites the counter as "200/200".
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    editBeizhu.setText(s);
                    editBeizhu.setSelection(s.length());
                }
            }
        });

    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }


    @OnClick({R.id.image_balck, R.id.image_shre, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_balck:
                finish();
                break;
            case R.id.image_shre:
                break;
            case R.id.btn_ok:
                finish();
                break;
            default:
                break;
        }
    }
}
