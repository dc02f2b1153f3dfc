/*
 * Exercises the recording screens under Robolectric. It lists and deletes audio files in a folder
 * on external storage, records into that folder and bulk-deletes, and attaches a recording to the
 * next meeting submission. Each test creates its files with recording() in the folder set before
 * every test, then builds the activity so that it reads the folder at creation. The server, dialog
 * and navigation helpers come from AppTestBase, and login, attendee and signing steps are reused
 * from MeetingNotesTest.
 */
package com.calnorix.meetingapppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorix.meetingapppro.model.attachmentslists;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class RecordingsTest extends AppTestBase {
    /**
     * The directory that both the recording list and the recorder use, so files written here
     * appear in their lists.
     */
    private File folder;

    @Before
    public void recordingsFolder() {
        // The recorder test compares the recorder's output directory with this path, so it must
        // match the app's folder exactly.
        folder = new File(Environment.getExternalStorageDirectory(), "MeetingNotesRecordings/Audios");
    }

    private File recording(String name, String content) throws Exception {
        // Creates the folder on first use; if it already exists, mkdirs returns false and that
        // result is ignored.
        folder.mkdirs();
        File file = new File(folder, name);
        // The content is later compared after a base64 round trip, so these bytes must come back
        // unchanged from the server.
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    private static RecordingListActivity openList(String records) {
        // The tests pass null, so the extra is present but holds no value.
        Intent intent = new Intent().putExtra("AtachingRecords", records);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // RecyclerView is laid out and findViewHolderForAdapterPosition returns a holder.
        return Robolectric.buildActivity(RecordingListActivity.class, intent).setup().get();
    }

    private static RecyclerView list(RecordingListActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerViewRecordings);
    }

    @Test
    public void listShowsRecordingsAndSelectAllDeletesThem() throws Exception {
        recording("first.m4a", "one");
        recording("second.m4a", "two");
        RecordingListActivity activity = openList(null);
        RecyclerView recycler = list(activity);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Only the extension is checked, because the test does not fix the order of the two files.
        TextView name = (TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewName);
        assertTrue(name.getText().toString().endsWith(".m4a"));

        View delete = activity.findViewById(R.id.delete_icon);
        // The delete icon stays hidden until something is selected; clicking select-all should
        // reveal it.
        assertEquals(View.GONE, delete.getVisibility());
        activity.findViewById(R.id.select_all_checkbox).performClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Both the files on disk and the adapter's items must be gone after the delete.
        assertEquals(0, folder.listFiles().length);
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    @Test
    public void withoutRecordingsTheNoRecordingsTextShows() {
        RecordingListActivity activity = openList(null);
        // With an empty folder the no-recordings text replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewNoRecordings).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void recorderRecordsIntoTheFolderAndDeletesAll() throws Exception {
        // The test reads the activity's view and recorder fields directly, so they must stay
        // accessible from this package.
        AudioRecordingActivity activity = Robolectric.buildActivity(AudioRecordingActivity.class).setup().get();
        activity.imageViewRecord.performClick();
        // Robolectric's shadow MediaRecorder reports the path given to setOutputFile, so no real
        // audio is needed.
        String output = shadowOf(activity.mRecorder).getOutputPath();
        assertEquals(folder.getAbsolutePath(), new File(output).getParent());
        assertEquals(View.VISIBLE, activity.imageViewStop.getVisibility());

        activity.imageViewStop.performClick();
        // Stopping releases the recorder and clears the field, which the next start relies on.
        assertNull(activity.mRecorder);
        assertEquals(View.VISIBLE, activity.imageViewRecord.getVisibility());
        assertEquals(View.VISIBLE, activity.linearLayoutPlay.getVisibility());

        // A fresh activity is built after the file is added, because the list is read at creation.
        // Its count of exactly one means the earlier recording left no file in the folder.
        recording("old.m4a", "one");
        activity = Robolectric.buildActivity(AudioRecordingActivity.class).setup().get();
        assertEquals(1, activity.recyclerViewRecordings.getAdapter().getItemCount());
        activity.chk_select_all.performClick();
        assertEquals(View.VISIBLE, activity.btn_delete_all.getVisibility());
        activity.btn_delete_all.performClick();
        assertEquals(0, folder.listFiles().length);
        // Once all the files are deleted, the empty-state text shows.
        assertEquals(View.VISIBLE, activity.textViewNoRecordings.getVisibility());
    }

    @Test
    public void attachedRecordingReachesTheServerWithTheNextSubmission() throws Exception {
        // This file's name, extension and content are checked on the server side below.
        recording("notes.m4a", "audio bytes");
        AudioRecordingActivity recorder = Robolectric.buildActivity(AudioRecordingActivity.class).setup().get();
        recorder.attacthing_records.performClick();
        // next gives the RecordingListActivity that the attach button started.
        RecordingListActivity activity = next(recorder, RecordingListActivity.class);
        // Clicking a row picks that recording as a pending attachment for the next submission.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();

        MeetingNotesTest.logIn();
        // One attendee, signed at index 0, is enough to submit the meeting.
        MembersDetailsSubmitionActivity attendees = MeetingNotesTest.openAttendees(1);
        MeetingNotesTest.sign(attendees, 0);
        // The success text keeps its spelling, and the check depends on it.
        assertTrue(MeetingNotesTest.submit(attendees).startsWith("Successfully submited"));
        // Reads the first attachment of the first meeting the fake server received.
        JsonObject attachment = server.getMeetings().get(0).getAsJsonArray("attachmentslists").get(0).getAsJsonObject();
        assertEquals("notes.m4a", attachment.get("FILENAME").getAsString());
        assertEquals("m4a", attachment.get("EXTENSION").getAsString());
        // Decoding the base64 field must give back the file's exact bytes.
        assertEquals("audio bytes", new String(Base64.decode(attachment.get("IMAGEAUDIOSTRING").getAsString(), Base64.DEFAULT)));

        // Confirming the dialog leads home. The pending attachments must then be cleared so they
        // are not sent again.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(attendees, HomeActivity.class);
        assertTrue(attachmentslists.getSavedattachmentsFromDB().isEmpty());
    }
}
