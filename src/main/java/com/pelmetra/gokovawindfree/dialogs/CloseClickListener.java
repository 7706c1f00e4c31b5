/*
 * Click handler that finishes the owning wind-category activity, closing it; the clicked view is
 * ignored.
 */
package com.pelmetra.gokovawindfree.dialogs;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ExplainWindCatDialogActivity activity;

    CloseClickListener(ExplainWindCatDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
