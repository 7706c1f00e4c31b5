package com.pelmetra.gokovawindfree.app;

import android.content.DialogInterface;
import android.widget.Toast;

import com.pelmetra.gokovawindfree.R;

/**
 * Cancelling the play-services error dialog ends as the case without a dialog does: the message
 * shows and the host activity is closed.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {

	final TabBaseFragment fragment;

	DialogCancelListener(TabBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.common_google_play_services_unsupported_text), Toast.LENGTH_LONG).show();
		fragment.getActivity().finish();
	}

}
