/*
 * Set on the Gokova URL text, this listener calls the credits fragment's openGokovaSite, the same
 * action as the logo.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class GokovaSiteLinkClickListener implements View.OnClickListener {
	
	final CreditsFragment fragment;

	GokovaSiteLinkClickListener(CreditsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        fragment.openGokovaSite();
	}

}
