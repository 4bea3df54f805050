/*
 * Calls the app's SOAP 1.1 web service through ksoap2 and turns each reply into a string, a parsed
 * data-set object or a list of Videos. Each public method builds a request whose operation name
 * sits under NAMESPACE, wraps it in a .NET-style envelope and posts it to URL1 with NAMESPACE plus
 * the operation name as the SOAPAction. Replies that carry an XML document as one string are read
 * by Simple XML's Persister into InitializationDataSets or GetTopicWiseVideoDataSets. Several
 * calls also send apkVersion, a dbVersion of 1 and the passcode from Global. Failures are not
 * thrown: a method returns null, the exception message or an empty list instead.
 */
package nic.cgscert.cgmultimediatextbooks.webservices;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import nic.cgscert.cgmultimediatextbooks.extras.Global;
import nic.cgscert.cgmultimediatextbooks.webservice_models.Profiles;
import nic.cgscert.cgmultimediatextbooks.webservice_models.User;
import nic.cgscert.cgmultimediatextbooks.webservice_models.UserProfile;
import nic.cgscert.cgmultimediatextbooks.webservices.downloadvideo.Videos;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.GetTopicWiseVideoDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.InitializationDataSets;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestHistory;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.TestQuestionSetList;
import nic.cgscert.cgmultimediatextbooks.webservices.getmasters.UserActivityList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.simpleframework.xml.core.Persister;

public class Webservice {

    private SoapObject resultString;
    /**
     * Overwritten by every call that expects a single primitive reply, so it only ever holds the
     * most recent such response.
     */
    private SoapPrimitive resultStringPrimitive;
    /**
     * Milliseconds passed to HttpTransportSE: 20 * 60 * 1000 = 1,200,000, that is 20 minutes; the
     * two list-returning video calls use 3 minutes (180,000) instead.
     */
    private int timeOut = 20 * 60 * 1000;

    private String NAMESPACE_111 = "http://203.0.113.10/mmtws/";
    private String NAMESPACE_1111 = "http://tempuri.org/";

    private String NAMESPACE_1 = "http://10.132.9.76/MTBWS/";
    /**
     * Used both as the namespace of each request element and as the prefix of its SOAPAction, so
     * it must match the service's declared namespace exactly.
     */
    private String NAMESPACE = "http://services.example/MultimediaWS/";

    /**
     * Endpoint for every call; the system property mtb.service.url overrides the default, and it
     * is read once when the instance is created.
     */
    private String URL1 = System.getProperty("mtb.service.url", "http://services.example/MultimediaWS/MTB.asmx?WSDL");
    private String URL1_Temp = "http://10.121.11.35/MultimediaWS/MTB.asmx?WSDL";
    private String URL111 = "http://203.0.113.10/mmtws/MTB.asmx?WSDL";
    private String URL11 = "http://10.132.9.76/MTBWS/MTB.asmx?WSDL";


    // Get Master's Data
    public Object AppInitialization() {
        // Stays null if the call, the cast of the reply or the XML parse fails.
        Object obj = null;
        try {
            SoapObject request = new SoapObject(NAMESPACE, "AppInitialization");
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // implicitTypes leaves xsi:type attributes out, and dotNet switches ksoap2 to the
            // encoding an ASP.NET service expects.
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, timeOut);
            String soapAction = NAMESPACE + "AppInitialization";
            // Blocks until the server replies or the timeout passes.
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            // The server returns the whole data set as one XML string, so the reply is cast to a
            // primitive rather than a structured SoapObject.
            resultStringPrimitive = (SoapPrimitive) envelope
                    .getResponse();
            obj = parseTreeXMLToListObjectNewDataSet(resultStringPrimitive.toString());
        } catch (Exception ex) {
            ex.toString();
        }
        return obj;
    }

    /**
     * Converts the string to UTF-8 bytes, reads it back through getStringFromInputStream (which
     * ends every line with '\n') and hands it to Persister with strict set to false, so XML
     * content that InitializationDataSets does not map is skipped rather than rejected. Throws on
     * null input or on XML that cannot fill the target class.
     */
    public static Object parseTreeXMLToListObjectNewDataSet(String xml) throws Exception {
        Persister persister = new Persister();
        InputStream is = new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8")));
        String someTypeAsString = getStringFromInputStream(is);
        Object xmlObjectSerialized = persister.read(InitializationDataSets.class, someTypeAsString, false);
        return xmlObjectSerialized;
    }

    /**
     * Reads line by line and appends '\n' after each line, so "a\r\nb" comes back as "a\nb\n" and
     * empty input gives "". On an IOException the trace is printed and the text read so far is
     * returned.
     */
    private static String getStringFromInputStream(InputStream stream) {
        InputStream is = stream;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // regisration
    public String UserRegistartion(UserProfile userProfile) {
        // Ends up holding either the server's reply text or the exception message, which can
        // itself be null.
        String answer = "";
        try {
            SoapObject request = new SoapObject(NAMESPACE, "UserRegistartion");
            // objUP is the parameter name the server expects; ProfileRegistartion sends its
            // payload under the same name.
            request.addProperty("objUP", userProfile);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, timeOut);
            String soapAction = NAMESPACE + "UserRegistartion";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            resultStringPrimitive = (SoapPrimitive) envelope.getResponse();
            answer = resultStringPrimitive.toString();
        } catch (Exception e) {
            answer = e.getMessage();
        }
        return answer;
    }

    // profile register
    public String ProfileRegistartion(Profiles profiles) {
        // Same flow as the UserProfile registration; only the operation name and the payload type
        // differ.
        String answer = "";
        try {
            SoapObject request = new SoapObject(NAMESPACE, "ProfileRegistartion");
            request.addProperty("objUP", profiles);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, timeOut);
            String soapAction = NAMESPACE + "ProfileRegistartion";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            resultStringPrimitive = (SoapPrimitive) envelope.getResponse();
            answer = resultStringPrimitive.toString();
        } catch (Exception e) {
            answer = e.getMessage();
        }
        return answer;
    }

    // Topic Wise Video Download
    public Object DownloadVideos(String TopicId) {
        // Returns a GetTopicWiseVideoDataSets on success but a String (the exception message,
        // possibly null) on failure, so callers must check the runtime type.
        try {
            // Operation names are sent exactly as written here and must match the server's
            // spelling.
            SoapObject request = new SoapObject(NAMESPACE, "getTopicWiseVedios");
            request.addProperty("TopicId", TopicId);
            request.addProperty("apkVersion", Global.APK_VERSION);
            // dbVersion is always sent as the constant 1 here and in every other call that sends
            // it.
            request.addProperty("dbVersion", 1);
            request.addProperty("passcode", Global.APP_PASSCODE);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, timeOut);
            String soapAction = NAMESPACE + "getTopicWiseVedios";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            resultStringPrimitive = (SoapPrimitive) envelope
                    .getResponse();
            return parseTreeXMLToListObjectNewDataSetForVideoDownload(resultStringPrimitive.toString());
        } catch (Exception et) {
            return et.getMessage();
        }
    }

    /**
     * Same steps as parseTreeXMLToListObjectNewDataSet, but it binds the XML to
     * GetTopicWiseVideoDataSets.
     */
    public static Object parseTreeXMLToListObjectNewDataSetForVideoDownload(String xml) throws Exception {
        Persister persister = new Persister();
        InputStream is = new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8")));
        String someTypeAsString = getStringFromInputStream(is);
        Object xmlObjectSerialized = persister.read(GetTopicWiseVideoDataSets.class,     // Root object class
                someTypeAsString,
                false);
        return xmlObjectSerialized;
    }

    /**
     * Expects a structured SoapObject reply whose children each hold FileName and VedioData. It
     * sends only TopicId, with no version or passcode fields, and waits at most 3 minutes.
     */
    public List<Videos> DownloadVideosOld(String TopicId) {
        List<Videos> listObj = null;
        try {
            SoapObject request = new SoapObject(NAMESPACE, "getTopicWiseVedios");
            request.addProperty("TopicId", TopicId);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, 3 * 60 * 1000);
            String soapAction = NAMESPACE + "getTopicWiseVedios";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            SoapObject resultString = (SoapObject) envelope
                    .getResponse();
            listObj = new ArrayList<Videos>();
            Videos obj;
            // A child missing either property clears everything collected so far, yet later valid
            // children are still added. For example, children [A valid, B without VedioData, C
            // valid] give [A], then [], then [C].
            for (int i = 0; i < resultString.getPropertyCount(); i++) {
                // A child that is not a SoapObject throws ClassCastException, which lands in the
                // catch and yields an empty list.
                SoapObject objectSoap = (SoapObject) resultString.getProperty(i);
                obj = new Videos();
                if (objectSoap.hasProperty("FileName")) {
                    if (objectSoap.hasProperty("VedioData")) {
                        obj.setFileName(objectSoap.getPropertyAsString("FileName"));
                        obj.setVedioData(objectSoap.getPropertyAsString("VedioData"));
                        listObj.add(obj);
                    } else
                        listObj.clear();
                } else
                    listObj.clear();
            }
        } catch (Exception ex) {
            // Any failure, including a null reply, yields an empty list, so this method never
            // returns null.
            listObj = new ArrayList<Videos>();
            ex.getMessage();
        }
        return listObj;
    }

    // regisration
    public Object UserRegistartion(User userProfile) {
        // Unlike the UserProfile overload, this one sends the version and passcode fields and
        // parses the reply into InitializationDataSets the way AppInitialization does, returning
        // that object or, on failure, the exception message.
        try {
            SoapObject request = new SoapObject(NAMESPACE, "UserRegistartion");
            request.addProperty("objUP", userProfile);
            request.addProperty("apkVersion", Global.APK_VERSION);
            request.addProperty("dbVersion", 1);
            request.addProperty("passcode", Global.APP_PASSCODE);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, timeOut);
            String soapAction = NAMESPACE + "UserRegistartion";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            resultStringPrimitive = (SoapPrimitive) envelope
                    .getResponse();
            return parseTreeXMLToListObjectNewDataSet(resultStringPrimitive.toString());
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    // Summary Wise Video Download
    public List<Videos> gettSummaryWiseVedios(String SummaryId) {
        // Works like DownloadVideosOld, with the same clearing rule for incomplete children and
        // the same empty list on failure, but it is keyed by SummaryId and also sends the version
        // and passcode fields.
        List<Videos> listObj = null;
        try {
            SoapObject request = new SoapObject(NAMESPACE, "gettSummaryWiseVedios");
            request.addProperty("SummaryId", SummaryId);
            request.addProperty("apkVersion", Global.APK_VERSION);
            request.addProperty("dbVersion", 1);
            request.addProperty("passcode", Global.APP_PASSCODE);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Uses a 3-minute limit (180,000 ms) rather than the 20-minute timeOut field.
            HttpTransportSE transportSE = new HttpTransportSE(URL1, 3 * 60 * 1000);
            String soapAction = NAMESPACE + "gettSummaryWiseVedios";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            SoapObject resultString = (SoapObject) envelope
                    .getResponse();
            listObj = new ArrayList<Videos>();
            Videos obj;
            for (int i = 0; i < resultString.getPropertyCount(); i++) {
                SoapObject objectSoap = (SoapObject) resultString.getProperty(i);
                obj = new Videos();
                if (objectSoap.hasProperty("FileName")) {
                    if (objectSoap.hasProperty("VedioData")) {
                        obj.setFileName(objectSoap.getPropertyAsString("FileName"));
                        obj.setVedioData(objectSoap.getPropertyAsString("VedioData"));
                        listObj.add(obj);
                    } else
                        listObj.clear();
                } else
                    listObj.clear();
            }
        } catch (Exception ex) {
            listObj = new ArrayList<Videos>();
            ex.getMessage();
        }
        return listObj;
    }

    // Offline Upload
    public String uploadOfflineData(TestHistory testHistory,
                                    TestQuestionSetList testQuestionSetList) {
        // Returns the server's reply text, or the exception message if the call or the cast fails.
        String answer = "";
        try {
            SoapObject request = new SoapObject(NAMESPACE, "Upload");
            // The test history and its question set go out together in one request, under the
            // parameter names th and QuestionSetlist.
            request.addProperty("th", testHistory);
            request.addProperty("QuestionSetlist", testQuestionSetList);
            request.addProperty("apkVersion", Global.APK_VERSION);
            request.addProperty("dbVersion", 1);
            request.addProperty("passcode", Global.APP_PASSCODE);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, timeOut);
            String soapAction = NAMESPACE + "Upload";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            resultStringPrimitive = (SoapPrimitive) envelope
                    .getResponse();
            answer = resultStringPrimitive.toString();
        } catch (Exception e) {
            answer = e.getMessage();
        }
        return answer;
    }

    // UserLearningActivities
    public String UploadUserLearningActivities(
            UserActivityList userLearningActivitieslist) {
        // Sends the whole activity list in one request and returns the server's reply text, or the
        // exception message on failure.
        String answer = "";
        try {
            SoapObject request = new SoapObject(NAMESPACE,
                    "UploadUserLearningActivities");
            request.addProperty("UserLearningActivitieslist",
                    userLearningActivitieslist);
            request.addProperty("apkVersion", Global.APK_VERSION);
            request.addProperty("dbVersion", 1);
            request.addProperty("passcode", Global.APP_PASSCODE);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE transportSE = new HttpTransportSE(URL1, timeOut);
            String soapAction = NAMESPACE + "UploadUserLearningActivities";
            transportSE.call(soapAction, envelope);
            transportSE.debug = true;
            resultStringPrimitive = (SoapPrimitive) envelope
                    .getResponse();
            answer = resultStringPrimitive.toString();
        } catch (Exception e) {
            answer = e.getMessage();
        }
        return answer;
    }
}
