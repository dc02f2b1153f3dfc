/*
 * Keeps at most one non-cancelable please-wait dialog for the whole app in a static field; showing
 * a new one first dismisses the old one.
 */
package com.calnorix.meetingapppro.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogFactory {
    private static ProgressDialog progressDialog;

    public static void showPleaseWaitProgressDialog(Context context) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second hide does nothing.
        progressDialog = null;
    }
}
