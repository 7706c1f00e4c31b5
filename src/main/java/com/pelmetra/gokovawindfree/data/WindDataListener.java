package com.pelmetra.gokovawindfree.data;

import android.util.Log;

import com.android.volley.Response;
import com.pelmetra.gokovawindfree.data.xml.WindData;

/**
 * {@link com.android.volley.Response.Listener} that handles when the wind-data was fetched and saves it into the database
 *
 * @see GokovaWindBoundService
 * @see WindData
 *
 */
class WindDataListener implements Response.Listener {

    final GokovaWindBoundService service;

    WindDataListener(GokovaWindBoundService service){
        this.service = service;
    }

    public void handleWindData(final WindData windData) {
        // Runs on the delivery thread; saving is handed to SaveDataTask so the database write
        // happens in the background.
        Log.d(GokovaWindBoundService.class.getSimpleName(), windData.getSpeed());

        Log.d(GokovaWindBoundService.class.getSimpleName(), "data data parsed");
        new SaveDataTask(service).execute(windData);
    }

    @Override
    public void onResponse(final Object response) {
        // The response is cast to WindData; any other type throws ClassCastException.
        handleWindData((WindData) response);
    }
}
