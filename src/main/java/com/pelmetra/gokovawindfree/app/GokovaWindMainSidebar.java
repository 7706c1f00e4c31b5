package com.pelmetra.gokovawindfree.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pelmetra.gokovawindfree.R;
import com.pelmetra.gokovawindfree.data.GokovaWindBoundService;

/**
 * Launcher activity: a navigation drawer over the root screens (weather, stats, webcam, credits).
 * It binds the weather service and forwards the weather screen's update requests to it.
 */
public class GokovaWindMainSidebar extends FragmentActivity implements TabBaseFragment.Callback {

	CharSequence appTitle;
	CharSequence drawerTitle;
	/** Set by SidebarServiceConnection while the service is bound, null otherwise. */
	GokovaWindBoundService service;
	SharedPreferences prefs;

	private final SidebarServiceConnection serviceConnection = new SidebarServiceConnection(this);
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private SidebarDrawerToggle drawerToggle;
	private String[] drawerItems;
	/** Drawer position of the root screen shown, -1 before the first. */
	private int shownPosition = -1;
	/** Whether the update item shows progress instead of its title. */
	private boolean updating;

	/**
	 * Shows the root screen of the drawer item at position. Choosing the screen that is already
	 * shown tells it so, if it is a TabCallbacks.
	 */
	void switchRootFragment(int position) {
		if (position != shownPosition) {
			Fragment fragment;
			switch (position) {
			case 1:
				fragment = StatsFragment.newInstance();
				break;
			case 2:
				fragment = WebcamFragment.newInstance();
				break;
			case 3:
				fragment = CreditsFragment.newInstance();
				break;
			default:
				fragment = WeatherMainFragment.newInstance();
				break;
			}
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
			shownPosition = position;
		} else {
			Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
			if (shown instanceof TabCallbacks) {
				((TabCallbacks) shown).onTabSelected();
			}
		}
		drawerList.setItemChecked(position, true);
		appTitle = drawerItems[position];
		getActionBar().setTitle(appTitle);
		drawerLayout.closeDrawer(drawerList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_sidebar);
		prefs = getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
		appTitle = drawerTitle = getText(R.string.app_name);

		drawerItems = getResources().getStringArray(R.array.drawer_items);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_activated_1, drawerItems));
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

		drawerToggle = new SidebarDrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		bindService(new Intent(this, GokovaWindBoundService.class), serviceConnection, Context.BIND_AUTO_CREATE);

		if (savedInstanceState == null) {
			switchRootFragment(0);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

	@Override
	protected void onDestroy() {
		unbindService(serviceConnection);
		super.onDestroy();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Only the weather screen has the update item.
		MenuItem update = menu.findItem(R.id.idMenuUpdate);
		if (update != null) {
			update.setActionView(updating ? new ProgressBar(this) : null);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button opens and closes the drawer.
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onUpdateRequested() {
		// Before the service is bound there is nothing to ask; the connection's start routine fetches.
		if (service != null) {
			service.refreshData();
		}
	}

	@Override
	public void showUpdateProgress() {
		updating = true;
		invalidateOptionsMenu();
	}

	@Override
	public void resetRefreshButton() {
		updating = false;
		invalidateOptionsMenu();
	}

	@Override
	public void onDataLoaded() {
		// Nothing left to do: the weather screen has shown the row and reset the refresh button.
	}

}
