/*
 * Click handler for the lite panel in the upgrade dialog; any tap opens the lite store page.
 */
package com.pelmetra.gokovawindfree.dialogs;

import android.view.View;

class GoLiteWrapperClickListener implements View.OnClickListener {

    final GoProDialog dialog;

    GoLiteWrapperClickListener(GoProDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.openGoLiteMarket();
    }

}
