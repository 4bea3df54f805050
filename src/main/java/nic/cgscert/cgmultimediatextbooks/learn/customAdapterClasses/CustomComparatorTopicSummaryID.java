/*
 * Orders videos in ascending order of topic-or-summary id using the id's own compareTo, so a null
 * id throws NullPointerException.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import java.util.Comparator;

import nic.cgscert.cgmultimediatextbooks.database.model.MsVideo;

public class CustomComparatorTopicSummaryID  implements Comparator<MsVideo> {
    @Override
    public int compare(MsVideo video1, MsVideo video2) {
        return video1.getTopicSummaryId().compareTo(video2.getTopicSummaryId());
    }
}
