/*
 * Connection for the sidebar's bound service. On connect it casts the binder to LocalBinder and
 * stores the service on the sidebar. It then calls onFirstStart or onRegularStart, depending on
 * the first-start flag in the sidebar's preferences.
 */
package com.pelmetra.gokovawindfree.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelmetra.gokovawindfree.data.LocalBinder;
import com.pelmetra.gokovawindfree.data.PreferencesHelper;

class SidebarServiceConnection implements ServiceConnection {
	
	final GokovaWindMainSidebar sidebar;

	SidebarServiceConnection(GokovaWindMainSidebar sidebar) {
		this.sidebar = sidebar;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// get hold of the service
        LocalBinder binder = (LocalBinder) service;
        sidebar.service = binder.getService();
        // check if application is starting new
        if (PreferencesHelper.isFirstStart(sidebar.prefs))
        	sidebar.service.onFirstStart();
        else sidebar.service.onRegularStart();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Android calls this only when the connection is lost unexpectedly, so sidebar code must
		// expect service to be null again.
		sidebar.service = null;
	}

}
