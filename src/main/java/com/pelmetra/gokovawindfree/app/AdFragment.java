package com.pelmetra.gokovawindfree.app;

import android.support.v4.app.Fragment;

import com.google.android.gms.ads.AdView;

/**
 * Fragment with an ad banner. Subclasses look up adView in their layout and load, resume and
 * pause it along with their own life cycle.
 */
public abstract class AdFragment extends Fragment {

    public AdView adView;

    public void loadAd() {
        adView.loadAd();
    }

    public void resumeAd() {
        adView.resume();
    }

    public void pauseAd() {
        adView.pause();
    }
}
