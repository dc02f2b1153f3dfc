/*
 * Collects a meeting's header fields and notes, checks them, and saves them as a
 * MeetingSubmissionRequest along with the attachments stored so far. It then opens the attendee
 * screen. The date field opens a date picker that writes into it. The request goes both into the
 * database and, with the attendee count, title and client, into the intent.
 */
package com.calnorix.meetingapppro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.model.attachmentslists;
import com.calnorix.meetingapppro.utils.BulletEdittext;
import com.calnorix.meetingapppro.utils.CustomEdittextwithbullets;
import com.calnorix.meetingapppro.utils.DatePickerFragment;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.meeting_title_edt)
    EditText meeting_title_edt;
    @BindView(R.id.client_name_edt)
    EditText client_name_edt;
    @BindView(R.id.meeting_date_edt)
    EditText meeting_date_edt;
    @BindView(R.id.start_time_edt)
    EditText start_time_edt;
    @BindView(R.id.end_time_edt)
    EditText end_time_edt;
    @BindView(R.id.members_attended_edt)
    EditText members_attended_edt;
    @BindView(R.id.agenda_edt)
    CustomEdittextwithbullets agenda_edt;
    @BindView(R.id.minutes_edt)
    BulletEdittext minutes_edt;
    @BindView(R.id.next_btn)
    Button next_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setUpToolbar();
        toolbarworking();
        poweredtextstyle();
        next_btn.setTypeface(font);

        meeting_date_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the date field shows a picker that is handed the field to fill in.
                new DatePickerFragment(meeting_date_edt).show(getSupportFragmentManager(), "datePicker");
            }
        });
    }

    /**
     * Takes a View so it can serve as a layout onClick handler.
     */
    public void nextClick(View view) {
        // Each check returns true to stop; || ends at the first such field, so later fields are
        // not checked until that one passes.
        if (getEditTextValue(meeting_title_edt) || getEditTextValue(client_name_edt)
                || getEditTextValue(meeting_date_edt) || getEditTextValue(start_time_edt)
                || getEditTextValue(end_time_edt) || getEditTextValue(members_attended_edt)
                || getMultiLineEditTextValue(agenda_edt) || getMultiLineEditTextValue(minutes_edt)) {
            return;
        }
        MeetingSubmissionRequest meetingSubmissionRequest = new MeetingSubmissionRequest();
        meetingSubmissionRequest.setMEETINGTITLE(getString(meeting_title_edt));
        meetingSubmissionRequest.setCLIENTNAME(getString(client_name_edt));
        meetingSubmissionRequest.setMEETINGDATE(getString(meeting_date_edt));
        meetingSubmissionRequest.setMEETINGSTARTTIME(getString(start_time_edt));
        meetingSubmissionRequest.setMEETINGENDTIME(getString(end_time_edt));
        meetingSubmissionRequest.setMEMBERSATTENDED(getString(members_attended_edt));
        meetingSubmissionRequest.setMEETINGAGENDA(getString(agenda_edt));
        meetingSubmissionRequest.setMINUTESOFMEETING(getString(minutes_edt));
        // Attachments are read from the database at this moment, so anything attached after this
        // tap is not in this request.
        meetingSubmissionRequest.setAttachmentslists(attachmentslists.getSavedattachmentsFromDB());
        // Saved before the next screen opens, so the stored copy does not depend on what happens
        // there.
        MeetingSubmissionRequest.savemeetingDataIntoDB(meetingSubmissionRequest);

        Intent intent = new Intent(this, MembersDetailsSubmitionActivity.class);
        intent.putExtra(MEETINGNOTES_SAVINGPAGE1, meetingSubmissionRequest);
        // parseInt needs the field to hold a whole number, e.g. "4" gives 4; other text throws
        // NumberFormatException here, after the save above.
        intent.putExtra("MEMBERSATTENDED", Integer.parseInt(getString(members_attended_edt)));
        intent.putExtra("TITLE", getString(meeting_title_edt));
        intent.putExtra("CLIENT", getString(client_name_edt));
        startActivity(intent);
    }
}
