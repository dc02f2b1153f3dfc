/*
 * Starts the local MeetingNotesServer, points Configuration.BASE_URL at it, opens SplashActivity,
 * lets its timed hand-off run and then opens whichever activity the splash started. It prints the
 * visible texts of both screens. print walks the decor view tree through collect, which appends
 * the text or hint of each shown TextView.
 */
package com.calnorix.meetingapppro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorix.meetingapppro.config.Configuration;

import meetingserver.MeetingNotesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start, not part of the test suite: launches the app from its launcher activity
 * under Robolectric with the server stand-in running and Configuration.BASE_URL pointed at it,
 * and prints the screen it reaches. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the meeting.server.port system property; without it 0 is passed,
        // which lets the server take a free port.
        MeetingNotesServer server = MeetingNotesServer.start(Integer.getInteger("meeting.server.port", 0));
        // Set before the splash is built, so the app's calls go to this server.
        Configuration.BASE_URL = server.getUrl();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(splash);
            // Three seconds of main-looper time lets the splash's delayed start fire; the started
            // intent is then read from the shadow.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            print(Robolectric.buildActivity(screen, next).setup().get());
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (server stand-in at "
                + Configuration.BASE_URL + ")" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with all its children, so only what is on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead; when there is no hint either, StringBuilder
            // appends the word null.
            texts.append("\n  [").append(text.length() > 0 ? text.getText() : text.getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
