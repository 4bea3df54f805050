// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2.serialization;

/** A leaf element of a response: its name and its text content (entities already resolved). */
public class SoapPrimitive {
    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value == null ? "" : value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** The element's text. */
    @Override
    public String toString() {
        return value;
    }
}
