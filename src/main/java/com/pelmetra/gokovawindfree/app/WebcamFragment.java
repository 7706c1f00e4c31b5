/*
 * Shows the webcam screen with a banner ad and two store logos. onCreateView sets the adView field
 * inherited from AdFragment and calls loadAd. It then gives each logo its own listener,
 * LiteAppStoreClickListener or ProAppStoreClickListener, and each listener gets this fragment.
 */
package com.pelmetra.gokovawindfree.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.pelmetra.gokovawindfree.R;

public class WebcamFragment extends AdFragment {

	private ImageView proLogo;
	
	private ImageView liteLogo;
	
	public WebcamFragment() { }
	
	public static WebcamFragment newInstance() {
		return new WebcamFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// With a null root, the layout params of the layout's root element are not applied;
		// container is ignored here.
		View rootView = inflater.inflate(R.layout.fragment_webcam, null);
		// ad
		adView = (AdView) rootView.findViewById(R.id.adView);
		loadAd();
		
		liteLogo = (ImageView) rootView.findViewById(R.id.webcam_logo_playstore_lite_btn);
		liteLogo.setOnClickListener(new LiteAppStoreClickListener(this));
		
		proLogo = (ImageView) rootView.findViewById(R.id.webcam_logo_playstore_pro_btn);
		proLogo.setOnClickListener(new ProAppStoreClickListener(this));
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		// onResume and onPause wrap the ad calls around the superclass calls in opposite orders.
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
