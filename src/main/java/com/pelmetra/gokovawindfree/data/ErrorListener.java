package com.pelmetra.gokovawindfree.data;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u;

/**
 * {@link com.a.a.u} that handles errors for the wind-data web-request
 *
 * @see GokovaWindBoundService
 *
 */
class ErrorListener implements u {

    final GokovaWindBoundService service;

    ErrorListener(GokovaWindBoundService service){
        this.service = service;
    }

    @Override
    public void a(final aa aaError) {
        // Only logs the error; the stored row keeps its previous values and no retry is made.
        Log.d("GokovaWindBoundService", "error: " + aaError);
    }
}
