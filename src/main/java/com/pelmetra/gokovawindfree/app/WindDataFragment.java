package com.pelmetra.gokovawindfree.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmetra.gokovawindfree.R;
import com.pelmetra.gokovawindfree.data.UnitConverter;

/**
 * First pager page: the current wind. Its direction name follows the map arrow: the stored name
 * while the arrow points to the wind direction, the reversed one while it points from it.
 */
public class WindDataFragment extends Fragment {

	private TextView pageText;
	private boolean arrowTo = true;

	public static WindDataFragment newInstance(String speed, String temperature, String direction, String airPressure, String directionName) {
		WindDataFragment windFrag = new WindDataFragment();
		Bundle args = new Bundle();
		args.putString("speed", speed);
		args.putString("temperature", temperature);
		args.putString("direction", direction);
		args.putString("airpressure", airPressure);
		args.putString("winddirectionname", directionName);
		windFrag.setArguments(args);
		return windFrag;
	}

	/**
	 * Asks the parent fragment to toggle the map arrow and switches the direction name with it.
	 */
	public void onWindArrowClick() {
		((WindArrowCallbacks) getParentFragment()).onToggleWindArrow();
		arrowTo = !arrowTo;
		showValues();
	}

	private void showValues() {
		Bundle args = getArguments();
		String speed = args.getString("speed");
		String directionName = arrowTo ? args.getString("winddirectionname")
				: UnitConverter.degreesToCompass(args.getString("direction"), true);
		pageText.setText(getString(R.string.wind_page, speed, UnitConverter.kmhToKnots(speed),
				args.getString("temperature"), args.getString("direction"),
				args.getString("airpressure"), directionName));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		pageText = (TextView) inflater.inflate(R.layout.fragment_page, container, false);
		showValues();
		return pageText;
	}

}
