package com.pelmetra.gokovawindfree.data.xml;

import com.a.a.a.j;
import com.a.a.m;
import com.a.a.o;
import com.a.a.p;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Request that decodes the response body to text, parses it with the given SAX handler and returns
 * the handler's result.
 */
public class XmlRequest extends p {

    private XMLReader reader;
    private ResultHandler handler;
    private final Map headers;
    private final v callback;

    public XmlRequest(String url, ResultHandler handler, Map headers, v listener, u errorListener) {
        super(0, url, errorListener);
        this.headers = headers;
        this.callback = listener;
        this.handler = handler;

        try {
            reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            // The same reader and handler are reused for every parse of this request.
            reader.setContentHandler(handler);
            // external entities are not needed to read the feed
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
        }

    }

    @Override
    protected t a(m response) {
        t result;
        try {
            String xmlString = new String(
                    response.b,
                    j.a(response.c));
            // Parsing from a character stream means any encoding in the XML declaration is
            // ignored, because decoding already happened above.
            reader.parse(new InputSource(
                    new StringReader(xmlString)));
            // The result is read after parse returns, so it reflects only this response if the
            // handler resets on its root element.
            result = t.a(handler.getResult(),
                    j.a(response));
        } catch (UnsupportedEncodingException e) {
            // Each failure is wrapped in o and returned as an error result, not thrown.
            result = t.a(new o(e));
        } catch (IOException e) {
            result = t.a(new o(e));
        } catch (SAXException e) {
            result = t.a(new o(e));
        }
        return result;
    }

    @Override
    protected void a(Object result) {
        callback.a(result);
    }

    @Override
    public Map g() {
        // Null headers fall back to the superclass's headers.
        return headers != null ? headers : super.g();
    }
}
