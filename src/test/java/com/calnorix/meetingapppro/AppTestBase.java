package com.calnorix.meetingapppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.calnorix.meetingapppro.config.Configuration;

import meetingserver.MeetingNotesServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

/** Runs each test with the server stand-in on a free port and Configuration.BASE_URL set to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MeetingNotesServer server;
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        server = MeetingNotesServer.start(0);
        baseUrl = Configuration.BASE_URL;
        Configuration.BASE_URL = server.getUrl();
        // A device has its storage mounted and its public Download folder from the start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
    }

    @After
    public void stopServer() {
        Configuration.BASE_URL = baseUrl;
        server.stop();
    }

    /** Runs the main looper until the condition holds, as Retrofit answers from its own thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Checks that the activity started the expected screen and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String latestDialogMessage() {
        return shadowOf(latestDialog()).getMessage().toString();
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
