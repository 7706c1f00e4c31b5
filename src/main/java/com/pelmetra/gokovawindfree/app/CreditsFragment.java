/*
 * Builds the credits screen. It inflates a layout and wires three pairs of views, each a URL text
 * plus a logo or text, to listener classes. Both listeners of a pair call the same open method.
 * Each open method starts an ACTION_VIEW intent for a fixed web address, and the system picks the
 * app that handles it. The view fields are filled only in onCreateView, so they stay null until
 * the view exists.
 */
package com.pelmetra.gokovawindfree.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmetra.gokovawindfree.R;

public class CreditsFragment extends Fragment {

	private TextView gokovaUrlText;
	private ImageView gokovaLogo;
	private TextView kbgUrlText;
	private ImageView kbgLogo;
	private TextView personalText;
	private TextView personalUrlText;
	
	public CreditsFragment() { }
	
	/**
	 * Gives the same result as the public no-argument constructor, which the framework also uses
	 * to recreate the fragment.
	 */
	public static CreditsFragment newInstance() {
		return new CreditsFragment();
	}
	
	/**
	 * The three open methods are package-private so the listener classes in this package can call
	 * them; startActivity needs the fragment to be attached to an activity.
	 */
	void openPersonalSite() {
		//TODO check if there is a browser on the device
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setData(Uri.parse("http://www.credits-site.example")); 
		startActivity(intent); 
	}
	
	void openKiteboardSite() {
		// TODO check if there is a browser on the device
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setData(Uri.parse("http://www.kiteboardgokova.com")); 
		startActivity(intent); 
	}
	
	void openGokovaSite() {
		// TODO check if there is a browser on the device
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setData(Uri.parse("http://www.gokova.com")); 
		startActivity(intent); 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        
        // The pairs differ only in ids and listeners; a pair's URL text and its logo or text open
        // the same site.
        gokovaUrlText = (TextView) rootView.findViewById(R.id.idCreditsGokovaUrl);
        gokovaLogo = (ImageView) rootView.findViewById(R.id.idCreditsGokova);
        gokovaUrlText.setOnClickListener(new GokovaSiteLinkClickListener(this));
        gokovaLogo.setOnClickListener(new GokovaLogoClickListener(this));
        
        kbgUrlText = (TextView) rootView.findViewById(R.id.idCreditsKbgUrl);
        kbgLogo = (ImageView) rootView.findViewById(R.id.idCreditsKbg);
        kbgUrlText.setOnClickListener(new KiteboardGokovaLinkClickListener(this));
        kbgLogo.setOnClickListener(new KiteboardLogoClickListener(this));
        
        personalUrlText = (TextView) rootView.findViewById(R.id.idCreditsFgUrl);
        personalText = (TextView) rootView.findViewById(R.id.idCreditsFg);
        personalUrlText.setOnClickListener(new PersonalSiteLinkClickListener(this));
        personalText.setOnClickListener(new PersonalSiteTextClickListener(this));
        
        return rootView;
	}

}
