package com.pelmetra.gokovawindfree.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the pro app, as the go-pro dialog's pro area does.
 */
class ProAppStoreClickListener implements View.OnClickListener {

	final WebcamFragment fragment;

	ProAppStoreClickListener(WebcamFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.pelmetra.gokovawind"));
		fragment.startActivity(intent);
	}

}
