// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A named element with ordered, named properties. Used both for requests (the operation element,
 * with addProperty for each parameter) and for parsed responses (an element with child elements,
 * each child a SoapPrimitive, a SoapObject, or null for xsi:nil).
 */
public class SoapObject implements KvmSerializable {
    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /**
     * Appends a property. The value may be null, a String, a number, a Boolean, a KvmSerializable
     * (a Vector that implements it included), a SoapObject or a java.util.Vector.
     */
    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    @Override
    public int getPropertyCount() {
        return values.size();
    }

    @Override
    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property with this name. Throws RuntimeException when there is none. */
    public Object getProperty(String name) {
        int i = names.indexOf(name);
        if (i < 0) {
            throw new RuntimeException("No property named " + name + " in " + this.name);
        }
        return values.get(i);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    /** The property's text (toString of its value), or null when the value is null. */
    public String getPropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null ? null : value.toString();
    }

    @Override
    public void setProperty(int index, Object value) {
        values.set(index, value);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = names.get(index);
        Object value = values.get(index);
        info.type = value == null ? null : value.getClass();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
