package com.pelmetra.gokovawindfree.data;

import android.util.Log;

/**
 * A static class to calculate and convert from one unit to another. e.g. km/h to knots
 *
 */
public class UnitConverter {
	
	/**
	 * Calculate wind speed Kilometers per hour (kmh) to knots (kn)
	 * <br>
	 * Uses the formula: kn = kmh / 1.852
	 * 
	 * @param kmh
	 * @return knots as String if the parse-value was valid and "---" if the input value was not parsed correctly
	 */
	public static String kmhToKnots(final String kmh){
		String result = "---";
		try{		
			Float kmhv = Float.parseFloat(kmh);
			// Truncates rather than rounds, e.g. 20 km/h gives 10.799136, returned as "10.7"; 5
			// km/h gives 2.699784, returned as "2.6".
			Float knots = kmhv / 1.852f;
			
			String knotsString = "" + knots;
			int delimPosition = knotsString.indexOf(".");
			String onedec = "";
			// Keeps one decimal: 3 characters when there is one integer digit, otherwise 4.
			if(delimPosition == 1){
				onedec = knotsString.substring(0, 3);
			} else {
				onedec = knotsString.substring(0, 4);	
			}
			result = onedec;
		} catch (Exception e){
			Log.e("UnitCalcHelper", "Error converting km/h to knots. Error: ");
		}
		
		return result;
	}
	
	/**
	 * Calculate Kilometers per hour (kmh) to Beaufort wind scale
	 * 
	 * @param kmh input value e.g. from a xml-file
	 * @return a beaufort value from 0 to 12 or -1 if error
	 */
	public static int kmhToBeaufort(final String kmh){
		
		// -1 is returned only when parsing fails.
		int beaufort = -1;
		
		try{
			float kmhv = Float.parseFloat(kmh);
			// values below 1 km/h are calm
			beaufort = 0;

			// Each band includes its lower bound and excludes its upper bound, e.g. 29 gives 5 and
			// 28.9 gives 4.
			if(kmhv >= 1 && kmhv < 6)
				beaufort = 1;
			
			if(kmhv >= 6 && kmhv < 12)
				beaufort = 2;
			
			if(kmhv >= 12 && kmhv < 20)
				beaufort = 3;
			
			if(kmhv >= 20 && kmhv < 29)
				beaufort = 4;
			
			if(kmhv >= 29 && kmhv < 39)
				beaufort = 5;
			
			if(kmhv >= 39 && kmhv < 50)
				beaufort = 6;
			
			if(kmhv >= 50 && kmhv < 62)
				beaufort = 7;
			
			if(kmhv >= 62 && kmhv < 75)
				beaufort = 8;
			
			if(kmhv >= 75 && kmhv < 89)
				beaufort = 9;

			if(kmhv >= 89 && kmhv < 103)
				beaufort = 10;
			
			if(kmhv >= 103 && kmhv < 118)
				beaufort = 11;
			
			if(kmhv >= 118)
				beaufort = 12;		
					
		}catch (Exception e){
			Log.e("UnitCalcHelper", "Error converting km/h to beaufort. Error: " + e);
		}		
		
		return beaufort;
	}
	
	/**
	 * Converts a wind-direction in degree to its compass-name
	 * 
	 * @param dir - a wind-direction in degree
	 * @param reverseDegrees - Reverse the wind-direction degree by 180° before converting.
	 * @return the shortcut for the wind direction. e.g. W for 270°. '-' if the passed value was invalid
	 */
	public static String degreesToCompass(final String dir, final boolean reverseDegrees){
		
		// "-" is returned only when parsing fails.
		String result = "-";
		
		try{
			float degrees = 0;

            if(!reverseDegrees){
                degrees = Float.parseFloat(dir);
            } else {
                // value needs to be reversed
                float tmp = Float.parseFloat(dir);

                // Same 180-degree flip as in the service, e.g. 30 becomes 210.
                if(tmp < 180){
                    degrees = tmp + 180;
                } else {
                    degrees = tmp - 180;
                }
            }



            // Sixteen 22.5-degree sectors centred on each direction, with inclusive upper bounds,
            // e.g. 33.75 gives NNE and 33.76 gives NE. Everything unmatched falls to "N",
            // including 348.75 to 360, 0 to 11.25, negatives and values from 360 up.
            if(degrees > 11.25F && degrees <=  33.75F)
				result = "NNE";
			else if(degrees > 33.75F && degrees <=  56.25F)
				result = "NE";
			else if(degrees > 56.25F && degrees <=  78.75F)
				result = "ENE";
			else if(degrees > 78.75F && degrees <= 101.25F)
				result = "E";
			else if(degrees > 101.25F && degrees <= 123.75F)
				result = "ESE";
			else if(degrees > 123.75F && degrees <= 146.25F)
				result = "SE";
			else if(degrees > 146.25F && degrees <= 168.75F)
				result = "SSE";
			else if(degrees > 168.75F && degrees <= 191.25F)
				result = "S";
			else if(degrees > 191.25F && degrees <= 213.75F)
				result = "SSW";
			else if(degrees > 213.75F && degrees <= 236.25F)
				result = "SW";
			else if(degrees > 236.25F && degrees <= 258.75F)
				result = "WSW";
			else if(degrees > 258.75F && degrees <= 281.25F)
				result = "W";
			else if(degrees >= 281.25F && degrees <= 303.75F)
				result = "WNW";
			else if(degrees >  303.75F && degrees <= 326.25F)
				result = "NW";
			else if(degrees >  326.25F && degrees <= 348.75F)
				result = "NNW";
			else
				result = "N";	
		} catch (Exception e){
			Log.e("UnitCalcHelper", "Error converting wind-direction to name. No valid Float value!");
		}
		
		return result;
	}

}
