package com.pelmetra.gokovawindfree.data;

import android.content.SharedPreferences;

/**
 * Helper class to help access the app-preferences more easily
 *
 *
 */
public class PreferencesHelper {


    /**
     * Set the first app launch done in preferences
     * Sets the preference "first start" to false
     *
     * @param edit - the editor of the {@link android.content.SharedPreferences}
     */
    public static void setFirstStartDone(final SharedPreferences.Editor edit){
        edit.putBoolean("first_start", false);
        // commit writes synchronously; these helpers are also called from SaveDataTask's
        // background thread.
        edit.commit();
    }

    /**
     * Set a new value for the "last updated" time
     *
     * @param edit - the editor of the {@link android.content.SharedPreferences}
     */
    public static void setLastUpdated(final SharedPreferences.Editor edit, final String lastUpdated){
        edit.putString("last_updated", lastUpdated);
        edit.commit();
    }

    /**
     * Set the help layer to enabled
     *
     * @param edit  - the editor of the {@link android.content.SharedPreferences}
     * @param enabled - whether the help layer is shown
     */
    public static void setHelpLayerEnabled(final SharedPreferences.Editor edit, boolean enabled){
        edit.putBoolean("help_layer", enabled);
        edit.commit();
    }

    public static boolean isFirstStart(final SharedPreferences prefs){
        // Defaults to true, so a fresh install counts as a first start until setFirstStartDone
        // runs.
        return prefs.getBoolean("first_start", true);
    }

    public static boolean isHelpLayerEnabled(final SharedPreferences prefs){
        // Defaults to false; SaveDataTask turns it on when it inserts the first-run placeholder.
        return prefs.getBoolean("help_layer", false);
    }
}
