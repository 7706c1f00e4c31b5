/*
 * SAX content-handler base whose subclasses expose one parsed object through getResult.
 */
package com.pelmetra.gokovawindfree.data.xml;

import org.xml.sax.helpers.DefaultHandler;

public abstract class ResultHandler extends DefaultHandler {

    public abstract Object getResult();

}
