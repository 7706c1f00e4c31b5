/*
 * Positive-button handler for the upgrade dialog; any click, whatever the button index, opens the
 * pro store page.
 */
package com.pelmetra.gokovawindfree.dialogs;

import android.content.DialogInterface;

class BuyProClickListener implements DialogInterface.OnClickListener {

    final GoProDialog dialog;

    BuyProClickListener(GoProDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.openGoProMarket();
    }

}
