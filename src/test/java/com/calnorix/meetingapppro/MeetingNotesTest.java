/*
 * Walks a meeting through the app from end to end. HomeActivity's form and date picker lead to
 * MembersDetailsSubmitionActivity, where each attendee row is filled, signed through
 * CaptureSignatureActivity and submitted to the local MeetingNotesServer, whose recorded meetings
 * are then inspected. Static helpers cover each stage, so a test chains openAttendees, fillRow,
 * sign and submit in that order. Other tests cover validation, state kept across back and reopen,
 * a retry after a failed send, the picker surviving recreation, saved data coming back, and day
 * counting across a clock change.
 */
package com.calnorix.meetingapppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.calnorix.meetingapppro.model.LIST;
import com.calnorix.meetingapppro.model.Loginregistereddetails;
import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.utils.AccountUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import meetingserver.MeetingNotesServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class MeetingNotesTest extends AppTestBase {

    @Before
    public void loggedIn() {
        // Every test starts with a logged-in user, whose details the first attendee row is
        // expected to show.
        logIn();
    }

    /**
     * No password is set; the name, email and phone are stored as the current user.
     */
    static void logIn() {
        Loginregistereddetails user = new Loginregistereddetails();
        user.setREGNAME("Asha");
        user.setREGEMAIL("asha@example.com");
        user.setREGPHONENUMBER("5550100");
        AccountUtils.setLoginregistereddetails(user);
    }

    /** Fills the meeting form on HomeActivity and goes on to the attendees' screen. */
    static MembersDetailsSubmitionActivity openAttendees(int members) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.meeting_title_edt.setText("Budget review");
        home.client_name_edt.setText("Northwind");
        // Tapping the date field shows the picker; idling lets it appear before it is taken as the
        // latest dialog.
        home.meeting_date_edt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from zero, so month 2 with day 5 is written as 05-03 in the
        // dd-MM-yyyy field.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-2024", home.meeting_date_edt.getText().toString());
        home.start_time_edt.setText("10:00");
        home.end_time_edt.setText("11:00");
        // Tests that pass 2 here expect attendee rows 0 and 1 and two submitted rows.
        home.members_attended_edt.setText(String.valueOf(members));
        home.agenda_edt.setText("Plan");
        home.minutes_edt.setText("Agreed");
        home.next_btn.performClick();
        MembersDetailsSubmitionActivity attendees = next(home, MembersDetailsSubmitionActivity.class);
        // The attendees' title shows the same date with the month spelled out.
        assertEquals("05 March 2024", attendees.title_date_txt.getText().toString());
        return attendees;
    }

    static View row(MembersDetailsSubmitionActivity activity, int index) {
        // Rows are the children of parent_details_layout, in attendee order.
        return activity.parent_details_layout.getChildAt(index);
    }

    static void fillRow(MembersDetailsSubmitionActivity activity, int index, String name, String email) {
        View row = row(activity, index);
        // The plus/minus image toggles the details, so it is tapped only while they are hidden;
        // 100 ms of looper time lets the change settle before the fields are set.
        if (row.findViewById(R.id.employee_details_ll).getVisibility() != View.VISIBLE) {
            row.findViewById(R.id.plus_minus_png).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ((EditText) row.findViewById(R.id.atendent_name)).setText(name);
        ((EditText) row.findViewById(R.id.atendent_email)).setText(email);
        ((EditText) row.findViewById(R.id.atendent_phone)).setText("5550199");
    }

    /** Taps the row's signature box, draws a stroke on the pad and saves it. */
    static void sign(MembersDetailsSubmitionActivity activity, int index) {
        // The tap starts CaptureSignatureActivity for a result; the pad is built from that
        // request's intent, so it gets the same extras.
        row(activity, index).findViewById(R.id.engineer_signature).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        CaptureSignatureActivity pad = Robolectric.buildActivity(CaptureSignatureActivity.class, request.intent).setup().get();
        // The drawing view is the first child of the pad's signature_pad frame.
        View signature = ((FrameLayout) pad.findViewById(R.id.signature_pad)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down at (5,5) and a move to (60,40) draw one stroke, which gives the pad something to
        // save.
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.findViewById(R.id.save_btn).performClick();
        assertTrue(pad.isFinishing());
        // Robolectric does not pass the pad's result back by itself, so it is delivered here with
        // RESULT_OK and no data; the row's image must still appear.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertNotNull(signatureOf(activity, index));
    }

    static Bitmap signatureOf(MembersDetailsSubmitionActivity activity, int index) {
        Drawable drawable = ((ImageView) row(activity, index).findViewById(R.id.engineer_signature)).getDrawable();
        // Null means the row has no signature image yet.
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    /** Taps submit and confirms; returns the server's reply dialog message. */
    static String submit(MembersDetailsSubmitionActivity activity) throws InterruptedException {
        activity.sub_btn.performClick();
        final android.app.AlertDialog confirm = latestDialog();
        assertEquals("Are you sure,you want to submit the information\n", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog that is neither the confirmation nor the ProgressDialog shown while
        // sending; that dialog carries the reply.
        waitFor(() -> latestDialog() != confirm && !(latestDialog() instanceof ProgressDialog));
        return latestDialogMessage();
    }

    static JsonArray submittedRows(MeetingNotesServer server) {
        // Exactly one meeting must have reached the server; its attendee rows are under rowslists.
        assertEquals(1, server.getMeetings().size());
        return server.getMeetings().get(0).getAsJsonArray("rowslists");
    }

    @Test
    public void meetingGoesFromHomeThroughSignaturesToTheServer() throws Exception {
        MembersDetailsSubmitionActivity attendees = openAttendees(2);
        // Row 0 comes filled with the logged-in user, so only row 1 needs typing.
        assertEquals("Asha", ((EditText) row(attendees, 0).findViewById(R.id.atendent_name)).getText().toString());
        fillRow(attendees, 1, "Ravi", "ravi@example.com");
        sign(attendees, 0);
        sign(attendees, 1);

        assertTrue(submit(attendees).startsWith("Successfully submited"));
        JsonObject meeting = server.getMeetings().get(0);
        assertEquals("Budget review", meeting.get("MEETINGTITLE").getAsString());
        JsonArray rows = submittedRows(server);
        assertEquals(2, rows.size());
        for (int i = 0; i < 2; i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            assertEquals(i == 0 ? "Asha" : "Ravi", row.get("NAME").getAsString());
            assertEquals(i == 0 ? "asha@example.com" : "ravi@example.com", row.get("EMAIL").getAsString());
            // Each row carries a non-empty signature and a timestamp, whatever its format.
            assertFalse(row.get("SIGNATURE").getAsString().isEmpty());
            assertNotNull(row.get("TIMESTAMP"));
        }

        // Confirming the reply returns to HomeActivity with NEW_TASK and CLEAR_TOP and leaves the
        // saved meeting and row tables empty.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        int flags = next(attendees, HomeActivity.class).getIntent().getFlags();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, flags);
        assertTrue(MeetingSubmissionRequest.getSavedmeetingsubmissionListFromDB().isEmpty());
        assertTrue(LIST.getSavedrowsListFromDB().isEmpty());
    }

    @Test
    public void invalidEmailOnAnyRowIsMarkedAndNothingIsSent() throws Exception {
        MembersDetailsSubmitionActivity attendees = openAttendees(2);
        // This address has no dot after the at sign, so it fails the check, and the error lands on
        // that row's own email field.
        fillRow(attendees, 0, "Asha", "asha@example");
        fillRow(attendees, 1, "Ravi", "ravi@example.com");
        sign(attendees, 0);
        sign(attendees, 1);

        // Kept before the tap, so an identity check can show that no confirmation dialog opened.
        android.app.AlertDialog before = latestDialog();
        attendees.sub_btn.performClick();
        EditText email = (EditText) row(attendees, 0).findViewById(R.id.atendent_email);
        assertEquals("Enter valid email", email.getError().toString());
        assertTrue(latestDialog() == before);
        assertTrue(server.getMeetings().isEmpty());
    }

    @Test
    public void backAndReopenRestoresEachRowOwnDetailsAndSignature() throws Exception {
        MembersDetailsSubmitionActivity attendees = openAttendees(2);
        Intent intent = attendees.getIntent();
        fillRow(attendees, 1, "Ravi", "ravi@example.com");
        sign(attendees, 0);
        // Going back and rebuilding from the same intent must bring back row 0's signature without
        // copying it to row 1, and row 1 must still take its own name and signature.
        attendees.onBackPressed();

        MembersDetailsSubmitionActivity again = Robolectric.buildActivity(MembersDetailsSubmitionActivity.class, intent).setup().get();
        assertNotNull(signatureOf(again, 0));
        assertNull(signatureOf(again, 1));
        fillRow(again, 1, "Ravi", "ravi@example.com");
        assertEquals("Ravi", ((EditText) row(again, 1).findViewById(R.id.atendent_name)).getText().toString());
        sign(again, 1);

        assertTrue(submit(again).startsWith("Successfully submited"));
        assertEquals(2, submittedRows(server).size());
    }

    @Test
    public void retryAfterFailedSubmissionSendsEachRowOnce() throws Exception {
        MembersDetailsSubmitionActivity attendees = openAttendees(2);
        fillRow(attendees, 1, "Ravi", "ravi@example.com");
        sign(attendees, 0);
        sign(attendees, 1);
        // With the server stopped the call fails, and the reply shows the error text with its
        // leading space.
        server.stop();
        assertEquals(" Oops something error", submit(attendees));

        // The new server runs on a new port; reassigning the inherited field lets the @After stop
        // this one, and the @After still restores the BASE_URL saved before the test.
        server = MeetingNotesServer.start(0);
        com.calnorix.meetingapppro.config.Configuration.BASE_URL = server.getUrl();
        assertTrue(submit(attendees).startsWith("Successfully submited"));
        // Two rows, not four: the failed attempt must leave nothing behind that gets sent again.
        assertEquals(2, submittedRows(server).size());
    }

    @Test
    public void datePickerComesBackAfterRotationAndFillsTheNewScreen() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().meeting_date_edt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds HomeActivity as a rotation would; the picker fragment
        // tagged datePicker must come back and write into the new screen's date field.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        HomeActivity home = controller.get();
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog picker = (DatePickerDialog) fragment.getDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-2024", home.meeting_date_edt.getText().toString());
    }

    @Test
    public void savedMeetingDataComesBackWhole() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<MeetingSubmissionRequest> meetings = new ArrayList<>();
        for (String title : new String[]{"Budget review", "Kick-off", "Retro"}) {
            MeetingSubmissionRequest meeting = new MeetingSubmissionRequest();
            meeting.setMEETINGTITLE(title);
            meetings.add(meeting);
        }
        // All three meetings saved in one call must be read back.
        MeetingSubmissionRequest.saveDataIntoDB(meetings);
        assertEquals(3, MeetingSubmissionRequest.getSavedmeetingsubmissionListFromDB().size());

        // Each set replaces the previous meeting, so after two calls the second one is read back.
        AccountUtils.setDataFromSharedPreferences(meetings.get(0));
        AccountUtils.setDataFromSharedPreferences(meetings.get(1));
        assertEquals("Kick-off", AccountUtils.getDataFromSharedPreferences().getMEETINGTITLE());
        // updaterowlist stores the meeting under ROWLIST in the default preferences as text that
        // deSerialize turns back into the same title.
        AccountUtils.updaterowlist(home, meetings.get(2));
        String stored = PreferenceManager.getDefaultSharedPreferences(home).getString(AccountUtils.ROWLIST, null);
        assertEquals("Retro", MeetingSubmissionRequest.deSerialize(stored).getMEETINGTITLE());
    }

    @Test
    public void daysBetweenCountsWholeDaysAcrossADaylightSavingSwitch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both the Java and the ICU default zones are switched, and both are restored in finally
        // so that later tests keep their zone.
        TimeZone zone = TimeZone.getDefault();
        android.icu.util.TimeZone icuZone = android.icu.util.TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Europe/Berlin"));
            // Two calendar days apart across the spring clock change still count 2, and the same
            // date at both ends counts 1.
            assertEquals("2", home.getdaysbetween("30-03-2024", "01-04-2024"));
            assertEquals("1", home.getdaysbetween("05-03-2024", "05-03-2024"));
        } finally {
            TimeZone.setDefault(zone);
            android.icu.util.TimeZone.setDefault(icuZone);
        }
    }
}
