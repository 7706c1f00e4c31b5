/*
 * Drawer toggle that shows the sidebar's appTitle when the drawer closes and its drawerTitle when
 * it opens. After each change it calls invalidateOptionsMenu, so the activity rebuilds its menu
 * for the new drawer state. The constructor passes the drawer icon and the open and close
 * description string ids to ActionBarDrawerToggle.
 */
package com.pelmetra.gokovawindfree.app;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class SidebarDrawerToggle extends ActionBarDrawerToggle {
	
	final GokovaWindMainSidebar sidebar;

	SidebarDrawerToggle(final GokovaWindMainSidebar sidebar, Activity activity, DrawerLayout drawerLayout, int drawerImage, int openDescription, int closeDescription) {
		super(activity, drawerLayout, drawerImage, openDescription, closeDescription);
		this.sidebar = sidebar;
	}

	/** Shows the app title in the action bar */
	@Override
	public void onDrawerClosed(View view) {
		sidebar.getActionBar().setTitle(sidebar.appTitle);
		sidebar.invalidateOptionsMenu();
	}

	/** Shows the drawer title in the action bar */
	@Override
	public void onDrawerOpened(View drawerView) {
		sidebar.getActionBar().setTitle(sidebar.drawerTitle);
		sidebar.invalidateOptionsMenu();
	}

}
