package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads banner: no ad service is reached from here; a loaded banner
 * shows a plain "Ad" text.
 */
public class AdView extends TextView {

    public AdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        setText("Ad");
    }

    /** Nothing runs in the stand-in, so there is nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }
}
