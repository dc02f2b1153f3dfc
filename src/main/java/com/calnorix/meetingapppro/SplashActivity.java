/*
 * Shows the title and version for two seconds, then replaces itself with the login screen.
 */
package com.calnorix.meetingapppro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.meetingapppro.config.Configuration;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before moving on.
     */
    private static final int SPLASH_TIME_OUT = 2000;
    @BindView(R.id.meeting_notestitle)
    TextView meeting_notestitle;
    @BindView(R.id.pleasewait_txt)
    TextView pleasewait_txt;
    @BindView(R.id.version_txt)
    TextView version_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        meeting_notestitle.setTypeface(font);
        pleasewait_txt.setTypeface(font2);
        version_txt.setTypeface(font2);
        version_txt.setText("Version " + Configuration.VERSION);

        // Posted on the main looper so the next activity starts from the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                // finish takes the splash off the back stack, so Back from login does not show it
                // again.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
