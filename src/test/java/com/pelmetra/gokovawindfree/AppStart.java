package com.pelmetra.gokovawindfree;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmetra.gokovawindfree.app.GokovaWindMainSidebar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Starts the app under Robolectric against the station stand-in serving the feed file named by
 * -Dfeed (default stubs/gokovadata.xml) and prints what the screen shows. Asserts nothing; not
 * part of the test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String feed = System.getProperty("feed", "stubs/gokovadata.xml");
        AppHost host = new AppHost(new File(feed));
        final GokovaWindMainSidebar activity = AppHost.start();
        // the first start shows the placeholder row, then the fetched one
        AppHost.awaitFetchedRow(activity);

        System.out.println("== Feed: " + feed);
        System.out.println("Title: " + activity.getActionBar().getTitle());
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.getCount(); i++) {
            items.append(i == 0 ? "" : " | ").append(drawer.getItemAtPosition(i));
        }
        System.out.println("Drawer: " + items);
        System.out.println("Wind category: " + ((TextView) activity.findViewById(R.id.id_wind_cat)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.id_last_updated)).getText());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.weatherDataPager);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        // the pager adds its pages in no fixed order; they stand left to right
        pages.sort(Comparator.comparingInt(View::getLeft));
        for (int i = 0; i < pages.size(); i++) {
            System.out.println("-- Page " + (i + 1) + "\n" + ((TextView) pages.get(i)).getText());
        }
        host.station.stop();
    }
}
