/*
 * Drives the navigation drawer that BaseActivity screens share. It covers menu items that open
 * screens or choosers, the offline alert on items that need the network, the menu button opening
 * and closing the drawer, and three logout paths. Share targets are faked by adding ACTION_SEND
 * resolvers to Robolectric's package manager, and each started intent is read back in order from
 * the activity's shadow.
 */
package com.calnorix.meetingapppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.TextView;

import com.calnorix.meetingapppro.model.LIST;
import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.model.attachmentslists;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class DrawerTest extends AppTestBase {

    /**
     * Builds a new HomeActivity on each call, so a test that logs out several times starts each
     * path on a fresh screen.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void select(BaseActivity activity, int item) {
        // performIdentifierAction returns true only when the item was found and handled; idling
        // then runs anything the handler posted.
        assertTrue(activity.nv.getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent chooser(BaseActivity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started intents in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    /**
     * Registers a text/plain ACTION_SEND handler from packageName with the package manager, so a
     * chooser built from the queried share targets can see it.
     */
    private static void share(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    @Test
    public void itemsOpenTheirScreensAndChoosers() {
        HomeActivity activity = home();
        select(activity, R.id.home);
        // Even the Home item starts a new HomeActivity.
        next(activity, HomeActivity.class);
        select(activity, R.id.audiorecord);
        next(activity, AudioRecordingActivity.class);
        select(activity, R.id.aboutus);
        AboutUsActivity about = next(activity, AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.about_txt)).getText().toString().contains("Version 1.4"));

        // Three share targets are registered; the chooser's main intent must target the second and
        // EXTRA_INITIAL_INTENTS must hold only the third, so the first package is filtered out.
        share("com.example.notes");
        share("com.whatsapp");
        share("com.google.android.gm");
        select(activity, R.id.sharewtsapp);
        Intent shareChooser = chooser(activity);
        assertEquals("com.whatsapp", ((Intent) shareChooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        Parcelable[] others = shareChooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, others.length);
        assertEquals("com.google.android.gm", ((Intent) others[0]).getPackage());

        select(activity, R.id.reportbug);
        // Report-bug wraps an ACTION_SENDTO intent in a chooser; the scheme-specific part of its
        // data is the support address.
        Intent mail = chooser(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@notes-app.example", mail.getData().getSchemeSpecificPart());

        activity.powered_txt.performClick();
        assertEquals("http://www.notes-app.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAndReportBugNeedTheInternet() {
        // With no active network both items must show the alert, and the final null shows that
        // neither started anything.
        goOffline();
        HomeActivity activity = home();
        select(activity, R.id.sharewtsapp);
        assertEquals("Please check internet", latestDialogMessage());
        select(activity, R.id.reportbug);
        assertEquals("Please check internet", latestDialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.menu_button.performClick();
        // isDrawerOpen becomes true only once the slide has finished, which settle runs to its
        // end.
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.menu_button.performClick();
        settle(activity);
        // isDrawerVisible also counts a partly shown drawer, so this checks that the drawer slid
        // fully away.
        assertFalse(activity.drawerLayout.isDrawerVisible(Gravity.START));
    }

    /** Runs the drawer's slide to its end, frame by frame, as drawing would. */
    private static void settle(BaseActivity activity) {
        // 50 frames of 20 ms give one second of looper time, and computeScroll moves the drawer
        // one step per frame.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
    }

    /**
     * Puts one row in each table, so confirmLogout can see that logout deleted them.
     */
    private static void saveMeetingData() {
        new MeetingSubmissionRequest().save();
        new LIST().save();
        new attachmentslists().save();
    }

    private static void assertMeetingDataCleared() {
        assertTrue(MeetingSubmissionRequest.getSavedmeetingsubmissionListFromDB().isEmpty());
        assertTrue(LIST.getSavedrowsListFromDB().isEmpty());
        assertTrue(attachmentslists.getSavedattachmentsFromDB().isEmpty());
    }

    private static Intent confirmLogout(BaseActivity activity) {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertMeetingDataCleared();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The home-category intent leaves for the launcher instead of opening a screen of the app.
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        return intent;
    }

    @Test
    public void logoutClearsTheMeetingDataAndGoesHome() {
        HomeActivity activity = home();
        saveMeetingData();
        select(activity, R.id.logout);
        assertEquals("Are you sure you want to close the application?\n", latestDialogMessage());
        // The logout menu item goes home with NEW_TASK and CLEAR_TASK, while the logout2 view
        // below uses NEW_TASK and CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, confirmLogout(activity).getFlags());

        activity = home();
        saveMeetingData();
        activity.findViewById(R.id.logout2).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, confirmLogout(activity).getFlags());

        activity = home();
        // The third path goes to LoginActivity instead; no data is saved before it, and its flags
        // are checked by mask, so extra flags are allowed.
        activity.findViewById(R.id.logout_txt).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = next(activity, LoginActivity.class).getIntent();
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
