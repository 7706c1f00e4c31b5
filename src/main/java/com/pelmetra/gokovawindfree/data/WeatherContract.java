package com.pelmetra.gokovawindfree.data;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract class for a weather.
 * Defines a base-uri for the ContentResolver and basic table columns
 *
 */
public class WeatherContract implements BaseColumns{

    /**
     * Resolves to the base URI plus "/gokova"; callers append "/" before querying, inserting or
     * updating.
     */
    public static final Uri weatherUri = ProviderUris.baseUri
            .buildUpon()
            .appendPath("gokova")
            .build();

}
