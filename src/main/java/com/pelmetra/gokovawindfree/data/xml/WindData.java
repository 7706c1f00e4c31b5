/*
 * Holds one feed record as plain strings. setValues copies the handler's ordered slots into fields
 * once, and the getters hand them out unparsed.
 */
package com.pelmetra.gokovawindfree.data.xml;

/**
 * One Data record of the station's feed, as WindDataHandler collects it.
 */
public class WindData extends ParseResult {

    /**
     * Every field stays null until setValues runs.
     */
    private String date;
    private String time;
    private String temperature;
    private String speed;
    private String direction;
    private String airPressure;
    private String maxWindSpeed;
    private String maxTemp;
    private String averageWindSpeed;

    /**
     * Takes the handler's slots: 0 ID_Number, 1 Date, 2 Time, 3 Temperature, 4 Speed,
     * 5 Direction, 6 AirPressure, 7 MaxWindSpeed, 8 MaxTemp, 9 AverageWindSpeed.
     */
    public void setValues(final String[] values) {
        // Slot 0, the ID number, is not kept. values needs at least ten entries; otherwise
        // indexing throws ArrayIndexOutOfBoundsException partway, leaving the earlier fields
        // assigned and the later ones unchanged.
        date = values[1];
        time = values[2];
        temperature = values[3];
        speed = values[4];
        direction = values[5];
        airPressure = values[6];
        maxWindSpeed = values[7];
        maxTemp = values[8];
        averageWindSpeed = values[9];
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getSpeed() {
        return speed;
    }

    public String getDirection() {
        return direction;
    }

    public String getAirPressure() {
        return airPressure;
    }

    public String getMaxWindSpeed() {
        return maxWindSpeed;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public String getAverageWindSpeed() {
        return averageWindSpeed;
    }
}
