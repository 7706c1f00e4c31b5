package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the Google Play services availability check. Play services can't run on this host:
 * the check reports the status last given to setStatus, 0 (available) unless a test sets another.
 */
public final class GooglePlayServicesUtil {

    private static int status = 0;

    public static void setStatus(final int newStatus) {
        status = newStatus;
    }

    /** The availability status: 0 when available, else an error code. */
    public static int isGooglePlayServicesAvailable(final Context context) {
        return status;
    }

    /** Whether the user can mend the error: service missing (1), out of date (2), disabled (3) or invalid (9). */
    public static boolean isUserRecoverableError(final int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** The error dialog that asks the user to mend the error. */
    public static Dialog getErrorDialog(final int errorCode, final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .create();
    }
}
