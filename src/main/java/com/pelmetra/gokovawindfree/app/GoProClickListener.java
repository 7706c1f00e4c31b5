package com.pelmetra.gokovawindfree.app;

import android.view.View;

import com.pelmetra.gokovawindfree.dialogs.GoProDialog;

/**
 * Shows the go-pro dialog from the stats screen's go-pro area.
 */
class GoProClickListener implements View.OnClickListener {

	final StatsFragment fragment;

	GoProClickListener(StatsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		GoProDialog.newInstance().show(fragment.getChildFragmentManager(), "goprodialog");
	}

}
