/*
 * Starts the launcher against a local feed server and checks the weather screen: the fetched row
 * in the last-updated line, the wind card and the three pager pages, the map arrow and camera, the
 * update and help menu items, and the play-services check. Helpers reach into the screen's
 * fragmentCache, the arrow's image and angle, and the map fragment tagged map_transaction. Each
 * test then waits as it needs, for a fetched row or for a given text.
 */
package com.pelmetra.gokovawindfree.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.pelmetra.gokovawindfree.AppHost;
import com.pelmetra.gokovawindfree.R;
import com.pelmetra.gokovawindfree.data.GokovaWindBoundService;
import com.pelmetra.gokovawindfree.data.WeatherContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The weather screen, started as the launcher shows it, against the station stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {

    /**
     * Built from the Date and Time that AppHost.feed writes into every feed.
     */
    static final String LAST_UPDATED = "Last updated: 16.12.2026 / 14:30";

    private AppHost host;
    private GokovaWindMainSidebar activity;

    @After
    public void tearDown() {
        host.station.stop();
        // Puts the play-services status back to 0, so a test that set an error status does not
        // carry it into the next.
        GooglePlayServicesUtil.setStatus(0);
    }

    private void start(File feed) throws Exception {
        host = new AppHost(feed);
        activity = AppHost.start();
    }

    private void startShowing(String speed, String direction, String temperature) throws Exception {
        start(AppHost.feed(speed, direction, temperature));
        AppHost.awaitFetchedRow(activity);
    }

    /** A later start with no row stored, while the station is down. */
    private void startLaterWithStationDown() throws Exception {
        // With first_start false the app treats this as a later start: no placeholder row and no
        // help layer.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0)
                .edit().putBoolean("first_start", false).commit();
        host = new AppHost(AppHost.feed("24.0", "30", "18.5"));
        // The server is stopped before the app starts, so its fetch fails and no row is ever
        // stored.
        host.station.stop();
        activity = AppHost.start();
    }

    private WeatherMainFragment screen() {
        return (WeatherMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    private String page(int index) {
        // fragmentCache holds the pager's page fragments by position; each page's view is its
        // TextView.
        return ((TextView) ((Fragment) screen().fragmentCache.get(index)).getView()).getText().toString();
    }

    private ImageView arrow() {
        return (ImageView) ((FrameLayout) activity.findViewById(R.id.map_arrow_placeholder_frame)).getChildAt(0);
    }

    private int arrowImage() {
        // getCreatedFromResId tells which drawable resource the arrow shows, such as arrow_to,
        // arrow_from or nowind.
        return shadowOf(arrow().getDrawable()).getCreatedFromResId();
    }

    private float arrowAngle() {
        // The arrow view keeps its rotation in a private field named angle, which is read here by
        // reflection.
        return (Float) ReflectionHelpers.getField(arrow(), "angle");
    }

    private View updateAction() {
        // Idling first lets a pending menu re-preparation run. onPrepareOptionsMenu sets a
        // ProgressBar action view while updating and null otherwise.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getOptionsMenu().findItem(R.id.idMenuUpdate).getActionView();
    }

    private GoogleMap map() {
        return ((SpotMapFragment) screen().getChildFragmentManager().findFragmentByTag("map_transaction")).getMap();
    }

    /**
     * The spot's camera is target 37.036732, 28.331999, zoom 14 and bearing 270.
     */
    private void assertMapOnSpot() {
        CameraPosition camera = map().getCameraPosition();
        assertEquals(37.036732, camera.target.latitude, 0);
        assertEquals(28.331999, camera.target.longitude, 0);
        assertEquals(14f, camera.zoom, 0);
        assertEquals(270f, camera.bearing, 0);
    }

    /**
     * After the first start both preferences read false even though true is passed as the default,
     * so the test tells a written false from an absent key.
     */
    @Test
    public void firstStartShowsFetchedRowAndHelpOnce() throws Exception {
        startShowing("24.0", "30", "18.5");

        assertEquals(LAST_UPDATED, text(R.id.id_last_updated).getText().toString());
        // 24.0 km/h gives the Moderate breeze card in the wind_04 colour, category 4.
        assertEquals("Moderate breeze", text(R.id.id_wind_cat).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.wind_04),
                ((ColorDrawable) text(R.id.id_wind_cat).getBackground()).getColor());
        // shown by the placeholder's load, left on by the fetched row's
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_help_overlay_main).getVisibility());
        SharedPreferences prefs = activity.getSharedPreferences("shared_prefs", 0);
        assertFalse(prefs.getBoolean("first_start", true));
        assertFalse(prefs.getBoolean("help_layer", true));
    }

    /**
     * A stale row with other date, time and values is stored before start with first_start false,
     * so the screen first loads that row and must then replace it with the fetched one.
     */
    @Test
    public void laterStartFetchesOverStoredRow() throws Exception {
        ContentValues stale = GokovaWindBoundService.defaultValues();
        stale.put("weatherdata_id", "1");
        stale.put("date", "01.01.2026");
        stale.put("time", "08:00");
        stale.put("temperature", "9.0");
        stale.put("speed", "3.0");
        stale.put("direction", "90.0");
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_prefs", 0)
                .edit().putBoolean("first_start", false).commit();
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse(WeatherContract.weatherUri + "/"), stale);
        start(AppHost.feed("24.0", "30", "18.5"));

        AppHost.awaitText(text(R.id.id_last_updated), LAST_UPDATED);
        assertEquals("Moderate breeze", text(R.id.id_wind_cat).getText().toString());
        // This is not a first start, so the help overlay stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.id_help_overlay_main).getVisibility());
    }

    @Test
    public void pagesShowRowValuesAndArrowToggles() throws Exception {
        startShowing("24.0", "30", "18.5");

        assertEquals(3, ((ViewPager) activity.findViewById(R.id.weatherDataPager)).getAdapter().getCount());
        // The feed's direction 30 is shown as 210.0, turned by 180°, and named SSW. 24.0 km/h is
        // shown as 12.9 kn.
        assertEquals("Wind speed: 24.0 km/h (12.9 kn)\nTemperature: 18.5 °C\nDirection: 210.0°\n"
                + "Air pressure: 1013.2 hPa\nDirection name: SSW", page(0));
        assertEquals("Date: 16.12.2026\nTime: 14:30\nMax wind speed: 31.5 km/h\nMax temperature: 19.2 °C", page(1));
        assertEquals("Average wind speed: 21.7 km/h", page(2));
        assertEquals(R.drawable.arrow_to, arrowImage());
        assertEquals(210f, arrowAngle(), 0);

        // Each click flips the arrow between arrow_to and arrow_from, and switches the page's
        // direction name between the stored SSW and the reversed NNE, the name of 30°.
        arrow().performClick();
        assertEquals(R.drawable.arrow_from, arrowImage());
        assertTrue(page(0).endsWith("Direction name: NNE"));
        arrow().performClick();
        assertEquals(R.drawable.arrow_to, arrowImage());
        assertTrue(page(0).endsWith("Direction name: SSW"));
    }

    /**
     * Speed 0.0 shows the nowind image at angle 0 and a Calm card in the default text colour,
     * whatever the direction.
     */
    @Test
    public void zeroSpeedShowsNoWindAndCalmCard() throws Exception {
        startShowing("0.0", "30", "18.5");

        assertEquals(R.drawable.nowind, arrowImage());
        assertEquals(0f, arrowAngle(), 0);
        assertEquals("Calm", text(R.id.id_wind_cat).getText().toString());
        assertEquals(activity.getResources().getColor(android.R.color.primary_text_light),
                text(R.id.id_wind_cat).getCurrentTextColor());
        // no wind to point at: the click changes nothing
        arrow().performClick();
        assertEquals(R.drawable.nowind, arrowImage());
    }

    /**
     * A temperature of --- in the fetched row, after the screen is set up, turns the last-updated
     * line into the red "Service unavailable!" hint.
     */
    @Test
    public void missingTemperatureAfterInitShowsServiceUnavailable() throws Exception {
        startShowing("24.0", "30", "---");

        assertEquals("Service unavailable!", text(R.id.id_last_updated).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.no_service_hint_red),
                text(R.id.id_last_updated).getCurrentTextColor());
    }

    @Test
    public void withoutRowOneNoDataPageAndArrowClickIsHarmless() throws Exception {
        startLaterWithStationDown();

        // With no row the pager holds a single NoDataFragment, so the arrow click has no wind to
        // toggle and the arrow stays arrow_to.
        assertEquals(1, screen().fragmentCache.size());
        assertEquals("No data", page(0));
        arrow().performClick();
        assertEquals(R.drawable.arrow_to, arrowImage());
    }

    @Test
    public void menuUpdateFetchesAndProgressShowsUntilRowArrives() throws Exception {
        // the first start's placeholder, while the station is down: the screen waits for data
        host = new AppHost(AppHost.feed("24.0", "30", "18.5"));
        // The server is stopped, so the first start's placeholder stays with the fetching hint
        // while the update item shows progress.
        host.station.stop();
        activity = AppHost.start();
        AppHost.awaitText(text(R.id.id_last_updated), activity.getString(R.string.fetching_data_hint));
        assertNotNull(updateAction());

        // A new AppHost starts a fresh server with the same feed and points the proxy at its port.
        // The menu click then asks the bound service to refresh.
        host = new AppHost(AppHost.feed("24.0", "30", "18.5"));
        shadowOf(activity).clickMenuItem(R.id.idMenuUpdate);
        AppHost.awaitText(text(R.id.id_last_updated), LAST_UPDATED);
        // Once the row arrives, the progress view is gone.
        assertNull(updateAction());
    }

    @Test
    public void helpMenuShowsOverlayAndTapHidesIt() throws Exception {
        startLaterWithStationDown();
        View overlay = activity.findViewById(R.id.id_help_overlay_main);
        assertEquals(View.GONE, overlay.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.idMenuHelp);
        // Showing and hiding the overlay take time, so the test waits on helpLayerVisible rather
        // than checking at once.
        AppHost.idleUntil(() -> screen().helpLayerVisible);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(1f, overlay.getAlpha(), 0);

        overlay.performClick();
        AppHost.idleUntil(() -> !screen().helpLayerVisible);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void homeButtonRecentresMap() throws Exception {
        startShowing("24.0", "30", "18.5");
        // Moves the zoom, bearing and target away, so every value the home button restores is
        // checked.
        map().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder().target(new LatLng(1, 2)).zoom(3f).bearing(4f).build()));

        activity.findViewById(R.id.map_btn_home).performClick();
        assertMapOnSpot();
    }

    @Test
    public void recoverablePlayServicesErrorShowsDialogWhoseCancelFinishes() throws Exception {
        // Status 2 makes the availability check report an error that the screen answers with an
        // error dialog. Cancelling it runs DialogCancelListener, which shows the unsupported toast
        // and finishes the activity.
        GooglePlayServicesUtil.setStatus(2);
        startLaterWithStationDown();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.common_google_play_services_unsupported_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unrecoverablePlayServicesErrorFinishes() throws Exception {
        // Status 16 gets no dialog: the activity finishes at once with the same toast.
        GooglePlayServicesUtil.setStatus(16);
        startLaterWithStationDown();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.common_google_play_services_unsupported_text), ShadowToast.getTextOfLatestToast());
    }
}
