package com.pelmetra.gokovawindfree.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Implementation of SQLiteOpenHelper
 * used form the ContentProvider to access the database
 *
 */
public class WeatherDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Pass the context which is to use when opening or creating the database
     *
     * @param context to use for locating paths to the the database
     */
    public WeatherDatabaseHelper(final Context context){
        // Version 1. onUpgrade is empty, so after a version bump the existing table is kept
        // unchanged.
        super(context, "WeatherDatabase", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Every value is stored as text, numbers included. weatherdata_id is not null, so every
        // insert must supply it.
        db.execSQL("create table " + "weather_gokova" + "(" +
                WeatherContract._ID + " integer primary key autoincrement, " +
                "weatherdata_id" + " text not null, " +
                "date" + " text DEFAULT '-', " +
                "time" + " text DEFAULT '-', " +
                "temperature" + " text DEFAULT '-', " +
                "speed" + " text DEFAULT '-', " +
                "direction" + " text DEFAULT '-', " +
                "airpressure" + " text DEFAULT '-', " +
                "maxwindspeed" + " text DEFAULT '-', " +
                "maxtemp" + " text DEFAULT '-', " +
                "averagewindspeed" + " text DEFAULT '-', " +
                "winddirectionname" + " text DEFAULT '-' " +
                ");");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {

    }
}
