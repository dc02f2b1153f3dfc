/*
 * Checks an email and password against registered users through RegistrationRequest, stores the
 * matching user's name, email and phone in AccountUtils, and opens the home screen. Empty fields
 * get an inline error, a failed check a dialog. The register link opens registration.
 */
package com.calnorix.meetingapppro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.meetingapppro.model.Loginregistereddetails;
import com.calnorix.meetingapppro.model.RegistrationRequest;
import com.calnorix.meetingapppro.utils.AccountUtils;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.meeting_notestitle)
    TextView meeting_notestitle;
    @BindView(R.id.login_email)
    EditText login_email;
    @BindView(R.id.login_password)
    ShowHidePasswordEditText login_password;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.register_txt)
    TextView register_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        meeting_notestitle.setTypeface(font);
        login_email.setTypeface(font);
        login_password.setTypeface(font);
        login_btn.setTypeface(font);
        register_txt.setTypeface(font2);
    }

    public void onLoginButtonClick(View view) {
        // The email is trimmed but the password is not, so spaces around the password count as
        // part of it.
        String email = getString(login_email).trim();
        String password = getString(login_password);
        // Only the first problem is reported: an empty email skips any check of the password.
        if (email.isEmpty()) {
            login_email.setError("Enter email");
        } else if (password.isEmpty()) {
            login_password.setError("Enter password");
        } else if (RegistrationRequest.checklogin(email, password)) {
            showAlert("Invalid email or password");
        } else {
            for (RegistrationRequest user : RegistrationRequest.getregdataFromDB()) {
                // checklogin has matched the password; the database keeps only its hash.
                if (email.equals(user.getREGEMAIL())) {
                    Loginregistereddetails loginregistereddetails = new Loginregistereddetails();
                    loginregistereddetails.setREGNAME(user.getREGNAME());
                    loginregistereddetails.setREGEMAIL(user.getREGEMAIL());
                    loginregistereddetails.setREGPHONENUMBER(user.getREGPHONENUMBER());
                    AccountUtils.setLoginregistereddetails(loginregistereddetails);
                }
            }
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes the login screen, so Back from home does not return to it.
            finish();
        }
    }

    public void onRegisterClick(View view) {
        // Login stays below registration, so finishing registration comes back here.
        startActivity(new Intent(this, RegistrationActivity.class));
    }
}
