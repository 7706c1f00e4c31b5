package com.pelmetra.gokovawindfree.data;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.pelmetra.gokovawindfree.data.xml.WindData;

/**
 * {@link android.os.AsyncTask} that saves data to the provider
 *
 * @see GokovaWindBoundService
 * @see WindData
 *
 */
class SaveDataTask extends AsyncTask<WindData, Void, Boolean> {

    final GokovaWindBoundService service;

    SaveDataTask(GokovaWindBoundService service){
        this.service = service;
    }

    @Override
    protected Boolean doInBackground(WindData... windData) {
        // Called with (WindData[]) null on first run: the placeholder row is inserted instead of
        // saving data.
        if(windData == null){
            // insert default values
            ContentValues defaultValues = GokovaWindBoundService.defaultValues();
            service.getContentResolver().insert(Uri.parse(WeatherContract.weatherUri + "/"), defaultValues);
            // set first start done and show help overlay for the first start
            PreferencesHelper.setFirstStartDone(service.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit());
            PreferencesHelper.setHelpLayerEnabled(service.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit(), true);
            return false;
        } else {
            // save new wind-data
            service.saveWeatherData(windData[0]);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean check) {
        // A true result would start a new fetch once the save has finished.
        if(check){
            service.fetchWeatherData();
        }
    }
}
