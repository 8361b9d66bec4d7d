/*
 * Collects a learning reflection for one course: a one-to-five star score, free text and an
 * anonymity toggle, then posts them to the comment endpoint. onCreate reads newsId and courseName
 * from the launching Intent, wires the character counter and adds a layout listener that lifts the
 * bottom bar above the soft keyboard. Every click goes through onViewClicked, which updates
 * reviewScore and isMask. On confirm it checks login and then calls commit, which reads the text
 * and sends it with those two fields. A successful reply posts on RxBus and closes the screen, and
 * onDestroy removes the layout listener added in onCreate.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.APPConfig;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.course.R;
import com.ft.course.R2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习心得
 */
public class CourseLearnThinkActivity extends BaseSLActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_cancle)
    TextView tvCancle;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R2.id.iv_star1)
    ImageView ivStar1;
    @BindView(R2.id.iv_star2)
    ImageView ivStar2;
    @BindView(R2.id.iv_star3)
    ImageView ivStar3;
    @BindView(R2.id.iv_star4)
    ImageView ivStar4;
    @BindView(R2.id.iv_star5)
    ImageView ivStar5;
    @BindView(R2.id.edit)
    EditText edit;
    @BindView(R2.id.tv_nums)
    TextView tvNums;
    @BindView(R2.id.tv_think)
    TextView tvThink;
    @BindView(R2.id.iv_selete_state)
    ImageView ivSeleteState;
    @BindView(R2.id.rl_niming)
    RelativeLayout rlNiming;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R2.id.ll_whole)
    RelativeLayout ll_whole;

    /**
     * Read from the Intent extra "newsId" and sent unchanged as the request's newsId.
     */
    private String newsId;
    private String courseName;
    /**
     * Set only by resetImageStars, to a value from 1 to 5; it stays 0 if no star was tapped and is
     * sent as 0 in that case.
     */
    private int reviewScore;
    /**
     * Starts at 0 (named) and flips between 0 and 1 (anonymous) on each tap of rlNiming.
     */
    private int isMask;
    /**
     * Stars in display order, so list index i is star i+1 and resetImageStars can fill them by
     * position.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_learn_think);
        ButterKnife.bind(this);
        setTransparent(false);
        newsId = getIntent().getStringExtra("newsId");
        courseName = getIntent().getStringExtra("courseName");
        tvCourseName.setText(courseName);
        // Order matters here: resetImageStars relies on index 0 being the first star.
        imageViews.add(ivStar1);
        imageViews.add(ivStar2);
        imageViews.add(ivStar3);
        imageViews.add(ivStar4);
        imageViews.add(ivStar5);

        edit.addTextChangedListener(new TextWatcher() {
            /**
             * EditText编辑前的文字状态以及长度
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            /**
             * EditText编辑时输入的字符以及已输入文字的长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The counter shows the current length over 1000, e.g. typing 12 characters gives
                // "12/1000", and the confirm label changes colour between non-empty and empty
                // text; this listener only displays the 1000 and does not enforce it.
                if (!TextUtils.isEmpty(s)) {
                    tvNums.setText(s.length() + "/" + 1000);
                    tvConfirm.setTextColor(getResources().getColor(R.color.base_c3c7dcd));
                } else {
                    tvNums.setText("0/1000");
                    tvConfirm.setTextColor(getResources().getColor(R.color.common_c333333));
                }

            }

            /**
             * EditText编辑后的文字状态以及长度
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registered on the root layout so that every relayout, including the keyboard opening or
        // closing, re-runs the margin calculation; it is removed again in onDestroy.
        ll_whole.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        edit.requestFocus();
    }


    /**
     * Estimates the keyboard height from the gap between the root view height and the visible
     * window frame, and raises rl_bottom by that amount.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private int statusBarHeight;

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前窗口的可见区域大小
            ll_whole.getWindowVisibleDisplayFrame(r);
            //根视图高度与可见区域高度之差
            int heightDiff = rlNiming.getRootView().getHeight() - (r.bottom - r.top);
            if (heightDiff > 100) {
                //说明键盘已显示
                statusBarHeight = 0;
            }

            // Reads the platform's internal status_bar_height dimension id by reflection and
            // resolves it to pixels; if any step throws, the exception is printed and
            // statusBarHeight keeps its previous value.
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The status bar is subtracted so it is not counted as keyboard; e.g. a heightDiff of
            // 800 and a statusBarHeight of 60 pass 740 px to ToolBox.px2dp.
            realKeyboardHeight = ToolBox.px2dp(CourseLearnThinkActivity.this, heightDiff - statusBarHeight);
            // Unchanged heights are skipped because setLayoutParams below triggers another layout
            // pass, which calls this listener again; without this check the margin would be
            // reapplied on each pass.
            if (realKeyboardHeight == lastHeight) {
                return;
            } else {
                lastHeight = realKeyboardHeight;
            }
            // Values of 100 or less count as no keyboard and reset the margin to 0; larger values
            // go back through ToolBox.dp2px into rl_bottom's bottomMargin.
            if (realKeyboardHeight > 100) {
                Logger.e("键盘高度==" + realKeyboardHeight);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
                params.bottomMargin = ToolBox.dp2px(realKeyboardHeight);
                rl_bottom.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_bottom.getLayoutParams();
                params.bottomMargin = 0;
                rl_bottom.setLayoutParams(params);
            }
        }
    };

    /**
     * The last height this listener acted on; it starts at 0, so a first measurement of 0 returns
     * early and leaves the margin untouched.
     */
    private int lastHeight;
    private int realKeyboardHeight;

    /**
     * 方法描述：butterknife 点击事件
     */
    @OnClick({R2.id.iv_star1, R2.id.iv_star2, R2.id.iv_star3, R2.id.iv_star4, R2.id.iv_star5, R2.id.tv_cancle, R2.id.tv_confirm, R2.id.rl_niming})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each star sets the score to its position plus one and shows its matching label in
        // tvThink.
        if (id == R.id.iv_star1) {
            resetImageStars(0);
            tvThink.setText("不知所云");
        } else if (id == R.id.iv_star2) {
            resetImageStars(1);
            tvThink.setText("相对困惑");
        } else if (id == R.id.iv_star3) {
            resetImageStars(2);
            tvThink.setText("感受平平");
        } else if (id == R.id.iv_star4) {
            resetImageStars(3);
            tvThink.setText("有所领悟");
        } else if (id == R.id.iv_star5) {
            resetImageStars(4);
            tvThink.setText("收获满满");
        } else if (id == R.id.tv_cancle) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // When the user is not logged in, the login screen opens and commit runs from the
            // callback that SchemaUtil invokes with its result, so the text and score are read
            // only at that point.
            if (isLogIn()) {
                commit();
            } else {
                SchemaUtil.jumpWithResult(CourseLearnThinkActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                    @Override
                    public void activityResult(Intent data) {
                        commit();
                    }
                });
            }
        } else if (id == R.id.rl_niming) {
            // Each tap flips isMask and swaps the checkbox image to match.
            if (isMask == 0) {
                isMask = 1;
                ivSeleteState.setImageResource(R.drawable.course_ic_selected);
            } else {
                isMask = 0;
                ivSeleteState.setImageResource(R.drawable.course_ic_unselected);
            }
        }
    }

    /**
     * position is zero-based; e.g. tapping the third star passes 2, which gives reviewScore 3,
     * draws stars 0 to 2 as liked and stars 3 and 4 as unliked.
     */
    private void resetImageStars(int position) {
        reviewScore = position + 1;
        for (int i = 0; i < imageViews.size(); i++) {
            if (i <= position) {
                imageViews.get(i).setImageResource(R.drawable.course_ic_like);
            } else {
                imageViews.get(i).setImageResource(R.drawable.course_ic_unlike);
            }
        }
    }

    /**
     * 提交点赞评论
     */
    private void commit() {
        // The text is trimmed, so input made only of spaces counts as empty and shows a prompt
        // instead of being sent.
        String content = edit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessageShort("请填写学习心得");
        } else {
            // The request is sent only after the user confirms in this dialog; cancelling sends
            // nothing.
            new CommonDialog(CourseLearnThinkActivity.this, new CommonDialog.OnConfirmListener() {
                @Override
                public void clickOk() {
                    // Shown for the length of the request; each result path below dismisses it if
                    // it is still showing.
                    final LoadingDialog loadingDialog = new LoadingDialog.Builder(
                            APPConfig.getContext())
                            .setCancelOutside(true).
                                    setShowMessage(true).create();
                    loadingDialog.show();
                    RequestParams params = new RequestParams();
                    String relativeApiPath = CommonUrlPath.SUBMITCOMMENT;
                    params.put("newsId", newsId);
                    params.put("content", content);
                    // objType is fixed at 1 for this screen.
                    params.put("objType",1);
                    params.put("isMask",isMask);//0 实名 1匿名
                    params.put("reviewScore",reviewScore);//分数
                    // The call subscribes on the io scheduler and delivers results on the main
                    // thread, so the dialog and toast calls in the observer run on the UI thread.
                    Net.getService(CommonApiService.class).submitCommont(relativeApiPath, params.paramsMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseNetBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseNetBean baseNetBean) {
                                    // Only a non-null, successful response posts the refresh event
                                    // on RxBus and closes this screen. Any other response dismisses
                                    // the loading dialog and shows a failure message.
                                    if (baseNetBean != null) {
                                        if (baseNetBean.isSuccess()) {
                                            if (loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            RxBus.get().post("REFRESH_COURSE_LEARN_THINK","REFRESH_MENU_LOADMORE");
                                            ToastUtils.showMessageShort("已提交，随喜功德！");
                                            finish();
                                            return;
                                        }
                                    }
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtils.showMessageShort("提交失败，请稍后重试");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors from the request stream end here with the same
                                    // message as an unsuccessful reply, and the screen stays open
                                    // so the user can submit again.
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtils.showMessageShort("提交失败，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }).configDialog("确定提交吗？", "取消", "提交")
                    .show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener added in onCreate, which holds references to this activity's
        // views.
        ll_whole.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String requestCode) {

    }

    @Override
    public void onRequestSuccess(String requestCode, Object result) {

    }
}
