/*
 * Date-picker dialog that opens on today's date and can limit which days may be picked. A type of
 * 1 blocks earlier dates, and a type of 2 blocks later ones. The picked date is written as
 * dd-MM-yyyy into the EditText given to the constructor or, if there is none, into the TextView.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * These values match the type checks in onCreateDialog; a type of 0 leaves the picker
     * unbounded.
     */
    public static int BLOCK_PREVIOUS = 1;
    public static int BLOCK_FUTURE = 2;

    public int type = 0;

    private EditText edit;
    private TextView textView;

    public SelectDateFragment() {
    }

    public SelectDateFragment(EditText edit) {
        this.edit = edit;
    }

    public SelectDateFragment(TextView textView) {
        this.textView = textView;
    }

    public SelectDateFragment(EditText edit, int i) {
        this.edit = edit;
        this.type = i;
    }

    public SelectDateFragment(TextView textView, int i) {
        this.textView = textView;
        this.type = i;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, yy, mm, dd);
        if (this.type == 1) {
            // The minimum is set one second before now, so days before today cannot be chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        } else if (this.type == 2) {
            // The maximum is now, so days after today cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return datePickerDialog;
    }

    public void onDateSet(DatePicker view, int yy, int mm, int dd) {
        // DatePicker months are zero-based, hence the +1: the third month arrives as 2 and is
        // passed on as 3.
        populateSetDate(edit, yy, mm + 1, dd);
    }

    public void populateSetDate(EditText edit, int yy, int mm2, int dd) {
        String displaydate;
        Date date = null;

        try {
            // Parsing and then formatting with the same pattern zero-pads the fields, so day 5 and
            // month 3 produce "05-03-" followed by the four-digit year.
            date = new SimpleDateFormat("dd-MM-yyyy").parse(dd + "-" + mm2 + "-" + yy);
        } catch (ParseException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        displaydate = new SimpleDateFormat("dd-MM-yyyy").format(date);
        // The EditText argument takes priority; the TextView field is used only when no EditText
        // is available.
        if (edit != null) {
            edit.setText(displaydate);
        } else if (textView != null) {
            textView.setText(displaydate);
        }
    }

}
