/*
 * Read-only record of an invitation with the first speaker, topic name and dialogue date, one per
 * InviteRequestDetails entry in NewDataSet.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

public class InviteRequestDetails
{
    private String SpeakerOne;
    private String TopicName;
    private String DialogueDate;

    public String getTopicName() {
        return TopicName;
    }

    public String getDialogueDate() {
        return DialogueDate;
    }

    public String getSpeakerOne() {
        return SpeakerOne;
    }
}
