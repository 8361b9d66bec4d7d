/*
 * Shows one schedule's details and lets the user edit or delete it. The id and two preformatted
 * Tibetan date strings arrive as Intent extras, and the id is passed to the presenter, whose
 * callback lands in onRequestSuccess. That callback fills the views from the returned Schedule or,
 * after a delete, closes the screen. The shared fields scheduleId, schedule and deleted tie the
 * load, edit and delete paths together. Every way out goes through finish(), which always returns
 * RESULT_OK with an "edit" extra of "delete" or "update" to the caller.
 */
package com.ft.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.RemindDateBean;
import com.ft.home.bean.Schedule;
import com.ft.home.presenter.BackLogDetailPresenter;
import com.ft.home.util.ScheduleUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BackLogDetailActiviy extends BaseSLActivity<BackLogDetailPresenter> {

   @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.r_content)
    RelativeLayout rContent;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_solorday)
    TextView tvSolorday;
    @BindView(R2.id.tv_tibetyear)
    TextView tvTibetyear;
    @BindView(R2.id.tv_hm)
    TextView tvHm;
    @BindView(R2.id.tv_yinday)
    TextView tvYinday;
    @BindView(R2.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R2.id.tv_remind)
    TextView tvRemind;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    /**
     * Stays 0 when there is no Intent or the "id" extra is absent, and that 0 is still sent to the
     * presenter.
     */
    private long scheduleId;
    /**
     * This and tibetMd are shown exactly as the caller formatted them; they are not derived from
     * the schedule.
     */
    private String tibetYear;
    private String tibetMd;
    // set once the schedule has been deleted, so finish() reports "delete" instead of "update"
    private boolean deleted;
    /**
     * Tags passed with each presenter request so onRequestSuccess can tell a load reply from a
     * delete reply.
     */
    private static final String TAG_GET_SCHEDULE = "TAG_GET_SCHEDULE";
    private static final String TAG_DELETE = "TAG_DELETE";

    /**
     * Uses request code 100, so the caller's onActivityResult should check 100 and read the "edit"
     * extra that finish() always sets.
     */
    public static void go2BackLogDetailActivity(Activity activity, long id, String tibetyear, String tibetmd) {
        Intent intent = new Intent(activity, BackLogDetailActiviy.class);
        intent.putExtra("id", id);
        intent.putExtra("tibetYear", tibetyear);
        intent.putExtra("tibetMd", tibetmd);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_backlog_detail);
        ButterKnife.bind(this);
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            scheduleId = intent.getLongExtra("id", 0);
            tibetYear = intent.getStringExtra("tibetYear");
            tibetMd = intent.getStringExtra("tibetMd");
        }

        // Loading runs only after the extras are read, because the query needs scheduleId.
        initData();
    }

    private void initData() {
        mPresent.queryScheduleById(TAG_GET_SCHEDULE, scheduleId);
    }

    /**
     * Stays null until the first successful load; the edit button passes it on as it stands.
     */
    Schedule schedule;

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        if (tag.equals(TAG_GET_SCHEDULE)) {
            if (obj != null) {
                schedule = (Schedule) obj;
                tvName.setText(schedule.title);
                int hour;
                int min;
                int year;
                int month;
                int day;
                int week;
                // Joins remDate (yyyyMMdd), remTime (HHmm) and "00" seconds into one
                // yyyyMMddHHmmss string, which the parser below expects.
                StringBuffer sb = new StringBuffer()
                        .append(schedule.remDate)
                        .append(schedule.remTime)
                        .append("00");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                try {
                    Date date = sdf.parse(sb.toString());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    min = calendar.get(Calendar.MINUTE);
                    week = calendar.get(Calendar.DAY_OF_WEEK);
                    // Calendar months are zero-based, so month + 1 gives the printed month.
                    String solor = String.format(Locale.getDefault(), "公元%d年%02d月%02d日", year, (month + 1), day);
                    String shi;
                    // Minutes get zero-padded by the next step and hours do not: hour 9 with min 5
                    // gives "9:05", and min 30 gives "9:30".
                    shi = hour + ":" + min;
                    if (min < 10) {
                        shi = hour + ":" + "0" + min;
                    }
                    // An all-day schedule replaces the clock time with the all-day label.
                    if (!TextUtils.isEmpty(schedule.isAllDay) && schedule.isAllDay.equals("1")) {
                        shi = "全天";
                    }
                    // With isAhead 0 no reminder is set. Otherwise the label comes from matching
                    // aheadTime against the option list that fits the schedule type.
                    if (schedule.isAhead == 0) {
                        tvRemind.setText("无");
                    } else {
                        long aheadTime = schedule.aheadTime;
                        String aheadString = "";
                        List<RemindDateBean> remindDateBeans = new ArrayList<>();
                        // A null or empty isAllDay leaves the list empty, so the remind view is
                        // set to an empty string.
                        if (!TextUtils.isEmpty(schedule.isAllDay)) {
                            if (schedule.isAllDay.equals("1")) {
                                remindDateBeans = ScheduleUtil.getAllDayDateList();
                            } else {
                                remindDateBeans = ScheduleUtil.getOneDayDateList();
                            }
                        }
                        if (!CollectionsTool.isEmpty(remindDateBeans)) {
                            for (int i = 0; i < remindDateBeans.size(); i++) {
                                // The first option whose time equals aheadTime wins; with no
                                // match, aheadString stays empty.
                                if (aheadTime == remindDateBeans.get(i).getTime().intValue()) {
                                    aheadString = remindDateBeans.get(i).getName();
                                    break;
                                }
                            }
                        }
                        tvRemind.setText(aheadString);
                    }
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so each
                    // branch maps one value to its weekday label.
                    String weekDay = "";
                    if (week == 1) {
                        weekDay = "周日";
                    } else if (week == 2) {
                        weekDay = "周一";
                    } else if (week == 3) {
                        weekDay = "周二";
                    } else if (week == 4) {
                        weekDay = "周三";
                    } else if (week == 5) {
                        weekDay = "周四";
                    } else if (week == 6) {
                        weekDay = "周五";
                    } else if (week == 7) {
                        weekDay = "周六";
                    }
                    tvSolorday.setText(solor + "  " + weekDay);
                    tvHm.setText(shi);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvTibetyear.setText(tibetYear);
                tvYinday.setText(tibetMd);
                // Types 1 to 5 map to the never, daily, weekly, monthly and yearly labels; any
                // other value keeps the default label.
                String repeatString = "无";
                if (schedule.repeatType == 1) {
                    repeatString = "永不";
                } else if (schedule.repeatType == 2) {
                    repeatString = "每天";
                } else if (schedule.repeatType == 3) {
                    repeatString = "每周";
                } else if (schedule.repeatType == 4) {
                    repeatString = "每月";
                } else if (schedule.repeatType == 5) {
                    repeatString = "每年";
                }

                tvRepeat.setText(repeatString);
                tvRemark.setText(schedule.remark);
            }
        } else if (tag.equals(TAG_DELETE)) {
            // The delete reply needs a non-null result. The flag set here makes finish() report
            // "delete", which also overrides the result set just before it.
            if (obj != null) {
                ToastUtils.showMessageShort("删除成功");
                deleted = true;
                Intent editIntent = new Intent();
                editIntent.putExtra("edit", "delete");
                setResult(RESULT_OK, editIntent);
                finish();
            }
        }
    }

    /**
     * Every exit path runs this, including the back button, the back image and both delete paths.
     * It replaces any earlier result, so the caller sees "update" unless a delete happened.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("edit", deleted ? "delete" : "update");
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public BackLogDetailPresenter bindPresent() {
        return new BackLogDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * One handler serves the three click targets and tells them apart by view id.
     */
    @OnClick({R2.id.image_balck, R2.id.tv_edit, R2.id.tv_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_balck) {
            finish();
        } else if (id == R.id.tv_edit) {
            // Request code 101 is the one onActivityResult checks for replies from the edit
            // screen.
            BackLogEditActivity.get2BackLogEditActivity(this, scheduleId, 101, schedule);
        } else if (id == R.id.tv_delete) {
            // The delete request is sent only after the user confirms in the dialog; its reply
            // comes back through onRequestSuccess with TAG_DELETE.
            new CommonDialog(this, new CommonDialog.OnConfirmListener() {
                @Override
                public void clickOk() {
                    mPresent.deleteSchedule(TAG_DELETE, scheduleId);
                }
            }).configDialog("您确认要删除该日程吗？", "", "").show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the edit screen are handled. "update" reloads the schedule in place.
        // "delete" closes this screen and its finish() reports the delete.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                String edit = data.getStringExtra("edit");
                if (!TextUtils.isEmpty(edit)) {
                    if (edit.equals("update")) {
                        mPresent.queryScheduleById(TAG_GET_SCHEDULE, scheduleId);
                    } else if (edit.equals("delete")) {
                        deleted = true;
                        Intent editIntent = new Intent();
                        editIntent.putExtra("edit", "delete");
                        setResult(RESULT_OK, editIntent);
                        finish();
                    }
                }
            }
        }
    }
}
