/*
 * Opens the wind category explanation activity. The "speed" extra carries the main fragment's
 * windCategory: the Beaufort number of the last shown row, 0 before any row, or -1 if the speed
 * could not be converted.
 */
package com.pelmetra.gokovawindfree.app;

import android.content.Intent;
import android.view.View;

import com.pelmetra.gokovawindfree.dialogs.ExplainWindCatDialogActivity;

class WindCategoryClickListener implements View.OnClickListener {
	
	private final WeatherMainFragment fragment;

	WindCategoryClickListener(WeatherMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		Intent dialog = new Intent(fragment.getActivity(), ExplainWindCatDialogActivity.class);
		dialog.putExtra("speed", fragment.windCategory);
		fragment.startActivity(dialog);

	}

}
