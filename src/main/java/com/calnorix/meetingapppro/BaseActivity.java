/*
 * Serves as the common base of the app's screens: it loads two fonts, wires a toolbar and
 * navigation drawer, and gives subclasses dialog, validation, date, camera and storage helpers.
 * onCreate must run first, since it sets the context and the two typefaces that the toolbar,
 * drawer and dialogs apply. The drawer, toolbar and navigation views are bound fields, so
 * setUpToolbar and toolbarworking work only after a subclass has bound its views. Drawer items
 * open other screens, a filtered share chooser or an email chooser, or log out by clearing stored
 * data and going to the home screen.
 */
package com.calnorix.meetingapppro;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.material.navigation.NavigationView;
import com.calnorix.meetingapppro.model.LIST;
import com.calnorix.meetingapppro.model.MeetingSubmissionRequest;
import com.calnorix.meetingapppro.model.attachmentslists;
import com.calnorix.meetingapppro.utils.CustomTypespacefont;
import com.calnorix.meetingapppro.utils.ProgressDialogFactory;
import com.calnorix.meetingapppro.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String MEETINGNOTES_SAVINGPAGE1 = "meetingnotessaving";
    @BindView(R.id.activity_main)
    protected DrawerLayout drawerLayout;
    protected ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Both are set to the activity's title in onCreate.
     */
    protected CharSequence mTitle, mDrawerTitle;
    /**
     * Assigned in setUpToolbar from the toolbar's own layout.
     */
    protected ImageButton menu_button;

    /**
     * The HH pattern is a 24-hour clock, so an afternoon hour is written as 14 rather than 02.
     */
    protected DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.toolbar)
    protected Toolbar tool_bar;
    /**
     * Set to this activity in onCreate and used to build dialogs and to check connectivity. It is
     * null until onCreate has run.
     */
    Context context;
    @BindView(R.id.nv)
    protected NavigationView nv;
    String customfont;
    Typeface font;
    String customfont2;
    Typeface font2;
    /**
     * Request code sent with the camera intent in takePicture, so a result handler can tell the
     * photo result apart from other results.
     */
    public static final int CAMERA_PIC_REQUEST = 2500;
    /**
     * Set by createImageFile to the file: form of the most recently created image path.
     */
    public String mCurrentPhotoPath;

    /**
     * Built lazily by goglesignin and kept for later connect calls; it stays null until then.
     */
    GoogleApiClient mgoogleapiclient;
    @BindView(R.id.powered_txt)
    protected TextView powered_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Set up before any subclass code runs; takePicture later reads its context back through
        // Cache.
        ActiveAndroid.initialize(this);
        mDrawerTitle = mTitle = getTitle();
        customfont = "montserrat-light.otf";
        // Both typefaces load from the app's assets, and createFromAsset throws if a font file is
        // missing, so such a failure surfaces here in onCreate.
        font = Typeface.createFromAsset(getAssets(), customfont);
        customfont2 = "montserrat-ultralight.otf";
        font2 = Typeface.createFromAsset(getAssets(), customfont2);
    }

    public void poweredtextstyle()
    {
        // Needs the powered_txt binding and the font from onCreate, so call it only after the
        // subclass has bound its views.
        powered_txt.setTypeface(font);
    }

    private void applyFontToMenuItem(MenuItem item, Drawable icon) {
        // Wraps the whole title in one span that draws it with font2. INCLUSIVE_INCLUSIVE lets the
        // span also cover text inserted at either end.
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        mNewTitle.setSpan(new CustomTypespacefont("", font2), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);
        // The icon passed in is the item's own, so the icon stays the same while the title is
        // replaced.
        item.setIcon(icon);

    }

    public void toolbarworking() {
        // Expects the drawer header at index 0 to hold the close button and the menu title views.
        View headerview = nv.getHeaderView(0);
        ImageButton crossbtn = headerview.findViewById(R.id.crossimg);
        TextView meetingmenu = headerview.findViewById(R.id.meetingmenu_title);
        meetingmenu.setTypeface(font2);

        crossbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.closeDrawers();
            }
        });
        final Menu menu = nv.getMenu();
        //apply custom font for all menu item
        for (int i = 0; i < menu.size(); i++) {
            applyFontToMenuItem(menu.getItem(i), menu.getItem(i).getIcon());
        }

        nv.setNavigationItemSelectedListener(
                    new NavigationView.OnNavigationItemSelectedListener() {
                        @Override
                        public boolean onNavigationItemSelected(MenuItem menuItem) {
                            // Every branch returns true, so each tap counts as handled. Ids
                            // without a case only close the drawer.
                            switch (menuItem.getItemId()) {
                                case R.id.home:
                                    Intent in1 = new Intent(BaseActivity.this,HomeActivity.class);
                                    startActivity(in1);
                                    return true;
                                case R.id.audiorecord:
                                    Intent in3 = new Intent(BaseActivity.this, AudioRecordingActivity.class);
                                    startActivity(in3);
                                    return true;
                                case R.id.aboutus:
                                    Intent in4 = new Intent(BaseActivity.this, AboutUsActivity.class);
                                    startActivity(in4);
                                    return true;
                                case R.id.sharewtsapp:
                                    // Sharing and feedback both check connectivity first and show
                                    // an alert instead when the device is offline.
                                    if(Utils.isOnline(context)) {
                                        final List<Intent> targetedshareIntents = new ArrayList<Intent>();
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        // Lists every installed activity that can receive plain
                                        // text. Only those whose package name contains one of
                                        // three fixed fragments are kept below.
                                        final List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(sendIntent, 0);

                                        if (!resInfo.isEmpty()) {
                                            for (ResolveInfo ri : resInfo) {
                                                String packageName = ri.activityInfo.packageName;
                                                Log.i("Package Name", packageName);
                                                if ((packageName.contains("com.whatsapp")) || (packageName.contains("com.facebook.katana")) || (packageName.contains("com.google.android.gm"))) {
                                                    Intent intent = new Intent();
                                                    // Gives each matching app an explicit component, so
                                                    // each entry opens that exact activity rather than
                                                    // another picker.
                                                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                                                    intent.setAction(Intent.ACTION_SEND);
                                                    intent.setType("text/plain");
                                                    intent.putExtra(Intent.EXTRA_TEXT, "\nI am using Meeting Notes Pro app. Now you can do voice recording,attach voice recordings,convert your speech to text,attach important documents in your Meeting Notes Pro. \n\nThis has helped me and my customers for taking down meeting notes and initiate email quickly and for follow-ups. \n\nTry it for yourself, download from Google Play\nhttps://play.google.com/store/apps/details?id=com.calnorix.meetingapppro\n\n");
                                                    intent.setPackage(packageName);
                                                    targetedshareIntents.add(intent);
                                                }
                                            }
                                            if (!targetedshareIntents.isEmpty()) {
                                                // The first matching intent becomes the chooser's
                                                // base and is removed from the list, so it is not
                                                // offered twice; the rest go in as initial intents.
                                                // With two matches, one is the base and one is an
                                                // extra entry. With no match, nothing is shown.
                                                Intent chooserIntent = Intent.createChooser(targetedshareIntents.remove(0), "Choose app to share");
                                                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedshareIntents.toArray(new Parcelable[]{}));
                                                startActivity(chooserIntent);
                                            }
                                        }

                                    }
                                    else
                                    {
                                        showAlert("Please check internet");
                                    }
                                    return true;
                                case R.id.reportbug:
                                    if(Utils.isOnline(context)) {
                                        // ACTION_SENDTO with a mailto URI limits the chooser to
                                        // apps that handle email addresses.
                                        Intent in5 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                                "mailto", "support@notes-app.example", null));
                                        in5.putExtra(Intent.EXTRA_SUBJECT, "Meeting notes feedback");
                                        in5.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here");
                                        startActivity(Intent.createChooser(in5, "Choose an Email client :"));
                                    }
                                    else
                                    {
                                        showAlert("Please check internet");
                                    }
                                    return true;
                                case R.id.logout:

                                    // Built on the activity context, because a dialog needs an
                                    // activity window.
                                    final AlertDialog.Builder logoutDialogBuilder = new AlertDialog.Builder(context);
                                    logoutDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The stored meeting data, lists and attachments are
                                            // cleared before leaving. These four calls run in this
                                            // order, and only when Yes is chosen.
                                            MeetingSubmissionRequest.clearsvaedemployessInfoFromDB();
                                            MeetingSubmissionRequest.deleteAll();
                                            LIST.clearsvaedlistInfoFromDB();
                                            attachmentslists.clearsvaedattachmentsFromDB();
                                            // Opens the device home screen rather than a screen of
                                            // this app, then finishes the current activity.
                                            Intent intent = new Intent(Intent.ACTION_MAIN);
                                            intent.addCategory(Intent.CATEGORY_HOME);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // addFlags keeps the NEW_TASK set just before, so both
                                            // flags stand.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    logoutDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog logoutDialog = logoutDialogBuilder.create();
                                    // With cancelling turned off, back presses and outside taps do
                                    // nothing; the dialog closes only through Yes or No.
                                    logoutDialog.setCancelable(false);
                                    logoutDialog.setIcon(R.drawable.information);
                                    logoutDialog.setTitle(" Meeting Notes Pro:\n");
                                    logoutDialog.setMessage("Are you sure you want to close the application?"+"\n");
                                    logoutDialog.show();

                                    // Typefaces are applied after show(), because the dialog's
                                    // message and title views exist only once it has been shown.
                                    TextView messageText = logoutDialog.getWindow().findViewById(android.R.id.message);
                                    messageText.setTypeface(font2);
                                    // The title view has a platform-internal id that is looked up
                                    // by name at runtime. getIdentifier gives 0 when that id is
                                    // absent, so both the id and the view are checked before use.
                                    int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
                                    if (alertTitleId > 0) {
                                        TextView alertTitle = logoutDialog.findViewById(alertTitleId);
                                        if (alertTitle != null) {
                                            alertTitle.setTypeface(font);
                                        }
                                    }
                                    return true;

                                default:
                                    drawerLayout.closeDrawer(Gravity.START);
                                    return true;
                            }

                        }
                    }
            );
    }
    public void setUpToolbar() {
        // Makes the bound toolbar the action bar. Turning off the default title leaves the
        // toolbar's own title TextView as the visible heading.
        setSupportActionBar(tool_bar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // These ids must exist inside the toolbar layout; each view is looked up there rather than
        // in the whole activity.
        ImageView logout = tool_bar.findViewById(R.id.logout2);
        TextView toolbarlogo = tool_bar.findViewById(R.id.toolbar_title);
        menu_button = tool_bar.findViewById(R.id.menu_button);
        TextView toolbarversion = tool_bar.findViewById(R.id.toolbarversion_title);
        Typeface.createFromAsset(getAssets(),"opensans/OpenSans-Regular.ttf");
        toolbarlogo.setTypeface(font2);
        toolbarversion.setTypeface(font2);

        menu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button both opens and closes the drawer, depending on its current state.
                if(drawerLayout.isDrawerOpen(Gravity.START)){
                    // The drawer lies at START, so that is the side to close.
                    drawerLayout.closeDrawer(Gravity.START);
                }else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirm-then-clear flow as the drawer's logout item, except that the home
                // intent here adds CLEAR_TOP where that one adds CLEAR_TASK.
                final AlertDialog.Builder logoutDialogBuilder = new AlertDialog.Builder(context);
                logoutDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MeetingSubmissionRequest.clearsvaedemployessInfoFromDB();
                        MeetingSubmissionRequest.deleteAll();
                        LIST.clearsvaedlistInfoFromDB();
                        attachmentslists.clearsvaedattachmentsFromDB();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Again addFlags keeps NEW_TASK beside CLEAR_TOP.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Qualified so that it finishes the activity that owns the toolbar, not
                        // anything belonging to the listener or the dialog.
                        BaseActivity.this.finish();
                    }
                });
                logoutDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog logoutDialog = logoutDialogBuilder.create();
                logoutDialog.setCancelable(false);
                logoutDialog.setIcon(R.drawable.information);
                logoutDialog.setTitle(" Meeting Notes Pro:\n");
                logoutDialog.setMessage("Are you sure you want to close the application?"+"\n");
                logoutDialog.show();

                TextView messageText = logoutDialog.getWindow().findViewById(android.R.id.message);
                messageText.setTypeface(font2);
                int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
                if (alertTitleId > 0) {
                    TextView alertTitle = logoutDialog.findViewById(alertTitleId);
                    if (alertTitle != null) {
                        alertTitle.setTypeface(font);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    protected void showpleasewaitProgressDialog() {
        // hideProgressDialog passes no reference, so which dialog it closes is up to the factory.
        ProgressDialogFactory.showPleaseWaitProgressDialog(this);
    }

    protected void hideProgressDialog() {
        ProgressDialogFactory.hideProgressDialog();
    }

    protected void showToastMsg(String _msg) {
        Toast.makeText(this, _msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true when the field is blank, so true means the check failed. Whitespace-only text
     * counts as blank: two spaces trim to an empty string. A toast is shown in that case.
     */
    protected boolean getEditTextValue(EditText editText) {
        boolean isEmpty = false;
        String val = getString(editText);
        if (val.isEmpty() || val.trim().equals("")) {
            isEmpty = true;
            showToastMsg("Mandatory field missing");
        }
        return isEmpty;
    }

    /**
     * True again means missing: either a null from getString(Spinner) or the exact text "Select",
     * where letter case matters. No toast is shown.
     */
    public boolean getSpinnerValue(Spinner spinner) {
        boolean isEmpty = false;
        String val = getString(spinner);
        if (val == null || val.equals("Select")) {
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * Same test against the text "NA", with a toast when it fails. A spinner showing "Select Fill
     * Type" maps to null in getString, so it also counts as missing.
     */
    public boolean getspinnervalue(Spinner spinner) {
        boolean isEmpty = false;
        String val = getString(spinner);
        if (val == null || val.equals("NA")) {
            isEmpty = true;
            showToastMsg("Mandatory field missing");
        }
        return isEmpty;
    }

    /**
     * Works like getEditTextValue but shows no message, for callers that show their own.
     */
    protected boolean geteditTextValue(EditText editText) {
        boolean isEmpty = false;
        String val = getString(editText);
        if (val.isEmpty() || val.trim().equals("")) {
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * Same check and toast as getEditTextValue. Text made only of line breaks also trims to empty
     * and counts as missing.
     */
    protected boolean getMultiLineEditTextValue(EditText editText) {
        boolean isEmpty = false;
        String val = getString(editText);
        if (val.isEmpty() || val.trim().equals("")) {
            isEmpty = true;
            showToastMsg("Mandatory field missing");
        }
        return isEmpty;
    }

    protected String getString(EditText editText) {
        return editText.getText().toString();
    }

    protected String getString(TextView txt) {
        return txt.getText().toString();
    }

    /**
     * Checks any TextView for blank text without a message, using the same true-means-empty
     * convention.
     */
    protected boolean getTextViewValue(TextView tvw) {
        boolean isEmpty = false;
        String val = getString(tvw);
        if (val.isEmpty() || val.trim().equals("")) {
            isEmpty = true;
        }
        return isEmpty;
    }

    protected String getautocompleteString(AutoCompleteTextView editText) {
        return editText.getText().toString();
    }

    /**
     * Returns null both when nothing is selected and when the selection reads "Select Fill Type"
     * in any letter case. Any other item's text is returned as it is.
     */
    protected String getString(Spinner spinner) {
        if (spinner.getSelectedItem() != null) {
            String select = spinner.getSelectedItem().toString();
            if (select != null && !select.equalsIgnoreCase("Select Fill Type"))
                return spinner.getSelectedItem().toString();
            else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Compares the selection with "SELECT" ignoring case, so "Select" and "select" also count as
     * empty.
     */
    protected boolean checkspinner(Spinner spinner) {
        boolean isEmpty = false;
        String val = spinner.getSelectedItem().toString();
        if (val == null || val.equalsIgnoreCase("SELECT")) {
            isEmpty = true;
        }
        return isEmpty;
    }

    public void showAlert(String msg) {
        // Single-button message dialog titled with the app name. The OK listener can stay empty
        // because clicking an AlertDialog button already dismisses it.
        AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
        // Both the title and the message use font2 here, unlike the logout dialogs, whose title
        // uses font.
        TextView messageText = alertDialog.getWindow().findViewById(android.R.id.message);
        messageText.setTypeface(font2);
        int alertTitleId = getResources().getIdentifier("alertTitle", "id", "android");
        if (alertTitleId > 0) {
            TextView alertTitle = alertDialog.findViewById(alertTitleId);
            if (alertTitle != null) {
                alertTitle.setTypeface(font2);
            }
        }
    }


    /**
     * Parses both strings as day-month-year. For example, day 5 to day 9 of the same month is
     * 345,600,000 ms, which divides to 4.0 and returns "4". A result of 0, whether from equal
     * dates or from a parse failure caught below, is returned as "1", so a same-day span counts as
     * one day.
     */
    protected String getdaysbetween(String fromdate, String todate) {
        int daysbetween = 0;
        // android.icu's SimpleDateFormat exists only from API level 24. The pattern expects
        // dashes, so slash-separated input fails to parse.
        final android.icu.text.SimpleDateFormat format = new android.icu.text.SimpleDateFormat("dd-MM-yyyy");
        String daysText ="";

        try {
            Date date1 = format.parse(fromdate);
            Date date2 = format.parse(todate);
            long dfrom = date1.getTime();
            long dto = date2.getTime();

            // Rounded to whole days of 86,400,000 ms, so a day made 23 or 25 hours long by a
            // daylight-saving switch still counts as one; a to-date earlier than the from-date
            // gives a negative count.
            daysbetween = (int) Math.round((dto - dfrom) / (1000.0 * 60 * 60 * 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(daysbetween == 0) {
            daysbetween = 1;
            daysText = String.valueOf(daysbetween);
        } else {
            daysText = String.valueOf(daysbetween);
        }
        return daysText;
    }


    /**
     * Returns false, marks the shown item with the error and shows a long toast when the selected
     * view is a TextView reading "SELECT". Otherwise it returns true, including when no view is
     * selected or the view is not a TextView.
     */
    boolean validateSpinner(Spinner v, String error) {
        View selectedView = v.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            TextView selectedTextView = (TextView) selectedView;
            if (selectedTextView.getText().equals("SELECT")) {
                selectedTextView.setError(error); // any name of the error will do
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }
    /**
     * Public with a View parameter so that a layout's onClick attribute can call it. Yes opens the
     * login screen; No only closes the dialog.
     */
    public void logoutClick(View v){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Are you sure you want to exit?");
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Canceled.
                dialog.dismiss();
            }
        });
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent loginPage = new Intent(BaseActivity.this, LoginActivity.class);
                // CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK: the login
                // screen starts a new task and the screens before it are cleared.
                loginPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginPage);

            }
        });
        AlertDialog alertDialog = alert.create();

        alertDialog.show();
    }

    /**
     * Does nothing unless some app can handle the capture intent, which keeps
     * startActivityForResult from failing when no camera app is installed.
     */
    protected void takePicture() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(Cache.getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try
            {
                photoFile = createImageFile();
            } catch (IOException ex)
            {
                // Error occurred while creating the File
                Log.e("TakePicture",ex.getMessage());
            }
            // Continue only if the File was successfully created
            if (photoFile != null)
            {
                Uri photoURI = null;
                try
                {
                    // The photo goes to this file, shared through a content URI from the app's
                    // FileProvider; the authority string must match the provider declared for the
                    // app. Because this call to createImageFile comes last, mCurrentPhotoPath
                    // names this file.
                    File f = createImageFile();
                    photoURI = FileProvider.getUriForFile(Cache.getContext(), "com.calnorix.meetingapppro.provider",f);

                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,photoURI);
                // The result comes back to the activity's result handler with request code 2500.
                startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
            }
        }
    }

    /**
     * Builds the name from "JPEG_", a yyyyMMdd_HHmmss stamp and an underscore. createTempFile then
     * adds a unique part and ".jpg", so two calls in the same second still get different files. It
     * throws IOException if the DCIM Camera folder cannot be used.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imageLocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                imageLocation      /* directory */
        );
        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    public void onPoweredClick(View view){
        // Opens the product web page in whichever app handles web links.
        Uri uri = Uri.parse("http://www.notes-app.example/");
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }
        /***********************************************    Google signin ***************************************************/
    public void goglesignin() {
        // Create the Google Api Client with access to Drive
        if (mgoogleapiclient == null) {
            // Only the first call builds the client, with Drive file scope and this activity as
            // its listener; later calls reuse it.
            mgoogleapiclient = new GoogleApiClient.Builder(getApplicationContext())
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // connect returns at once, and its outcome arrives later through the callbacks below.
        mgoogleapiclient.connect();
    }

    /**
     * Called when {@code mgoogleapiclient} is connected.
     **/

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    /**
     * Called when {@code mgoogleapiclient} is disconnected.
     **/
    @Override
    public void onConnectionSuspended(int cause) {
    }


    /**
     * Called when {@code mgoogleapiclient} is trying to connect but failed.
     **/
    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    public static boolean isExternalStorageReadOnly() {

        // True only for the read-only mounted state; a normal read-write mount returns false.
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isExternalStorageAvailable() {
        // True only when storage is mounted read-write. A read-only mount returns false here but
        // true from isExternalStorageReadOnly.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

}
