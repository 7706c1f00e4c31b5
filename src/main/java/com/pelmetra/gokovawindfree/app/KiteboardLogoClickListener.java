/*
 * Set on the kiteboard logo, this listener calls openKiteboardSite on the credits fragment, the
 * same action as the URL text.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class KiteboardLogoClickListener implements View.OnClickListener {

	final CreditsFragment fragment;

	KiteboardLogoClickListener(CreditsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        fragment.openKiteboardSite();
	}

}
