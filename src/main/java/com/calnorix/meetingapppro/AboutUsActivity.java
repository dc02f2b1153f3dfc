/*
 * Shows the about screen: the toolbar and footer set up by BaseActivity, then one text block with
 * the app name, the version from Configuration and a short description.
 */
package com.calnorix.meetingapppro;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnorix.meetingapppro.config.Configuration;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setUpToolbar();
        toolbarworking();
        poweredtextstyle();

        TextView about_txt = findViewById(R.id.about_txt);
        about_txt.setTypeface(font2);
        // The text is built in code rather than taken from one resource string, so the version
        // line follows Configuration.VERSION.
        about_txt.setText(getString(R.string.app_name) + "\nVersion " + Configuration.VERSION
                + "\n\nWrite your meeting's notes, take each attendee's details and signature, record"
                + " and attach audio, and submit it all in one go.");
    }
}
