package com.pelmetra.gokovawindfree.app;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map of the spot; WeatherMainFragment moves its camera with getMap().
 */
public class SpotMapFragment extends SupportMapFragment {

	public static SpotMapFragment newInstance() {
		return new SpotMapFragment();
	}

}
