/*
 * Passes a tapped drawer row's position to the sidebar's switchRootFragment, which chooses the
 * root fragment to show.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	
	final GokovaWindMainSidebar sidebar;

	DrawerItemClickListener(GokovaWindMainSidebar sidebar) {
		this.sidebar = sidebar;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		sidebar.switchRootFragment(position);
	}

}
