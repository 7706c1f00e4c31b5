package com.pelmetra.gokovawindfree.dialogs;

import android.content.DialogInterface;

/**
 * Calls dismiss() on the dialog when the negative button is pressed.
 */
class CancelClickListener implements DialogInterface.OnClickListener {

    final GoProDialog dialog;

    CancelClickListener(GoProDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }

}
