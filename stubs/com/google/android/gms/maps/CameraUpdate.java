package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for a Google Maps camera move: the position the camera goes to. */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(final CameraPosition position) {
        this.position = position;
    }
}
