/*
 * Form for creating a custom course entry from a name and a description. The title bar's done
 * button runs toSubmit, which validates both fields and sends them through AddWorkPresenter under
 * TAG_ADDWORK. The matching success reply shows a toast and calls
 * CourseActivityNavigator.finishLastTwo. The screen registers itself with that navigator in
 * onCreate.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.presenter.AddWorkPresenter;
import com.ft.course.utils.CourseActivityNavigator;

public class AddWorkActivity extends BaseSLActivity<AddWorkPresenter> {

    /**
     * Pairs the addMyPractice request with its reply in onRequestSuccess; replies under other tags
     * are ignored there.
     */
    private static final String TAG_ADDWORK = "TAG_ADDWORK";
    @BindView(R2.id.edit_Name)
    ContainsEmojiEditText editName;
    String titleName;
    @BindView(R2.id.edit_miaoshu)
    ContainsEmojiEditText editMiaoshu;
    String miaoshu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_add_work);
        CourseActivityNavigator.navigator().addActivity(this);
        // Binding must follow setContentView; it fills editName and editMiaoshu, which toSubmit
        // reads.
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .title("创建功课")
                .background(R.color.common_cffffff)
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .rightTvText("完成")
                .rightTvTextColor(getResources().getColor(R.color.common_c333333))
                .rightTvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSubmit();
                    }
                });
    }

    @Override
    public AddWorkPresenter bindPresent() {
        return new AddWorkPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_ADDWORK.equals(tag)){
            ToastUtils.showMessageShort("创建成功");
            CourseActivityNavigator.finishLastTwo();
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Both fields are trimmed, so whitespace-only input counts as empty. The name is checked
     * first, so when both are blank only the name prompt appears and no request is sent.
     */
    private void toSubmit(){
        titleName=editName.getText().toString().trim();
        miaoshu=editMiaoshu.getText().toString().trim();
        if (TextUtils.isEmpty(titleName)){
            ToastUtils.showMessageShort("请输入功课名称");
            return;
        }
        if (TextUtils.isEmpty(miaoshu)){
            ToastUtils.showMessageShort("请输入功课描述");
            return;
        }
        mPresent.addMyPractice(TAG_ADDWORK,titleName,miaoshu);
    }
}
