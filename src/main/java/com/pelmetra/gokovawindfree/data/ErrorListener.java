/*
 * Receives failures of the wind-data XML request queued by GokovaWindBoundService and writes them
 * to the debug log; nothing is retried, stored or shown to the user.
 */
package com.pelmetra.gokovawindfree.data;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * {@link com.android.volley.Response.ErrorListener} that handles errors for the wind-data web-request
 *
 * @see GokovaWindBoundService
 *
 */
class ErrorListener implements Response.ErrorListener {

    final GokovaWindBoundService service;

    ErrorListener(GokovaWindBoundService service){
        this.service = service;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Log.d("GokovaWindBoundService", "error: " + error);
    }
}
