/*
 * Builds the pages of WeatherMainFragment's pager from the first row of one cursor. With rows it
 * offers three pages: wind, forecast and camera forecast. With no rows or no cursor it offers one
 * page. Each page it builds goes into the parent's fragmentCache under its index, and getItem
 * returns the page from that cache. WindArrowClickListener finds page 0 the same way.
 */
package com.pelmetra.gokovawindfree.app;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class WeatherPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	
	private Cursor cursor;
	final WeatherMainFragment parentFragment;
	
	public WeatherPagerAdapter(WeatherMainFragment parentFragment, FragmentManager fm, Cursor cursor) {
		super(fm);
		this.parentFragment = parentFragment;
		this.cursor = cursor;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells the pager that every page has changed, so notifyDataSetChanged
		// recreates all pages instead of keeping them.
		return POSITION_NONE; // DANGER: gotta create
								// performance-improvement
								// here: POSTION_NONE does no
								// caching (view) at all
	}
	
	@Override
	public Fragment getItem(int index) {
		
		Fragment tmpFragment;
		
		if (cursor != null) {
			int numRows = cursor.getCount();
			if (numRows > 0) {
				// Every page reads the first row, whatever position the cursor was left at.
				cursor.moveToFirst();
				
				switch (index) {
				case 0:
					tmpFragment = WindDataFragment.newInstance(cursor.getString(5), // wind-speed
							cursor.getString(4),// wind-temp
							cursor.getString(6), // wind-dir
							cursor.getString(7),
							cursor.getString(11));
					parentFragment.fragmentCache.put(index, tmpFragment);
					break;
				case 1:
					tmpFragment = ForecastFragment.newInstance(cursor.getString(2),
							cursor.getString(3),
							cursor.getString(8),
							cursor.getString(9));
					parentFragment.fragmentCache.put(index, tmpFragment);
					break;
				case 2:
					tmpFragment = CamForecastFragment.newInstance( cursor.getString(10) );
					parentFragment.fragmentCache.put(index, tmpFragment);
					break;
				// No new page is built here, so getItem returns whatever the cache already holds
				// for this index, possibly null.
				default:
					break;
				
				}
			} else {
				// With an empty cursor, getCount is 1, so only index 0 normally asks for this
				// page.
				tmpFragment = NoDataFragment.newInstance();
				parentFragment.fragmentCache.put(index, tmpFragment);
			}
		} // if cursor
		
		// With a null cursor nothing is built, and the result is the cached entry for index or
		// null.
		return (Fragment) parentFragment.fragmentCache.get(index);
	}

	@Override
	public int getCount() {
		// a single page as long as there is no data
		int count = 1;
		if (cursor != null) {
			// For example, 0 rows give 1 page (NoDataFragment), and 1 or more rows give 3 pages.
			count = cursor.getCount() == 0 ? 1 : 3;
		}
		return count;
	}
}
