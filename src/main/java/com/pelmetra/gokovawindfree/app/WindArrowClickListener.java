/*
 * Forwards a wind arrow tap to the wind page cached at index 0, but only once the main fragment
 * has flagged wind as available.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class WindArrowClickListener implements View.OnClickListener {
	
	private final WeatherMainFragment fragment;

	WindArrowClickListener(WeatherMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// Clicks do nothing until a row has reported wind.
		if (fragment.isWindAvailable()) {
			WindDataFragment windDataFragment = (WindDataFragment) fragment.fragmentCache.get(0);
			windDataFragment.onWindArrowClick();
		}

	}

}
