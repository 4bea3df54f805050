/*
 * Pairs a heading string with a list of topics for one preview card.
 * CustomAdapterPreviewChapterTopicLister shows the string as the card's title and the topics'
 * names below it. The list is stored as passed in, not copied.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import java.util.List;

import nic.cgscert.cgmultimediatextbooks.database.model.MsTopic;

public class CustomPreviewModel {
    private String Subject;
    private List<MsTopic> TopicsList;

    public CustomPreviewModel(String subject, List<MsTopic> topicsList) {
        Subject = subject;
        TopicsList = topicsList;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public List<MsTopic> getTopicsList() {
        return TopicsList;
    }

    public void setTopicsList(List<MsTopic> topicsList) {
        TopicsList = topicsList;
    }
}
