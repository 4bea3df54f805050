/*
 * Converts a ksoap2 SoapObject whose children are activity records into a Vector of
 * UserLearningActivities, and presents that Vector to ksoap2 as a KvmSerializable array. The
 * SoapObject constructor builds one UserLearningActivities per nested SoapObject child, in
 * response order. getPropertyCount and getProperty read directly from the Vector, so property
 * index i is list element i.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UserActivityList extends Vector<UserLearningActivities> implements KvmSerializable {
    public  UserActivityList() {
    }

    public  UserActivityList(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject != null) {
            int tableTypesPropertyCount = soapObject.getPropertyCount();
            // Null children and children whose class is not exactly SoapObject are skipped without
            // error. With four children where one is a SoapPrimitive, the list ends with three
            // entries.
            for (int iTableTypesProperty = 0; iTableTypesProperty < tableTypesPropertyCount; iTableTypesProperty++) {
                Object tableTypesProjectedProperty = soapObject.getProperty(iTableTypesProperty);
                if ((tableTypesProjectedProperty != null) && (tableTypesProjectedProperty.getClass().equals(SoapObject.class))) {
                    SoapObject soapTableTypes = (SoapObject) soapObject.getProperty(iTableTypesProperty);
                    UserLearningActivities tableTypes = new UserLearningActivities(soapTableTypes);
                    this.add(tableTypes);
                }
            }
        }
    }


    @Override
    public Object getProperty(int index) {
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo properties) {

        // Every index gets the same element type and name, so each list entry is written as a
        // UserLearningActivities element.
        properties.type =UserLearningActivities.class;
        properties.name = "UserLearningActivities";

    }

    @Override
    public void setProperty(int index, Object value) {
    }}
