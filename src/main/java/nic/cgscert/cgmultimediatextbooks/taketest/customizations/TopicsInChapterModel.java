/*
 * Pairs a chapter id with the list of its topics. ExpandableListAdapter keeps one of these per
 * shown chapter and finds a chapter's topics by comparing ChapterID.
 */
package nic.cgscert.cgmultimediatextbooks.taketest.customizations;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;

public class TopicsInChapterModel {
    String ChapterID;
    List<MsTopic> Topics;

    /**
     * The given list is stored as is, not copied.
     */
    public TopicsInChapterModel(String chapterID, List<MsTopic> topics) {
        ChapterID = chapterID;
        Topics = topics;
    }

    public String getChapterID() {
        return ChapterID;
    }

    public void setChapterID(String chapterID) {
        ChapterID = chapterID;
    }

    public List<MsTopic> getTopics() {
        return Topics;
    }

    public void setTopics(List<MsTopic> topics) {
        Topics = topics;
    }
}
