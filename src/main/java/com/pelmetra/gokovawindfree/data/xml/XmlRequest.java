/*
 * Volley GET request that decodes the response body using the charset named in the response
 * headers. It runs the decoded text through a SAX reader wired to the supplied ResultHandler and
 * returns getResult() with cache metadata taken from the headers. The reader is built once in the
 * constructor with namespace support on and external entities off. Volley then passes the success
 * value to deliverResponse, which forwards it to the listener.
 */
package com.pelmetra.gokovawindfree.data.xml;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XmlRequest extends Request {

    private XMLReader reader;
    private ResultHandler handler;
    /**
     * When null, getHeaders falls back to Volley's default headers.
     */
    private final Map headers;
    private final Response.Listener callback;

    public XmlRequest(String url, ResultHandler handler, Map headers, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.headers = headers;
        this.callback = listener;
        this.handler = handler;

        try {
            reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            // the handler matches localName, which the parser fills only with namespaces on
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setContentHandler(handler);
            // external entities are not needed to read the feed
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
        }

    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            String xmlString = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // Parsing must finish before getResult is read, because the handler builds its result
            // during these callbacks.
            reader.parse(new InputSource(
                    new StringReader(xmlString)));
            result = Response.success(handler.getResult(),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Each failure is wrapped in ParseError and returned as an error result, not thrown.
            result = Response.error(new ParseError(e));
        } catch (IOException e) {
            result = Response.error(new ParseError(e));
        } catch (SAXException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(Object result) {
        callback.onResponse(result);
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        // Supplied headers replace the defaults entirely rather than being merged with them.
        return headers != null ? headers : super.getHeaders();
    }
}
