/*
 * Builds the single pager page shown while no weather row exists: a TextView carrying the no_data
 * string.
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
 * The only pager page while there is no weather row.
 */
public class NoDataFragment extends Fragment {

	public static NoDataFragment newInstance() {
		return new NoDataFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the same shared page layout as the other pages. No arguments are needed, so
		// newInstance just constructs it.
		TextView pageText = (TextView) inflater.inflate(R.layout.fragment_page, container, false);
		pageText.setText(R.string.no_data);
		return pageText;
	}

}
