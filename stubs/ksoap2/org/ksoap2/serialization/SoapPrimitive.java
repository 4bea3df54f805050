// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2.serialization;

/** A leaf element of a response: its text content (entities already resolved). */
public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value == null ? "" : value;
    }

    /** The element's text. */
    @Override
    public String toString() {
        return value;
    }
}
