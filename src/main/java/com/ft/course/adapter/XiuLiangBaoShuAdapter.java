/*
 * Binds a list of count records, one row each, showing a count in an EditText and a date, driven
 * by each bean's showipc flag: the edit icon shows in view mode, and the finish and delete buttons
 * show in edit mode. Tapping the edit icon opens edit mode on one row, and editList blocks a
 * second row from opening until that one is submitted. Finish and delete both go through toSubmit,
 * which posts id, count and pracTime to the update endpoint; delete sends count "0". On success
 * the row returns to view mode, leaves editList, and OnUpdateValueListener is told to refresh. On
 * failure the row stays editable. Tapping the date opens a picker that writes the chosen date back
 * into the bean as a 14-digit yyyyMMddHHmmss string.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.CommonDialog;
import com.ft.course.R;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;
import com.ft.course.bean.BaoShuContentBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XiuLiangBaoShuAdapter extends BaseQuickAdapter<BaoShuContentBean, BaseViewHolder> {

    /**
     * Only read by setPage, where page 1 clears the edit lock.
     */
    int page;
    Context context;
    /**
     * Replaced on every showTimePicker call; the confirm and cancel handlers read this field, so
     * they act on the most recently built picker.
     */
    TimePickerView pvTime;
    private String idstr;
    private String baocui;
    /**
     * Holds the row currently in edit mode. The edit click adds only when the list is empty, so
     * that path keeps it at one item at most. The same list object is handed to
     * OnUpdateChoseListener, so the listener sees later removals.
     */
    private List<BaoShuContentBean> editList = new ArrayList<>();

    public XiuLiangBaoShuAdapter(Context context, int layoutResId, String ids) {
        super(layoutResId);
        this.context = context;
        this.idstr = ids;
        Logger.e("id====" + idstr);
    }

    /**
     * Page 1 means a fresh list, so any lock from a row that is no longer shown is dropped;
     * otherwise no new row could be edited.
     */
    public void setPage(int page) {
        this.page = page;
        if (page == 1) {
            editList.clear();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // convert adds a new TextWatcher and click listeners that capture the bound item each time
        // it runs. If a holder were reused, watchers would pile up on one EditText, each writing
        // into a different item. Turning off recycling keeps one holder per row, at the cost of
        // never reusing views.
        holder.setIsRecyclable(false);//禁止holder复用
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaoShuContentBean item) {
        final EditText edit_Count = helper.getView(R.id.edit_Count);
        final TextView tv_time = helper.getView(R.id.tv_time);
        final ImageView course_xiuliang_edit = helper.getView(R.id.course_xiuliang_edit);
        final TextView tv_wancheng = helper.getView(R.id.tv_wancheng);
        final TextView tv_delete = helper.getView(R.id.tv_delete);
        // An empty count leaves the EditText with its layout text.
        if (!TextUtils.isEmpty(item.getPracCount())) {
            edit_Count.setText(item.getPracCount());
        }
        if (!TextUtils.isEmpty(item.getPracTime() + "")) {
            tv_time.setText(CalendarUtil.longString2YYMMDD("" + item.getPracTime()));
        }
        // showipc true is view mode: only the edit icon is visible. False is edit mode: finish and
        // delete are visible.
        if (item.isShowipc()) {
            course_xiuliang_edit.setVisibility(View.VISIBLE);
            tv_wancheng.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
        } else {
            course_xiuliang_edit.setVisibility(View.GONE);
            tv_wancheng.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
        }
        edit_Count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A lone "0" is wiped, so the count can't start with zero: typing "0" gives empty,
                // while "10" is kept. Clearing fires this watcher again with an empty string,
                // which then goes to the else branch and is stored as the count.
                if (s.toString().length() == 1 && str.equals("0")) {
                    s.clear();
                } else {
                    item.setPracCount(str);
                }
            }
        });
        //编辑报数
        course_xiuliang_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Another row is already open for editing, so this tap only shows a toast.
                if (editList.size() > 0) {//此时判断多开编辑
                    ToastUtils.showMessageShort("请先完成上一项编辑");
                } else {
                    // Locks editing to this item and passes the shared list to the listener before
                    // the row's widgets are switched over.
                    editList.add(item);
                    if (mOnUpdateChoseListener != null) {
                        mOnUpdateChoseListener.getChoseValue(editList);
                    }
                    item.setShowipc(false);
                    course_xiuliang_edit.setVisibility(View.GONE);
                    tv_wancheng.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.VISIBLE);
                    edit_Count.setBackground(mContext.getResources().getDrawable(R.drawable.course_f8f8f8_rectangle_bg_3));
                    tv_time.setBackground(mContext.getResources().getDrawable(R.drawable.course_f8f8f8_rectangle_bg_3));
                    edit_Count.setEnabled(true);
                    tv_time.setEnabled(true);
                    // Making the field focusable and moving the cursor to the end lets the user
                    // append to the existing count.
                    edit_Count.setFocusable(true);
                    edit_Count.setSelection(edit_Count.getText().length());
                }
            }
        });
        tv_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the EditText's current text; the watcher keeps item.getPracCount in step
                // with it.
                toSubmit(edit_Count.getText().toString(), helper, item);
            }
        });
        //删除
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "您确定要删除" + tv_time.getText() + "的报数" + (item.getPracCount()) + "？";
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                ForegroundColorSpan redspan = new ForegroundColorSpan(Color.RED);
                // The colour ranges are fixed character indices. The fixed prefix is 6 characters,
                // so red starts at the date and runs to 16, assuming a 10-character date. The
                // 3-character fixed text after it puts the count at 19, and the second range stops
                // before the final question mark.
                builder.setSpan(redspan, 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                redspan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redspan, 19, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Confirming deletes by submitting a count of "0" for the same id and date.
                CommonDialog mDialog = new CommonDialog(mContext, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void clickOk() {
                        //  删除接口
                        toSubmit("0", helper, item);
                    }
                });
                mDialog.configDialog(builder, "", "").show();
            }
        });
        //选择日期
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(helper, item);
            }
        });
    }

    /**
     * 删除，编辑提交报数
     */
    public void toSubmit(String count, final BaseViewHolder helper, final BaoShuContentBean item) {
        // An empty count is sent as "0", so finishing with a cleared field posts the same request
        // as a delete.
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        String url = CourseUrlPath.QUEST_UPDATEBAOSHU;
        RequestParams params = new RequestParams();
        params.put("id", item.getId());
        params.put("count", count);
        params.put("pracTime", item.getPracTime());
        Net.getService(CourseApiService.class)
                .UpdateLiShi(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseNetBean<String> netBean) {
                if (netBean != null && netBean.isSuccess()) {
                    // Views are looked up again from the captured holder; since holders are not
                    // recycled, it still belongs to this item.
                    final EditText edit_Count = helper.getView(R.id.edit_Count);
                    final ImageView course_xiuliang_edit = helper.getView(R.id.course_xiuliang_edit);
                    final TextView tv_wancheng = helper.getView(R.id.tv_wancheng);
                    final TextView tv_delete = helper.getView(R.id.tv_delete);
                    final TextView tv_time = helper.getView(R.id.tv_time);
                    // Removing the item releases the edit lock so another row can be opened.
                    editList.remove(item);
                    item.setShowipc(true);
                    edit_Count.setBackground(null);
                    tv_time.setBackground(null);
                    tv_wancheng.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    course_xiuliang_edit.setVisibility(View.VISIBLE);
                    edit_Count.setEnabled(false);
                    tv_time.setEnabled(false);
                    // The string passed is a fixed value; callers use the call itself as a signal
                    // to reload.
                    if (mOnUpdateValueListener != null){
                        mOnUpdateValueListener.getValue("刷新");
                    }
                } else {
                    // The row stays in edit mode so the user can submit again.
                    ToastUtils.showMessageShort("提交失败，请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The row stays in edit mode so the user can submit again.
                ToastUtils.showMessageShort("提交失败，请重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Notified after each successful submit, for either edit or delete.
     */
    public OnUpdateValueListener mOnUpdateValueListener;

    public void setOnUpdateValueListener(OnUpdateValueListener mOnUpdateValueListener) {
        this.mOnUpdateValueListener = mOnUpdateValueListener;
    }

    /**
     * Receives editList when a row enters edit mode.
     */
    private OnUpdateChoseListener mOnUpdateChoseListener;

    public void setOnUpdateChoseListener(OnUpdateChoseListener mOnUpdateChoseListener) {
        this.mOnUpdateChoseListener = mOnUpdateChoseListener;
    }

    public interface OnUpdateValueListener {
        void getValue(String chose);
    }
    public interface OnUpdateChoseListener {
        void getChoseValue(List<BaoShuContentBean> chose);
    }

    /**
     * 选择日期
     */
    private void showTimePicker(final BaseViewHolder helper, final BaoShuContentBean item) {
        // The picker opens on the current date. Calendar months are zero-based, so the range runs
        // from 1900-01-01 (month 00) to 2050-12-28 (month 11).
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 00, 01);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 28);
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The selected date is stored as a yyyyMMddHHmmss string and then shown through
                // the same CalendarUtil formatting that convert uses.
                Logger.e("当前选中时间===" + getTime(date));
               item.setPracTime(getTime(date));
                TextView tv_time = helper.getView(R.id.tv_time);
                tv_time.setText(CalendarUtil.longString2YYMMDD("" + item.getPracTime()));
            }
        }).setLayoutRes(R.layout.course_layout_choose_bsday, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final ImageView tvComplete = (ImageView) v.findViewById(R.id.confirm);
                final ImageView cancle = (ImageView) v.findViewById(R.id.cancle);
                tvComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the wheel's value, so it must run
                        // before dismiss; cancel only dismisses and leaves the item unchanged.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "日", "", "", "")
                .setDividerColor(ToolBox.getResources().getColor(R.color.common_f2f4f5))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(ToolBox.getResources().getColor(R.color.base_cbf2715))
                .setTextColorOut(ToolBox.getResources().getColor(R.color.common_c999999))
                .setOutSideCancelable(true)
                .build();
        // Back does not close the picker, but touching outside it does, because of
        // setOutSideCancelable(true).
        pvTime.setKeyBackCancelable(false);
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }


}
