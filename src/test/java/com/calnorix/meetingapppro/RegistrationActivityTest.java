/*
 * Tests RegistrationActivity from a filled form. A valid form is stored in the database and in a
 * details file with the password hashed, and sent to the fake server, and its dialog leads to
 * LoginActivity. An empty name, a refused or failed request, and an offline device each stop or
 * report the registration. Server replies arrive asynchronously, so the tests poll with waitFor
 * before reading dialogs.
 */
package com.calnorix.meetingapppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;

import com.activeandroid.Cache;
import com.calnorix.meetingapppro.model.RegistrationRequest;
import com.calnorix.meetingapppro.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class RegistrationActivityTest extends AppTestBase {

    /**
     * Only the name varies; email, password and mobile are fixed, so two calls register the same
     * email. The form is filled but not submitted.
     */
    static RegistrationActivity fillForm(String name) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        activity.reg_name.setText(name);
        activity.reg_email.setText("asha@example.com");
        activity.android_hide_show_edittext_password.setText("secret1");
        activity.reg_mobile.setText("5550100");
        return activity;
    }

    @Test
    public void registrationIsSavedSentAndLeadsToLogin() throws Exception {
        RegistrationActivity activity = fillForm("Asha");
        activity.reg_btn.performClick();

        RegistrationRequest saved = RegistrationRequest.getregdataFromDB().get(0);
        assertEquals("asha@example.com", saved.getREGEMAIL());
        // Neither the database nor the details file keeps the password as typed, and the file
        // lies in the app's private folder.
        try (Cursor row = Cache.openDatabase().rawQuery("SELECT REGPASSWORD FROM RegistrationRequest", null)) {
            row.moveToFirst();
            // The expected value comes from the same Utils.hashPassword(email, password) call, so
            // the test follows whatever that hash produces.
            assertEquals(Utils.hashPassword("asha@example.com", "secret1"), row.getString(0));
        }
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "user_details").exists());
        File userDetails = new File(activity.getFilesDir(), "user_details");
        // Fields are joined by colons in the order name, hash, email, mobile, with a trailing
        // colon.
        assertEquals("Asha:" + Utils.hashPassword("asha@example.com", "secret1") + ":asha@example.com:5550100:",
                new String(Files.readAllBytes(userDetails.toPath())));

        // The request runs in the background, so the test polls until the success dialog appears.
        waitFor(() -> latestDialog() != null && latestDialogMessage().startsWith("User registration done"));
        assertEquals("Asha", server.getUsers().get("asha@example.com").get("REGNAME").getAsString());
        // The server receives the password as typed, unlike the two local copies.
        assertEquals("secret1", server.getUsers().get("asha@example.com").get("REGPASSWORD").getAsString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(activity, LoginActivity.class);
    }

    @Test
    public void emptyNameIsMarkedAndNothingIsSent() throws Exception {
        RegistrationActivity activity = fillForm("");
        activity.reg_btn.performClick();

        assertEquals("Enter name", activity.reg_name.getError().toString());
        assertTrue(RegistrationRequest.getregdataFromDB().isEmpty());
        // A poll cannot prove that nothing arrived, so a fixed 200 ms pause gives any stray
        // request time to reach the server first.
        Thread.sleep(200);
        assertTrue(server.getUsers().isEmpty());
    }

    @Test
    public void failedOrRefusedRegistrationIsShown() throws Exception {
        fillForm("Asha").reg_btn.performClick();
        waitFor(() -> latestDialog() != null && latestDialogMessage().startsWith("User registration done"));
        // Registering the same email a second time is refused, and the message with its leading
        // space is compared exactly.
        fillForm("Asha").reg_btn.performClick();
        waitFor(() -> latestDialogMessage().equals(" Oops something error"));

        server.stop();
        // The old dialog carries the same text, so it is dismissed. That way isShowing below can
        // only be true for a new failure dialog.
        latestDialog().dismiss();
        fillForm("Ravi").reg_btn.performClick();
        waitFor(() -> latestDialog().isShowing() && latestDialogMessage().equals(" Oops something error"));
    }

    @Test
    public void offlineShowsCheckInternet() {
        // The connectivity check runs before anything is saved, so the dialog is already there
        // without waiting and the database stays empty.
        goOffline();
        RegistrationActivity activity = fillForm("Asha");
        activity.reg_btn.performClick();

        assertEquals("Please check internet", latestDialogMessage());
        assertTrue(RegistrationRequest.getregdataFromDB().isEmpty());
    }
}
