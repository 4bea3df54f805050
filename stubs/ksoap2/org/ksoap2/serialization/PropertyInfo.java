// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2.serialization;

/** Name and type of one property of a KvmSerializable. Only name is used when writing. */
public class PropertyInfo {
    public static final Class<String> STRING_CLASS = String.class;

    /** Element name of the property. */
    public String name;
    /** Java type of the property, e.g. STRING_CLASS; informational only. */
    public Object type;
}
