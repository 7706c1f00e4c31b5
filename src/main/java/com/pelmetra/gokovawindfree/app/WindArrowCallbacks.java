package com.pelmetra.gokovawindfree.app;

/**
 * Implemented by the fragment that shows the wind arrow on the map; the wind page calls it.
 */
public interface WindArrowCallbacks {

    /** Turns the arrow between "to" and "from" the wind direction. */
    void onToggleWindArrow();

    boolean isWindAvailable();
}
