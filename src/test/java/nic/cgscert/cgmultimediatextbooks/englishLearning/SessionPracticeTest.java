/*
 * Covers the invitation flow of the session-practice screen between two registered learners:
 * sending an invitation, reading a received one and starting a dialogue from it, and the
 * background service's accept and reject prompts. Every test stores this device's number through
 * open(). friendInvitesMe adds invitations from the friend's side through the same
 * WebService_English class the app calls. Results are checked on screen texts and on the server's
 * invitations list, indexed in the order the invitations were sent.
 */
package nic.cgscert.cgmultimediatextbooks.englishLearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.R;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEInviteDialog;
import nic.cgscert.cgmultimediatextbooks.webservices.WebService_English;
import stubs.host.AppHost;

/** Learners 9000000001 (this device) and 9000000002 (the friend) are registered in the stand-in's english.txt. */
public class SessionPracticeTest extends AppTestCase {

    /**
     * ME is written as this device's learner number, and FRIEND is the other party of every
     * invitation in these tests.
     */
    private static final String ME = "9000000001", FRIEND = "9000000002";

    @Test
    public void inviteAFriendChecksTheFormThenTheSentInvitationShowsItsDetails() throws Exception {
        Activity screen = open();
        screen.findViewById(R.id.invite_friend).performClick();
        AppHost.follow(screen);
        EditText friend = screen.findViewById(R.id.friend_number);
        Spinner topic = screen.findViewById(R.id.topic);

        // Send checks one rule at a time and sets only the failing field's error: first the empty
        // number, then the leading digit, then the topic.
        screen.findViewById(R.id.send).performClick();
        assertEquals("Field should not be empty", String.valueOf(friend.getError()));
        friend.setText("6000000002");
        screen.findViewById(R.id.send).performClick();
        // 6000000002 is still refused, with the message about a leading 0 or 1.
        assertEquals("Number should not start with 0 or 1!", String.valueOf(friend.getError()));
        friend.setText(FRIEND);
        screen.findViewById(R.id.send).performClick();
        assertEquals("Select valid Topic", String.valueOf(((TextView) topic.getSelectedView()).getError()));
        // None of the three refused sends reached the server.
        assertTrue(server.invitations.isEmpty());

        // Spinner position 2 is sent as TopicNo "2" and later shown by its name, At the market.
        topic.setSelection(2);
        screen.findViewById(R.id.date_picker).performClick();
        // Pressing OK on the date and time dialogs keeps their preset values, and the resulting
        // texts are what the server must receive.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        screen.findViewById(R.id.time_picker).performClick();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // when joins date and time with one space, so it can be compared with DialogueDate and
        // later split back into its two parts.
        String when = ((TextView) screen.findViewById(R.id.date)).getText() + " " + ((TextView) screen.findViewById(R.id.time)).getText();
        screen.findViewById(R.id.send).performClick();
        AppHost.follow(screen);
        assertTrue(AppHost.textsOnScreen(screen).contains("Invitation Sent."));
        assertEquals(ME, server.invitations.get(0).get("From"));
        assertEquals(FRIEND, server.invitations.get(0).get("To"));
        assertEquals("2", server.invitations.get(0).get("TopicNo"));
        assertEquals(when, server.invitations.get(0).get("DialogueDate"));

        screen.findViewById(R.id.invitation_sent).performClick();
        AppHost.follow(screen);
        Spinner sessions = screen.findViewById(R.id.spinner_session);
        // Spinner item 0 is not an invitation; item 1 is the sent one, labelled as number/topic
        // name.
        assertEquals(FRIEND + "/At the market", sessions.getAdapter().getItem(1).toString());
        sessions.setSelection(1);
        AppHost.follow(screen);
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList(FRIEND, "At the market", when.split(" ")[0], when.split(" ")[1])));
    }

    @Test
    public void aReceivedInvitationShowsItsDetailsAndStartsTheDialogueSession() throws Exception {
        // Topic 1 at a fixed date and time, which the screen later shows as Greetings, 5/3/2030
        // and 10:30.
        friendInvitesMe("1", "5/3/2030 10:30");
        Activity screen = open();
        screen.findViewById(R.id.invitation_received).performClick();
        AppHost.follow(screen);
        Spinner sessions = screen.findViewById(R.id.spinner_session);
        sessions.setSelection(1);
        AppHost.follow(screen);
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList(FRIEND, "Greetings", "5/3/2030", "10:30")));
        // The dialog that follows the selection is closed with its positive button before a role
        // is chosen.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        Spinner role = screen.findViewById(R.id.spinner_speaker_role);
        screen.findViewById(R.id.start_session).performClick();
        // Starting with no role leaves position 0 selected, and the error is set on its view.
        assertEquals("Select valid Role", String.valueOf(((TextView) role.getSelectedView()).getError()));
        role.setSelection(1);
        screen.findViewById(R.id.start_session).performClick();
        Activity dialogue = AppHost.follow(screen);

        assertEquals(ImageViewer.class, dialogue.getClass());
        // Each turn view must show a visible picture and its text; the four turns alternate
        // Speaker 1 and Speaker 2.
        ViewGroup turns = dialogue.findViewById(R.id.linear_layout_dialogue_turns);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < turns.getChildCount(); i++) {
            texts.add(((TextView) turns.getChildAt(i).findViewById(R.id.dialogue_turn_text)).getText().toString());
            assertEquals(View.VISIBLE, turns.getChildAt(i).findViewById(R.id.dialogue_turn_picture).getVisibility());
        }
        assertEquals(Arrays.asList("Speaker 1: Good morning! How are you?", "Speaker 2: I am fine, thank you. And you?",
                "Speaker 1: I am well. Nice to meet you.", "Speaker 2: Nice to meet you too."), texts);
    }

    @Test
    public void broadcastServicePromptsForEachNewRequestWhichIsAcceptedOrRejected() throws Exception {
        // Two pending invitations give the service two requests to prompt for, one after the
        // other.
        friendInvitesMe("1", "5/3/2030 10:30");
        friendInvitesMe("2", "6/3/2030 11:00");
        Activity screen = open();
        // Opening the screen starts BroadcastService; its intent is taken from the started-service
        // queue and run by hand.
        Intent poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(BroadcastService.class, poll).create().startCommand(0, 1);

        AppHost.follow(screen);
        assertTrue(AppHost.textsOnScreen(screen).containsAll(Arrays.asList("New Request", "Accept", "Reject")));
        // Accept on the first prompt sets the first invitation's Status to "3".
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppHost.follow(screen);
        assertEquals("3", server.invitations.get(0).get("Status"));

        // Advancing the main looper by ten seconds brings up the prompt for the second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppHost.follow(screen);
        assertTrue(AppHost.textsOnScreen(screen).contains("New Request"));
        // Reject sets the second invitation's Status to "4".
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        AppHost.follow(screen);
        assertEquals("4", server.invitations.get(1).get("Status"));
    }

    /** The screen as EnglishNeededInitialValue leaves it: this device's learner number stored. */
    private static Activity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit stores the number before the screen is started, so the screen finds it when it
        // opens.
        app.getSharedPreferences("loginStatus", Context.MODE_PRIVATE).edit().putString("MobileNO", ME).commit();
        return AppHost.follow(AppHost.start(new Intent(app, SessionPracticeActivity.class)));
    }

    /** The friend's device sends an invitation to this learner through the same service. */
    private static void friendInvitesMe(String topicNo, String when) {
        BEInviteDialog invite = new BEInviteDialog();
        // FRIEND is the sender and ME the speaker asked, the reverse of an invitation sent from
        // this device.
        invite.setMobileNO(FRIEND);
        invite.setSpeakerId(ME);
        invite.setDialogueNo(topicNo);
        invite.setDialogueDate(when);
        // A reply starting with "101:" is taken as success; any other reply fails the test at
        // once, before a screen is opened.
        assertTrue(new WebService_English().InviteLogin(invite).startsWith("101:"));
    }
}
