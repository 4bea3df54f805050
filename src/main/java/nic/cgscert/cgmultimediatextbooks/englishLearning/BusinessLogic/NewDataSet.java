/*
 * Maps a Simple XML document whose root is NewDataSet onto typed lists, one for each repeated
 * child element name. Each list is inline, so entries sit directly under the root without a
 * wrapper element. Because required is false, a response with no entries of a kind leaves that
 * list null rather than empty, and callers must check for null before iterating.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="NewDataSet")
public class NewDataSet
{
    @ElementList(entry="Topics",inline = true,required = false)
    private List<Topics> TopicsList;

    public List<RequestDetails> getRequestDetailsList() {
        return RequestDetailsList;
    }

    @ElementList(entry="SpeakerRequest",inline = true,required = false)
    private List<SpeakerRequest> SpeakerRequestList;

    public List<InviteRequestDetails> getInviteRequestDetailsList() {
        return InviteRequestDetailsList;
    }

    @ElementList(entry="RequestDetails",inline = true,required = false)
    private List<RequestDetails> RequestDetailsList;

    public List<DialogDisplay> getDialogDisplayList() {
        return DialogDisplayList;
    }

    @ElementList(entry="InviteRequestDetails",inline = true,required = false)
    private List<InviteRequestDetails> InviteRequestDetailsList;
    @ElementList(entry="DialogDisplay",inline = true,required = false)
    private List<DialogDisplay> DialogDisplayList;

    public List<Topics> getTopicsList()
    {
        return TopicsList;
    }
    public List<SpeakerRequest> getSpeakerRequestList()
    {
        return SpeakerRequestList;
    }
}
