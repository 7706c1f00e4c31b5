/*
 * Builds the pager page for the average wind speed. newInstance stores the value as a fragment
 * argument, and onCreateView reads it back into the shared page layout.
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
 * Third pager page: the average wind speed.
 */
public class CamForecastFragment extends Fragment {

	public static CamForecastFragment newInstance(String averageWindSpeed) {
		CamForecastFragment camFrag = new CamForecastFragment();
		Bundle args = new Bundle();
		args.putString("averagewindspeed", averageWindSpeed);
		camFrag.setArguments(args);
		return camFrag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView pageText = (TextView) inflater.inflate(R.layout.fragment_page, container, false);
		// The layout's root is itself the TextView. The value fills the placeholder of cam_page,
		// so a missing argument prints as null.
		pageText.setText(getString(R.string.cam_page, getArguments().getString("averagewindspeed")));
		return pageText;
	}

}
