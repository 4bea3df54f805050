// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The SOAP 1.1 envelope frame: writes Envelope/Body around the body that a subclass writes, and
 * reads a response envelope, keeping the Body's first element (or a Fault) in {@link #bodyIn}.
 * The envelope is always SOAP 1.1 (VER11, the version the app asks for).
 */
public class SoapEnvelope {
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The request body object, written inside Body. */
    public Object bodyOut;
    /** The parsed response: the Body's first element as read by {@link #readBodyElement}, or a SoapFault. */
    public Object bodyIn;

    /** Takes the app's version constant; the envelope is SOAP 1.1 either way. */
    public SoapEnvelope(int version) {
    }

    /** Serializes the request envelope as UTF-8 bytes. */
    public byte[] createRequestData() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer s = Xml.newSerializer();
        s.setOutput(out, "UTF-8");
        s.startDocument("UTF-8", null);
        s.setPrefix("i", XSI);
        s.setPrefix("d", XSD);
        s.setPrefix("v", ENV);
        s.startTag(ENV, "Envelope");
        s.startTag(ENV, "Body");
        writeBody(s);
        s.endTag(ENV, "Body");
        s.endTag(ENV, "Envelope");
        s.endDocument();
        s.flush();
        return out.toByteArray();
    }

    /** Writes the contents of Body. This frame writes nothing; subclasses write {@link #bodyOut}. */
    protected void writeBody(XmlSerializer s) throws IOException {
    }

    /**
     * Reads a response envelope from the stream (encoding taken from the XML declaration or
     * BOM). Sets {@link #bodyIn} to the Body's first element or to a SoapFault; it does not throw
     * for a Fault. Malformed XML is reported as an IOException.
     */
    public void parseResponse(InputStream in) throws IOException {
        bodyIn = null;
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            p.setInput(in, null);
            p.nextTag();
            p.require(XmlPullParser.START_TAG, null, "Envelope");
            while (p.nextTag() == XmlPullParser.START_TAG) {
                if (!"Body".equals(p.getName())) {
                    skip(p); // Header
                    continue;
                }
                while (p.nextTag() == XmlPullParser.START_TAG) {
                    if ("Fault".equals(p.getName()) && ENV.equals(p.getNamespace())) {
                        bodyIn = readFault(p);
                    } else if (bodyIn == null) {
                        bodyIn = readBodyElement(p);
                    } else {
                        skip(p);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            IOException io = new IOException("Malformed SOAP response: " + e.getMessage());
            io.initCause(e);
            throw io;
        }
    }

    /** Reads one Body element, the parser being on its START_TAG and left on its END_TAG. */
    protected Object readBodyElement(XmlPullParser p) throws IOException, XmlPullParserException {
        skip(p);
        return null;
    }

    private static SoapFault readFault(XmlPullParser p) throws IOException, XmlPullParserException {
        String code = null;
        String string = null;
        while (p.nextTag() == XmlPullParser.START_TAG) {
            String name = p.getName();
            String text = readText(p);
            if ("faultcode".equals(name)) {
                code = text;
            } else if ("faultstring".equals(name)) {
                string = text;
            }
        }
        return new SoapFault(code, string);
    }

    /** The text of the current element and all its descendants, leaving the parser on its END_TAG. */
    protected static String readText(XmlPullParser p) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        int depth = 1;
        while (depth > 0) {
            int ev = p.next();
            if (ev == XmlPullParser.START_TAG) {
                depth++;
            } else if (ev == XmlPullParser.END_TAG) {
                depth--;
            } else if (ev == XmlPullParser.TEXT) {
                sb.append(p.getText());
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document");
            }
        }
        return sb.toString().trim();
    }

    /** Skips the current element and its subtree, leaving the parser on its END_TAG. */
    protected static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
        readText(p);
    }
}
