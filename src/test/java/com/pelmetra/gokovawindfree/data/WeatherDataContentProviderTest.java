/*
 * Drives the weather content provider through the application's ContentResolver on the gokova
 * path: an insert of the service's default values gives row URI gokova/1, an update by _ID changes
 * speed, and a delete removes the row. The gokova/init path gives null for insert and query.
 */
package com.pelmetra.gokovawindfree.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherDataContentProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    /**
     * The trailing slash lets gokova + "1" form the row URI that insert returns.
     */
    private final Uri gokova = Uri.parse("content://com.pelmetra.gokovawindfree/gokova/");

    private Cursor speeds() {
        // Only speed is projected, so column 0 is speed.
        return resolver.query(gokova, new String[]{"speed"}, null, null, null);
    }

    @Test
    public void queryInsertUpdateDeleteOnGokova() {
        ContentValues values = GokovaWindBoundService.defaultValues();
        assertEquals(gokova + "1", resolver.insert(gokova, values).toString());

        values.put("speed", "12.0");
        resolver.update(gokova, values, WeatherContract._ID + "=?", new String[]{"1"});
        Cursor cursor = speeds();
        cursor.moveToFirst();
        assertEquals(1, cursor.getCount());
        assertEquals("12.0", cursor.getString(0));
        cursor.close();

        resolver.delete(gokova, WeatherContract._ID + "=?", new String[]{"1"});
        cursor = speeds();
        // An empty cursor, not null, shows the delete took row 1 out.
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void otherPathsChangeAndReturnNothing() {
        Uri init = Uri.parse("content://com.pelmetra.gokovawindfree/gokova/init/");
        assertNull(resolver.insert(init, GokovaWindBoundService.defaultValues()));
        assertNull(resolver.query(init, null, null, null, null));
        // No gokova row exists afterwards, so the init insert added nothing.
        assertEquals(0, speeds().getCount());
    }
}
