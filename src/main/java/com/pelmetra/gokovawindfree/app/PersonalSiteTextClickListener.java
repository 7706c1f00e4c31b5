/*
 * Set on the personal credits text, this listener calls openPersonalSite on the credits fragment,
 * the same action as the URL text.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class PersonalSiteTextClickListener implements View.OnClickListener {

	final CreditsFragment fragment;

	PersonalSiteTextClickListener(CreditsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        fragment.openPersonalSite();
	}

}
