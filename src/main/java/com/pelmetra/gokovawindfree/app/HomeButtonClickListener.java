/*
 * Recenters the map on the spot only if Play Services were already flagged available, then always
 * rechecks them, so a changed result affects the next click.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class HomeButtonClickListener implements View.OnClickListener {

	private final WeatherMainFragment fragment;

	HomeButtonClickListener(WeatherMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (fragment.playServicesAvailable) {
			fragment.moveMapToSpot();
		}

		fragment.checkPlayServices();
	}

}
