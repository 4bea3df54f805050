/*
 * Calls each WebService_English method the English screens use and reads the service's state back
 * through server.learners and server.invitations. The first test follows a learner through
 * registration, topics, inviting a friend, both sides' request listings, accept and reject, and
 * finally the dialogue turns with their picture. The second sets the service URL to a closed port
 * and expects null from every call.
 */
package nic.cgscert.cgmultimediatextbooks.webservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEInviteDialog;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEUserInfo;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.DialogDisplay;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.InviteRequestDetails;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.NewDataSet;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.RequestDetails;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.SpeakerRequest;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Topics;

/** EnglishLearningWS.asmx through WebService_English, as the English screens call it, against the stand-in. */
public class WebServiceEnglishTest extends AppTestCase {

    /**
     * ME is the learner who registers and invites, and FRIEND is the number that receives and
     * answers the invitations.
     */
    private static final String ME = "9000000003", FRIEND = "9000000001";

    /**
     * Builds an invitation from ME to the given number for dialogue "1" at a fixed date string.
     */
    private static BEInviteDialog invitation(String to) {
        BEInviteDialog invite = new BEInviteDialog();
        invite.setMobileNO(ME);
        invite.setSpeakerId(to);
        invite.setDialogueNo("1");
        invite.setDialogueDate("5/3/2024 10:30");
        return invite;
    }

    @Test
    public void aLearnerRegistersInvitesAFriendWhoAcceptsAndTheDialogueIsShown() throws Exception {
        WebService_English ws = new WebService_English();
        BEUserInfo me = new BEUserInfo();
        me.setMobileNO(ME);
        me.setLevelNo("1");
        // Results are a code followed by a colon, and "101:" marks success.
        assertTrue(ws.UserRegistration(me).startsWith("101:"));
        assertEquals("1", server.learners.get(ME).get("LevelNo"));

        Topics topic = ((NewDataSet) ws.GetTopicsDetails(ME)).getTopicsList().get(0);
        assertEquals("Y", topic.getRecordFound());
        assertEquals("1", topic.getTopicNo());
        assertEquals("Greetings", topic.getTopic());

        // A number other than FRIEND gives "102:", while FRIEND gives "101:" and the first stored
        // invitation carries the request number.
        assertTrue(ws.InviteLogin(invitation("9111111111")).startsWith("102:"));
        String sent = ws.InviteLogin(invitation(FRIEND));
        assertTrue(sent, sent.startsWith("101:"));
        String requestNo = server.invitations.get(0).get("UserRequestNo");

        RequestDetails mine = ((NewDataSet) ws.GetTopicSessionDetails(ME)).getRequestDetailsList().get(0);
        assertEquals(requestNo, mine.getUserRequestNo());
        // SpeakerTalkTopic is "other party/topic" as seen from each side, for example FRIEND +
        // "/Greetings" for ME.
        assertEquals(FRIEND + "/Greetings", mine.getSpeakerTalkTopic());
        InviteRequestDetails details = ((NewDataSet) ws.SessionInviteDetails(requestNo, ME)).getInviteRequestDetailsList().get(0);
        assertEquals(FRIEND, details.getSpeakerOne());
        assertEquals("5/3/2024 10:30", details.getDialogueDate());
        SpeakerRequest received = ((NewDataSet) ws.SpeakerAllRequest(FRIEND)).getSpeakerRequestList().get(0);
        assertEquals(ME + "/Greetings", received.getSpeakerTalkTopic());
        assertEquals("5/3/2024 10:30", received.getDialogueDate());

        // The notify prompt splits on ':' into six fields, with code "101" first and the request
        // number last.
        String[] prompt = ws.SendNewRequestNotifyDialog(FRIEND).split(":");
        assertEquals(6, prompt.length);
        assertEquals("101", prompt[0]);
        assertEquals(requestNo, prompt[5]);
        // The first request gets status "3". A second invitation is then sent so there is one to
        // answer with "4".
        ws.AuthAcceptORReject(FRIEND, requestNo, "3");
        assertEquals("3", server.invitations.get(0).get("Status"));
        ws.InviteLogin(invitation(FRIEND));
        ws.AuthAcceptORReject(FRIEND, server.invitations.get(1).get("UserRequestNo"), "4");
        assertEquals("4", server.invitations.get(1).get("Status"));

        // Turns are fetched by request, dialogue "2" and the speaker taken from the first part of
        // the talk topic. The first turn's picture is Base64 that must decode to picture.png's
        // bytes.
        List<DialogDisplay> turns = ((NewDataSet) ws.getIMAGEVIEW(requestNo, "2", mine.getSpeakerTalkTopic().split("/")[0])).getDialogDisplayList();
        assertEquals(4, turns.size());
        assertTrue(turns.get(0).getDialogText().contains("Good morning!"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/picture.png").toPath()), Base64.decode(turns.get(0).getDialogPic(), 0));
    }

    @Test
    public void anUnreachableServiceGivesNull() throws Exception {
        int closed = closedPort();
        // The property is set before the service is constructed, and the closed port makes every
        // call fail to connect.
        System.setProperty("english.service.url", "http://127.0.0.1:" + closed + "/ShikshakMitaan/EnglishLearningWS.asmx?WSDL");
        WebService_English ws = new WebService_English();

        assertNull(ws.UserRegistration(new BEUserInfo()));
        assertNull(ws.GetTopicsDetails(ME));
        assertNull(ws.InviteLogin(invitation(FRIEND)));
        assertNull(ws.GetTopicSessionDetails(ME));
        assertNull(ws.SessionInviteDetails("1", ME));
        assertNull(ws.SpeakerAllRequest(FRIEND));
        assertNull(ws.SendNewRequestNotifyDialog(FRIEND));
        assertNull(ws.AuthAcceptORReject(FRIEND, "1", "3"));
        assertNull(ws.getIMAGEVIEW("1", "2", ME));
    }
}
