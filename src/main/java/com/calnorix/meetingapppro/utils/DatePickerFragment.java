/*
 * A date-picker dialog that writes the chosen date into a given TextView, optionally limited to a
 * range given as "dd-MM-yyyy" strings. The constructors keep the view and the limits both in
 * fields and in fragment arguments, so onCreateDialog can restore them after the system recreates
 * the fragment. The chosen date is formatted through Utils.getConvertedDateFormat.
 */
package com.calnorix.meetingapppro.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private TextView showTimeView;
    private String startDate;
    private String endDate;
    /**
     * The system recreates the fragment with this constructor, after a rotation or a process
     * restore; onCreateDialog then takes the view and the limits back from the arguments.
     */
    public DatePickerFragment() {
    }
    public DatePickerFragment(TextView showTimeView){
        this(showTimeView, null, null);
    }
    public DatePickerFragment(TextView showTimeView,String date1,String date2){
        this.showTimeView=showTimeView;
        this.startDate=date1;
        this.endDate=date2;
        Bundle arguments = new Bundle();
        // A view can't go into a Bundle, so only its id is kept, and the lookup after recreation
        // depends on the activity holding a view with that id.
        arguments.putInt("viewId", showTimeView.getId());
        arguments.putString("startDate", date1);
        arguments.putString("endDate", date2);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is null only when the empty constructor made this fragment.
        if (showTimeView == null) {
            showTimeView = getActivity().findViewById(getArguments().getInt("viewId"));
            startDate = getArguments().getString("startDate");
            endDate = getArguments().getString("endDate");
        }
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        System.out.println("startDate : "+startDate);
        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(), this, year, month, day);
        // The limits apply only when both dates are given; a date that fails to parse becomes 0,
        // the start of 1970 UTC.
        if(startDate!=null&&endDate!=null){
            datePickerDialog.getDatePicker().setMinDate(getMilliSeconds(startDate));
            datePickerDialog.getDatePicker().setMaxDate(getMilliSeconds(endDate));
        }
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String y = year+"";
        // The picker's month is zero-based: for 5 March 2024 it passes month 2, which gives
        // "05-03-2024".
        month=month+1;
        String m = month+"";
        if(month<10)
            m="0"+month;
        String d= day+"";
        if(day<10)
            d="0"+day;
        String selectedDate = Utils.getConvertedDateFormat(d+"-"+m+"-"+y);
        showTimeView.setText(selectedDate);
    }

    private long getMilliSeconds(String date){
        // Same pattern onDateSet builds, parsed in the device's default time zone, giving midnight
        // at the start of that day.
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy");
        try {
            return simpleDate.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
