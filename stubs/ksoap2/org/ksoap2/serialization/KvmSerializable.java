// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object the envelope writes as one child element per property, in index order, each named
 * by the PropertyInfo that getPropertyInfo fills in.
 */
public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills in info.name (the element name) and info.type for the property at index. */
    @SuppressWarnings("rawtypes")
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
