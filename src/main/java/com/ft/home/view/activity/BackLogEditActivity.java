/*
 * Edits an existing schedule entry: it receives the entry and its id through an Intent, fills the
 * title, remark, date picker, repeat label and reminder label from it, and sends either the edited
 * values or a delete request to BackLogEditPresenter. onCreate must bind views before initIntent,
 * because initIntent writes into bound views. initIntent also sets calendar and isAllDay, which
 * initView then reads to set up the picker and the all-day switch. Repeat and reminder choices
 * come back from child screens as labels through onActivityResult, and addSchedulee turns those
 * labels into the numeric repeatType and the isAhead flag. When the presenter reports success, the
 * screen returns RESULT_OK with an "edit" extra of "update" or "delete" and closes.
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

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.RemindDateBean;
import com.ft.home.bean.Schedule;
import com.ft.home.presenter.BackLogEditPresenter;
import com.ft.home.util.ScheduleUtil;
import com.ft.home.widget.view.DateTimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class BackLogEditActivity extends BaseSLActivity<BackLogEditPresenter> {

    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.r_content)
    RelativeLayout rContent;
    @BindView(R2.id.edit_title)
    ContainsEmojiEditText editTitle;
    @BindView(R2.id.switch_date)
    Switch switchDate;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.image_jiantou1)
    ImageView imageJiantou1;
    @BindView(R2.id.rela_startDate)
    RelativeLayout relaStartDate;
    @BindView(R2.id.datePickerView)
    DateTimePickerView dateTimePickerView;
    @BindView(R2.id.lin_date)
    LinearLayout linDate;
    @BindView(R2.id.tv_cf)
    TextView tvCf;
    @BindView(R2.id.image_jiantou2)
    ImageView imageJiantou2;
    @BindView(R2.id.rela_chongfu)
    RelativeLayout relaChongfu;
    @BindView(R2.id.tv_remind)
    TextView tvRemind;
    @BindView(R2.id.image_jiantou3)
    ImageView imageJiantou3;
    @BindView(R2.id.rela_remind)
    RelativeLayout relaRemind;
    @BindView(R2.id.tv_bei)
    TextView tvBei;
    @BindView(R2.id.edit_beizhu)
    ContainsEmojiEditText editBeizhu;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    /**
     * Same switch and panel as switchDate and linDate, looked up again by id in initView; the rest
     * of the class uses these copies.
     */
    private Switch switch_date;
    private LinearLayout lin_date;
    // 1：日期加时间，3：全天（仅日期）
    private int type = 1;
    /**
     * Full date-time text of the picker's selection, refreshed on every picker change even in
     * all-day mode.
     */
    private String dateString;
    /**
     * Whether the date panel lin_date is shown; it starts false, so the first tap on the date row
     * opens it.
     */
    private boolean isVisibility = false;
    /**
     * Reminder label; "无" makes addSchedulee send isAhead 0, and any other text, even an empty
     * one, sends 1.
     */
    private String remind = "无";
    /**
     * Repeat label returned by the repeat screen; this initial value matches no case in
     * addSchedulee, so repeatType keeps the value loaded from the schedule until the user picks a
     * repeat.
     */
    private String chongfuname = "不重复";
    /**
     * String flag, "1" for all-day and "0" for timed; it picks the picker type, the reminder list
     * used for the label lookup and the reminder screen opened.
     */
    private String isAllDay = "0";
    private int repeatType = 1;
    /**
     * Request codes checked in onActivityResult; TAG_CHONGFU is the code passed when opening the
     * repeat screen.
     */
    private static final int TAG_REMIND = 1;
    private static final int TAG_CHONGFU = 2;
    /**
     * Start value for the picker, parsed from the schedule in initIntent; it stays null when there
     * is no schedule or parsing fails.
     */
    private Calendar calendar;
    private int isAhead;
    /**
     * Reminder offset sent to the presenter; it is compared with RemindDateBean.getTime() to find
     * the label, and reset to 0 when the all-day switch flips.
     */
    private int aheadTime;
    private Schedule schedule;
    /**
     * Defaults to 0 when the launching Intent carries no id; used for both update and delete.
     */
    private Long scheduleId;
    private String title;
    /**
     * Tags passed to the presenter and matched in onRequestSuccess to tell an update result from a
     * delete result.
     */
    private static final String TAG_ADD_SCHEEDULE="TAG_ADD_SCHEEDULE";
    private String remDate;
    private String remTime;

    private static final String TAG_DELETE="TAG_DELETE";



    /**
     * Opens this screen for a result, with the extras "id" and "schedule" that initIntent reads;
     * the result Intent carries "edit" set to "update" or "delete".
     */
    public static void get2BackLogEditActivity(Activity mContext,long id,int  requset,Schedule schedule) {
        Intent intent = new Intent(mContext, BackLogEditActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("schedule",schedule);
        mContext.startActivityForResult(intent,requset);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_backlog_edit);
        // Binding must happen before initIntent, which writes into the title, remark, repeat and
        // reminder views.
        ButterKnife.bind(this);
        setTransparent(true);
        // initIntent runs first because initView reads the calendar and isAllDay that it sets.
        initIntent();
        initView();
    }

    private void initIntent() {
        Intent intent=getIntent();
        if (intent!=null){
            schedule = (Schedule) intent.getSerializableExtra("schedule");
            scheduleId = intent.getLongExtra("id",0);
            if(schedule!=null){
                title = schedule.title;
                isAllDay = schedule.isAllDay;
                remDate = schedule.remDate;
                remTime=schedule.remTime;
                repeatType = schedule.repeatType;
                isAhead = schedule.isAhead;
                aheadTime=schedule.aheadTime;
                // A missing time falls back to "1200", so the joined string still fits
                // yyyyMMddHHmmss: eight date digits, four time digits and "00" for seconds.
                if (TextUtils.isEmpty(remTime)) {
                    remTime = "1200";
                }
                String date = new StringBuffer().append(remDate).append(remTime).append("00").toString();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                try {
                    Date parse = format.parse(date);
                    calendar= Calendar.getInstance();
                    calendar.setTime(parse);
                } catch (ParseException e) {
                    // On a parse failure calendar stays null, and initView falls back to the
                    // current time.
                    e.printStackTrace();
                }

                editTitle.setText(title);
                editBeizhu.setText(schedule.remark);
                String cfName="永不";
                // Maps the stored repeat code 1 to 5 to its label; any other code keeps the
                // never-repeat label.
                switch (repeatType){
                    case 1:
                        cfName="永不";
                        break;
                    case 2:
                        cfName="每天";
                        break;
                    case 3:
                        cfName="每周";
                        break;
                    case 4:
                        cfName="每月";
                        break;
                    case 5:
                        cfName="每年";
                        break;
                }
                tvCf.setText(cfName);

                // isAhead 0 means no reminder; otherwise the stored aheadTime is matched against
                // the reminder list for the entry's mode to find its label.
                if(schedule.isAhead==0){
                    tvRemind.setText("无");
                }else{
                    long  remindTime =schedule.aheadTime;
                    List<RemindDateBean> remindRangeList=new ArrayList<>();
                    // With an empty isAllDay the list stays empty and no label is found.
                    if(!TextUtils.isEmpty(schedule.isAllDay)){
                        if(schedule.isAllDay.equals("1")){
                            remindRangeList=ScheduleUtil.getAllDayDateList();
                        }else {
                            remindRangeList=ScheduleUtil.getOneDayDateList();
                        }
                    }

                    String  remandName="";
                    if(!CollectionsTool.isEmpty(remindRangeList)){
                        for(int j=0;j<remindRangeList.size();j++){
                            if(remindTime==remindRangeList.get(j).getTime()){
                                remandName=remindRangeList.get(j).getName();
                                break;
                            }
                        }

                    }


                    // If no list item has the same time, remandName stays empty; because that is
                    // not "无", a later save still sends isAhead 1.
                    remind = remandName;
                    tvRemind.setText(remandName);

                }

            }

        }

    }

    private void initView() {
        switch_date = (Switch) findViewById(R.id.switch_date);
        lin_date = (LinearLayout) findViewById(R.id.lin_date);

        // Fixed picker bounds; GregorianCalendar months are zero-based, so the end month is
        // written as 11 - 1.
        dateTimePickerView.setStartDate(new GregorianCalendar(2017, 6, 27, 21, 30));
        if(calendar==null){
            calendar= Calendar.getInstance();
        }
        dateTimePickerView.setSelectedDate(calendar);
        dateTimePickerView.setEndDate(new GregorianCalendar(2050, 11 - 1, 30, 0, 0));
        dateString = getDateString(dateTimePickerView.getSelectedDate());
        tvDate.setText(dateString);
        // On each picker change dateString always gets the full date-time form, while the label
        // shows the date only when type is 3.
        dateTimePickerView.setOnSelectedDateChangedListener(calendar -> {

            dateString = getDateString(calendar);
            String dateString2 = type == 1 ? getDateString(calendar) : getDateString2(calendar);

            tvDate.setText(dateString2);
        });
        // An isAllDay other than "0" or "1" leaves type at 1 and the switch untouched.
        if ("0".equals(isAllDay)) {
            type = 1;
            switch_date.setChecked(false);
        } else if ("1".equals(isAllDay)) {
            type = 3;
            switch_date.setChecked(true);
        }
        dateTimePickerView.setType(type);
        // Redraws the label once the type is known, replacing the full-form text set above for
        // all-day entries.
        tvDate.setText(type == 1 ? dateString : getDateString2(dateTimePickerView.getSelectedDate()));

        // Toggling all-day clears the reminder, because timed and all-day entries use different
        // reminder lists and the old aheadTime may not appear in the new one.
        switch_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    type = 3;
                    isAllDay="1";
                } else {
                    type = 1;
                    isAllDay="0";
                }
                remind = "无";
                tvRemind.setText("无");
                aheadTime=0;
                dateTimePickerView.setType(type);
                tvDate.setText(type == 1 ? getDateString(dateTimePickerView.getSelectedDate()) : getDateString2(dateTimePickerView.getSelectedDate()));


            }
        });
    }


    /**
     * 返回格式2016年11月20日11时56分
     */
    private String getDateString(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence month + 1; %02d pads each field, so hour 9 and
        // minute 3 print as 09时03分.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return String.format(Locale.getDefault(), "%d年%02d月%02d日%02d时%02d分", year, month + 1, dayOfMonth, hourOfDay, minute);//不足两位补0
    }

    /**
     * 返回年、月、日和星期（月份与星期用简称）
     */
    private String getDateString2(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        StringBuilder stringBuilder = new StringBuilder();
        // Month and weekday names come from the default locale, and the day of month is not
        // padded; the result is the year with 年 followed by month, day with 日, a space and the
        // weekday.
        stringBuilder.append(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()))
                .append(calendar.get(Calendar.DAY_OF_MONTH)).append("日")
                .append(" ")
                .append(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        String format = String.format(Locale.getDefault(), "%d年", year);
        return format + stringBuilder.toString();
    }

    @Override
    public BackLogEditPresenter bindPresent() {
        // The presenter carries out the update and delete requests and reports back through
        // onRequestSuccess.
        return new BackLogEditPresenter(this);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // An update closes the screen only when the presenter returns a non-null result; a null
        // result leaves the screen open.
        if (tag== TAG_ADD_SCHEEDULE) {

            if (object!=null){
                Long id_=  (Long) object;
                Intent intent = new Intent();

                intent.putExtra("edit","update");
                setResult(RESULT_OK, intent);
                this.finish();
            }


        }else if(tag==TAG_DELETE){
            // A delete needs no payload; the caller learns the outcome from the "delete" value.
            ToastUtils.showMessageShort("删除成功");
            Intent intent = new Intent();
            intent.putExtra("edit","delete");
            setResult(RESULT_OK, intent);
            this.finish();
        }

    }


    /**
     * Handles the six clickable views wired in the ViewBinding class and tells them apart by view
     * id.
     */
    @OnClick({R2.id.image_balck, R2.id.tv_ok, R2.id.rela_startDate, R2.id.rela_chongfu, R2.id.rela_remind,R2.id.tv_delete})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.image_balck){
            finish();
        }else if(view.getId()==R.id.tv_ok){
            addSchedulee();

        }else if(view.getId()==R.id.rela_chongfu){
            Intent intent = new Intent(this,RepetTimeActivity.class);
            intent.putExtra("chongfuName",tvCf.getText().toString().trim());
            startActivityForResult(intent,TAG_CHONGFU);
        }else if(view.getId()==R.id.rela_remind){
            // All-day entries open the whole-day reminder screen and timed entries open the
            // regular one; both receive the current label text.
            if("1".equals(isAllDay)){
                RemindWholeDayActivity.go2RemindActivity(this,tvRemind.getText().toString().trim());
            }else{
                RemindActivity.go2RemindActivity(this,tvRemind.getText().toString().trim());
            }

        }else if(view.getId()==R.id.rela_startDate){
            // Shows or hides the date panel and flips isVisibility to match.
            if(!isVisibility){
                lin_date.setVisibility(View.VISIBLE);
            }else {
                lin_date.setVisibility(View.GONE);
            }
            isVisibility=!isVisibility;
        }else if(view.getId()==R.id.tv_delete){
            // Deletion runs only after the user confirms the dialog; success is handled under
            // TAG_DELETE in onRequestSuccess.
            new CommonDialog(this, new CommonDialog.OnConfirmListener() {
                @Override
                public void clickOk() {
                    mPresent.deleteSchedule(TAG_DELETE,scheduleId);
                }
            }).configDialog("您确认要删除该日程吗？","","").show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the current labels stay; on RESULT_OK the data Intent
        // is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAG_REMIND:
                    remind = data.getStringExtra("remind");
                    // aheadTime defaults to 0 when the extra is absent.
                    aheadTime = data.getIntExtra("aheadTime",0);
                    tvRemind.setText(remind);
                    break;

                case TAG_CHONGFU:
                    chongfuname = data.getStringExtra("chongfuName");
                    tvCf.setText(chongfuname);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the title, converts the picker date and the repeat and reminder labels into the
     * presenter's fields, then sends the update; a blank title shows a toast and stops.
     */
    private void addSchedulee(){
        title = editTitle.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showMessageShort("请输入标题");
            return;
        }

        String[] strings = date2Strings(dateTimePickerView.getSelectedDate());
        // Turns the label back into a code, the reverse of the mapping in initIntent; a label with
        // no case leaves repeatType unchanged.
        switch (chongfuname) {
            case "永不":
                repeatType = 1;
                break;
            case "每天":
                repeatType = 2;
                break;
            case "每周":
                repeatType = 3;
                break;
            case "每月":
                repeatType = 4;
                break;
            case "每年":
                repeatType = 5;
                break;
        }
        if(remind.equals("无")){
            isAhead=0;
        }else{
            isAhead=1;
        }
        // All-day entries are saved with the time "2359", whatever time the picker holds.
        if("1".equals(isAllDay)){
            strings[1]="2359";
        }
        mPresent.updateSchedule(TAG_ADD_SCHEEDULE,title,scheduleId,isAllDay,strings[0],strings[1],repeatType,isAhead,aheadTime,editBeizhu.getText().toString().trim());
    }

    /**
     * Splits a calendar into "yyyyMMdd" and "HHmm" strings, the same layout initIntent parses;
     * month index 2 becomes 3 and is padded to "03", and hour 9 with minute 5 gives "0905".
     */
    private String[] date2Strings(Calendar calendar) {

        String[] strings = new String[2];

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(year);
        if (month < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(month);
        if (day < 10) {
            stringBuffer.append("0");
        }
        stringBuffer.append(day);
        strings[0] = stringBuffer.toString();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        StringBuffer stringBuffer2 = new StringBuffer();
        if (hour < 10) {
            stringBuffer2.append("0");
        }
        stringBuffer2.append(hour);
        if (minute < 10) {
            stringBuffer2.append("0");
        }
        stringBuffer2.append(minute);
        strings[1] = stringBuffer2.toString();
        return strings;
    }
}
