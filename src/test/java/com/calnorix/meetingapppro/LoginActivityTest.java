/*
 * Logs in against registrations saved in the ActiveAndroid database. A matching email and password
 * opens HomeActivity and stores the user's details without the password, while a wrong password
 * shows an alert and stores nothing. Empty fields get field errors one at a time, and the password
 * kept in preferences is a salt and a hash. The login helper only fills the fields and taps; next
 * idles the looper before it reads the started screen.
 */
package com.calnorix.meetingapppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.activeandroid.ActiveAndroid;
import com.calnorix.meetingapppro.model.Loginregistereddetails;
import com.calnorix.meetingapppro.model.RegistrationRequest;
import com.calnorix.meetingapppro.utils.AccountUtils;
import com.calnorix.meetingapppro.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class LoginActivityTest extends AppTestBase {

    /** Saves a registration as RegistrationActivity does. */
    static void register(String name, String email, String password, String phone) {
        RegistrationRequest registration = new RegistrationRequest();
        registration.setREGNAME(name);
        registration.setREGEMAIL(email);
        registration.setREGPASSWORD(password);
        registration.setREGPHONENUMBER(phone);
        RegistrationRequest.saveRegDataIntoDB(Collections.singletonList(registration));
    }

    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.login_email.setText(email);
        activity.login_password.setText(password);
        activity.login_btn.performClick();
        return activity;
    }

    @Before
    public void registerUsers() {
        // The database must be initialized before register writes to it.
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        // The other account's password is the wrong one tried below, so a password that is valid
        // for a different email must still fail.
        register("Ravi", "ravi@example.com", "other", "5550111");
        register("Asha", "asha@example.com", "secret1", "5550100");
    }

    @Test
    public void rightPairStoresTheUserAndOpensHome() {
        LoginActivity activity = login("asha@example.com", "secret1");

        next(activity, HomeActivity.class);
        Loginregistereddetails user = AccountUtils.getLoginregistereddetails();
        assertEquals("Asha", user.getREGNAME());
        assertEquals("asha@example.com", user.getREGEMAIL());
        assertNull(user.getREGPASSWORD());
        assertEquals("5550100", user.getREGPHONENUMBER());
    }

    @Test
    public void wrongPasswordStaysWithAnAlert() {
        LoginActivity activity = login("asha@example.com", "other");

        assertEquals("Invalid email or password", latestDialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNull(AccountUtils.getLoginregistereddetails());
    }

    @Test
    public void passwordSavedInPreferencesIsOnlyAHash() {
        AccountUtils.setPassword("secret1");
        // getPassword returns the salt and the hash joined by a colon; hashing the typed password
        // again with that salt must give the same hash, and the plain password must not appear
        // anywhere in the stored text.
        String[] saltAndHash = AccountUtils.getPassword().split(":");
        assertEquals(Utils.hashPassword(saltAndHash[0], "secret1"), saltAndHash[1]);
        assertFalse(AccountUtils.getPassword().contains("secret1"));
    }

    @Test
    public void emptyFieldsAreMarked() {
        LoginActivity activity = login("", "");
        // With both fields empty the email error is checked first; after the email is filled, a
        // second tap gives the password error and still starts no screen.
        assertEquals("Enter email", activity.login_email.getError().toString());

        activity.login_email.setText("asha@example.com");
        activity.login_btn.performClick();
        assertEquals("Enter password", activity.login_password.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
