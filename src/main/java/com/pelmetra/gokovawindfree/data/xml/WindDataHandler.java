/*
 * Collects wind readings from SAX events into a ten-slot string array and hands that array to a
 * WindData record. A start tag clears the buffer and turns capture on, characters() appends text,
 * and the end tag turns capture off and files the text into a slot chosen by element name. An XML
 * start tag creates a new record, and a Data end tag passes it the array.
 */
package com.pelmetra.gokovawindfree.data.xml;

import org.xml.sax.Attributes;

public class WindDataHandler extends ResultHandler {

    private String text;

    private boolean readingText;

    private String[] values = new String[10];

    /**
     * Static, so every handler instance shares one record, and each XML start tag replaces it.
     */
    private static WindData currentData;

    /**
     * Missing text becomes "---": <Speed>12</Speed> stores "12" in slot 4, while an empty <Speed/>
     * leaves text null and stores "---".
     */
    private void storeValue(int idx) {
        if (text != null) {
            values[idx] = (text.equals("---")? "---" : text);
        } else {
            values[idx] = "---";
        }
    }

    @Override
    public Object getResult() {
        return getData();
    }

    public WindData getData() {
        return currentData;
    }

    public void reset() {
        currentData = new WindData();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // The parser may split an element's text into several chunks; all of them are joined.
        if(readingText) {
            text = (text == null ? "" : text) + String.copyValueOf(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        readingText = false;

        // The array is never cleared, so a tag missing from a later Data block keeps the earlier
        // value. ID_Number bypasses storeValue, so empty text leaves slot 0 null.
        if(localName.equals("ID_Number"))
            values[0] = text;
        else if(localName.equals("Date"))
            storeValue(1);
        else if(localName.equals("Time"))
            storeValue(2);
        else if(localName.equals("Temperature"))
            storeValue(3);
        else if(localName.equals("Speed"))
            storeValue(4);
        else if(localName.equals("Direction"))
            storeValue(5);
        else if(localName.equals("AirPressure"))
            storeValue(6);
        else if(localName.equals("MaxWindSpeed"))
            storeValue(7);
        else if(localName.equals("MaxTemp"))
            storeValue(8);
        else if(localName.equals("AverageWindSpeed"))
            storeValue(9);
        else if(localName.equals("Data")) {
            currentData.setValues(values);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        readingText = true;
        text = null;

        if (localName.equals("XML"))
            this.reset();
    }

}
