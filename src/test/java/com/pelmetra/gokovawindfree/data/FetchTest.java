/*
 * Robolectric tests start GokovaWindBoundService, let it fetch a feed built by AppHost.feed, then
 * read row 1 of the weather provider and the shared preferences. firstStart creates both host and
 * service, so every test calls it before any other step, and the After hook then stops the station
 * of that host. Each wait polls AppHost.idleUntil on an effect the service leaves behind: the help
 * layer flag ends a first start, the last_updated preference ends a fetch, and a logged "error: "
 * line ends a failed request.
 */
package com.pelmetra.gokovawindfree.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.pelmetra.gokovawindfree.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The service's fetch of the station feed into row 1 of the provider, against the station stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchTest {

    private AppHost host;
    private GokovaWindBoundService service;

    @After
    public void stopStation() {
        host.station.stop();
    }

    /**
     * Gives every column of the row whose _ID is 1 as a string, in cursor order, or null when that
     * row is absent.
     */
    private static String[] row1() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse(WeatherContract.weatherUri + "/"), null, WeatherContract._ID + "=?", new String[]{"1"}, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String[] row = new String[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getString(i);
            }
            return row;
        } finally {
            cursor.close();
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0);
    }

    /** Starts the service as on a first start and waits for its last step, the help layer turned on. */
    private void firstStart(String speed, String direction) throws Exception {
        host = new AppHost(AppHost.feed(speed, direction, "18.5"));
        service = Robolectric.setupService(GokovaWindBoundService.class);
        service.onFirstStart();
        // Turning on the help layer is the last first-start step, so once it holds, the
        // placeholder row is already in.
        assertTrue(AppHost.idleUntil(() -> PreferencesHelper.isHelpLayerEnabled(prefs())));
    }

    private void fetchAndWait() throws Exception {
        service.refreshData();
        // "last updated" is stored after the row
        assertTrue(AppHost.idleUntil(() -> prefs().getString("last_updated", null) != null));
    }

    @Test
    public void firstStartInsertsPlaceholderRow() throws Exception {
        firstStart("24.0", "30");

        // The placeholder holds _ID 1, "init" and ten "---" columns, and first start clears the
        // first-start flag.
        assertEquals("[1, init, ---, ---, ---, ---, ---, ---, ---, ---, ---, ---]", Arrays.toString(row1()));
        assertFalse(PreferencesHelper.isFirstStart(prefs()));
    }

    @Test
    public void fetchStoresFeedWithReversedDirection() throws Exception {
        firstStart("24.0", "30");
        fetchAndWait();

        // Worked example: feed direction 30 is stored as 210.0 (30 + 180) with compass SSW; speed
        // 24.0 and the feed value 18.5 pass through unchanged.
        assertEquals("[1, 1, 16.12.2026, 14:30, 18.5, 24.0, 210.0, 1013.2, 31.5, 19.2, 21.7, SSW]",
                Arrays.toString(row1()));
        assertEquals("14:30", prefs().getString("last_updated", null));
    }

    @Test
    public void directionFrom180OnTurnsBack() throws Exception {
        firstStart("24.0", "200");
        fetchAndWait();

        // From 180 on, the turn subtracts instead: 200 is stored as 20.0, which is NNE.
        assertEquals("20.0", row1()[6]);
        assertEquals("NNE", row1()[11]);
    }

    @Test
    public void failedRequestLeavesRowAsItWas() throws Exception {
        firstStart("24.0", "30");
        // With the station stopped the request fails, so no last_updated appears; the wait goes on
        // the service's error log instead, and row 1 keeps "init".
        host.station.stop();
        service.refreshData();

        assertTrue(AppHost.idleUntil(() -> ShadowLog.getLogsForTag("GokovaWindBoundService").stream()
                .anyMatch(log -> log.msg.startsWith("error: "))));
        assertEquals("init", row1()[1]);
        assertNull(prefs().getString("last_updated", null));
    }
}
