/*
 * Click handler for the pro panel in the upgrade dialog; any tap opens the pro store page.
 */
package com.pelmetra.gokovawindfree.dialogs;

import android.view.View;

class GoProWrapperClickListener implements View.OnClickListener {

    final GoProDialog dialog;

    GoProWrapperClickListener(GoProDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.openGoProMarket();
    }

}
