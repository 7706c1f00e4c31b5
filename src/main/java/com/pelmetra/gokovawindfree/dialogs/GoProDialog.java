/*
 * Dialog fragment offering upgrade choices, built as an AlertDialog around an inflated layout.
 * Tapping the pro panel or the positive button opens the pro package's store page, and tapping the
 * lite panel opens the lite package's page. The negative button dismisses the dialog. Small
 * listener classes hold a reference to this fragment and call its package-private open methods.
 */
package com.pelmetra.gokovawindfree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmetra.gokovawindfree.R;

public class GoProDialog extends DialogFragment {

    private RelativeLayout goProWrapper, goLiteWrapper;

    public static GoProDialog newInstance() {
        return new GoProDialog();
    }

    /**
     * Starts a VIEW intent on a market: URI, which the device's store app resolves to the
     * package's listing.
     */
    final void openGoProMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.pelmetra.gokovawind"));
        startActivity(intent);
    }

    final void openGoLiteMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.pelmetra.gokovawindlite"));
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with a null parent because the AlertDialog supplies the container when setView
        // is called.
        View view = inflater.inflate(R.layout.dialog_go_pro, null);

        goProWrapper = (RelativeLayout) view.findViewById(R.id.dialog_go_pro_wrapper);
        goProWrapper.setOnClickListener(new GoProWrapperClickListener(this));

        goLiteWrapper = (RelativeLayout) view.findViewById(R.id.dialog_go_lite_wrapper);
        goLiteWrapper.setOnClickListener(new GoLiteWrapperClickListener(this));

        builder.setView(view)
                .setPositiveButton(R.string.dialog_go_pro_btn, new BuyProClickListener(this))
                .setNegativeButton(R.string.dialog_close, new CancelClickListener(this));

        // Create the AlertDialog object and return it
        return builder.create();
    }

}
