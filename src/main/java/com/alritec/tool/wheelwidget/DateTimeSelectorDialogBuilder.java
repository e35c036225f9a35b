/*
 * Opens a platform DatePickerDialog on today's date, with this object as its date-set callback.
 * onDateSet formats the picked date and hands it to the save listener. An instance comes from
 * getInstance. setOnSaveListener has to be called before the user confirms, or the pick is
 * dropped.
 */
package com.alritec.tool.wheelwidget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker dialog, opening on today; its save gives the picked date as "yyyy-MM-dd" to the
 * OnSaveListener.
 */
public class DateTimeSelectorDialogBuilder implements DatePickerDialog.OnDateSetListener {
    public interface OnSaveListener {
        void onSaveSelectedDate(String selectedDate);
    }

    private final Context context;
    private OnSaveListener onSaveListener;

    private DateTimeSelectorDialogBuilder(Context context) {
        this.context = context;
    }

    public static DateTimeSelectorDialogBuilder getInstance(Context context) {
        return new DateTimeSelectorDialogBuilder(context);
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (onSaveListener != null) {
            // The picker's month is zero-based, hence month + 1; e.g. 2012, 2, 3 becomes
            // "2012-03-03". Locale.ROOT keeps the digits ASCII in any locale.
            onSaveListener.onSaveSelectedDate(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
        }
    }
}
