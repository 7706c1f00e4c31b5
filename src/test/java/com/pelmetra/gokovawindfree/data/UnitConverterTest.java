/*
 * Checks UnitConverter's string conversions from km/h to knots and Beaufort numbers and from
 * degrees to compass points, including the "---" input, which gives "---", -1 or "-".
 */
package com.pelmetra.gokovawindfree.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs under Robolectric for android.util.Log in the error paths. */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    @Test
    public void knotsKeepOneDecimalWithoutRounding() {
        // 5 km/h is 2.699… knots and 20 km/h is 10.799… knots, so a result of "2.6" and "10.7"
        // shows the digits are cut, not rounded.
        assertEquals("2.6", UnitConverter.kmhToKnots("5"));
        assertEquals("10.7", UnitConverter.kmhToKnots("20"));
        assertEquals("---", UnitConverter.kmhToKnots("---"));
    }

    @Test
    public void beaufortBandsIncludeTheirLowerBound() {
        // Each pair sits on a band edge: 0.9 is 0 but 1 is 1, 5.9 is still 1 but 6 is 2, and 117.9
        // is 11 but 118 is 12.
        String[] kmh = {"0.9", "1", "5.9", "6", "12", "20", "28.9", "29", "39", "50", "62", "75", "89", "103", "117.9", "118"};
        int[] beaufort = {0, 1, 1, 2, 3, 4, 4, 5, 6, 7, 8, 9, 10, 11, 11, 12};
        for (int i = 0; i < kmh.length; i++) {
            assertEquals(kmh[i], beaufort[i], UnitConverter.kmhToBeaufort(kmh[i]));
        }
        assertEquals(-1, UnitConverter.kmhToBeaufort("---"));
    }

    @Test
    public void compassSectorsIncludeTheirUpperBound() {
        // Sectors are 22.5 degrees wide and each keeps its upper bound: 11.25 is N but 11.26 is
        // NNE, and 348.76 goes round to N.
        String[] degrees = {"0", "11.25", "11.26", "33.75", "33.76", "90", "180", "213.75", "270", "281.25", "300", "326.25", "348.75", "348.76"};
        String[] names = {"N", "N", "NNE", "NNE", "NE", "E", "S", "SSW", "W", "W", "WNW", "NW", "NNW", "N"};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals(degrees[i], names[i], UnitConverter.degreesToCompass(degrees[i], false));
        }
        assertEquals("-", UnitConverter.degreesToCompass("---", false));
    }

    @Test
    public void reversedCompassTurnsBy180() {
        // With true the bearing is turned by 180: 30 reads as 210 (SSW), 210 as 30 (NNE); text
        // that is not a number still gives "-".
        assertEquals("SSW", UnitConverter.degreesToCompass("30", true));
        assertEquals("NNE", UnitConverter.degreesToCompass("210", true));
        assertEquals("-", UnitConverter.degreesToCompass("x", true));
    }
}
