/*
 * Plain holder pairing a video Path with its TopicId, filled from each MsVedios element that
 * GetTopicWiseVideoDataSets reads; both stay null until set.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

public class GetVideos{
    String Path;
    String  TopicId;

    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String topicId) {
        TopicId = topicId;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }
}
