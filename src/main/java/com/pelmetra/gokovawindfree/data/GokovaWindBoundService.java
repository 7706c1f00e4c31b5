/*
 * Keeps the single Gokova weather row in the content provider current for bound clients. A fetch
 * goes through the Volley queue built in onCreate; WindDataListener passes the parsed WindData to
 * a SaveDataTask, whose background step calls saveWeatherData to rewrite row _ID 1 and store the
 * update time. On first start a null SaveDataTask run inserts the placeholder row instead.
 */
package com.pelmetra.gokovawindfree.data;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.pelmetra.gokovawindfree.network.RequestQueues;
import com.pelmetra.gokovawindfree.data.xml.WindData;
import com.pelmetra.gokovawindfree.data.xml.WindDataHandler;
import com.pelmetra.gokovawindfree.data.xml.XmlRequest;

/**
 * {@link android.app.Service} that provides and manages the weather data to the UI
 *
 */
public class GokovaWindBoundService extends Service {


    private RequestQueue requestQueue;
    private static boolean isFirstRun = true;

    private final IBinder binder = new LocalBinder(this);

    /**
     * Create default values
     * if this app is launched for the first time
     *
     * @return ContentValues with default values
     */
    public static ContentValues defaultValues(){
        ContentValues defaultValues = new ContentValues();

        // The "init" id and "---" values mark the placeholder row until fetched data overwrites
        // it.
        defaultValues.put("weatherdata_id", "init");
        defaultValues.put("date", "---");
        defaultValues.put("time", "---");
        defaultValues.put("temperature", "---");
        defaultValues.put("speed", "---");
        defaultValues.put("direction", "---");
        defaultValues.put("airpressure", "---");
        defaultValues.put("maxwindspeed", "---");
        defaultValues.put("maxtemp", "---");
        defaultValues.put("averagewindspeed", "---");
        defaultValues.put("winddirectionname", "---");

        return defaultValues;
    }

    /**
     * Creates a new request to fetch weather information from the wind website
     */
    final void fetchWeatherData(){
        WindDataHandler parser = new WindDataHandler();

        String url = "http://mywebservice.windstation.example/gokovadata.xml";
        XmlRequest request = new XmlRequest(url, parser, null,
                new WindDataListener(this),
                new ErrorListener(this));
        // Volley delivers the result later through WindDataListener or ErrorListener, so this
        // returns before any data arrives.
        requestQueue.add(request);
    }

    public void insertPlaceholderData(){
        // A null array makes SaveDataTask take its placeholder branch, inserting defaultValues and
        // setting the first-start and help-layer preferences.
        new SaveDataTask(this).execute((WindData[])null);
    }

    public void saveWeatherData(final WindData windData){
        // update data
        float direction = 0;
        String directionString = "---";

        try{
            // Example: 90 becomes 270.0, 200 becomes 20.0 and exactly 180 becomes 0.0, so inputs
            // from 0 to 360 stay within that range.
            direction = Float.parseFloat(windData.getDirection());

            // reverse the wind direction
            if(direction < 180){
                direction += 180;
            } else {
                direction -= 180;
            }
            directionString = "" + direction;
        } catch (Exception e){
            Log.e(GokovaWindBoundService.class.getSimpleName(), "Error parsing wind-direction");
        }

        ContentValues values = new ContentValues();
        values.put("weatherdata_id", 1);
        values.put("date", windData.getDate());
        values.put("time", windData.getTime());
        values.put("temperature", windData.getTemperature());
        values.put("speed", windData.getSpeed());
        values.put("direction", directionString);
        values.put("airpressure", windData.getAirPressure());
        values.put("maxwindspeed", windData.getMaxWindSpeed());
        values.put("maxtemp", windData.getMaxTemp());
        values.put("averagewindspeed", windData.getAverageWindSpeed());
        // false because directionString is already reversed; 270.0 gives "W".
        String compassDirection = UnitConverter.degreesToCompass(directionString, false);
        values.put("winddirectionname", compassDirection);
        // Rewrites only the row with _ID 1, which the UI's loader selects; on a fresh table that
        // is the first inserted placeholder row.
        this.getContentResolver().update(Uri.parse(WeatherContract.weatherUri + "/"), values, WeatherContract._ID + " =?", new String[]{"1"});
        SharedPreferences prefs = getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
        PreferencesHelper.setLastUpdated(prefs.edit(), windData.getTime());
    }

    public void refreshData(){
        fetchWeatherData();
    }

    /**
     * First launch: inserts the placeholder row; the weather screen asks for the fetch once it
     * shows the row's "init" state.
     */
    public void onFirstStart(){
        insertPlaceholderData();
    }

    public void onRegularStart(){
        refreshData();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The last unbind stops the service, and returning false means onRebind is not called for
        // later binds.
        stopSelf();
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Builds the queue fetchWeatherData needs; the system runs onCreate before onBind, so bound
     * clients find it set.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // init request-queue
        requestQueue = RequestQueues.create(getBaseContext());
    }
}
