package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for a Google map: nothing is drawn on this host; the map keeps the camera position it
 * was last moved to.
 */
public final class GoogleMap {

    private CameraPosition cameraPosition;

    /** Moves the camera. */
    public void moveCamera(final CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
