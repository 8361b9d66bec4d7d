/*
 * Drives the add-or-edit schedule screen. The launching intent supplies an optional schedule id
 * and the initially selected Calendar. An embedded DateTimePickerView, shown and hidden by tapping
 * the start-date row, keeps the date label in step, and the all-day switch changes the picker mode
 * and label format. Repeat and reminder choices come back from child activities through
 * onActivityResult into chongfuname, remind and aheadTime. Confirming validates the title, turns
 * these fields into date and time strings and numeric codes, and sends them through the presenter;
 * a non-null reply under TAG_ADD_SCHEEDULE sets RESULT_OK and closes the screen.
 */
package com.ft.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.presenter.AddBackLogActivityPresenter;
import com.ft.home.widget.view.DateTimePickerView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 功能：添加日程页面
 */
public class AddBackLogActivity extends BaseSLActivity<AddBackLogActivityPresenter> {
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.edit_title)
    ContainsEmojiEditText editTitle;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.rela_startDate)
    RelativeLayout relaStartDate;
    @BindView(R2.id.rela_chongfu)
    RelativeLayout relaChongfu;
    @BindView(R2.id.rela_remind)
    RelativeLayout relaRemind;
    @BindView(R2.id.edit_beizhu)
    ContainsEmojiEditText editBeizhu;
    @BindView(R2.id.tv_remind)
    TextView tvRemind;
    @BindView(R2.id.tv_cf)
    TextView tvCf;
    @BindView(R2.id.datePickerView)
    DateTimePickerView dateTimePickerView;


    private static final String TAG_ADD_SCHEEDULE = "TAG_ADD_SCHEEDULE";
    private Switch switch_date;
    private LinearLayout lin_date;
    /**
     * Picker mode handed to dateTimePickerView.setType: 1 when timed, 3 when the all-day switch is
     * on. It also selects getDateString or getDateString2 for the label.
     */
    private int type = 1;
    /**
     * Whether lin_date is currently shown; flipped on every tap of the start-date row.
     */
    private boolean isVisibility = false;
    private Calendar calendar;
    private String dateString;


    // 返回标志
    private final static int TAG_REMIND = 1;
    private final static int TAG_CHONGFU = 2;


    /**
     * Stays null when the intent has no id extra and is passed on unchanged to
     * addOrUpdateSchelude.
     */
    private Integer scheduleId;// 日程改版id
    private String title;// 标题
    private String remDate;// 提醒时间

    private String remTime;
    private String remind = "无";// 提醒
    private String chongfuname = "不重复";// 重复
    private String isAllDay = "0";// 是否是全天
    private int isAhead;// 是否提前
    private int repeatType = 1;// 重复方式（1不重复，2：每天，3：每周，4：每月，5：每年）
    /**
     * Reminder offset in minutes, taken from the reminder result and reset to 0 whenever the
     * all-day switch flips.
     */
    private int aheadTime;// 提前时间

    /**
     * The id extra is only added when non-null, which is what initView's hasExtra check relies on;
     * the reply arrives in the caller's onActivityResult under TAG_REQUEST.
     */
    public static void get2AddBackLogActivcity(Activity mActivity, Integer scheduleId, int TAG_REQUEST, Calendar calendar) {
        Intent intent = new Intent(mActivity, AddBackLogActivity.class);
        if (null != scheduleId) {
            intent.putExtra("id", scheduleId.intValue());
        }
        intent.putExtra("calendar", calendar);
        mActivity.startActivityForResult(intent, TAG_REQUEST);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_add_back_log);
        ButterKnife.bind(this);
        setTransparent(true);
        initView();
    }

    private void initView() {
        // These two views are not annotated, so they are looked up by hand after ButterKnife has
        // bound the rest.
        switch_date = (Switch) findViewById(R.id.switch_date);
        lin_date = (LinearLayout) findViewById(R.id.lin_date);
        if (getIntent().hasExtra("id")) {
            scheduleId = getIntent().getIntExtra("id", 0);
        }

        // GregorianCalendar months are zero-based, so the 6 here and the 10 below are the seventh
        // and eleventh months.
        dateTimePickerView.setStartDate(new GregorianCalendar(2017, 6, 27, 21, 30));
        // Put in by get2AddBackLogActivcity as a serializable extra and used as the initial
        // selection.
        calendar = (Calendar) getIntent().getSerializableExtra("calendar");
        dateTimePickerView.setSelectedDate(calendar);
        dateTimePickerView.setEndDate(new GregorianCalendar(2050, 10, 30, 0, 0));

        //初始化日期时间选择控件
        dateString = getDateString(dateTimePickerView.getSelectedDate());
        tvDate.setText(dateString);
        //设置日期时间选择控件选中事件
        dateTimePickerView.setOnSelectedDateChangedListener(calendar -> {
            dateString = getDateString(calendar);
            String s = "";
            if (type == 1) {
                String dateString2 = getDateString(calendar);
                s = dateString2;
            } else {
                String dateString3 = getDateString2(calendar);
                s = dateString3;
            }

            tvDate.setText(s);
        });

        switch_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches end by clearing the reminder and aheadTime, since the reminder row
                // opens RemindWholeDayActivity or RemindActivity depending on isAllDay.
                if (isChecked) {
                    type = 3;
                    isAllDay = "1";

                } else {
                    type = 1;
                    isAllDay = "0";

                }
                remind = "无";
                tvRemind.setText("无");
                aheadTime = 0;
                dateTimePickerView.setType(type);
                // The label is redrawn at once from the picker's current selection in the format
                // of the new mode.
                tvDate.setText(type == 1 ? getDateString(dateTimePickerView.getSelectedDate()) : getDateString2(dateTimePickerView.getSelectedDate()));
            }
        });
    }


    //计算时间，获布局上
    private String getDateString(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);      //获取年
        int month = calendar.get(Calendar.MONTH) + 1;  //获取到的月份是从0开始计数
        int day = calendar.get(Calendar.DAY_OF_MONTH);       //获取日
        int hour = calendar.get(Calendar.HOUR_OF_DAY);       //小时
        int minute = calendar.get(Calendar.MINUTE);        //分
        // Hour and minute are zero-padded, so 9:07 shows as 09时07分; the month has already been
        // shifted up from its zero-based value.
        return String.format(Locale.getDefault(), "%d年%02d月%02d日%02d时%02d分", year, month, day, hour, minute);
    }


    //计算时间，获布局上
    private String getDateString2(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);      //获取年
        int month = calendar.get(Calendar.MONTH);        //获取月
        int day = calendar.get(Calendar.DAY_OF_MONTH);       //获取日
        int hour = calendar.get(Calendar.HOUR_OF_DAY);       //小时
        int minute = calendar.get(Calendar.MINUTE);        //分
        // The label is the year, the locale's short month name, the day and the short weekday,
        // with no time of day, which suits all-day mode.
        StringBuilder buffer = new StringBuilder(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
        buffer.append(calendar.get(Calendar.DAY_OF_MONTH)).append("日").append(" ")
                .append(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));

        return String.format(Locale.getDefault(), "%d年", year) + buffer.toString();
    }


    @Override
    public AddBackLogActivityPresenter bindPresent() {
        return new AddBackLogActivityPresenter(this);
    }


    @Override
    public void finish() {
        super.finish();
        setResult(RESULT_OK,new Intent(this,AddBackLogActivity.class));
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object mObject) {
        // Tags are compared by reference, which matches when the same TAG_ADD_SCHEEDULE constant
        // given to addOrUpdateSchelude comes back.
        if (tag == TAG_ADD_SCHEEDULE) {
            Long o = (Long) mObject;
            // Any non-null reply counts as success: RESULT_OK is set before finish so the caller
            // receives it.
            if (mObject != null) {
                setResult(RESULT_OK,new Intent());
                finish();

            }
        }
    }


    @OnClick({R2.id.image_balck, R2.id.tv_ok, R2.id.rela_startDate, R2.id.rela_chongfu, R2.id.rela_remind})
    public void onViewClicked(View view) {
        // An if-chain on R.id values rather than a switch, because resource ids in a library
        // module are not compile-time constants; the annotation uses R2 for the same reason.
        int id = view.getId();
        if (id == R.id.image_balck) {
            finish();//返回
        } else if (id == R.id.tv_ok) {
            addSchedulee();
        } else if (id == R.id.rela_chongfu) {//重复
            Intent intent = new Intent(this, RepetTimeActivity.class);
            // The current repeat label goes out as chongfuName, and onActivityResult reads the
            // chosen label back from the same extra under TAG_CHONGFU.
            intent.putExtra("chongfuName", tvCf.getText().toString().trim());
            startActivityForResult(intent, TAG_CHONGFU);
        } else if (id == R.id.rela_remind) {//提醒

            // The all-day flag decides which reminder screen opens; onActivityResult reads its
            // remind and aheadTime extras under TAG_REMIND.
            if (isAllDay.equals("1")) {
                RemindWholeDayActivity.go2RemindActivity(this,
                        tvRemind.getText().toString().trim());
            } else {
                RemindActivity.go2RemindActivity(this, tvRemind.getText().toString().trim());
            }
        } else if (id == R.id.rela_startDate) {//选取时间
            if (!isVisibility) {
                lin_date.setVisibility(View.VISIBLE);
            } else {
                lin_date.setVisibility(View.GONE);
            }
            isVisibility = !isVisibility;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens that return any other result code leave the current values untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAG_REMIND:
                    remind = data.getStringExtra("remind");
                    // A reply without aheadTime sets it to 0.
                    aheadTime = data.getIntExtra("aheadTime", 0);
                    tvRemind.setText(remind);
                    break;
                case TAG_CHONGFU:
                    chongfuname = data.getStringExtra("chongfuName");
                    tvCf.setText(chongfuname);
                    break;

            }

        }
    }

    private void addSchedulee() {
        title = editTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMessageShort("请输入标题");
            return;
        }
        // times[0] is yyyyMMdd and times[1] is HHmm, as built by date2Strings.
        String[] times = date2Strings(dateTimePickerView.getSelectedDate());

        //重复
        if (chongfuname.equals("不重复")) {
            repeatType = 1;
        } else if (chongfuname.equals("每天")) {
            repeatType = 2;
        } else if (chongfuname.equals("每周")) {
            repeatType = 3;
        } else if (chongfuname.equals("每月")) {
            repeatType = 4;
        } else if (chongfuname.equals("每年")) {
            repeatType = 5;
        }
        // isAhead comes only from the reminder label: 无 gives 0, anything else gives 1.
        if (remind.equals("无")) {
            isAhead = 0;
        } else {
            isAhead = 1;
        }
        if (isAllDay.equals("1")) {
            // All-day schedules always send 2359 whatever time the picker shows; the all-day
            // offsets in ScheduleUtil count back from this time.
            times[1] = "2359";
        }
        mPresent.addOrUpdateSchelude(TAG_ADD_SCHEEDULE, title, scheduleId, isAllDay, times[0], times[1],
                repeatType, isAhead, aheadTime, editBeizhu.getText().toString().trim());

    }

    private String[] date2Strings(Calendar calendar) {
        String[] result = new String[2];
        int year = calendar.get(Calendar.YEAR);      //获取年
        int month = calendar.get(Calendar.MONTH) + 1;  //获取到的月份是从0开始计数
        int day = calendar.get(Calendar.DAY_OF_MONTH);       //获取日
        StringBuffer buffer = new StringBuffer();
        buffer.append(year);
        // Month and day are zero-padded to two digits after an unpadded year, so the fifth day of
        // the seventh month ends in 0705, and 9:07 gives 0907.
        if (month < 10) {
            buffer.append("0");
        }
        buffer.append(month);
        if (day < 10) {
            buffer.append("0");
        }
        buffer.append(day);
        result[0] = buffer.toString();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);       //小时
        int minute = calendar.get(Calendar.MINUTE);        //分
        StringBuffer buffer2 = new StringBuffer();
        if (hour < 10) {
            buffer2.append("0");
        }
        buffer2.append(hour);
        if (minute < 10) {
            buffer2.append("0");
        }
        buffer2.append(minute);
        result[1] = buffer2.toString();

        return result;
    }

}
