/*
 * Collects the name, email, phone and signature of each meeting attendee in rows built at runtime,
 * then sends them with the meeting request. onCreate reads the request, attendee count, title and
 * client from the launching intent, shows the meeting header and calls initlayout, which inflates
 * one row per attendee, restores saved rows from the local store and fills row 0 with the
 * registered user. Tapping a row's signature image opens CaptureSignatureActivity;
 * onActivityResult takes that activity's static bitmap and position and setImageBitmap puts a
 * scaled copy into the matching row and records its capture time in timestamps. submitClick checks
 * every row and, after a confirmation dialog, copyRowsIntoRequest copies the rows into the
 * request, which is posted with statusCallback receiving the result. onBackPressed instead writes
 * the rows to the local store so they can be restored later.
 */
package com.calnorix.meetingapppro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.meetingapppro.model.EmployeesList;
import com.calnorix.meetingapppro.model.LIST;
import com.calnorix.meetingapppro.model.Loginregistereddetails;
import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.model.RegistrationRequest;
import com.calnorix.meetingapppro.model.Status;
import com.calnorix.meetingapppro.model.attachmentslists;
import com.calnorix.meetingapppro.model.rowslists;
import com.calnorix.meetingapppro.utils.AccountUtils;
import com.calnorix.meetingapppro.utils.Utils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MembersDetailsSubmitionActivity extends BaseActivity {


    /* Request code used to capture an attendee signature. */
    private static final int ENGINEER_SIGNATUR_REQUEST = 3500;
    /**
     * NAME, EMAIL and PHONE are written by the text watchers of every row, so each holds the text
     * of the field of that kind edited last in any row, not the values of one attendee.
     */
    String NAME, EMAIL, PHONE, SIGNATURE;
    /**
     * title and client come from intent extras; the three reg fields come from the stored login
     * details and fill row 0, staying null when no login details are stored.
     */
    String title, client, regusername, regphn, regemail;
    /**
     * Number of rows initlayout inflates; it is 0 when the extra is absent, which leaves the
     * container empty.
     */
    int attendedmembers;
    /**
     * Container whose children are the attendee rows; a child's index is the attendee index used
     * by submitClick, copyRowsIntoRequest, onBackPressed and setImageBitmap.
     */
    @BindView(R.id.parent_details_layout)
    LinearLayout parent_details_layout;

    LayoutInflater inflater;

    /**
     * Capture times by row: the time each row was signed on this screen, null for a row that was
     * not. copyRowsIntoRequest reads them by row index.
     */
    List<String> timestamps;

    /**
     * Scratch fields for the current row's signature bitmap: bitmap in copyRowsIntoRequest, bit in
     * submitClick and bitmap2 in onBackPressed.
     */
    Bitmap bitmap, bit, bitmap2;
    LIST list;
    @BindView(R.id.title_of_details_txt)
    TextView title_of_details_txt;
    @BindView(R.id.clientname_of_details_txt)
    TextView clientname_of_details_txt;
    @BindView(R.id.title_startendtime_txt)
    TextView title_startendtime_txt;
    @BindView(R.id.title_date_txt)
    TextView title_date_txt;
    Typeface face, face2;
    @BindView(R.id.sub_btn)
    Button sub_btn;
    /**
     * Id of the view last tapped to start a capture; setImageBitmap places a returned signature
     * only when this equals the signature image id.
     */
    int photoId;
    EmployeesList employeesList;
    LIST meetingSubmission;
    /**
     * Replaced in onCreate by the request passed in the intent; copyRowsIntoRequest attaches the
     * attendee rows to it and it is the body sent on submission.
     */
    protected MeetingSubmissionRequest meetingSubmissionRequest;
    private List<MeetingSubmissionRequest> meetingSubmissionList;
    private List<RegistrationRequest> registrationRequestList;
    protected rowslists rowslist;
    private String mail;
    /**
     * index is initlayout's loop counter and ends equal to attendedmembers, so the row click
     * handlers find their row from the view tree instead; pos holds the row given to
     * openSignatureLayout.
     */
    int index, pos;
    /**
     * Set by setImageBitmap to the time and bitmap of the most recent signature.
     */
    private String employeesignTime;
    private Bitmap employeesignbitmap;
    /**
     * Rows sent with the request, rebuilt from the screen by copyRowsIntoRequest.
     */
    private List<rowslists> rowlistList;
    /**
     * Loop counter shared by onBackPressed and copyRowsIntoRequest.
     */
    int j;

    /**
     * Rows read from the local store by initlayout; onBackPressed appends the current rows to this
     * same list before saving it.
     */
    List<LIST> seperatelist;
    ArrayList<rowslists> rowslistsArrayList;

    LinearLayout signlayout;

    Loginregistereddetails loginregistereddetails;
    int p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up the bound views in the
        // layout just set.
        setContentView(R.layout.activity_members_details_submition);
        ButterKnife.bind(this);
        loginregistereddetails = new Loginregistereddetails();
        // The ultralight face is used for dialog messages and the light face for titles, labels
        // and fields.
        face = Typeface.createFromAsset(this.getAssets(), "montserrat-ultralight.otf");
        face2 = Typeface.createFromAsset(this.getAssets(), "montserrat-light.otf");
        title_of_details_txt.setTypeface(face2);
        clientname_of_details_txt.setTypeface(face2);
        title_startendtime_txt.setTypeface(face2);
        title_date_txt.setTypeface(face2);
        sub_btn.setTypeface(face2);

        // These lists must exist before initlayout runs, since it adds one timestamps entry per
        // row.
        meetingSubmissionList = new ArrayList<>();
        rowlistList = new ArrayList<>();
        seperatelist = new ArrayList<>();
        timestamps = new ArrayList<>();
        meetingSubmissionRequest = new MeetingSubmissionRequest();
        employeesList = new EmployeesList();
        meetingSubmission = new LIST();
        registrationRequestList = new ArrayList<>();


        setUpToolbar();
        toolbarworking();
        poweredtextstyle();

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Intent intent = getIntent();
        // The intent must carry extras with the serialized request under this key; the request's
        // date is read below, so a missing request stops onCreate with an exception.
        meetingSubmissionRequest = (MeetingSubmissionRequest) intent.getExtras().getSerializable(MEETINGNOTES_SAVINGPAGE1);
        attendedmembers = intent.getIntExtra("MEMBERSATTENDED", 0);
        title = intent.getStringExtra("TITLE");
        // Without stored login details the reg fields keep their null values, which are then set
        // into row 0.
        if (AccountUtils.getLoginregistereddetails() != null) {
            loginregistereddetails = AccountUtils.getLoginregistereddetails();
            regusername = loginregistereddetails.getREGNAME();
            regphn = loginregistereddetails.getREGPHONENUMBER();
            regemail = loginregistereddetails.getREGEMAIL();
        }
        client = intent.getStringExtra("CLIENT");

        title_of_details_txt.setText(title);
        title_of_details_txt.setMovementMethod(new ScrollingMovementMethod());
        clientname_of_details_txt.setText(client);
        title_of_details_txt.setMovementMethod(new ScrollingMovementMethod());


        String meetingdate = meetingSubmissionRequest.getMEETINGDATE();
        String time_meetingstarttime = meetingSubmissionRequest.getMEETINGSTARTTIME();
        String time_meetingendtime = meetingSubmissionRequest.getMEETINGENDTIME();
        // The date must be three dash-separated parts with the month in the middle as a number
        // from 1 to 12, or parsing or the month lookup throws; a month part of 3 gives m = 3 and
        // picks months[2], the default locale's name for March.
        String[] date = meetingdate.split("-");
        String tempdate = date[0];
        String month = date[1];
        String tempyear = date[2];
        int m = Integer.parseInt(month);
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        String monthname = months[m - 1];
        title_date_txt.setText(tempdate + " " +monthname + " " + tempyear);
        // Shows the times joined by an arrow, start first.
        title_startendtime_txt.setText(time_meetingstarttime + "->" + time_meetingendtime);
//========Dynamic layout adding=========
        initlayout();
    }


    /**
     * The drawer toggle consumes the home action first; other items fall through to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Every row is saved on the way back, whether finished or not, so initlayout can restore
        // it next time.
        int viewCont = parent_details_layout.getChildCount();
        for (j = 0; j < viewCont; j++) {

            View row = parent_details_layout.getChildAt(j);

            ImageView signImg = row.findViewById(R.id.engineer_signature);
            EditText attendentname = row.findViewById(R.id.atendent_name);
            EditText atendent_email = row.findViewById(R.id.atendent_email);
            EditText atendent_phone = row.findViewById(R.id.atendent_phone);


            // A row without a signature image saves no signature.
            if (signImg.getDrawable() != null) {
                bitmap2 = ((BitmapDrawable) signImg.getDrawable()).getBitmap();
            } else {
                bitmap2 = null;
            }
            list = new LIST();
            // The id is the row index; initlayout matches it against its loop index to put the
            // saved values back into the same row.
            list.setUNTNlistXID(j);
            list.setEMAIL(getString(atendent_email));
            list.setNAME(getString(attendentname));
            list.setPHONENUMER(getString(atendent_phone));
            list.setSIGNATURE(Utils.getBase64String(bitmap2));
            seperatelist.add(list);
            employeesList.setLIST(seperatelist);
            // The whole list, including entries read from the store in initlayout and entries
            // added on earlier passes, is passed to the store on every pass.
            LIST.saverowslistDataIntoDB(seperatelist);
        }


        // The parent call runs last, so the rows are saved before the activity goes.
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Checks each row in screen order, stopping at the first failure within a row: header text,
     * name, email present, email format, phone, then signature. A failing row gets an error mark
     * and does not count. With three rows where row 2 has no phone, passedRows ends at 2 and no
     * dialog opens; with no rows the loop does not run and nothing happens.
     */
    public void submitClick(View view) {

        int viewCont = parent_details_layout.getChildCount();
        int passedRows = 0;
        for (int i = 0; i < viewCont; i++) {
            View row = parent_details_layout.getChildAt(i);
            ImageView signImg = row.findViewById(R.id.engineer_signature);
            EditText attendentname = row.findViewById(R.id.atendent_name);
            LinearLayout engineerlayout = row.findViewById(R.id.engineer_layout);
            TextView tv = row.findViewById(R.id.txt_name);
            TextView countTV = row.findViewById(R.id.txt_count);
            EditText atendent_email = row.findViewById(R.id.atendent_email);
            EditText atendent_phone = row.findViewById(R.id.atendent_phone);

            if (signImg.getDrawable() != null) {
                bit = ((BitmapDrawable) signImg.getDrawable()).getBitmap();
            } else {
                bit = null;
            }
            // txt_name mirrors the name field through its text watcher, so an empty header means
            // no name was typed; the error goes on the row's count label.
            if (tv.getText().toString().isEmpty()) {
                countTV.setError("Enter details of " + String.valueOf((i + 1)));
            } else {
                countTV.setError(null);
                if (attendentname.getText().toString().isEmpty()) {
                    attendentname.setError("Enter name");
                } else {
                    if (atendent_email.getText().toString().isEmpty()) {
                        atendent_email.setError("Enter email");
                    } else {
                        // The email is trimmed before the format check, so surrounding spaces do
                        // not fail it.
                        mail = atendent_email.getText().toString().trim();
                        boolean isEmailIdValid = isEmailValid(mail, i);
                        if (!isEmailIdValid) {
                            atendent_email.setError("Enter valid email");
                        } else {
                            if (atendent_phone.getText().toString().isEmpty()) {
                                atendent_phone.setError("Enter number");
                            } else {
                                if (bit == null) {
                                    // A toast is used because the signature image has no field
                                    // error to show.
                                    showToastMsg("Please put your signature ");
                                } else {
                                    // The confirmation dialog is reached only once every row has
                                    // passed its checks. Rows that fail a check get error marks,
                                    // and the loop goes on to the next row.
                                    if (++passedRows == viewCont) {
                                        if (tv.getText().toString().isEmpty()) {
                                            countTV.setError("Enter details of " + String.valueOf((i + 1)));
                                        } else {
                                            countTV.setError(null);
                                            if (attendentname.getText().toString().isEmpty()) {
                                                attendentname.setError("Enter name");
                                            } else {
                                                if (atendent_email.getText().toString().isEmpty()) {
                                                    atendent_email.setError("Enter email");
                                                } else {
                                                    boolean lastEmailValid = isEmailValid(atendent_email.getText().toString().trim(), i);
                                                    if (!lastEmailValid) {
                                                        atendent_email.setError("Enter valid email");
                                                    } else {
                                                        if (atendent_phone.getText().toString().isEmpty()) {
                                                            atendent_phone.setError("Enter number");
                                                        } else {
                                                            if (bit == null) {
                                                                showToastMsg("Please put your signature ");
                                                            } else {
                                                                // Connectivity is checked before the dialog opens
                                                                // and again when Yes is pressed, because the
                                                                // connection can drop while the dialog is showing.
                                                                if (Utils.isOnline(MembersDetailsSubmitionActivity.this)) {

                                                                    AlertDialog.Builder alertbuilder = new AlertDialog.Builder(MembersDetailsSubmitionActivity.this);

                                                                    alertbuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            if (Utils.isOnline(MembersDetailsSubmitionActivity.this)) {

                                                                                // The progress dialog is hidden by statusCallback on
                                                                                // every outcome, success, error status or failure.
                                                                                showpleasewaitProgressDialog();

                                                                                // Rows are read from the screen only at
                                                                                // confirmation, so the request carries the fields as
                                                                                // they are when Yes is pressed.
                                                                                copyRowsIntoRequest();
                                                                                // The call is asynchronous; its result arrives in
                                                                                // statusCallback.
                                                                                MeetingApplication.getApiWebservice().MeetingSubmission(meetingSubmissionRequest, statusCallback);

                                                                            } else {
                                                                                showAlert("Please check internet");
                                                                            }
                                                                        }
                                                                    });
                                                                    alertbuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    AlertDialog confirmDialog = alertbuilder.create();
                                                                    // Not cancelable, so only Yes or No closes the
                                                                    // dialog.
                                                                    confirmDialog.setCancelable(false);
                                                                    confirmDialog.setIcon(R.drawable.information);
                                                                    confirmDialog.setTitle(" Meeting Notes Pro:\n");
                                                                    confirmDialog.setMessage("Are you sure,you want to submit the information\n");
                                                                    confirmDialog.show();
                                                                    // The message view exists only once the dialog is
                                                                    // shown, so the font is set after show().
                                                                    TextView msgTxt = confirmDialog.getWindow().findViewById(android.R.id.message);
                                                                    msgTxt.setTypeface(face);
                                                                    //Get the resource that AlerDialog uses for its title
                                                                    int titleId = getResources().getIdentifier("alertTitle", "id", "android");
                                                                    if (titleId > 0) {
                                                                        //Use this resource to get the TextView
                                                                        TextView dialogTitle = confirmDialog.findViewById(titleId);

                                                                        if (dialogTitle != null) {
                                                                            dialogTitle.setTypeface(face2);
                                                                        }
                                                                    }
                                                                } else {
                                                                    showAlert("No internet" + "connection for submission");
                                                                }

                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }


                                    }

                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the submission result: a status of exactly "SUCCESS" leads to cleanup and the home
     * screen, any other status or a network failure leaves the screen as it is for another
     * attempt.
     */
    retrofit.Callback<Status> statusCallback = new retrofit.Callback<Status>() {
        @Override
        public void success(Status status, Response response) {
            // Any status other than the exact "SUCCESS" string is reported to the user as an
            // invalid mail address.
            if (status.getSTATUS().equals("SUCCESS")) {
                hideProgressDialog();


                AlertDialog.Builder alertbuilder = new AlertDialog.Builder(MembersDetailsSubmitionActivity.this);
                alertbuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The saved meeting, employee, row and attachment data is removed only after
                        // the user confirms success, so it survives a failed submission.
                        MeetingSubmissionRequest.clearsvaedemployessInfoFromDB();
                        MeetingSubmissionRequest.deleteAll();
                        LIST.clearsvaedlistInfoFromDB();
                        attachmentslists.clearsvaedattachmentsFromDB();
                        // CLEAR_TOP removes activities above an existing HomeActivity in the task,
                        // and finish() closes this screen as well.
                        Intent firstlogindetails = new Intent(MembersDetailsSubmitionActivity.this, HomeActivity.class);
                        // addFlags keeps the NEW_TASK that setFlags put, so both flags stand.
                        firstlogindetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        firstlogindetails.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(firstlogindetails);
                        finish();

                    }
                });
                // The builder is made non-cancelable, so the stored data is cleared only through
                // the Ok button.
                alertbuilder.setCancelable(false);
                AlertDialog successDialog = alertbuilder.create();
                successDialog.setIcon(R.drawable.information);
                successDialog.setTitle(" Meeting Notes Pro:\n");
                successDialog.setMessage("Successfully submited your meeting notes and Your data has been sent to your mail \n");
                successDialog.show();
                TextView msgTxt = successDialog.getWindow().findViewById(android.R.id.message);
                msgTxt.setTypeface(face);
                //Get the resource that AlerDialog uses for its title
                int titleId = getResources().getIdentifier("alertTitle", "id", "android");
                if (titleId > 0) {
                    //Use this resource to get the TextView
                    TextView dialogTitle = successDialog.findViewById(titleId);

                    if (dialogTitle != null) {
                        dialogTitle.setTypeface(face2);
                    }
                }
            } else {
                // Nothing is cleared on an error status, so the rows stay on screen for another
                // submission.
                hideProgressDialog();
                showAlert("Invalid mail address");
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // On a network or conversion failure the rows are kept and the user is only told that
            // something went wrong.
            hideProgressDialog();
            showAlert(" Oops something error");
        }
    };

    /**
     * Builds one row entry per on-screen row, in child order, and attaches the list to the
     * request. It needs one timestamps entry per row, which initlayout provides by adding one for
     * each inflated row; timestamps.get(j) throws if rows outnumber entries.
     */
    public void copyRowsIntoRequest() {

        int viewCont = parent_details_layout.getChildCount();
        rowlistList.clear();
        for (j = 0; j < viewCont; j++) {
            rowslist = new rowslists();
            View row = parent_details_layout.getChildAt(j);
            ImageView signImg = row.findViewById(R.id.engineer_signature);
            EditText attendentname = row.findViewById(R.id.atendent_name);
            EditText atendent_email = row.findViewById(R.id.atendent_email);
            EditText atendent_phone = row.findViewById(R.id.atendent_phone);
            // A row whose image has no drawable is sent without a signature.
            if (signImg.getDrawable() != null) {
                bitmap = ((BitmapDrawable) signImg.getDrawable()).getBitmap();
            } else {
                bitmap = null;
            }

            // Id and position both come from the row index; the third row gets 2 and "2".
            rowslist.setUNTNXID(j);
            rowslist.setPOSITION(String.valueOf(j));
            rowslist.setEMAIL(getString(atendent_email));
            rowslist.setNAME(getString(attendentname));
            rowslist.setPHONENUMER(getString(atendent_phone));
            rowslist.setSIGNATURE(Utils.getBase64String(bitmap));
            // The row's own capture time; null for a row whose signature was restored, not signed
            // on this screen.
            rowslist.setTIMESTAMP(timestamps.get(j));
            // rowlistList is cleared above, so a retry after a failed submission sends each row
            // once.
            rowlistList.add(rowslist);
            // The same list object is set on every pass, so after the loop the request holds all
            // rows.
            meetingSubmissionRequest.setRowslists(rowlistList);
        }

    }

    /**
     * Rebuilds the attendee rows. For each of attendedmembers rows it sets fonts and a 1-based
     * count, adds text watchers, wires the expand toggle and the signature tap, restores any saved
     * entry with the same index, and finally fills row 0 from the registered user.
     */
    public void initlayout() {
        // Saved rows are read before building so each new row can be matched against them below.
        seperatelist = LIST.getSavedrowsListFromDB();
        // Clearing first keeps a rebuild from adding rows after earlier ones.
        parent_details_layout.removeAllViews();
        for (index = 0; index < attendedmembers; index++) {
            // Inflated without attaching, so the row is set up fully before it is added at the end
            // of the pass.
            final View child = inflater.inflate(R.layout.members_details_submition_row, parent_details_layout, false);
            final TextView counttxt = child.findViewById(R.id.txt_count);
            final TextView txt_name = child.findViewById(R.id.txt_name);
            final ImageView plusminusimg = child.findViewById(R.id.plus_minus_png);
            final ImageView signImg = child.findViewById(R.id.engineer_signature);
            final LinearLayout employeedetails_ll = child.findViewById(R.id.employee_details_ll);
            final LinearLayout signlayout = child.findViewById(R.id.engineer_layout);
            final TextView name_txt_count = child.findViewById(R.id.name_txt_count);
            final TextView email_sub_title = child.findViewById(R.id.email_sub_title);
            final TextView phn_sub_title = child.findViewById(R.id.phn_sub_title);
            final TextView sig_sub_title = child.findViewById(R.id.sig_sub_title);
            final EditText attendentname = child.findViewById(R.id.atendent_name);
            final EditText attendentemail = child.findViewById(R.id.atendent_email);
            final EditText attendentphn = child.findViewById(R.id.atendent_phone);

            // Shown numbers start at 1: index 0 shows "1".
            int count = index + 1;
            // Keeps timestamps aligned with the rows: entry i belongs to row i and stays null
            // until that row is signed here.
            timestamps.add(null);
            name_txt_count.setTypeface(face2);
            email_sub_title.setTypeface(face2);
            phn_sub_title.setTypeface(face2);
            sig_sub_title.setTypeface(face2);
            attendentname.setTypeface(face2);
            attendentemail.setTypeface(face2);
            attendentphn.setTypeface(face2);

            counttxt.setText(String.valueOf(count));
            attendentname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() >= 0) {
                        NAME = attendentname.getText().toString();

                        txt_name.setText(attendentname.getText().toString());
                    }
                }
            });
            attendentphn.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the shared PHONE field is updated; the row itself is read again from
                    // its fields when saving or submitting.
                    PHONE = attendentphn.getText().toString();

                }
            });
            attendentemail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    EMAIL = attendentemail.getText().toString();

                }
            });

            // The first row starts expanded.
            if (index == 0) {
                plusminusimg.setImageResource(R.drawable.minus);
                employeedetails_ll.setVisibility(View.VISIBLE);
            }

            plusminusimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's own details visibility tells whether to expand or collapse it.
                    if (employeedetails_ll.getVisibility() != View.VISIBLE) {
                        plusminusimg.setImageResource(R.drawable.minus);
                        employeedetails_ll.setVisibility(View.VISIBLE);
                    } else {
                        employeedetails_ll.setVisibility(View.GONE);
                        plusminusimg.setImageResource(R.drawable.plus);
                    }

                }
            });
            // The tap handler finds the row's position at tap time rather than using index, which
            // has moved on to attendedmembers by then.
            signImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Recording the tapped id is what lets setImageBitmap accept the returned
                    // signature.
                    photoId = v.getId();
                    ViewGroup tempvg = (ViewGroup) child.getParent();
                    int viewposition = tempvg.indexOfChild(child);

                    Intent intent = new Intent(MembersDetailsSubmitionActivity.this, CaptureSignatureActivity.class);
                    intent.putExtra("signature", "Attendent Signature");
                    // The signature area's measured size at tap time is sent along with the row
                    // position.
                    intent.putExtra("imageheight", signlayout.getHeight());
                    intent.putExtra("imagewidth", signlayout.getWidth());
                    // onActivityResult places the result by CaptureSignatureActivity.position, not
                    // by this extra.
                    intent.putExtra("position", viewposition);
                    startActivityForResult(intent, ENGINEER_SIGNATUR_REQUEST);
                }
            });

            if (seperatelist != null) {
                // The image is cleared first, so a row with no saved entry shows no signature.
                signImg.setImageBitmap(null);
                for (int j = 0; j < seperatelist.size(); j++) {


                    // If several saved entries share this index, each overwrites the fields in
                    // turn and the last one's values stand.
                    if (seperatelist.get(j).getUNTNlistXID() == index) {
                        // The saved signature string is turned back into a bitmap for the image.
                        Bitmap bitmap = Utils.getBitmap(seperatelist.get(j).getSIGNATURE());

                        // setText fires the name watcher, so restored rows also get their header
                        // filled and pass the header check in submitClick.
                        attendentname.setText(seperatelist.get(j).getNAME());

                        attendentemail.setText(seperatelist.get(j).getEMAIL());
                        attendentphn.setText(seperatelist.get(j).getPHONENUMER());
                        signImg.setImageBitmap(bitmap);

                    }
                }
            } else {
                showToastMsg("true");
            }
            // This runs after the restore, so row 0 always shows the registered user's details
            // over any saved values.
            if (index == 0) {
                attendentname.setText(regusername);
                attendentphn.setText(regphn);
                attendentemail.setText(regemail);
            }
            parent_details_layout.addView(child);
            int tag = parent_details_layout.indexOfChild(child);
            // After the loop the container's tag holds the last row's index, for example 2 for
            // three rows.
            parent_details_layout.setTag(tag);

        }
    }


    /**
     * Starts a capture for row j and keeps j in pos; it does not set photoId, so setImageBitmap
     * places the result only if photoId already holds the signature id.
     */
    public void openSignatureLayout(int j) {
        pos = j;
        Intent intent = new Intent(this, CaptureSignatureActivity.class);
        intent.putExtra("signature", "Attendent Signature");
        intent.putExtra("imageheight", signlayout.getHeight());
        intent.putExtra("imagewidth", signlayout.getWidth());
        intent.putExtra("position", pos);
        startActivityForResult(intent, ENGINEER_SIGNATUR_REQUEST);
    }

    /**
     * Places the captured signature into row j. It clears the background of each row's signature
     * layout from row 0 up to and including row j, then stops, so later rows keep theirs; a j
     * outside the row range places nothing.
     */
    private void setImageBitmap(Bitmap bitmap, int j) {

        if (photoId == R.id.engineer_signature) {
            int viewCont = parent_details_layout.getChildCount();
            for (int i = 0; i < viewCont; i++) {
                View row = parent_details_layout.getChildAt(i);
                ImageView signImg = row.findViewById(R.id.engineer_signature);
                LinearLayout engineerlayout = row.findViewById(R.id.engineer_layout);
                engineerlayout.setBackgroundResource(0);
                if (j == i) {
                    // createScaledBitmap needs a width and height above zero, so the row's
                    // signature layout must have been measured; the static capture bitmap is
                    // scaled, which is the same bitmap passed in from onActivityResult.
                    Bitmap scalebitmap = Bitmap.createScaledBitmap(CaptureSignatureActivity.bitmap, engineerlayout.getWidth(), engineerlayout.getHeight(), true);

                    employeesignbitmap = bitmap;
                    // The time is formatted with the inherited dateFormat at the moment the result
                    // is placed.
                    employeesignTime = dateFormat.format(Calendar.getInstance().getTime());
                    // Signing a row again replaces its capture time.
                    timestamps.set(i, employeesignTime);
                    signImg.setImageBitmap(scalebitmap);
                    // Only one row can match, so the loop ends once the signature is placed.
                    return;
                }
            }
        }
    }

    @SuppressWarnings("ResourceType")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result is applied whenever the capture screen left a bitmap
        // in its static field.
        if (requestCode == ENGINEER_SIGNATUR_REQUEST) {
            if (CaptureSignatureActivity.bitmap != null) {
                setImageBitmap(CaptureSignatureActivity.bitmap, CaptureSignatureActivity.position);
                // Clearing the static bitmap stops a later return without a new capture from
                // placing the old one again.
                CaptureSignatureActivity.bitmap = null;
            }
        }
    }

    private boolean validateEmail(EditText etemail) {
        String email = etemail.toString();
        String restrictEmailId = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
        return !email.matches(restrictEmailId);
    }

    public static boolean isEmailValid(String email, int length) {
        String EMAIL_REGEX = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();

    }
}
