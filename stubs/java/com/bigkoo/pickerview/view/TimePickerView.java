// Stand-in for Android-PickerView 4.1.x: a date/time picker dialog with one wheel per shown field.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;

/**
 * The wheels (NumberPickers, built in code) sit below the caller's layout, or below a
 * cancel/submit bar when no layout was given. Each wheel is kept inside the range given to
 * setRangDate (default 1900-01-01 to 2100-12-31); the date it shows is mDate. Submit, or
 * returnData(), hands mDate to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mDate = Calendar.getInstance();
    private final Calendar mStart = Calendar.getInstance(), mEnd = Calendar.getInstance();
    private View mClickView;
    private boolean mKeyBackCancelable = true;
    private OnDismissListener mOnDismissListener;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;
        mStart.set(1900, 0, 1, 0, 0, 0);
        mEnd.set(2100, 11, 31, 23, 59, 59);
        if (options.startDate != null) mStart.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null) mEnd.setTimeInMillis(options.endDate.getTimeInMillis());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The custom layout sits above wheels built in code, and layoutRes alone decides whether
        // it is used. In the library, a set CustomListener decides, and the inflated layout
        // replaces the whole picker, so it must itself hold the wheels' container.
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.addView(button(context, options.cancelText, options.cancelColor, Gravity.START, false), weighted());
            bar.addView(button(context, options.submitText, options.submitColor, Gravity.END, true), weighted());
            root.addView(bar);
        }
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged();
                }
            });
            wheels.addView(wheel, weighted());
            mWheels[i] = wheel;
        }
        root.addView(wheels);
        apply(valuesOf(options.date != null ? options.date : mDate));

        // The picker always lives in a Dialog in this stub. The library instead adds it to the
        // activity's decor view unless isDialog(true) was set.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && !mKeyBackCancelable;
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) mOnDismissListener.onDismiss(TimePickerView.this);
            }
        });
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private TextView button(Context context, String text, int color, int gravity, final boolean submit) {
        TextView button = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(gravity);
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submit) returnData();
                dismiss();
            }
        });
        return button;
    }

    private static int[] valuesOf(Calendar calendar) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) values[i] = calendar.get(FIELDS[i]);
        return values;
    }

    /**
     * Sets mDate field by field, each kept within the range and the month's days, and moves the
     * wheels there. Once a field had to be lowered (raised), the fields below take their largest
     * (smallest) value, so a date past the range end becomes the end.
     */
    private void apply(int[] want) {
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        boolean atStart = true, atEnd = true;
        int clamped = 0;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart ? mStart.get(field) : mDate.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mDate.getActualMaximum(field);
            if (clamped == 0) clamped = want[i] > max ? 1 : want[i] < min ? -1 : 0;
            int value = clamped > 0 ? max : clamped < 0 ? min : want[i];
            mDate.set(field, value);
            atStart &= value == mStart.get(field);
            atEnd &= value == mEnd.get(field);
            NumberPicker wheel = mWheels[i];
            if (wheel != null) {
                int shown = field == Calendar.MONTH ? 1 : 0;
                wheel.setMinValue(min + shown);
                wheel.setMaxValue(max + shown);
                wheel.setValue(value + shown);
                wheel.setWrapSelectorWheel(mOptions.cyclic);
            }
        }
    }

    private void onWheelChanged() {
        int[] want = valuesOf(mDate);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null) want[i] = mWheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
        }
        apply(want);
        if (mOptions.changeListener != null) mOptions.changeListener.onTimeSelectChanged(mDate.getTime());
    }

    public void setDate(Calendar date) {
        apply(valuesOf(date));
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.listener != null) mOptions.listener.onTimeSelect(mDate.getTime(), mClickView);
    }

    public void show() {
        mDialog.show();
        if (!mOptions.dialog) {
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** v is handed back to onTimeSelect; the stand-in does not animate. */
    public void show(View v, boolean withAnim) {
        mClickView = v;
        show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setKeyBackCancelable(boolean cancelable) {
        mKeyBackCancelable = cancelable;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }
}
