package com.pelmetra.gokovawindfree.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.pelmetra.gokovawindfree.R;
import com.pelmetra.gokovawindfree.data.PreferencesHelper;
import com.pelmetra.gokovawindfree.data.UnitConverter;
import com.pelmetra.gokovawindfree.view.ArrowView;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.HashMap;

/**
 * Main weather tab. It takes one weather row from loader 42 and feeds the pager, the map camera,
 * the wind arrow and the wind category card.
 */
public class WeatherMainFragment extends TabBaseFragment
	implements LoaderCallbacks<Cursor>, WindArrowCallbacks, TabCallbacks
	 {
	
	// GPS position of Gökova
	static final LatLng GOKOVA_LOCATION = new LatLng(37.036732, 28.331999);
	
	private SharedPreferences prefs;
	
	private FragmentManager childFragmentManager;
	
	private PageIndicator pagerIndicator;
	private WeatherPagerAdapter pagerAdapter;
	private ViewPager weatherPager;
	
	// App and UI elements
	private SpotMapFragment mapFragment;
	private ArrowView windArrow;
	private ImageButton homeButton;
	private TextView lastUpdatedText;
	private TextView windCategoryText;
	
	// State
	private boolean arrowUp;
	/**
	 * Starts false and becomes true once a row reports a direction with a speed other than "0.0".
	 * Arrow clicks are ignored while it is false, so none reaches a missing wind page.
	 */
	private boolean windAvailable = false;
	/**
	 * Beaufort value from the last parsed speed, passed to the explanation dialog. It stays 0
	 * until a speed is parsed and can become -1 when conversion fails.
	 */
	int windCategory = 0;
	
	/**
	 * Maps pager index to the fragment built for it by WeatherPagerAdapter. Index 0 is read by
	 * wind arrow clicks.
	 */
	HashMap fragmentCache;
	
	/**
	 * Creates a new instance of this fragment.
	 */
	public static WeatherMainFragment newInstance() {
		return new WeatherMainFragment();
	}
	
	/**
	 * Toggle the windArrow in the GoogleMap view.
	 */
	private void toggleWindArrow() {
		// Each toggle swaps the image and rotates by 180 degrees, so two toggles restore the
		// original look. arrowUp records which image is showing.
		if (arrowUp) { // init: true
			windArrow.setImageResource(R.drawable.arrow_from);
			windArrow.animate().rotationBy(180);
			arrowUp = false;
		} else {
			windArrow.setImageResource(R.drawable.arrow_to);
			windArrow.animate().rotationBy(180);
			arrowUp = true;
		}
	}
	
	/**
	 * Moves the google map to the bay in Gökova.
	 */
	final void moveMapToSpot() {
		// The camera is always centred on GOKOVA_LOCATION, whatever the user has panned to.
		CameraPosition pos = new CameraPosition.Builder().target(GOKOVA_LOCATION).zoom(14f).bearing(270f).build(); 
		mapFragment.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(pos));
	}
	
	/**
	 * Updates all of the UI elements with the weather data of the given cursor.
	 * 
	 * @param cur cursor positioned on the weather data row
	 */
	private void showWeatherData(Cursor cur) {
		
		// The help layer shows only once, because the flag is cleared straight after, so later
		// loads skip it.
		if (PreferencesHelper.isHelpLayerEnabled(prefs)) {
			// show help layer - fragment is ready to display it
			showHelpLayer(1000);
			// disable until data is available and user has pressed action-update
			PreferencesHelper.setHelpLayerEnabled(prefs.edit(), false);
		}
		
		boolean serviceError = false;
		
		// Column use in this method: 1 is the status ("init" during the first fetch), 2 and 3 form
		// the last-updated pair, 4 is compared as the temperature, 5 is wind speed and 6 is wind
		// direction.
		String windSpeed = cur.getString(5);
		showWindCategory(windSpeed);
		String windDirection = cur.getString(6);
		
		// correct wind-arrow rotation on the google-map
		if (!windDirection.contains("---")) {
			// The string is compared exactly, so only "0.0" selects the no-wind icon; "0" or
			// "0.00" would still draw a directional arrow.
			if (!windSpeed.equals("0.0")) {
				windArrow.setImageResource(R.drawable.arrow_to);
				// A direction that is neither "---" nor numeric throws NumberFormatException out
				// of this method.
				float windAngle = Float.parseFloat(windDirection);
				windArrow.setArrowAngle(windAngle);
				// If the user toggled the arrow to the "from" image, flip it back so fresh data
				// always starts with the "to" image and arrowUp true.
				if (!arrowUp) {
					windArrow.animate().rotationBy(180);
					arrowUp = true;
				}
				windAvailable = true;
			} else {
				windArrow.setImageResource(R.drawable.nowind);
				windArrow.setArrowAngle(0f);
				windAvailable = false;
			}
		}
		
		// test for error
		try {
			// A missing temperature counts as a service error only after the "init" phase, when
			// missing values are expected. Any exception here, such as a null column, counts as no
			// error.
			if (cur.getString(4).equals("---") && !cur.getString(1).equals("init")) {
				serviceError = true;
			}
		} catch (Exception e) {
			Log.e("FragmentMainNew", "Error with wind-data. Comparisong for temp.equals ---. Error: " + e);
			serviceError = false;
		}
		
		// reset refresh button
		callback.resetRefreshButton();
		
		// switch string for update time
		if (serviceError) {
			// The red error text stays until a later row takes the else branch and sets white
			// again.
			lastUpdatedText.setText("Service unavailable!");
			lastUpdatedText.setTextColor(getResources().getColor(R.color.no_service_hint_red));
		} else {
			try {
				// Update service is currently running
				if (cur.getString(1).equals("init")) {
					// While the status is still "init", a new update is requested on every load
					// until real data arrives.
					lastUpdatedText.setText(getResources().getString(R.string.fetching_data_hint));
					requestUpdate();
				} else {
					String labelLastUpdated = getActivity().getResources().getString(R.string.label_last_updated);
					// Example: label + " " + column 2 + " / " + column 3.
					lastUpdatedText.setText(labelLastUpdated + " " + cur.getString(2) + " / " + cur.getString(3));
					lastUpdatedText.setTextColor(getResources().getColor(R.color.white));
				}
			} catch (Exception e) {
				Log.e("FragmentMainNew", "Error setting last updated textview - cursor empty: " + e);
			}
		}
		
	}
	
	/**
	 * Display the wind category according to given speed and colour code.
	 * 
	 * @param currentWindSpeed the current wind speed
	 */
	private void showWindCategory(String currentWindSpeed) {
		
		// -1 means no category. The card keeps the wind_00 colour and text unless a valid category
		// replaces them.
		int arrbeau = -1; // make sure not to break if speed was not set properly
		int tempCardBg = getActivity().getResources().getColor(R.color.wind_00);
		String tempCardTxt = getActivity().getResources().getString(R.string.wind_00);
		int tempTxtColor = getActivity().getResources().getColor(android.R.color.primary_text_dark);
		
		// A speed of "---" keeps the default card but switches to the light text colour.
		if (!currentWindSpeed.contains("---")) {
			arrbeau = UnitConverter.kmhToBeaufort(currentWindSpeed);
			// windCategory is assigned before the -1 check, so the dialog can receive -1.
			windCategory = arrbeau;
			
			// just in case something goes very wrong with parsing the speed
			if (arrbeau != -1) {
				// Categories outside 0–12 fall through and keep the defaults set above.
				switch (arrbeau) {
				case 0:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_00);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_00);
					// Only category 0 uses the light text colour; the others keep the dark
					// default.
					tempTxtColor = getActivity().getResources().getColor(android.R.color.primary_text_light);
					break;
				case 1:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_01);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_01);
					break;
				case 2:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_02);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_02);
					break;
				case 3:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_03);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_03);
					break;
				case 4:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_04);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_04);
					break;
				case 5:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_05);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_05);
					break;
				case 6:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_06);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_06);
					break;
				case 7:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_07);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_07);
					break;
				case 8:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_08);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_08);
					break;
				case 9:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_09);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_09);
					break;
				case 10:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_10);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_10);
					break;
				case 11:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_11);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_11);
					break;
				case 12:
					tempCardBg = getActivity().getResources().getColor(R.color.wind_12);
					tempCardTxt = getActivity().getResources().getString(R.string.wind_12);
					break;
				} // end switch
			} else {
				// A failed conversion shows "---" on the wind_00 background.
				tempCardBg = getActivity().getResources().getColor(R.color.wind_00);
				tempCardTxt = "---";
			}
		} else {
			tempTxtColor = getActivity().getResources().getColor(android.R.color.primary_text_light);
		}
		
		windCategoryText.setText(tempCardTxt);
		windCategoryText.setTextColor(tempTxtColor);
		windCategoryText.setBackgroundColor(tempCardBg);
		
	}
	
	/**
	 * Requests a new data update and notifies the callback that an update is running.
	 */
	@Override
	public void requestUpdate() {
		// Order matters: the play-services check runs first, then the progress indicator appears,
		// then the base class performs the request.
		checkPlayServices();
		callback.showUpdateProgress();
		super.requestUpdate();
	}
	
	/**
	 * CALLBACK-method. Toggles the small wind arrow on the Google Map.
	 */
	@Override
	public void onToggleWindArrow() {
		toggleWindArrow();
	}
	
	@Override
	public boolean isWindAvailable() {
		return windAvailable;
	}
	
	/**
	 * Called to instantiate the Loader.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return createCursorLoader();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tab_main_new, container, false);
		
		// ad
		adView = (AdView) rootView.findViewById(R.id.adView);
		loadAd();
		
		// pager
		weatherPager = (ViewPager) rootView.findViewById(R.id.weatherDataPager);
		pagerIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
		
		// set the arrow icon on startup to its default view
		arrowUp = true;
		
		// region google map
		if (playServicesAvailable) {
			// connect up google map
			mapFragment = (SpotMapFragment) getChildFragmentManager().findFragmentByTag("map_transaction");
			// Add map if it's not there yet in the FragmentManager
			if (mapFragment == null) {
				// A new map is created only when the tag lookup finds none, so repeated
				// onCreateView calls don't stack maps in the placeholder.
				mapFragment = SpotMapFragment.newInstance();
				// Begin the transaction
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				// Place the mapFragment
				ft.replace(R.id.map_placeholder_frame, mapFragment, "map_transaction");
				// Commit the transaction
				ft.commit();
			} // end if null
		}
		
		// region map category home button
		homeButton = (ImageButton) rootView .findViewById(R.id.map_btn_home);
		homeButton.setOnClickListener(new HomeButtonClickListener(this));
		// endregion
		
		// region last updated text
		lastUpdatedText = (TextView) rootView .findViewById(R.id.id_last_updated);
		// endregion
		
		// region wind category text textview
		windCategoryText = (TextView) rootView .findViewById(R.id.id_wind_cat);
		windCategoryText .setOnClickListener(new WindCategoryClickListener(this));
		// endregion
		
		// region wind arrow imageview
		/*
		 * the wind-arrow is NOT part of google map, but just an ontop the map UI 
		 * element, placed horizontally centered above the map. The image-view 
		 * is a custom view called ArrowView.
		 */
		FrameLayout arrowFrame = (FrameLayout) rootView.findViewById(R.id.map_arrow_placeholder_frame);
		// create image-view
		windArrow = new ArrowView(getActivity());
		windArrow.setCustomImageResource(9);
		// set layout
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				       FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		// Margins here are raw pixels, so the 140 offset is not scaled by screen density.
		layoutParams.setMargins(0, 140, 0, 0);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		windArrow.setLayoutParams(layoutParams);
		// set click listener
		windArrow.setOnClickListener(new WindArrowClickListener(this));
		// add to placeholder
		arrowFrame.addView(windArrow);
		// endregion
		
		// region help overlays
		helpLayer = (FrameLayout) rootView.findViewById(R.id.id_help_overlay_main);
		initHelpLayer();
		// endregion
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// fragmentCache and prefs are created here. The pager adapter and showWeatherData both
		// dereference them.
		fragmentCache = new HashMap();
		childFragmentManager = getChildFragmentManager();
		
		prefs = getActivity().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
	}
	
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
	
	/**
	 * This method is called AFTER the database was queried through the loader.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Only loader 42, the one started in onResume(), feeds the UI. Cursors from any other id are
		// closed.
		if (loader.getId() == 42) {
			// On an empty cursor moveToFirst has no row to move to. The count check below then
			// skips showWeatherData and the adapter shows a single NoDataFragment page.
			cursor.moveToFirst();
			pagerAdapter = new WeatherPagerAdapter(this, childFragmentManager, cursor);
			weatherPager.setAdapter(pagerAdapter);
			pagerIndicator.setViewPager(weatherPager);
			// set off screen limit, so all fragment do not need to be re-created
			weatherPager.setOffscreenPageLimit(3);
			// set the pager to its saved position
			int position = weatherPager.getCurrentItem();
			// Re-applies the current position after the adapter was replaced.
			weatherPager.setCurrentItem(position);
			
			// first, update map/home buttons, but only, if there is data available
			if (cursor.getCount() > 0) {
				showWeatherData(cursor);
			}
			
			if (playServicesAvailable) {
				moveMapToSpot();
			}
			

		} else {
			cursor.close();
		}
		
		// Runs for every loader id, including cursors that were just closed.
		callback.onDataLoaded();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public void onTabSelected() {
		if (playServicesAvailable) {
			moveMapToSpot();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// save state of windArrow direction
		outState.putBoolean("wind_to", arrowUp);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		super.resumeAd();
		
		// Every call restarts loader 42 with this fragment as callbacks and requests a fresh
		// update.
		checkPlayServices();
		// kick off the loader to load the cursor with data
		getLoaderManager().restartLoader(42, null, this);
		// request a data update
		requestUpdate();
	}
	
	@Override
	public void onPause() {
		// Mirrors onResume(): the ad is paused before super, while onResume() resumes it after super.
		super.pauseAd();
		super.onPause();
	}
	
}
