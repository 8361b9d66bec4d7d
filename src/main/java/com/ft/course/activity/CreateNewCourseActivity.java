/*
 * Screen for composing a course from three parts: one 前行 item, an ordered list of 正行 items and one
 * 后行 item, plus a title typed into the title bar. On creation it loads the 前行 and 后行 choices
 * through the presenter, and the tag given to each presenter call comes back in onRequestSuccess
 * to route its result. Every selection change and every speed change recomputes the length shown
 * in tvTime from the shared fields whoTime and speed. The 完成 button and the start button both save
 * first. Only when the save returns non-null does the screen either finish with RESULT_OK or hand
 * a playlist to the player managers and open the player route.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.TitleHelper;
import com.ft.course.R;
import com.ft.course.bean.RecommendViewBean;
import com.ft.course.presenter.CreateCourseActivityPresenter;
import com.ft.course.view.CreateCourseBackView;
import com.ft.course.view.CreateCourseForwardView;
import com.ft.course.view.CreateCoursePositiveView;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.CoursePlayManager;
import com.ft.video.utils.TimeFormater;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建功课
 */
public class CreateNewCourseActivity extends BaseSLActivity<CreateCourseActivityPresenter> implements
        CreateCourseForwardView.OnSelectedQXListener, CreateCourseBackView.OnSelectedHXListener, CreateCoursePositiveView.OnPositiveClickListener {
    /**
     * Request tags: each presenter call carries one, and onRequestSuccess switches on it to decide
     * what to do with the result.
     */
    private final static String TAG_GET_SONGS_QX = "TAG_GET_SONGS_QX";
    private final static String TAG_GET_SONGS_HX = "TAG_GET_SONGS_HX";
    private final static String TAG_SAVE_COURSE = "TAG_SAVE_COURSE";
    private final static String TAG_SAVE_COURSE_PLAY = "TAG_SAVE_COURSE_PLAY";
    private TextView tvBegin;
    private TextView tvSpeed;
    private TextView tvTime;
    /**
     * beisu is the label shown on tvSpeed and handed to SpeedDialog, and speed is its matching
     * factor; both start at 1 and are set together in the dialog callback.
     */
    private String beisu = "1x";
    private float speed = 1f;
    /**
     * Request code for the 正行 chooser; onActivityResult only accepts results carrying this value.
     */
    private int requestCode = 100;
    private CreateCourseForwardView forwardView;
    private CreateCoursePositiveView positiveView;
    private CreateCourseBackView backView;

    private RecommendViewBean.RecommendBean selectQxBean;//前行
    private RecommendViewBean.RecommendBean selectHxBean;//后行
    /**
     * Unscaled total length in seconds of the selected parts, written by refreshView and divided
     * by the speed factor whenever the speed changes.
     */
    long whoTime = 0;
    TitleHelper titleHelper;
    private RelativeLayout re_glide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: initTitle builds titleHelper, initView finds the views before
        // initListener registers on them, and initData runs last so responses find the views
        // ready.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_create_new_course);
        ButterKnife.bind(this);
        setTransparent(false);
        initTitle();
        initView();
        initListener();
        initData();
    }

    private void initView() {
        re_glide = findViewById(R.id.re_glide);
        // The guide overlay appears only while the stored flag is not "1". The flag is written at
        // once, so the overlay shows on the first visit only, and a tap hides it.
        String isFirst = SharedPreferenceUtil.getString("ISFIRST_CREATE_COURSE");
        if(TextUtils.isEmpty(isFirst) || !isFirst.equals("1")){
            re_glide.setVisibility(View.VISIBLE);
            SharedPreferenceUtil.putString("ISFIRST_CREATE_COURSE","1");
        }
        re_glide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_glide.setVisibility(View.GONE);
            }
        });
        forwardView = findViewById(R.id.forwardview);//前行
        positiveView = findViewById(R.id.positiveview);//正行
        backView = findViewById(R.id.backview);//后行
        tvBegin = findViewById(R.id.tv_begin);
        tvSpeed = findViewById(R.id.tv_speed);
        tvTime = findViewById(R.id.tv_time);
    }

    private void initTitle() {
        // The title bar holds the course-name edit field that saveCourse and beginPlay read; its
        // right-hand 完成 text saves without playing.
        titleHelper = titleStyle().defaultStyle().titleEdit("输入功课名称")
                .topIvVisiable(View.VISIBLE).background(R.color.common_cffffff)
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back).leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).rightTvText("完成")
                .rightTvTextColor(getResources().getColor(R.color.common_c666666)).rightTvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //保存功课
                        saveCourse(TAG_SAVE_COURSE);
                    }
                });
    }


    @Override
    public CreateCourseActivityPresenter bindPresent() {
        return new CreateCourseActivityPresenter(this);
    }

    /**
     * Both lists are fetched as page 1 with 20 items, "pre" for 前行 and "fin" for 后行; they arrive
     * separately in onRequestSuccess under their own tags.
     */
    private void initData() {
        //拿到前行数据
        mPresent.getSongs(TAG_GET_SONGS_QX, 1, 20, "pre");
        //拿到后行数据
        mPresent.getSongs(TAG_GET_SONGS_HX, 1, 20, "fin");
    }

    /**
     * Registers this activity as the callback target of the three part views, so their selections
     * and edits reach onSelectQX, onSelectHX, onAddClick and delete.
     */
    private void initListener() {
        //设置前行点击
        forwardView.setOnSelectedQXListener(this);
        //设置后行点击
        backView.setOnSelectedQXListener(this);
        //设置正行点击
        positiveView.setOnPositiveClickListener(this);


        //开始播放
        tvBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting playback also saves first; beginPlay only runs from the save result.
                saveCourse(TAG_SAVE_COURSE_PLAY);
            }
        });
        //调整倍速
        tvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpeedDialog dialog = new SpeedDialog(CreateNewCourseActivity.this, beisu);
                dialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
                    @Override
                    public void getValue(String value) {
                        // Each branch sets the label and the factor, then shows the total divided
                        // by the factor. For example, a whoTime of 135 s at 1.5x shows 90 s,
                        // passed to formatMs as 90000 ms. A value that matches no branch keeps the
                        // previous speed and label.
                        if (value.equals("2x")) {
                            beisu = "2X";
                            speed = 2.0f;
                            long time = new Double(whoTime / 2).longValue();
                            tvTime.setText("共" + TimeFormater.formatMs(time * 1000));
                        } else if (value.equals("1.5x")) {
                            beisu = "1.5X";
                            speed = 1.5f;
                            long time = new Double(whoTime / 1.5).longValue();
                            tvTime.setText("共" + TimeFormater.formatMs(time * 1000));
                        } else if (value.equals("1.25x")) {
                            beisu = "1.25X";
                            speed = 1.25f;
                            long time = new Double(whoTime / 1.25).longValue();
                            tvTime.setText("共" + TimeFormater.formatMs(time * 1000));
                        } else if (value.equals("1x")) {
                            beisu = "1X";
                            speed = 1.0f;
                            // At 1x the total is shown without division.
                            tvTime.setText("共" + TimeFormater.formatMs(whoTime * 1000));
                        } else if (value.equals("0.75x")) {
                            beisu = "0.75X";
                            speed = 0.75f;
                            long time = new Double(whoTime / 0.75).longValue();
                            tvTime.setText("共" + TimeFormater.formatMs(time * 1000));
                        } else if (value.equals("0.5x")) {
                            beisu = "0.5X";
                            speed = 0.5f;
                            long time = new Double(whoTime / 0.5).longValue();
                            tvTime.setText("共" + TimeFormater.formatMs(time * 1000));
                        }
                        tvSpeed.setText(beisu);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_GET_SONGS_QX://前行
                // A null result, or one whose data list is empty, leaves the target view as it
                // was.
                if (result != null) {
                    RecommendViewBean recommendVewBean = (RecommendViewBean) result;
                    if (!CollectionsTool.isEmpty(recommendVewBean.data)) {
                        forwardView.setData(recommendVewBean.data, null);
                    }
                }
                break;
            case TAG_GET_SONGS_HX://后行
                if (result != null) {
                    RecommendViewBean recommendVewBean = (RecommendViewBean) result;
                    if (!CollectionsTool.isEmpty(recommendVewBean.data)) {
                        backView.setData(recommendVewBean.data, null);
                    }
                }
                break;
            case TAG_SAVE_COURSE:
                if (result != null) {
                    // The save started from 完成 succeeded, so RESULT_OK goes back to the caller and
                    // the screen closes.
                    setResult(RESULT_OK, new Intent(CreateNewCourseActivity.this, DoHomeWorkActivity.class));
                    finish();
                }
                break;
            case TAG_SAVE_COURSE_PLAY:
                if (result != null) {
                    // The save started from the start button succeeded, so the playlist is built
                    // and the player opened.
                    beginPlay();
                }
                break;
        }
    }

    @Override
    public void onSelectHX(RecommendViewBean.RecommendBean item) {
        // Replaces any earlier 后行 choice and recomputes the total.
        this.selectHxBean = item;
        refreshView();
    }

    @Override
    public void onSelectQX(RecommendViewBean.RecommendBean item) {
        this.selectQxBean = item;
        refreshView();
    }

    @Override
    public void onAddClick() {
        // The current 正行 list goes to the chooser as the "data" extra; the reply comes back in
        // onActivityResult under the same request code.
        List<RecommendViewBean.RecommendBean> bean = positiveView.getData();
        Intent intent = new Intent(CreateNewCourseActivity.this, DoWorkChooseCourseActivity.class);
        intent.putExtra("data", (Serializable) bean);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void delete() {
        // Called by the 正行 view after an item is removed; the total is recomputed from the view's
        // remaining list.
        refreshView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list replaces the 正行 view's data as a whole, then the total is recomputed.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {//返回数据
            if (data != null) {
                List<RecommendViewBean.RecommendBean> dataBean = (List<RecommendViewBean.RecommendBean>) data.getSerializableExtra("data");
                positiveView.setData(dataBean);
                refreshView();
            }
        }
    }


    /**
     * Recomputes the total length each time a 前行, 后行 or 正行 selection changes. The parts are summed
     * in seconds: with no 前行 chosen, 正行 items of 30 s and 45 s and a 60 s 后行 give a whoTime of 135
     * s. The label shows the total divided by the current speed.
     */
    private void refreshView() {
        // An unselected part counts as 0 s.
        long qxTime = selectQxBean != null ? selectQxBean.playTime : 0;
        long zxTime = 0;
        long hxTime = 0;
        List<RecommendViewBean.RecommendBean> list = positiveView.getData();
        if (!CollectionsTool.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                int time = list.get(i).playTime;
                zxTime += time;
            }
        }
        hxTime = selectHxBean != null ? selectHxBean.playTime : 0;
        whoTime = qxTime + zxTime + hxTime;
        // The division is done in floating point and truncated toward zero by longValue, so 100 s
        // at 0.75x shows 133 s.
        long shownTime = new Double(whoTime / speed).longValue();
        tvTime.setText("共" + TimeFormater.formatMs(shownTime * 1000));
    }


    //保存功课
    private void saveCourse(String tag) {
        // Both save paths need a non-empty title and at least one 正行 item; otherwise a toast is
        // shown and nothing is sent.
        String name = titleHelper.getTitleEditText();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMessageShort("请输入标题");
            return;
        }
        // A missing 前行 or 后行 is sent as id 0.
        long qxId = selectQxBean != null ? selectQxBean.id : 0;
        long hxId = selectHxBean != null ? selectHxBean.id : 0;
        //判断正行是否有数据
        StringBuilder Sb = new StringBuilder();
        if (!CollectionsTool.isEmpty(positiveView.getData())) {
            List<RecommendViewBean.RecommendBean> list = positiveView.getData();
            // Ids are joined in list order with commas and no trailing comma, so ids 5, 8 and 12
            // become "5,8,12".
            for (int i = 0; i < list.size(); i++) {
                Sb.append(list.get(i).id);
                if (i != list.size() - 1) {
                    Sb.append(",");
                }
            }
            String zxSongs = Sb.toString();
            // The tag is passed through so onRequestSuccess knows whether to finish or to play.
            mPresent.saveCourse(tag, name, qxId, hxId, zxSongs);
        } else {
            ToastUtils.showMessageShort("请选择正行朗诵");
        }
    }


    //开始播放
    private void beginPlay() {
        // Any exception in this block ends it without navigating to the player.
        try {
            // The title is checked again here because this runs later, from the save result.
            if (TextUtils.isEmpty(titleHelper.getTitleEditText())) {
                ToastUtils.showMessageShort("请输入标题");
                return;
            }
            // Play order is 前行 first, then the 正行 items in list order, then 后行. Index 0 starts
            // with 前行 when one is selected.
            List<MusicEntry> list = new ArrayList<>();
            //设置前行
            if (selectQxBean != null) {
                MusicEntry bean = new MusicEntry();
                bean.setName(selectQxBean.newsTitle);
                bean.setUrl(selectQxBean.filePath);
                bean.setLength(selectQxBean.playTime);
                bean.setId(selectQxBean.id);
                bean.setBgImgpath(selectQxBean.thumbPath);
                list.add(bean);
            }

            // The playlist is only handed to the player when 正行 has items. With an empty list
            // nothing after this check runs, including adding the 后行 entry.
            List<RecommendViewBean.RecommendBean> zxList = positiveView.getData();
            //设置正行
            if (!CollectionsTool.isEmpty(zxList)) {
                for (int i = 0; i < zxList.size(); i++) {
                    RecommendViewBean.RecommendBean zxBean = zxList.get(i);
                    MusicEntry zxMusic = new MusicEntry();
                    zxMusic.setName(zxBean.newsTitle);
                    zxMusic.setUrl(zxBean.filePath);
                    zxMusic.setLength(zxBean.playTime);
                    zxMusic.setId(zxBean.id);
                    zxMusic.setBgImgpath(zxBean.thumbPath);
                    list.add(zxMusic);
                }
                //设置后行
                if (selectHxBean != null) {
                    MusicEntry hxMusic = new MusicEntry();
                    hxMusic.setName(selectHxBean.newsTitle);
                    hxMusic.setUrl(selectHxBean.filePath);
                    hxMusic.setLength(selectHxBean.playTime);
                    hxMusic.setId(selectHxBean.id);
                    hxMusic.setBgImgpath(selectHxBean.thumbPath);
                    list.add(hxMusic);
                }


                // Player state is set before navigating: the speed factor, the playlist, index 0
                // as the first entry, and the COURSE type with a type change requested. Only then
                // is the player route opened.
                Mp3PlayerManager.getInstance().setCurrentSpeed(speed);
                CoursePlayManager.getInstance().setCurrentCourseList(list);
                CoursePlayManager.getInstance().setCurrentCourseIndex(0);
                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
                Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSE);
                ARouter.getInstance().build("/fm/fmplayer").navigation();
            }
        } catch (Exception e) {

        }
    }

}
