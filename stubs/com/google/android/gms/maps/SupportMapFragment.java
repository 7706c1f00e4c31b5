package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the Google Maps fragment of the support library: it shows no map; its GoogleMap
 * stand-in only follows the camera moves.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public GoogleMap getMap() {
        return map;
    }
}
