/*
 * Drives the started app through the drawer and its other root screens, the go-pro dialog and the
 * wind-category explanation. Each test begins in start, which serves a feed of speed 24.0,
 * direction 30 and temperature 18.5, launches the activity and waits for the fetched row. choose
 * switches screens through the drawer list, and started pops the intents that clicks fire, so each
 * assertion sees only its own.
 */
package com.pelmetra.gokovawindfree.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.pelmetra.gokovawindfree.AppHost;
import com.pelmetra.gokovawindfree.R;
import com.pelmetra.gokovawindfree.dialogs.ExplainWindCatDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer, the other root screens and the two dialogs, in the started app.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private AppHost host;
    private GokovaWindMainSidebar activity;

    @Before
    public void start() throws Exception {
        // AppHost points the JVM's HTTP proxy at the new server, so the app's feed request reaches
        // this feed.
        host = new AppHost(AppHost.feed("24.0", "30", "18.5"));
        activity = AppHost.start();
        AppHost.awaitFetchedRow(activity);
    }

    @After
    public void stopStation() {
        // Each test builds a new server in start, so the old one is stopped here.
        host.station.stop();
    }

    private Fragment choose(int drawerItem) {
        shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(drawerItem);
        // Idling the main looper runs the committed replace transaction, so findFragmentById
        // returns the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The intent of the activity started last, from whichever context. */
    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // started activities. It gives null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertOpens(String address, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    /**
     * Chooses items 3, 2, 1, 0 so that each differs from the screen shown and switchRootFragment
     * builds a new fragment. The titles come from the drawer_items array at the same position.
     */
    @Test
    public void drawerItemsShowTheirScreenAndTitle() {
        assertTrue(choose(3) instanceof CreditsFragment);
        assertEquals("Credits", activity.getActionBar().getTitle());
        assertTrue(choose(2) instanceof WebcamFragment);
        assertEquals("Webcam", activity.getActionBar().getTitle());
        assertTrue(choose(1) instanceof StatsFragment);
        assertEquals("Stats", activity.getActionBar().getTitle());
        assertTrue(choose(0) instanceof WeatherMainFragment);
        assertEquals("Wind", activity.getActionBar().getTitle());
    }

    /**
     * Choosing the item already shown keeps the same fragment and calls onTabSelected, which must
     * move the camera back to the spot. The camera is first moved to (1, 2) so the return is
     * visible.
     */
    @Test
    public void choosingTheShownWeatherScreenRecentresMap() {
        Fragment weather = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        GoogleMap map = ((SpotMapFragment) weather.getChildFragmentManager().findFragmentByTag("map_transaction")).getMap();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(1, 2)).build()));

        assertTrue(choose(0) == weather);
        // The latitude 37.036732 and bearing 270 are the spot's position, as assertMapOnSpot in
        // WeatherScreenTest also checks.
        assertEquals(37.036732, map.getCameraPosition().target.latitude, 0);
        assertEquals(270f, map.getCameraPosition().bearing, 0);
    }

    /**
     * While the drawer is open the action bar shows the app name; after it closes, the chosen
     * screen's title, Wind, returns.
     */
    @Test
    public void drawerToggleSwitchesTitle() throws Exception {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // nothing draws here, so the slide is stepped as drawing would step it
        AppHost.idleUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());

        drawer.closeDrawer(GravityCompat.START);
        AppHost.idleUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        assertEquals("Wind", activity.getActionBar().getTitle());
    }

    /**
     * The click goes through GoProClickListener, which shows the dialog in the stats fragment's
     * child fragment manager under the tag goprodialog. Idling lets that show transaction run.
     */
    @Test
    public void statsGoProAreaShowsGoProDialog() {
        Fragment stats = choose(1);
        activity.findViewById(R.id.stats_go_pro_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((DialogFragment) stats.getChildFragmentManager().findFragmentByTag("goprodialog")).getDialog().isShowing());
    }

    /**
     * The lite and pro buttons each start an ACTION_VIEW intent for their store page, checked in
     * turn by assertOpens.
     */
    @Test
    public void webcamButtonsOpenStorePages() {
        choose(2);
        assertOpens("market://details?id=com.pelmetra.gokovawindlite", R.id.webcam_logo_playstore_lite_btn);
        assertOpens("market://details?id=com.pelmetra.gokovawind", R.id.webcam_logo_playstore_pro_btn);
    }

    /**
     * Each credits site has two views, its address text and its logo, and both must open the same
     * address.
     */
    @Test
    public void creditsUrlsAndLogosOpenTheirSites() {
        choose(3);
        assertOpens("http://www.gokova.com", R.id.idCreditsGokovaUrl);
        assertOpens("http://www.gokova.com", R.id.idCreditsGokova);
        assertOpens("http://www.kiteboardgokova.com", R.id.idCreditsKbgUrl);
        assertOpens("http://www.kiteboardgokova.com", R.id.idCreditsKbg);
        assertOpens("http://www.credits-site.example", R.id.idCreditsFgUrl);
        assertOpens("http://www.credits-site.example", R.id.idCreditsFg);
    }

    /**
     * Opens the dialog from the options menu and returns the latest dialog Robolectric saw,
     * failing unless it is showing.
     */
    private AlertDialog showGoProDialog() {
        shadowOf(activity).clickMenuItem(R.id.idMenuGoPro);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void goProDialogOpensStorePagesAndCloses() {
        AlertDialog dialog = showGoProDialog();
        dialog.findViewById(R.id.dialog_go_pro_wrapper).performClick();
        assertEquals("market://details?id=com.pelmetra.gokovawind", started().getDataString());
        dialog.findViewById(R.id.dialog_go_lite_wrapper).performClick();
        assertEquals("market://details?id=com.pelmetra.gokovawindlite", started().getDataString());
        // The positive button opens the pro page too, after the two wrapper clicks have each fired
        // their own intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.pelmetra.gokovawind", started().getDataString());

        dialog = showGoProDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // This null holds only because started popped every earlier intent. The negative button
        // closes the dialog without starting anything.
        assertNull(started());
    }

    /**
     * 24 km/h falls in category 4, moderate breeze, so the card sends 4 in the speed extra. The
     * default of -2 tells a missing extra apart from -1.
     */
    @Test
    public void categoryCardOpensExplanationMarkingItsCategory() {
        activity.findViewById(R.id.id_wind_cat).performClick();
        Intent intent = started();
        assertEquals(4, intent.getIntExtra("speed", -2));

        ExplainWindCatDialogActivity explain = Robolectric.buildActivity(ExplainWindCatDialogActivity.class, intent).setup().get();
        // The explanation marks the sent category by wrapping its name in "> " and " <", and
        // leaves the others, such as 8, plain.
        assertEquals("> Moderate breeze <", ((TextView) explain.findViewById(R.id.id_windcat_tv_4)).getText().toString());
        assertEquals("Gale", ((TextView) explain.findViewById(R.id.id_windcat_tv_8)).getText().toString());
        explain.findViewById(R.id.id_explain_windcat_btn).performClick();
        assertTrue(explain.isFinishing());
    }

    /**
     * A speed of -1 stands for a failed conversion. No row, checked here at 0, 4 and 12, may carry
     * the ">" mark.
     */
    @Test
    public void explanationMarksNoCategoryForFailedConversion() {
        Intent intent = new Intent(activity, ExplainWindCatDialogActivity.class).putExtra("speed", -1);
        ExplainWindCatDialogActivity explain = Robolectric.buildActivity(ExplainWindCatDialogActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.id_windcat_tv_0, R.id.id_windcat_tv_4, R.id.id_windcat_tv_12}) {
            assertFalse(((TextView) explain.findViewById(id)).getText().toString().startsWith(">"));
        }
    }
}
