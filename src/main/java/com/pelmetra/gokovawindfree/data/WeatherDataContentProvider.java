/*
 * Serves the single weather_gokova table through a ContentResolver. The static matcher maps paths
 * under the ProviderUris authority to codes, and each operation acts only on GOKOVA, which the
 * weatherUri-plus-slash URIs reach; INIT and UPDATE are registered but fall through every switch.
 * Queries watch their URI and updates notify it, so loaders reload after each save.
 */
package com.pelmetra.gokovawindfree.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Implementation of {@link android.content.ContentProvider} for the application
 *
 */
public class WeatherDataContentProvider extends ContentProvider {

    private final String TAG = WeatherDataContentProvider.class.getSimpleName();
    private static final UriMatcher uriMatcher = buildUriMatcher();

    private WeatherDatabaseHelper dbHelper;

    private static final int INIT = 1;
    private static final int GOKOVA = 100;
    private static final int UPDATE=110;

    /**
     * Built once when the class loads; any path not added here matches NO_MATCH, leaving each
     * operation's default result.
     */
    private static final UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = ProviderUris.baseUri.getAuthority();

        matcher.addURI(authority, "gokova/init/", INIT);
        matcher.addURI(authority, "gokova/", GOKOVA);
        matcher.addURI(authority, "gokova/update/", UPDATE);

        return matcher;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int value = 0;

        // Unmatched URIs delete nothing and return 0.
        switch(uriMatcher.match(uri)){
            case GOKOVA:
                value = db.delete("weather_gokova", selection, selectionArgs);
                break;
        }

        return value;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        Uri res = null;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch(uriMatcher.match(uri)){
            case GOKOVA:
                // db.insert returns -1 on failure, so the check skips notification and leaves res
                // null.
                long gokovaId = db.insert("weather_gokova", null, values);
                if(gokovaId > 0){
                    Uri newUri = ContentUris.withAppendedId(uri, gokovaId);
                    getContext().getContentResolver().notifyChange(newUri, null);
                    // Built by plain concatenation, so ".../gokova/" with id 1 gives
                    // ".../gokova/1"; a URI without the trailing slash would get the digits joined
                    // onto its last segment.
                    res = Uri.parse(uri.toString() + gokovaId);
                }
                break;
        }
        return res;
    }

    @Override
    public boolean onCreate() {
        // Only creates the helper; the database is opened or created on the first
        // getWritableDatabase call.
        dbHelper = new WeatherDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        Cursor c = null;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)){
            case GOKOVA:
                c = db.query("weather_gokova", projection, selection, selectionArgs, null, null, sortOrder);
                // Ties the cursor to the query URI, so a notifyChange on that URI from update
                // makes the CursorLoader reload.
                c.setNotificationUri(getContext().getContentResolver(), uri);
                break;
        }

        return c;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int value = 0;

        switch (uriMatcher.match(uri)){
            case GOKOVA:
                value = db.update("weather_gokova", values, selection, selectionArgs);
                // Notifies even when zero rows changed, so observers reload after every update
                // call.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
        }


        return value;
    }
}
