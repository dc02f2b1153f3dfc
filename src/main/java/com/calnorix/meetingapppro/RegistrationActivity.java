/*
 * Collects a user's name, e-mail, password and phone number, checks them, stores them locally and
 * sends a registration request to the web service. The click handler validates the fields in a
 * fixed order. When online, it builds a RegistrationRequest, saves the accumulated request list to
 * the database and writes a colon-separated details file, all before the network call.
 * statusCallback then shows either a dialog leading to LoginActivity or an error alert. Typefaces
 * loaded from the app's assets are applied to the labels and inputs in onCreate.
 */
package com.calnorix.meetingapppro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.meetingapppro.model.EmployeesList;
import com.calnorix.meetingapppro.model.RegistrationRequest;
import com.calnorix.meetingapppro.model.Status;
import com.calnorix.meetingapppro.utils.Utils;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegistrationActivity extends BaseActivity{
    @BindView(R.id.meeting_notestitle)
    TextView meeting_notestitle;
    @BindView(R.id.already_reg)
    TextView already_reg;
    @BindView(R.id.reg_title)
    TextView reg_title;
    @BindView(R.id.reg_name_title)
    TextView reg_name_title;
    @BindView(R.id.reg_email_title)
    TextView reg_email_title;
    @BindView(R.id.reg_pass_title)
    TextView reg_pass_title;
    @BindView(R.id.reg_number_title)
    TextView reg_number_title;
    @BindView(R.id.reg_name)
    EditText reg_name;
    @BindView(R.id.hide_show_android_edittext_password2)
    ShowHidePasswordEditText android_hide_show_edittext_password;
    @BindView(R.id.reg_email)
    EditText reg_email;
    @BindView(R.id.reg_pass)
    EditText reg_pass;
    @BindView(R.id.reg_mobile)
    EditText reg_mobile;
    @BindView(R.id.reg_btn)
    Button reg_btn;
    File myExternalFile;
    private String filename = "MeetingNotesfile.txt";
    private String filepath = "MeetingNotesRegStorage";
    Typeface face, face2;
    RegistrationRequest registrationRequest;
    /**
     * Created once per activity and grows by one entry on each request sent from this screen. The
     * whole list is saved each time, so a retry saves the earlier attempts again.
     */
    private List<RegistrationRequest> registrationRequestList;
    private EmployeesList employeesList;
    Context context;
    /**
     * Goes through Utils.convertStringtobase64 before being set on each request.
     */
    private String KEY = "YOUR_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        context = this;
        // Both typefaces are loaded from assets by file name; createFromAsset throws if a file is
        // missing, which would stop onCreate.
        face = Typeface.createFromAsset(getAssets(), "montserrat-light.otf");
        face2 = Typeface.createFromAsset(getAssets(), "montserrat-ultralight.otf");
        meeting_notestitle.setTypeface(face);
        reg_title.setTypeface(face);
        reg_name_title.setTypeface(face2);
        reg_number_title.setTypeface(face2);
        reg_email_title.setTypeface(face2);
        reg_pass_title.setTypeface(face2);
        already_reg.setTypeface(face2);
        reg_name.setTypeface(face);
        android_hide_show_edittext_password.setTypeface(face);
        reg_email.setTypeface(face);
        reg_mobile.setTypeface(face);
        reg_btn.setTypeface(face);

        registrationRequestList = new ArrayList<>();
        employeesList = new EmployeesList();


        // Tapping the right-hand drawable toggles password visibility
        reg_pass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. A touch counts as on
                // it when its raw x lies within the drawable's width of the field's right edge:
                // with a right edge of 600 and a 48-pixel icon, that is x from 552 on. Lifting the
                // finger there unmasks the text and shows the eye icon. Any other event there,
                // such as down or move, masks it again with the hide icon. Returning true consumes
                // the event; touches elsewhere return false and reach the field normally.
                int DRAWABLE_RIGHT = 2;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getRawX() >= (reg_pass.getRight() - reg_pass.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        reg_pass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye,
                                0);

                        reg_pass.setTransformationMethod(null);

                        return true;
                    }
                } else {
                    if (motionEvent.getRawX() >= (reg_pass.getRight() - reg_pass.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        reg_pass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide,
                                0);

                        reg_pass.setTransformationMethod(new PasswordTransformationMethod());

                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Checks run in order (name, e-mail, e-mail shape, password, phone, connection), and only the
     * first failure is marked. The password is read from the show/hide field, not from reg_pass.
     */
    public void OnRegistrationClick(View view) {
        if (getString(reg_name).isEmpty()) {
            reg_name.setError("Enter name");
        } else if (getString(reg_email).isEmpty()) {
            reg_email.setError("Enter email");
        } else {
            String email = reg_email.getText().toString().trim();
            int indexofA = email.indexOf('@');
            int indexofDot = email.lastIndexOf('.');
            if (indexofA >= 0 && (indexofDot > indexofA || indexofDot - indexofA > 2)) {
                if (getString(android_hide_show_edittext_password).isEmpty()) {
                    android_hide_show_edittext_password.setError("Set password");
                } else if (getString(reg_mobile).isEmpty()) {
                    reg_mobile.setError("Enter number");
                } else {
                    if (!Utils.isOnline(this)) {
                        showAlert("Please check internet");
                    } else {
                        // Local saving happens before the server answers, so the database and the
                        // details file hold the entry even if the registration later fails.
                        registrationRequest = new RegistrationRequest();
                        registrationRequest.setREGNAME(getString(reg_name));
                        registrationRequest.setREGEMAIL(getString(reg_email));
                        registrationRequest.setREGPASSWORD(getString(android_hide_show_edittext_password));
                        registrationRequest.setREGPHONENUMBER(getString(reg_mobile));
                        registrationRequest.setKEY(Utils.convertStringtobase64(KEY));
                        registrationRequestList.add(registrationRequest);
                        employeesList.setRegistrationRequest(registrationRequestList);
                        RegistrationRequest.saveRegDataIntoDB(registrationRequestList);
                        savingdataintoexternal();

                        // Both callback branches hide this progress dialog again.
                        showpleasewaitProgressDialog();
                        MeetingApplication.getApiWebservice().Registration(registrationRequest, statusCallback);
                    }
                }
            } else {
                reg_email.setError("Enter valid email");
            }
        }
    }

    retrofit.Callback<Status> statusCallback = new retrofit.Callback<Status>() {
        @Override
        public void success(Status status, Response response) {
            hideProgressDialog();
            // Any STATUS other than exactly "SUCCESS" leads to the error alert.
            if (status.getSTATUS().equals("SUCCESS")) {
                AlertDialog alertDialog = new AlertDialog.Builder(RegistrationActivity.this).create();
                // The dialog can't be cancelled, so the only way out is Ok, which opens the login
                // screen.
                alertDialog.setCancelable(false);
                alertDialog.setIcon(R.drawable.information);
                alertDialog.setTitle(" Meeting Notes:\n");
                alertDialog.setMessage("User registration done successfully and Your account information has been sent to your mail .\n");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startlogin();

                    }
                });
                alertDialog.show();
                // The message and title views are looked up after show(), because the dialog
                // builds its views then. getIdentifier returns 0 for an unknown id, so the title
                // font is applied only when the platform's alertTitle view is found.
                TextView messageText = alertDialog.getWindow().findViewById(android.R.id.message);
                messageText.setTypeface(face2);
                int titleId = getResources().getIdentifier("alertTitle", "id", "android");
                if (titleId > 0) {
                    TextView dialogTitle = alertDialog.findViewById(titleId);
                    if (dialogTitle != null) {
                        dialogTitle.setTypeface(face);
                    }
                }


            } else {
                // The server refused the registration, e.g. an e-mail already registered.
                showAlert(" Oops something error");
            }
        }

        @Override
        public void failure(RetrofitError error) {
            hideProgressDialog();
            showAlert(" Oops something error");
        }
    };


    /**
     * Opens LoginActivity without calling super, so this activity is not finished and stays on the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void savingdataintoexternal() {
        final String state = Environment.getExternalStorageState();
        String name = getString(reg_name) + ":";
        // Only the password's hash is written, as in the database.
        String pass = Utils.hashPassword(getString(reg_email), getString(android_hide_show_edittext_password)) + ":";
        String mail = getString(reg_email) + ":";
        String mobile = getString(reg_mobile) + ":";

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // The app's private folder, which other apps can't read.
            File root = getFilesDir();
            File detailsFile = new File(root, "user_details");
            if (detailsFile.exists()) {
                detailsFile.delete();
            }
            try {
                detailsFile.createNewFile();
                FileOutputStream fileOutput = new FileOutputStream(detailsFile, true);
                fileOutput.write(name.getBytes());
                fileOutput.write(pass.getBytes());
                fileOutput.write(mail.getBytes());
                fileOutput.write(mobile.getBytes());
                fileOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts LoginActivity without finishing this screen. The dialog's Ok button and onLoginClick
     * both call it.
     */
    public void startlogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }


    public void onLoginClick(View view) {
        startlogin();
    }
}
