/*
 * Simple XML target for a NewDataSet response that carries quiz questions and videos together.
 * Each MsQuestion element becomes a GetTopicWiseVideoQuestionSet, and each MsVedios element
 * becomes a GetVideos. Both lists are inline and optional, so a response lacking one kind leaves
 * that field null rather than an empty list.
 */
package nic.cgscert.cgmultimediatextbooks.webservices.getmasters;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "NewDataSet")
public class GetTopicWiseVideoDataSets {
    @ElementList(entry = "MsQuestion", inline = true, required = false)
    private List<GetTopicWiseVideoQuestionSet> msGetTopicWiseVideoQuestion;
    @ElementList(entry = "MsVedios", inline = true, required = false)
    private List<GetVideos> msVideos;
    public GetTopicWiseVideoDataSets() {

    }


    public List<GetVideos> getMsVideos() {
        return msVideos;
    }

    public void setMsVideos(List<GetVideos> msVideos) {
        this.msVideos = msVideos;
    }

    public List<GetTopicWiseVideoQuestionSet> getMsGetTopicWiseVideoQuestion() {
        return msGetTopicWiseVideoQuestion;
    }

    public void setMsGetTopicWiseVideoQuestion(List<GetTopicWiseVideoQuestionSet> msGetTopicWiseVideoQuestion) {
        this.msGetTopicWiseVideoQuestion = msGetTopicWiseVideoQuestion;
    }

    /**
     * Second accessor pair over the same question list as the pair above, so a write through
     * either pair is seen by both getters.
     */
    public List<GetTopicWiseVideoQuestionSet> getTopicWiseVideoQuestionSet() {
        return msGetTopicWiseVideoQuestion;
    }

    public void setTopicWiseVideoQuestionSet(List<GetTopicWiseVideoQuestionSet> getTopicWiseVideoQuestionSets) {
        this.msGetTopicWiseVideoQuestion = getTopicWiseVideoQuestionSets;
    }
}
