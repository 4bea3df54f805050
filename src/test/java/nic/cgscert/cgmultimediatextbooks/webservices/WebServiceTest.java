/*
 * Calls Webservice methods the way the screens do, then checks the decoded results and what the
 * server recorded in users, profiles, testHistories, testQuestionSets and learningActivities. The
 * tests cover device registration with every master list, profile registration and its refusal,
 * and topic and summary video downloads compared byte for byte with files in DATA. They also cover
 * uploads of test results and learning activity. The last test sets the service URL to a closed
 * port and checks each result only against the test its callers apply.
 */
package nic.cgscert.cgmultimediatextbooks.webservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.AppTestCase;
import nic.cgscert.cgmultimediatextbooks.webservice_models.Profiles;
import nic.cgscert.cgmultimediatextbooks.webservice_models.User;
import nic.cgscert.cgmultimediatextbooks.webservices.downloadvideo.Videos;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetTopicWiseVideoDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetTopicWiseVideoQuestionSet;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.InitializationDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestHistory;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSet;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSetList;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserActivityList;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserInfo;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserLearningActivities;

/** MTB.asmx through Webservice, as the screens call it, against the stand-in. */
public class WebServiceTest extends AppTestCase {

    /**
     * Folder holding the files the server sends, read here to compare downloaded bytes.
     */
    private static final File DATA = new File("stubs/server/data");

    /**
     * The Android ID set here is the key under which the server stores the user, as the
     * registration test reads back.
     */
    private static User device() {
        User user = new User();
        user.setIMEIno("356938035643809");
        user.setOSVersionNo("15");
        user.setAndroidID("a1b2c3d4e5f60718");
        user.setDbVersion("1");
        user.setAPKVersion("1.0");
        return user;
    }

    @Test
    public void registrationGivesTheMastersAndTheUserThenProfilesRegister() {
        InitializationDataSets sets = (InitializationDataSets) new Webservice().UserRegistartion(device());
        // Each master list and the user info must be non-empty.
        List<?>[] lists = {sets.getMsChapters(), sets.getMsClasses(), sets.getMsClassSubjectMappings(), sets.getMsMediums(),
                sets.getMsSubjects(), sets.getMsUserTypes(), sets.getMsTopics(), sets.getMsSummary(), sets.getUserInfo()};
        for (List<?> list : lists) assertFalse(list.isEmpty());
        UserInfo info = sets.getUserInfo().get(0);
        assertEquals("101", info.getResult());
        assertEquals(server.users.get("a1b2c3d4e5f60718"), info.getUserId());

        Profiles profile = new Profiles();
        profile.setUserId(info.getUserId());
        profile.setMediumId("2");
        profile.setClassId("16");
        profile.setName("Asha");
        // The answer has the form "code:userId:profileId", and its third field is the key of the
        // stored profile.
        String[] answer = new Webservice().ProfileRegistartion(profile).split(":");
        assertEquals(Arrays.asList("101", info.getUserId()), Arrays.asList(answer[0], answer[1]));
        assertEquals("Asha", server.profiles.get(answer[2]).get("Name"));

        // Without a name, profile registration fails with "102:".
        profile.setName(null);
        assertTrue(new Webservice().ProfileRegistartion(profile).startsWith("102:"));
    }

    @Test
    public void topicAndSummaryVideosComeWithTheirFilesAndQuestions() throws Exception {
        GetTopicWiseVideoDataSets topic = (GetTopicWiseVideoDataSets) new Webservice().DownloadVideos("105");
        assertEquals("105", topic.getMsVideos().get(0).getTopicId());
        // The video's path field carries the file as Base64, decoded with the DEFAULT flag 0.
        assertArrayEquals(Files.readAllBytes(new File(DATA, "topic.mp4").toPath()), Base64.decode(topic.getMsVideos().get(0).getPath(), 0));
        List<GetTopicWiseVideoQuestionSet> questions = topic.getTopicWiseVideoQuestionSet();
        assertFalse(questions.isEmpty());
        for (GetTopicWiseVideoQuestionSet q : questions) {
            assertEquals("105", q.getTopicId());
            assertNotNull(q.getQuestionID());
            // parseInt throws on text that is not a number, so these calls require numeric level
            // and context values.
            Integer.parseInt(q.getQLevel());
            Integer.parseInt(q.getContext());
        }

        List<Videos> summary = new Webservice().gettSummaryWiseVedios("203");
        assertEquals(1, summary.size());
        assertArrayEquals(Files.readAllBytes(new File(DATA, "summary.mp4").toPath()), Base64.decode(summary.get(0).VedioData, 0));
    }

    @Test
    public void uploadsAnswerSuccessAndAreStored() {
        TestHistory history = new TestHistory();
        history.setTestId("7");
        history.setNoOfCorrectAnswer("1");
        history.setTotalNoOfQuestions("2");
        history.setSelectedTimeLimit("5");
        history.setDateTimeStamp("01-02-2024 10:00:00");
        history.setProfileId("5001");
        TestQuestionSetList questions = new TestQuestionSetList();
        for (String id : new String[] {"10101", "10102"}) {
            TestQuestionSet q = new TestQuestionSet();
            q.QuestionID = id;
            q.AnswerGiven = "B";
            q.ProfileId = "5001";
            questions.add(q);
        }
        // The history's DateTimeStamp is stored as DateTimeStampStart, and the question rows keep
        // their upload order, so index 1 holds "10102".
        assertEquals("success", new Webservice().uploadOfflineData(history, questions));
        assertEquals("01-02-2024 10:00:00", server.testHistories.get(0).get("DateTimeStampStart"));
        assertEquals("10102", server.testQuestionSets.get(1).get("QuestionID"));

        UserActivityList activities = new UserActivityList();
        UserLearningActivities activity = new UserLearningActivities();
        activity.VideoID = "105";
        activity.WatchedCount = "3";
        activities.add(activity);
        assertEquals("success", new Webservice().UploadUserLearningActivities(activities));
        assertEquals("3", server.learningActivities.get(0).get("WatchedCount"));
    }

    @Test
    public void anUnreachableServiceGivesWhatTheCallersTreatAsFailure() throws Exception {
        int closed = closedPort();
        System.setProperty("mtb.service.url", "http://127.0.0.1:" + closed + "/MultimediaWS/MTB.asmx?WSDL");

        // A result counts as failure when it is not a dataset, does not start with "101", is null
        // or empty, or is not "success" in any letter case.
        assertFalse(new Webservice().UserRegistartion(device()) instanceof InitializationDataSets);
        assertFalse(String.valueOf(new Webservice().ProfileRegistartion(new Profiles())).startsWith("101"));
        assertFalse(new Webservice().DownloadVideos("105") instanceof GetTopicWiseVideoDataSets);
        List<Videos> summary = new Webservice().gettSummaryWiseVedios("203");
        assertTrue(summary == null || summary.isEmpty());
        assertFalse("success".equalsIgnoreCase(new Webservice().uploadOfflineData(new TestHistory(), new TestQuestionSetList())));
        assertFalse("success".equalsIgnoreCase(new Webservice().UploadUserLearningActivities(new UserActivityList())));
    }
}
