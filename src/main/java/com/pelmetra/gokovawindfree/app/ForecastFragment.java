/*
 * Builds the pager page with the reading's date and time and the day's maxima. newInstance packs
 * the four strings into the fragment's arguments under fixed keys, and onCreateView formats them
 * into one TextView.
 */
package com.pelmetra.gokovawindfree.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmetra.gokovawindfree.R;

/**
 * Second pager page: date and time of the reading with the day's maximum wind and temperature.
 */
public class ForecastFragment extends Fragment {

	public static ForecastFragment newInstance(String date, String time, String maxWindSpeed, String maxTemp) {
		ForecastFragment forecastFrag = new ForecastFragment();
		Bundle args = new Bundle();
		args.putString("date", date);
		args.putString("time", time);
		args.putString("maxwindspeed", maxWindSpeed);
		args.putString("maxtemp", maxTemp);
		forecastFrag.setArguments(args);
		return forecastFrag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView pageText = (TextView) inflater.inflate(R.layout.fragment_page, container, false);
		Bundle args = getArguments();
		// The arguments go in the order of forecast_page's placeholders, which the tests read as
		// date, time, max wind speed and max temperature. A key that differs from the one
		// newInstance used yields null in the text.
		pageText.setText(getString(R.string.forecast_page, args.getString("date"), args.getString("time"),
				args.getString("maxwindspeed"), args.getString("maxtemp")));
		return pageText;
	}

}
