package com.pelmetra.gokovawindfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pelmetra.gokovawindfree.app.GokovaWindMainSidebar;
import com.pelmetra.gokovawindfree.data.GokovaWindBoundService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import windstation.FeedServer;

/**
 * The host's part of a run under Robolectric: the station stand-in serving a feed file, the JVM
 * proxy that sends the app's feed URL to it, the bound service and the launcher activity.
 */
public final class AppHost {

    public final FeedServer station;

    public AppHost(final File feed) throws IOException {
        station = new FeedServer(feed, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(station.getPort()));
    }

    /** A feed file with one Data record. */
    public static File feed(final String speed, final String direction, final String temperature) throws IOException {
        File file = File.createTempFile("gokovadata", ".xml");
        file.deleteOnExit();
        String xml = "<XML><Data><ID_Number>7</ID_Number><Date>16.12.2026</Date><Time>14:30</Time>"
                + "<Temperature>" + temperature + "</Temperature><Speed>" + speed + "</Speed>"
                + "<Direction>" + direction + "</Direction><AirPressure>1013.2</AirPressure>"
                + "<MaxWindSpeed>31.5</MaxWindSpeed><MaxTemp>19.2</MaxTemp>"
                + "<AverageWindSpeed>21.7</AverageWindSpeed></Data></XML>";
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Creates the service and has bindService hand its binder over, as the system would. */
    public static GokovaWindBoundService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        GokovaWindBoundService service = Robolectric.setupService(GokovaWindBoundService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, GokovaWindBoundService.class), service.onBind(null));
        return service;
    }

    /**
     * Starts the launcher activity with the service bound. The service's saves wait until the
     * screen's first load is in: here the provider notifies at once, so a save landing between
     * the loader's query and its observer's registration would never be shown.
     */
    public static GokovaWindMainSidebar start() throws Exception {
        bindService();
        final List<Runnable> saves = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(saves::add);
        GokovaWindMainSidebar activity = Robolectric.buildActivity(GokovaWindMainSidebar.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.weatherDataPager);
        idleUntil(() -> pager.getAdapter() != null);
        ShadowPausedAsyncTask.overrideExecutor(null);
        saves.forEach(AsyncTask.SERIAL_EXECUTOR::execute);
        return activity;
    }

    /** Runs until the weather screen shows a fetched row: a last-updated line other than the fetching hint. */
    public static void awaitFetchedRow(final GokovaWindMainSidebar activity) throws Exception {
        final TextView lastUpdated = (TextView) activity.findViewById(R.id.id_last_updated);
        final String fetching = activity.getString(R.string.fetching_data_hint);
        idleUntil(() -> lastUpdated.length() > 0 && !fetching.contentEquals(lastUpdated.getText()));
    }

    /** Runs until the view shows the text; fails with the text it shows then. */
    public static void awaitText(final TextView view, final String expected) throws Exception {
        idleUntil(() -> expected.contentEquals(view.getText()));
        assertEquals(expected, view.getText().toString());
    }

    /** Runs the main looper until done holds or ten seconds pass; tells whether it holds. */
    public static boolean idleUntil(final Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return true;
    }
}
