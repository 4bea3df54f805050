/*
 * Calls operations of one SOAP web service and returns each reply either as its text or as a
 * parsed NewDataSet. Every public call builds a SoapObject for its operation and adds its own
 * arguments, then apkVersion, dbVersion and passCode from Utilities. It wraps the request in a
 * SOAP 1.1 envelope flagged for .NET, posts it with HttpTransportSE using NAMESPACE plus the
 * operation name as the SOAPAction, and reads the reply as a SoapPrimitive. String-returning calls
 * hand back that primitive's text, while Object-returning calls pass it through
 * parseTreeXMLToListObject. Any exception makes the call return null.
 */
package nic.cgscert.cgmultimediatextbooks.webservices;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEInviteDialog;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.BEUserInfo;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.NewDataSet;
import nic.cgscert.cgmultimediatextbooks.englishLearning.BusinessLogic.Utilities;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class WebService_English {
	/**
	 * Written and then read by UserRegistration, InviteLogin, SendNewRequestNotifyDialog and
	 * AuthAcceptORReject, so those calls share this state on one instance. The Object-returning
	 * calls hold their reply in a local variable instead.
	 */
	private SoapPrimitive resultString;
	/**
	 * Evaluates to 1,200,000,000 and is passed as HttpTransportSE's timeout in milliseconds. It
	 * stays below Integer.MAX_VALUE (2,147,483,647), so the int product does not overflow.
	 */
	private int timeOut = 1200 * 1000000;
	/**
	 * Prefix for every operation's SoapObject namespace and SOAPAction. For example, the action
	 * for EEUserRegistration is this string with EEUserRegistration appended, and the trailing
	 * slash separates the two parts.
	 */
	private String NAMESPACE = "http://service.example/ShikshakMitaan/";
	/**
	 * When the english.service.url system property is set, it replaces the default endpoint. It is
	 * read once per instance, when the field is initialised.
	 */
	private String URL = System.getProperty("english.service.url", "https://service.example/ShikshakMitaan/"
			+ "EnglishLearningWS.asmx?WSDL");

	public String UserRegistration(BEUserInfo beUserInfo) {
		SoapObject Request = null;
		String response = null;

		try {
			// The operation name given here must match the action string passed to ht.call below;
			// every method repeats both strings.
			Request = new SoapObject(NAMESPACE, "EEUserRegistration");
			Request.addProperty("beUserInfo", beUserInfo);
			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);
			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			// implicitTypes leaves xsi:type attributes off the request elements, and dotNet makes
			// ksoap2 write the argument elements in the way .NET services expect.
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			 envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "EEUserRegistration", envelope);
			ht.debug = true;

			// If the reply is a complex SoapObject rather than a primitive, this cast fails. A
			// SOAP fault makes getResponse throw. Both cases reach the catch and yield null.
			resultString = (SoapPrimitive) envelope.getResponse();
			response = resultString.toString();

		} catch (Exception ex) {
			// The exception text is discarded, so a null return stands for transport, fault, cast
			// and parse failures alike.
			ex.toString();
			return null;
		}
		return response;
	}

	public String InviteLogin(BEInviteDialog beInviteDialog) {
		SoapObject Request = null;
		String response = null;
		try {
			Request = new SoapObject(NAMESPACE, "InviteOfDialog");
			Request.addProperty("beInviteDialog", beInviteDialog);

			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "InviteOfDialog", envelope);
			ht.debug = true;
			resultString = (SoapPrimitive) envelope.getResponse();

			response = resultString.toString();

		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return response;
	}

	public Object getIMAGEVIEW(String RequestNo, String SpeakerType,
			String MobileNo) {
		SoapObject Request = null;
		SoapPrimitive resultObject = null;
		Object response = null;

		try {
			// The operation called here is getAllVedioBasedOnTopicId, whose name differs from this
			// Java method's name.
			Request = new SoapObject(NAMESPACE, "getAllVedioBasedOnTopicId");
			// This key is MobileNO with a capital O, unlike the MobileNo key used by other
			// operations. Keys are sent as element names, so the exact spelling is part of the
			// request.
			Request.addProperty("MobileNO", MobileNo);
			Request.addProperty("RequestNo", RequestNo);
			Request.addProperty("SpeakerType", SpeakerType);

			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "getAllVedioBasedOnTopicId", envelope);
			ht.debug = true;
			resultObject = (SoapPrimitive) envelope.getResponse();
			// Type 1 selects NewDataSet parsing, because the reply text is itself an XML document
			// carried inside the primitive.
			response = parseTreeXMLToListObject(resultObject.toString(), 1);
		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return (Object) response;
	}

	public Object GetTopicSessionDetails(String mobileNo) {
		SoapObject Request = null;
		SoapPrimitive resultObject = null;
		Object response = null;

		try {
			Request = new SoapObject(NAMESPACE, "TopicSessionDetails");
			Request.addProperty("MobileNo", mobileNo);
			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "TopicSessionDetails", envelope);
			ht.debug = true;
			resultObject = (SoapPrimitive) envelope.getResponse();
			response = parseTreeXMLToListObject(resultObject.toString(), 1);
		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return (Object) response;

	}

	public Object GetTopicsDetails(String mobileNo) {
		SoapObject Request = null;
		SoapPrimitive resultObject = null;
		Object response = null;

		try {
			// The operation sent is DownloadTopic, while GetTopicSessionDetails above sends
			// TopicSessionDetails; both pass the number under MobileNo.
			Request = new SoapObject(NAMESPACE, "DownloadTopic");
			Request.addProperty("MobileNo", mobileNo);
			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "DownloadTopic", envelope);
			ht.debug = true;
			resultObject = (SoapPrimitive) envelope.getResponse();
			response = parseTreeXMLToListObject(resultObject.toString(), 1);
		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return (Object) response;
	}

	public Object SessionInviteDetails(String RequestNo, String mobileNo) {
		SoapObject Request = null;
		SoapPrimitive resultObject = null;
		Object response = null;

		try {
			Request = new SoapObject(NAMESPACE, "SessionInviteDetails");
			Request.addProperty("MobileNo", mobileNo);
			Request.addProperty("RequestNo", RequestNo);

			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "SessionInviteDetails", envelope);
			ht.debug = true;
			resultObject = (SoapPrimitive) envelope.getResponse();
			response = parseTreeXMLToListObject(resultObject.toString(), 1);
		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return (Object) response;
	}

	public Object SpeakerAllRequest(String mobileNo) {
		SoapObject Request = null;
		Object response = null;
		SoapPrimitive resultObject = null;

		try {
			Request = new SoapObject(NAMESPACE, "SpeakerAllRequest");
			// This operation takes the number under SpeakerMobileNo rather than MobileNo.
			Request.addProperty("SpeakerMobileNo", mobileNo);

			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "SpeakerAllRequest", envelope);
			ht.debug = true;
			resultObject = (SoapPrimitive) envelope.getResponse();
			response = parseTreeXMLToListObject(
					resultObject.toString(), 1);
		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return (Object) response;
	}

	public String SendNewRequestNotifyDialog(String mobileNo) {
		SoapObject Request = null;
		String response = null;

		try {
			Request = new SoapObject(NAMESPACE, "SendNewRequestNotifyDialog");
			Request.addProperty("MobileNo", mobileNo);

			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "SendNewRequestNotifyDialog", envelope);
			ht.debug = true;
			resultString = (SoapPrimitive) envelope.getResponse();
			response = resultString.toString();
		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return response;
	}

	public String AuthAcceptORReject(String mobileNo, String requestNo,
			String statusNo) {
		SoapObject Request = null;
		String response = null;

		try {
			Request = new SoapObject(NAMESPACE, "RequestAuth");
			Request.addProperty("MobileNo", mobileNo);
			// The requestNo parameter is sent under the key UserRequestNo, and statusNo under
			// StatusNo, to the RequestAuth operation.
			Request.addProperty("UserRequestNo", requestNo);
			Request.addProperty("StatusNo", statusNo);

			Request.addProperty("apkVersion", Utilities.SNM_APK_VERSION);
			Request.addProperty("dbVersion", Utilities.SNM_APK_DB_VERSION);

			Request.addProperty("passCode", Utilities.passCode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapSerializationEnvelope.VER11);
			envelope.implicitTypes = true;
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);

			HttpTransportSE ht = new HttpTransportSE(URL, timeOut);
			ht.call(NAMESPACE + "RequestAuth", envelope);
			ht.debug = true;
			resultString = (SoapPrimitive) envelope.getResponse();
			response = resultString.toString();
		} catch (Exception ex) {
			ex.toString();
			return null;
		}
		return response;
	}

	/**
	 * Converts reply XML into a NewDataSet when objectType is 1; any other objectType returns null
	 * without parsing. Parse errors from Persister propagate as exceptions, which every caller in
	 * this class catches and turns into null.
	 */
	public static Object parseTreeXMLToListObject(String xmlObject,
			int objectType) throws Exception {
		
		Object dataObject = null;
		
		@SuppressWarnings("deprecation")
		Serializer serializer = new Persister();
		// The readLine results are rejoined with "\n", so text content that spans lines keeps
		// its line breaks.
		String responseString = getStringFromInputStream(new ByteArrayInputStream(xmlObject.getBytes(Charset.forName("UTF-8"))));
		if (objectType == 1) {
			// Passing false makes the read non-strict, so XML elements and attributes that
			// NewDataSet does not map are ignored instead of failing the read.
			dataObject = serializer.read(NewDataSet.class, responseString,
					false);
		}
		

		return dataObject;
	}

	// convert InputStream to String
	private static String getStringFromInputStream(InputStream is) {

		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();

		String line;
		try {

			// Reads the stream line by line and appends "\n" after each line. If an
			// IOException occurs, whatever was read so far is returned.
			br = new BufferedReader(new InputStreamReader(is));
			// readLine strips LF, CR or CRLF terminators. For example, "a" CRLF "b" comes back as
			// "a" LF "b" LF, with a trailing newline, and an empty stream gives an empty string.
			while ((line = br.readLine()) != null) {
				sb.append(line).append('\n');
			}

		} catch (IOException e) {
			// The stack trace goes to standard error, and the text read before the failure is
			// still returned to the parser.
			e.printStackTrace();
		}
		return sb.toString();

	}

}
