/*
 * Converts a ksoap2 SoapObject whose children are records into a Vector of TestQuestionSet items,
 * and presents that Vector to ksoap2 as a KvmSerializable array. The SoapObject constructor walks
 * the children in order and builds one TestQuestionSet from each nested SoapObject.
 * getPropertyCount and getProperty then read straight from the Vector, so property index i is list
 * element i.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TestQuestionSetList extends Vector<TestQuestionSet> implements KvmSerializable {
    public  TestQuestionSetList() {
    }

    public  TestQuestionSetList(SoapObject soapObject) {
        if (soapObject == null)
            return;
        if (soapObject != null) {
            int tableTypesPropertyCount = soapObject.getPropertyCount();
            // A child that is null or not exactly a SoapObject (equals compares classes, so
            // subclasses fail too) is skipped. The list can therefore be shorter than the child
            // count: three children with a primitive in the middle give size() 2.
            for (int iTableTypesProperty = 0; iTableTypesProperty < tableTypesPropertyCount; iTableTypesProperty++) {
                Object tableTypesProjectedProperty = soapObject.getProperty(iTableTypesProperty);
                if ((tableTypesProjectedProperty != null) && (tableTypesProjectedProperty.getClass().equals(SoapObject.class))) {
                    SoapObject soapTableTypes = (SoapObject) soapObject.getProperty(iTableTypesProperty);
                    TestQuestionSet tableTypes = new TestQuestionSet(soapTableTypes);
                    this.add(tableTypes);
                }
            }
        }
    }


    @Override
    public Object getProperty(int index) {
        // An index outside 0 to size()-1 throws, as Vector.get does.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo properties) {

        // Each index reports the same type and name, so ksoap2 treats every entry as one
        // TestQuestionSet element.
        properties.type =TestQuestionSet.class;
        properties.name = "TestQuestionSet";

    }

    @Override
    public void setProperty(int index, Object value) {
    }}
