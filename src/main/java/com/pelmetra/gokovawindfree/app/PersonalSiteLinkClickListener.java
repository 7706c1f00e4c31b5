/*
 * Set on the personal URL text, this listener calls openPersonalSite on the credits fragment, the
 * same action as the text next to it.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class PersonalSiteLinkClickListener implements View.OnClickListener {

	final CreditsFragment fragment;

	PersonalSiteLinkClickListener(CreditsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        fragment.openPersonalSite();
	}

}
