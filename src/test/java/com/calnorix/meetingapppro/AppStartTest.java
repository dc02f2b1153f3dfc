/*
 * Checks that the application object is in place, that the splash shows its version and hands off
 * to LoginActivity after its delay while finishing itself, and that its Google sign-in client
 * reports exactly one failed connection and stays disconnected.
 */
package com.calnorix.meetingapppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calnorix.meetingapppro.utils.AccountUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashMovesOnToLoginAndDriveSignInReportsFailure() {
        // AccountUtils holds the application context, so it must already be the MeetingApplication
        // before any activity is built.
        assertTrue(AccountUtils.applicationContext instanceof MeetingApplication);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals("Version 1.4", splash.version_txt.getText().toString());
        // Before the delay passes the splash must still be open; after it, the splash must have
        // started LoginActivity and be finishing.
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        final List<ConnectionResult> failures = new ArrayList<>();
        splash.goglesignin();
        // The listener is added after goglesignin has built mgoogleapiclient, so it collects
        // results from that client.
        splash.mgoogleapiclient.registerConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                failures.add(result);
            }
        });
        // Up to 100 rounds of idling plus a 50 ms sleep, about five seconds in all, stopping as
        // soon as one failure has arrived.
        for (int i = 0; i < 100 && failures.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertEquals(1, failures.size());
        assertFalse(failures.get(0).isSuccess());
        assertFalse(splash.mgoogleapiclient.isConnected());
    }
}
