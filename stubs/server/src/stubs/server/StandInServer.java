/*
 * Stand-in for the app's two SOAP services, for local runs and tests: MTB.asmx (device and profile
 * registration, master data, topic and summary videos with their questions, uploads of test results
 * and learning activities) and EnglishLearningWS.asmx (spoken-English learners, topics, invitations
 * between learners and the dialogue of a session). Neither real service can be reached here.
 *
 * JDK only. Listens on 127.0.0.1; any path ending in MTB.asmx or EnglishLearningWS.asmx is served.
 * It reads SOAP 1.1 requests (operation = the Body's child, parameters = its children) and answers
 * SOAP 1.1 envelopes. Master data, questions, videos and pictures come from the plain files in the
 * data folder (masters.txt, questions.txt, english.txt and the files they name). What clients send
 * is kept in memory only, in the public lists and maps below, so tests can read it.
 *
 * Run alone: java -cp <classes> stubs.server.StandInServer [port] [dataDir]
 * In tests: StandInServer s = StandInServer.start(0, dataDir); ... s.port() ... s.stop();
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StandInServer {
    public static final String MTB_NAMESPACE = "http://services.example/MultimediaWS/";
    public static final String ENGLISH_NAMESPACE = "http://service.example/ShikshakMitaan/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    // ---- what clients sent (in memory) ----
    /** Device key (AndroidID, else IMEIno) -> UserId given to it by UserRegistartion. */
    public final Map<String, String> users = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** ProfileId -> the objUP fields of its last ProfileRegistartion (UserId, Name, ClassId, ...). */
    public final Map<String, Map<String, String>> profiles = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
    /** Upload: one entry per th (TestId, NoOfCorrectAnswer, TotalNoOfQuestions, SelectedTimeLimit, DateTimeStampStart, ProfileId). */
    public final List<Map<String, String>> testHistories = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Upload: one entry per TestQuestionSet item (RowId, TestQuestionSetId, QuestionID, AnswerGiven, ...). */
    public final List<Map<String, String>> testQuestionSets = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** UploadUserLearningActivities: one entry per UserLearningActivities item. */
    public final List<Map<String, String>> learningActivities = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** English learners by MobileNO (fields of beUserInfo; the data file's learners to start with). */
    public final Map<String, Map<String, String>> learners = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
    /** Invitations: UserRequestNo, From, To, TopicNo, DialogueDate, Status ("1" pending, "3" accepted, "4" rejected). */
    public final List<Map<String, String>> invitations = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final HttpServer http;
    private final File dataDir;
    private final Map<String, List<Map<String, String>>> masters;
    private final List<Map<String, String>> questions;
    private final Map<String, List<Map<String, String>>> english;
    private final Map<String, String> base64Cache = new HashMap<>();
    private int nextUserId = 1001, nextProfileId = 5001, nextRequestNo = 1;

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        masters = load(new File(dataDir, "masters.txt"));
        questions = section(load(new File(dataDir, "questions.txt")), "MsQuestion");
        english = load(new File(dataDir, "english.txt"));
        for (Map<String, String> l : section(english, "Learners")) learners.put(l.get("MobileNO"), new LinkedHashMap<>(l));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) serving the data in dataDir. */
    public static StandInServer start(int port, File dataDir) throws IOException {
        StandInServer s = new StandInServer(port, dataDir);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StandInServer s = start(port, data);
        System.out.println("Stand-in SOAP services on http://127.0.0.1:" + s.port()
                + "/MultimediaWS/MTB.asmx and http://127.0.0.1:" + s.port() + "/ShikshakMitaan/EnglishLearningWS.asmx");
    }

    // ---- HTTP and SOAP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase();
            boolean mtb = path.endsWith("mtb.asmx"), eng = path.endsWith("englishlearningws.asmx");
            if (!mtb && !eng) { send(ex, 404, "text/plain", "Not found: serves */MTB.asmx and */EnglishLearningWS.asmx"); return; }
            // A GET, such as one for the ?WSDL address that the app is given, gets 405 in this
            // stub, unlike an ASP.NET .asmx service, which answers a GET with ?WSDL with the
            // service's WSDL description.
            if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "POST a SOAP 1.1 request"); return; }
            byte[] body = readAll(ex.getRequestBody());
            String defaultNs = mtb ? MTB_NAMESPACE : ENGLISH_NAMESPACE;
            Element op;
            try {
                op = operation(body);
            } catch (Exception e) {
                // A request that cannot be read: the Upload operations answer with an error text, others fault.
                String action = String.valueOf(ex.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
                String name = action.substring(action.lastIndexOf('/') + 1);
                if (mtb && (name.equals("Upload") || name.equals("UploadUserLearningActivities"))) {
                    send(ex, 200, "text/xml; charset=utf-8", envelope(name, defaultNs, escape("error: cannot read the request: " + e.getMessage())));
                } else {
                    send(ex, 500, "text/xml; charset=utf-8", fault("soap:Client", "Cannot read the request: " + e.getMessage()));
                }
                return;
            }
            String name = op.getLocalName();
            String ns = op.getNamespaceURI() != null ? op.getNamespaceURI() : defaultNs;
            String result;
            synchronized (this) {
                result = mtb ? mtb(name, op) : english(name, op);
            }
            if (result == null) send(ex, 500, "text/xml; charset=utf-8", fault("soap:Client", "Unknown operation " + name));
            else send(ex, 200, "text/xml; charset=utf-8", envelope(name, ns, result));
        } catch (BadRequest e) {
            send(ex, 500, "text/xml; charset=utf-8", fault("soap:Client", e.getMessage()));
        } catch (Exception e) {
            send(ex, 500, "text/xml; charset=utf-8", fault("soap:Server", String.valueOf(e)));
        }
    }

    private static Element operation(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(body));
        Element env = doc.getDocumentElement();
        if (!"Envelope".equals(env.getLocalName())) throw new IllegalArgumentException("no SOAP Envelope");
        Element bodyEl = child(env, "Body");
        Element op = bodyEl == null ? null : firstChild(bodyEl);
        if (op == null) throw new IllegalArgumentException("no operation in the SOAP Body");
        return op;
    }

    /** Wraps an operation's result, already XML (escaped text or elements), as ksoap2 reads it. */
    private static String envelope(String op, String ns, String resultXml) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"" + XSI + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><" + op + "Response xmlns=\""
                + escape(ns) + "\"><" + op + "Result>" + resultXml + "</" + op + "Result></" + op + "Response></soap:Body></soap:Envelope>";
    }

    private static String fault(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---- MTB.asmx ----

    private String mtb(String op, Element req) throws IOException {
        switch (op) {
            case "AppInitialization":
                return escape(dataSet(mastersXml()));
            case "UserRegistartion": return userRegistration(fields(need(req, "objUP")));
            case "ProfileRegistartion": return escape(profileRegistration(fields(need(req, "objUP"))));
            case "getTopicWiseVedios": return escape(dataSet(topicVideo(text(req, "TopicId"))));
            case "gettSummaryWiseVedios": return summaryVideo(text(req, "SummaryId"));
            case "Upload": return escape(upload(req));
            case "UploadUserLearningActivities": return escape(uploadActivities(req));
            default: return null;
        }
    }

    private String userRegistration(Map<String, String> objUP) throws IOException {
        String key = nonEmpty(objUP.get("AndroidID")) ? objUP.get("AndroidID") : objUP.get("IMEIno");
        String userId = "", result = "102";
        if (nonEmpty(key)) {
            userId = users.get(key);
            if (userId == null) { userId = String.valueOf(nextUserId++); users.put(key, userId); }
            result = "101";
        }
        return escape(dataSet(mastersXml() + "<UserInfo>" + el("UserId", userId) + el("Result", result) + "</UserInfo>"));
    }

    private String profileRegistration(Map<String, String> p) {
        String userId = p.get("UserId"), profileId = p.get("ProfileId");
        if (!nonEmpty(userId) || !users.containsValue(userId)) return "102:This device is not registered.";
        if (!nonEmpty(p.get("Name"))) return "102:Please enter a name.";
        if (row(section(masters, "MsClass"), "ClassId", p.get("ClassId")) == null) return "102:Please choose a class.";
        if (nonEmpty(profileId)) {
            Map<String, String> old = profiles.get(profileId);
            if (old == null || !userId.equals(old.get("UserId"))) return "102:No such profile for this user.";
        } else {
            profileId = String.valueOf(nextProfileId++);
        }
        Map<String, String> stored = new LinkedHashMap<>(p);
        stored.put("ProfileId", profileId);
        profiles.put(profileId, stored);
        return "101:" + userId + ":" + profileId;
    }

    private String topicVideo(String topicId) throws IOException {
        Map<String, String> topic = row(section(masters, "MsTopic"), "TopicId", topicId);
        if (topic == null) return "";
        StringBuilder sb = new StringBuilder("<MsVedios>" + el("Path", base64(topic.get("VideoPath"))) + el("TopicId", topicId) + "</MsVedios>");
        Map<String, String> cls = row(section(masters, "MsClass"), "ClassId", topic.get("ClassId"));
        Map<String, String> medium = row(section(masters, "MsMedium"), "MediumId", topic.get("MediumId"));
        for (Map<String, String> q : questions) {
            if (!topicId.equals(q.get("TopicId"))) continue;
            sb.append("<MsQuestion>").append(el("QuestionID", q.get("QuestionID"))).append(el("Type", q.get("Type")))
              .append(el("Description", value(q.get("Description")))).append(el("Options", q.get("Options")))
              .append(el("CorrectAnswer", q.get("CorrectAnswer"))).append(el("Hint", q.get("Hint")))
              .append(el("Explanation", q.get("Explanation"))).append(el("TimeLimit", q.get("TimeLimit")))
              .append(el("PopupTime", q.get("PopupTime"))).append(el("TopicId", topicId))
              .append(el("ChapterId", topic.get("ChapterId"))).append(el("SubjectId", topic.get("SubjectId")))
              // The app looks questions up by the class's standard (MsClass.Classs), so that is sent.
              .append(el("ClassId", cls != null ? cls.get("Classs") : topic.get("ClassId")))
              .append(el("QLevel", q.get("QLevel"))).append(el("Context", q.get("Context")))
              .append(el("Language", medium != null ? medium.get("Medium") : "")).append("</MsQuestion>");
        }
        return sb.toString();
    }

    private String summaryVideo(String summaryId) throws IOException {
        Map<String, String> summary = row(section(masters, "MsSummary"), "SummaryId", summaryId);
        if (summary == null) return "";
        String file = summary.get("VideoPath");
        return "<Videos>" + el("FileName", file) + el("VedioData", base64(file)) + "</Videos>";
    }

    private String upload(Element req) {
        Element th = child(req, "th");
        Map<String, String> history = th == null ? null : fields(th);
        if (history == null || !nonEmpty(history.get("TestId"))) return "error: the request has no test history (th with a TestId)";
        Element list = child(req, "QuestionSetlist");
        if (list == null) return "error: the request has no QuestionSetlist";
        List<Map<String, String>> items = items(list);
        testHistories.add(history);
        testQuestionSets.addAll(items);
        return "success";
    }

    private String uploadActivities(Element req) {
        Element list = child(req, "UserLearningActivitieslist");
        if (list == null) return "error: the request has no UserLearningActivitieslist";
        learningActivities.addAll(items(list));
        return "success";
    }

    private String mastersXml() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<Map<String, String>>> s : masters.entrySet()) {
            for (Map<String, String> r : s.getValue()) {
                sb.append('<').append(s.getKey()).append('>');
                for (Map.Entry<String, String> c : r.entrySet()) sb.append(el(c.getKey(), value(c.getValue())));
                if (r.containsKey("VideoPath") && !r.containsKey("VSize")) {
                    long bytes = new File(dataDir, r.get("VideoPath")).length();
                    sb.append(el("VSize", ((bytes + 1023) / 1024) + " KB"));
                }
                sb.append("</").append(s.getKey()).append('>');
            }
        }
        return sb.toString();
    }

    // ---- EnglishLearningWS.asmx ----

    private String english(String op, Element req) throws IOException {
        switch (op) {
            case "EEUserRegistration": return escape(learnerRegistration(fields(need(req, "beUserInfo"))));
            case "DownloadTopic": return escape(dataSet(topics(text(req, "MobileNo"))));
            case "InviteOfDialog": return escape(invite(fields(need(req, "beInviteDialog"))));
            case "TopicSessionDetails": return escape(dataSet(requestList(text(req, "MobileNo"), true)));
            case "SpeakerAllRequest": return escape(dataSet(requestList(text(req, "SpeakerMobileNo"), false)));
            case "SessionInviteDetails": return escape(dataSet(inviteDetails(text(req, "MobileNo"), text(req, "RequestNo"))));
            case "SendNewRequestNotifyDialog": return escape(newRequest(text(req, "MobileNo")));
            case "RequestAuth": return escape(requestAuth(text(req, "MobileNo"), text(req, "UserRequestNo"), text(req, "StatusNo")));
            case "getAllVedioBasedOnTopicId": return escape(dataSet(dialogue(text(req, "MobileNO"), text(req, "RequestNo"))));
            default: return null;
        }
    }

    private String learnerRegistration(Map<String, String> info) {
        String mobile = info.get("MobileNO");
        if (!nonEmpty(mobile)) return "102:Please enter your mobile number.";
        boolean known = learners.containsKey(mobile);
        learners.put(mobile, new LinkedHashMap<>(info));
        return known ? "101:Details updated." : "101:Registration successful.";
    }

    private String topics(String mobile) {
        if (!learners.containsKey(mobile)) return notFound("Topics", "This mobile number is not registered.");
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> t : section(english, "Topics")) {
            sb.append("<Topics>").append(el("TopicNo", t.get("TopicNo"))).append(el("Topic", t.get("Topic")))
              .append(el("RecordFound", "Y")).append(el("RecordInfo", "")).append("</Topics>");
        }
        return sb.length() > 0 ? sb.toString() : notFound("Topics", "No topic found.");
    }

    private String invite(Map<String, String> b) {
        String from = b.get("MobileNO"), to = b.get("SpeakerId"), topicNo = b.get("DialogueNo"), date = b.get("DialogueDate");
        if (!learners.containsKey(from)) return "102:Your mobile number is not registered.";
        if (!nonEmpty(to) || !learners.containsKey(to)) return "102:" + (nonEmpty(to) ? to : "The friend's number") + " is not registered.";
        if (to.equals(from)) return "102:You cannot invite yourself.";
        if (row(section(english, "Topics"), "TopicNo", topicNo) == null) return "102:Please choose a topic.";
        if (date == null || date.trim().split("\\s+").length != 2) return "102:Please choose the date and the time.";
        Map<String, String> inv = new LinkedHashMap<>();
        inv.put("UserRequestNo", String.valueOf(nextRequestNo++));
        inv.put("From", from); inv.put("To", to); inv.put("TopicNo", topicNo);
        inv.put("DialogueDate", date.trim()); inv.put("Status", "1");
        invitations.add(inv);
        return "101:Invitation sent:" + inv.get("UserRequestNo");
    }

    /** Sent (RequestDetails, by the sender) or received (SpeakerRequest, by the invited) invitations, not rejected ones. */
    private String requestList(String mobile, boolean sent) {
        String tag = sent ? "RequestDetails" : "SpeakerRequest";
        StringBuilder sb = new StringBuilder();
        synchronized (invitations) {
            for (Map<String, String> inv : invitations) {
                if (!String.valueOf(mobile).equals(inv.get(sent ? "From" : "To")) || "4".equals(inv.get("Status"))) continue;
                sb.append('<').append(tag).append('>').append(el("UserRequestNo", inv.get("UserRequestNo")))
                  .append(el("SpeakerTalkTopic", inv.get(sent ? "To" : "From") + "/" + topicName(inv)));
                if (!sent) sb.append(el("DialogueDate", inv.get("DialogueDate")));
                sb.append(el("RecordFound", "Y")).append(el("RecordInfo", "")).append("</").append(tag).append('>');
            }
        }
        return sb.length() > 0 ? sb.toString() : notFound(tag, sent ? "You have not sent any invitation." : "You have no invitation.");
    }

    private String inviteDetails(String mobile, String requestNo) {
        Map<String, String> inv = invitationOf(mobile, requestNo);
        if (inv == null) return "";
        String other = inv.get("From").equals(mobile) ? inv.get("To") : inv.get("From");
        return "<InviteRequestDetails>" + el("SpeakerOne", other) + el("TopicName", topicName(inv))
                + el("DialogueDate", inv.get("DialogueDate")) + "</InviteRequestDetails>";
    }

    private String newRequest(String mobile) {
        synchronized (invitations) {
            for (Map<String, String> inv : invitations) {
                if (!inv.get("To").equals(mobile) || !"1".equals(inv.get("Status"))) continue;
                String msg = inv.get("From") + " invites you to practise \"" + topicName(inv) + "\" on " + inv.get("DialogueDate");
                return "101:New Request:" + msg.replace(':', '.') + ":Accept:Reject:" + inv.get("UserRequestNo");
            }
        }
        return "102:No new request.";
    }

    private String requestAuth(String mobile, String requestNo, String status) {
        Map<String, String> inv = invitationOf(mobile, requestNo);
        if (inv == null || !inv.get("To").equals(mobile)) return "102:No such request for this number.";
        if (!"3".equals(status) && !"4".equals(status)) return "102:Status must be 3 (accept) or 4 (reject).";
        inv.put("Status", status);
        return "3".equals(status) ? "101:Request accepted." : "101:Request rejected.";
    }

    /** The dialogue turns, text and picture, of the topic of a session the number takes part in. */
    private String dialogue(String mobile, String requestNo) throws IOException {
        Map<String, String> inv = invitationOf(mobile, requestNo);
        if (inv == null || "4".equals(inv.get("Status"))) return "";
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> d : section(english, "Dialogue")) {
            if (!d.get("TopicNo").equals(inv.get("TopicNo"))) continue;
            sb.append("<DialogDisplay>").append(el("DialogText", "Speaker " + d.get("Speaker") + ": " + d.get("DialogText")))
              .append(el("DialogPic", value(d.get("DialogPic")))).append("</DialogDisplay>");
        }
        return sb.toString();
    }

    private Map<String, String> invitationOf(String mobile, String requestNo) {
        synchronized (invitations) {
            for (Map<String, String> inv : invitations) {
                if (inv.get("UserRequestNo").equals(requestNo) && (inv.get("From").equals(mobile) || inv.get("To").equals(mobile))) return inv;
            }
        }
        return null;
    }

    private String topicName(Map<String, String> inv) {
        Map<String, String> t = row(section(english, "Topics"), "TopicNo", inv.get("TopicNo"));
        return t == null ? "" : t.get("Topic");
    }

    private static String notFound(String tag, String info) {
        return "<" + tag + ">" + el("RecordFound", "N") + el("RecordInfo", info) + "</" + tag + ">";
    }

    // ---- data files ----

    /** Reads a file of [Section] blocks: a header line of column names, then tab-separated rows. */
    static Map<String, List<Map<String, String>>> load(File file) throws IOException {
        Map<String, List<Map<String, String>>> sections = new LinkedHashMap<>();
        List<Map<String, String>> rows = null;
        String[] header = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[") && line.trim().endsWith("]")) {
                rows = new ArrayList<>();
                sections.put(line.trim().substring(1, line.trim().length() - 1), rows);
                header = null;
            } else if (rows == null) {
                throw new IOException(file + ": data before the first [Section]");
            } else if (header == null) {
                header = line.split("\t");
            } else {
                String[] cells = line.split("\t", -1);
                Map<String, String> r = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) r.put(header[i], i < cells.length ? cells[i] : "");
                rows.add(r);
            }
        }
        return sections;
    }

    private static List<Map<String, String>> section(Map<String, List<Map<String, String>>> data, String name) {
        List<Map<String, String>> rows = data.get(name);
        return rows != null ? rows : Collections.<Map<String, String>>emptyList();
    }

    private static Map<String, String> row(List<Map<String, String>> rows, String column, String value) {
        for (Map<String, String> r : rows) if (r.get(column) != null && r.get(column).equals(value)) return r;
        return null;
    }

    /** A data value; "@file" stands for the Base64 of that file in the data folder. */
    private String value(String v) throws IOException {
        return v != null && v.startsWith("@") ? base64(v.substring(1)) : v;
    }

    private synchronized String base64(String fileName) throws IOException {
        String b64 = base64Cache.get(fileName);
        if (b64 == null) {
            File f = new File(dataDir, fileName);
            if (!f.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) throw new IOException("outside the data folder: " + fileName);
            try (InputStream in = new FileInputStream(f)) { b64 = Base64.getEncoder().encodeToString(readAll(in)); }
            base64Cache.put(fileName, b64);
        }
        return b64;
    }

    // ---- small XML helpers ----

    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;
        BadRequest(String message) { super(message); }
    }

    private static Element need(Element parent, String name) {
        Element e = child(parent, name);
        if (e == null) throw new BadRequest(parent.getLocalName() + " needs the parameter " + name);
        return e;
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) return (Element) n;
        }
        return null;
    }

    private static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
        return null;
    }

    /** Text of a child element; null when it is missing or marked nil/null by xsi. */
    private static String text(Element parent, String name) {
        Element e = child(parent, name);
        return e == null || isNil(e) ? null : e.getTextContent().trim();
    }

    private static boolean isNil(Element e) {
        return "true".equals(e.getAttributeNS(XSI, "nil")) || "true".equals(e.getAttributeNS(XSI, "null"));
    }

    /** The child elements of a complex parameter as name -> text (null for nil). */
    private static Map<String, String> fields(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) m.put(n.getLocalName(), isNil((Element) n) ? null : n.getTextContent().trim());
        }
        return m;
    }

    /** The items of a list parameter, each as its fields. */
    private static List<Map<String, String>> items(Element list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add(fields((Element) n));
        return out;
    }

    private static String dataSet(String inner) { return "<NewDataSet>" + inner + "</NewDataSet>"; }

    private static String el(String name, String text) {
        return text == null ? "<" + name + " />" : "<" + name + ">" + escape(text) + "</" + name + ">";
    }

    static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean nonEmpty(String s) { return s != null && !s.trim().isEmpty(); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
