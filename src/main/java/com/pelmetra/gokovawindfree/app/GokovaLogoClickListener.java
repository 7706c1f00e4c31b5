/*
 * On a click of the Gokova logo, it calls openGokovaSite on the credits fragment it holds.
 */
package com.pelmetra.gokovawindfree.app;

import android.view.View;

class GokovaLogoClickListener implements View.OnClickListener {

	final CreditsFragment fragment;

	GokovaLogoClickListener(CreditsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        fragment.openGokovaSite();
	}

}
