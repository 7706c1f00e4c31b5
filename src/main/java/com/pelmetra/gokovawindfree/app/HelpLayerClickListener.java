package com.pelmetra.gokovawindfree.app;

import android.view.View;

/**
 * A tap on the visible help layer fades it out.
 */
class HelpLayerClickListener implements View.OnClickListener {

	final TabBaseFragment fragment;

	HelpLayerClickListener(TabBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showHelpLayer(-1);
	}

}
