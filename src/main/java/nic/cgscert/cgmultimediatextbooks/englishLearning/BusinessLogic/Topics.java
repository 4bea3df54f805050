/*
 * One topic row with its number and text; RecordFound and RecordInfo default to empty strings, so
 * they read as empty rather than null when unset.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

public class Topics
{
    private String TopicNo;
    private String Topic;
    private String RecordFound="";
    private String RecordInfo="";

    public String getTopicNo()
    {
        return TopicNo;
    }

    public String getTopic()
    {
        return Topic;
    }

    public String getRecordFound()
    {
        return RecordFound;
    }

    public String getRecordInfo()
    {
        return RecordInfo;
    }

}
