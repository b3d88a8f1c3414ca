// Replacement for the unavailable com.zwy utility library (picker part): date-and-time picker, a dialog of five
// NumberPickers (year, month, day, hour, minute); 确定 reports the Date.
package com.zwy.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type { ALL }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private OnTimeSelectListener listener;

    /**
     * The type is ignored. With ALL, the only value here, the real picker also shows year, month,
     * day, hour and minute.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Calendar now = Calendar.getInstance();
        LinearLayout row = new LinearLayout(context);
        final NumberPicker year = picker(row, now.get(Calendar.YEAR) - 10, now.get(Calendar.YEAR) + 10, now.get(Calendar.YEAR));
        final NumberPicker month = picker(row, 1, 12, now.get(Calendar.MONTH) + 1);
        final NumberPicker day = picker(row, 1, 31, now.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = picker(row, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = picker(row, 0, 59, now.get(Calendar.MINUTE));
        new AlertDialog.Builder(context).setTitle("选择时间").setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int w) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
                        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        if (listener != null) listener.onTimeSelect(c.getTime());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private NumberPicker picker(LinearLayout row, int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        row.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }
}
