/*
 * Sorts learning-activity records by time, turning each record's day-month-year timestamp string
 * into a Date and comparing the two dates.
 */
package nic.cgscert.cgmultimediatextbooks.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

import nic.cgscert.cgmultimediatextbooks.database.model.UserLearningActivities;

public class CustomComparatorByDateTimeStamp implements Comparator<UserLearningActivities> {


    SimpleDateFormat sdf=new SimpleDateFormat("ddMMyyyy_hhmmss");


    @Override
    public int compare(UserLearningActivities o1, UserLearningActivities o2) {

        try {
            return sdf.parse(o1.getDateTimeStamp()).compareTo(sdf.parse(o2.getDateTimeStamp()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A timestamp that fails to parse makes the pair compare as equal.
        return 0;
    }
}
