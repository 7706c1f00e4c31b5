/*
 * Set on the kiteboard URL text, this listener calls openKiteboardSite on the credits fragment,
 * the same action as the logo.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class KiteboardGokovaLinkClickListener implements View.OnClickListener {
	
	final CreditsFragment fragment;

	KiteboardGokovaLinkClickListener(CreditsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        fragment.openKiteboardSite();
	}

}
