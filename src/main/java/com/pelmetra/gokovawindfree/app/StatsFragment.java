/*
 * Shows the stats screen with a banner ad. onCreateView sets the adView field inherited from
 * AdFragment and calls loadAd, then makes the go-pro wrapper clickable. onResume and onPause run
 * AdFragment's resumeAd and pauseAd around the superclass calls.
 */
package com.pelmetra.gokovawindfree.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.pelmetra.gokovawindfree.R;

public class StatsFragment extends AdFragment {

	private LinearLayout goProWrapper;
	
	public StatsFragment() {}
	
	public static StatsFragment newInstance() {
		return new StatsFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// With a null root, the layout params of the layout's root element are not applied;
		// container is ignored here.
		View rootView = inflater.inflate(R.layout.fragment_stats, null);
		// ad
		adView = (AdView) rootView.findViewById(R.id.adView);
		loadAd();
		
		goProWrapper = (LinearLayout) rootView.findViewById(R.id.stats_go_pro_wrapper);
		
		// The listener receives this fragment, so it reaches the fragment only through that
		// reference.
		goProWrapper.setOnClickListener( new GoProClickListener(this) );
		
		return rootView;
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The ad resumes only after super.onResume() has run.
		resumeAd();
	}

	@Override
	public void onPause() {
		// The ad is paused before super.onPause(), the reverse of the order in onResume().
		super.pauseAd();
		super.onPause();
	}
	
}
