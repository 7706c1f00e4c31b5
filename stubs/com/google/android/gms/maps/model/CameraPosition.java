/*
 * Holds target, zoom, bearing; unlike the Maps class, no tilt, and a null target doesn't throw.
 */
package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps camera position: target, zoom and bearing. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float bearing;

    CameraPosition(final LatLng target, final float zoom, final float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public static final class Builder {

        private LatLng target;
        private float zoom;
        private float bearing;

        public Builder target(final LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(final float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(final float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
