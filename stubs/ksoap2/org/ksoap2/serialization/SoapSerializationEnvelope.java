// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Writes a SoapObject request as a document/literal body and reads the answer back as
 * SoapObject / SoapPrimitive trees.
 *
 * Request: the operation element in its namespace (declared as the default namespace), each
 * property a child element; a KvmSerializable value becomes child elements in index order named
 * by its PropertyInfo names (so a Vector implementing KvmSerializable writes each item under the
 * name its getPropertyInfo gives); a plain Vector writes each item under the item's simple class
 * name; null is written as xsi:nil="true"; other values as their toString() text. With dotNet set,
 * all child elements are in the operation's namespace (as ASP.NET services expect); otherwise
 * they are unqualified. No xsi:type attributes are written, whatever implicitTypes says.
 *
 * Response: see {@link #getResponse()}.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Kept for the callers; types are always implicit (no xsi:type attributes). */
    public boolean implicitTypes;
    /** When true, child elements are written in the request's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Sets the request; it must be a SoapObject. */
    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The operation's result: the first child of the response element (e.g. OpResult inside
     * OpResponse). It is a SoapPrimitive holding the text when the result has no child elements
     * (empty text for an empty element), a SoapObject of its child elements otherwise, and null
     * when the response element has no child or the result is xsi:nil. A Fault in the answer is
     * thrown as SoapFault.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof SoapObject) {
            SoapObject response = (SoapObject) bodyIn;
            return response.getPropertyCount() == 0 ? null : response.getProperty(0);
        }
        return null;
    }

    @Override
    protected void writeBody(XmlSerializer s) throws IOException {
        if (bodyOut == null) {
            return;
        }
        if (!(bodyOut instanceof SoapObject)) {
            throw new IllegalArgumentException("The request must be a SoapObject");
        }
        SoapObject request = (SoapObject) bodyOut;
        String ns = request.getNamespace() == null ? "" : request.getNamespace();
        s.setPrefix(dotNet ? "" : "n0", ns);
        s.startTag(ns, request.getName());
        writeProperties(s, dotNet ? ns : "", request);
        s.endTag(ns, request.getName());
    }

    private void writeProperties(XmlSerializer s, String ns, KvmSerializable obj) throws IOException {
        int count = obj.getPropertyCount();
        for (int i = 0; i < count; i++) {
            PropertyInfo info = new PropertyInfo();
            obj.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
            writeElement(s, ns, info.name != null ? info.name : "item", obj.getProperty(i));
        }
    }

    private void writeElement(XmlSerializer s, String ns, String name, Object value) throws IOException {
        s.startTag(ns, name);
        if (value == null) {
            s.attribute(XSI, "nil", "true");
        } else if (value instanceof KvmSerializable) {
            writeProperties(s, ns, (KvmSerializable) value);
        } else if (value instanceof Vector) {
            for (Object item : (Vector<?>) value) {
                writeElement(s, ns, item == null ? "anyType" : item.getClass().getSimpleName(), item);
            }
        } else {
            s.text(value.toString());
        }
        s.endTag(ns, name);
    }

    /** The response element (OpResponse) read as a tree. */
    @Override
    protected Object readBodyElement(XmlPullParser p) throws IOException, XmlPullParserException {
        return readElement(p);
    }

    /**
     * Reads the element the parser is on (leaving it on its END_TAG): a SoapObject when it has
     * child elements, null when it is xsi:nil, else a SoapPrimitive with its text.
     */
    private static Object readElement(XmlPullParser p) throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        boolean nil = "true".equals(p.getAttributeValue(XSI, "nil"));
        SoapObject obj = null;
        StringBuilder text = new StringBuilder();
        int ev;
        while ((ev = p.next()) != XmlPullParser.END_TAG) {
            if (ev == XmlPullParser.START_TAG) {
                if (obj == null) {
                    obj = new SoapObject(ns, name);
                }
                String childName = p.getName();
                obj.addProperty(childName, readElement(p));
            } else if (ev == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document");
            }
        }
        if (obj != null) {
            return obj;
        }
        return nil ? null : new SoapPrimitive(text.toString());
    }
}
