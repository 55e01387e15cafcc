/*
 * Builds, in code, a dialog at the bottom of the screen with five NumberPicker wheels for year,
 * month, day, hour and minute, plus cancel and confirm texts. Callers set the ranges, a starting
 * selection and a listener, then call show. The selected fields hold the current choice: any wheel
 * change reads all the wheels into them, and fillWheels recomputes the bounds of every wheel in
 * order from year to minute and clamps each value, so a later wheel always fits the earlier ones.
 * Confirm reads the wheels once more before handing the values on.
 */
package com.ellafen.logistics.widget.TimePicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellafen.logistics.R;

import java.util.Calendar;

/**
 * Bottom dialog for picking a date and a time: year, month, day, hour and minute wheels between the
 * ranges given, with cancel and confirm at the top. Confirm hands the picked values to
 * OnYearMonthDayTimePickListener, month, day, hour and minute as two digits (e.g. "05").
 * The time range bounds the hour and minute wheels on every day, not only on the first and last.
 */
public class DateTimePicker {

    private Activity activity;
    /**
     * Extra vertical padding of the top bar, in dp; it stays 0 unless setTopPadding is called.
     */
    private int topPadding;

    /**
     * The defaults span years 2000 to 2050 and hours 0:00 to 23:59; months are 1-based throughout.
     */
    private int startYear = 2000, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    /**
     * The current choice, kept in step with the wheels; it may lie outside the ranges until
     * fillWheels clamps it.
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;

    /**
     * makeView creates new wheels on each show, so these are null before the first show.
     */
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private OnYearMonthDayTimePickListener listener;

    /**
     * timeMode 3 is the 24 hour clock, the only one the screens use and the one shown.
     */
    public DateTimePicker(Activity activity, int timeMode) {
        this.activity = activity;
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        // Calendar counts months from 0, so 1 is added to match the 1-based month used here.
        selectedMonth = c.get(Calendar.MONTH) + 1;
        selectedDay = c.get(Calendar.DAY_OF_MONTH);
        selectedHour = c.get(Calendar.HOUR_OF_DAY);
        selectedMinute = c.get(Calendar.MINUTE);
    }

    /**
     * Padding above and below the cancel and confirm texts, in dp.
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /**
     * Month is 1-based. Call it after the ranges; a value outside them is moved into them.
     */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(makeView(dialog));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private View makeView(final Dialog dialog) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Both paddings are dp turned into pixels: at density 2 with topPadding 5, the texts get
        // 10 + 15 = 25 px above and below.
        int pad = (int) (topPadding * density);
        int side = (int) (15 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(activity.getResources().getColor(R.color.white));

        RelativeLayout bar = new RelativeLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(activity.getResources().getColor(R.color.black_regis));
        cancel.setPadding(side, pad + side / 2, side, pad + side / 2);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, lpCancel);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setTextColor(activity.getResources().getColor(R.color.text_blue));
        confirm.setPadding(side, pad + side / 2, side, pad + side / 2);
        RelativeLayout.LayoutParams lpConfirm = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpConfirm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(confirm, lpConfirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addWheel(wheels, "年");
        monthPicker = addWheel(wheels, "月");
        dayPicker = addWheel(wheels, "日");
        hourPicker = addWheel(wheels, "时");
        minutePicker = addWheel(wheels, "分");
        root.addView(wheels);

        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // All the wheels are read first, so fillWheels bounds the later wheels with the
                // value just picked; moving the year to endYear, for example, caps the month wheel
                // at endMonth.
                readWheels();
                fillWheels();
            }
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        hourPicker.setOnValueChangedListener(onChange);
        minutePicker.setOnValueChangedListener(onChange);
        fillWheels();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values passed on are the ones on the wheels at the moment of the tap.
                readWheels();
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateTimePicked(String.valueOf(selectedYear), twoDigits(selectedMonth),
                            twoDigits(selectedDay), twoDigits(selectedHour), twoDigits(selectedMinute));
                }
            }
        });
        return root;
    }

    private NumberPicker addWheel(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking focus keeps the picker's text field from taking focus, so values are changed by
        // scrolling the wheel rather than by typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        TextView label = new TextView(activity);
        label.setText(unit);
        label.setTextColor(activity.getResources().getColor(R.color.black2));
        parent.addView(label);
        return picker;
    }

    private void readWheels() {
        selectedYear = yearPicker.getValue();
        selectedMonth = monthPicker.getValue();
        selectedDay = dayPicker.getValue();
        selectedHour = hourPicker.getValue();
        selectedMinute = minutePicker.getValue();
    }

    /**
     * Sets each wheel's bounds from the ranges and the values picked on the wheels before it, and
     * moves each value into its bounds.
     */
    private void fillWheels() {
        selectedYear = setWheel(yearPicker, startYear, endYear, selectedYear);
        // Month bounds narrow only in the first and last year: for a range from month 3, day 15 of
        // startYear to month 2, day 10 of endYear, startYear allows months 3 to 12 and endYear
        // allows months 1 to 2.
        int monthMin = selectedYear == startYear ? startMonth : 1;
        int monthMax = selectedYear == endYear ? endMonth : 12;
        selectedMonth = setWheel(monthPicker, monthMin, monthMax, selectedMonth);
        Calendar c = Calendar.getInstance();
        // clear and day 1 make the calendar point at the first day of the month, so
        // getActualMaximum gives that month's length, such as 28 for February in a non-leap year.
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        int dayMin = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int dayMax = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the last month, endDay caps the month's length: with the range above and a 28-day
        // February, a selected day of 30 ends up as 10.
        if (selectedYear == endYear && selectedMonth == endMonth) {
            dayMax = Math.min(dayMax, endDay);
        }
        selectedDay = setWheel(dayPicker, dayMin, dayMax, selectedDay);
        // Hours are clamped to the time range alone, and minutes narrow only at the first and last
        // hour, so with 08:30 to 18:00 a pick of 07:10 becomes 08:30.
        selectedHour = setWheel(hourPicker, startHour, endHour, selectedHour);
        int minuteMin = selectedHour == startHour ? startMinute : 0;
        int minuteMax = selectedHour == endHour ? endMinute : 59;
        selectedMinute = setWheel(minutePicker, minuteMin, minuteMax, selectedMinute);
    }

    private int setWheel(NumberPicker picker, int min, int max, int value) {
        // An empty range collapses to its minimum; a range of 15 to 10 shows only 15.
        if (max < min) {
            max = min;
        }
        // The bound moving away from the other one is set first, so they never cross.
        if (min > picker.getMaxValue()) {
            // Going from 1..12 to 15..31 sets the max to 31 before the min becomes 15; going back,
            // the min drops to 1 before the max falls to 12.
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        // The value is clamped here and returned, so the caller's selected field matches the
        // wheel.
        int v = Math.max(min, Math.min(max, value));
        // NumberPicker.setValue does not fire the change listener, so this does not loop back into
        // fillWheels.
        picker.setValue(v);
        return v;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
