package cn.jalmetia.wfenxiao.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date shown as yyyy-MM-dd, today until set. A tap opens a date dialog at the shown date, and the
 * date picked there replaces it.
 */
public class DatePicker extends TextView {

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /**
     * month is zero-based, as in Calendar.MONTH.
     */
    public void setDate(int year, int month, int day) {
        setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
    }

    private void showDialog() {
        Calendar shown = Calendar.getInstance();
        try {
            shown.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(getText().toString()));
        } catch (ParseException e) {
            // Text that is not a date opens the dialog at today.
        }
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                setDate(year, month, dayOfMonth);
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
    }
}
