/*
 * Orders dates from earliest to latest by delegating to Date.compareTo; a null date throws.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import java.util.Comparator;
import java.util.Date;

public class CustomComparatorDateTimeStamp implements Comparator<Date> {
    @Override
    public int compare(Date date1, Date date2) {
        return date1.compareTo(date2);
    }
}
