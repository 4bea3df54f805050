// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts a SOAP envelope to a URL over HttpURLConnection and reads the answer into it. */
public class HttpTransportSE {
    private final String url;
    private final int timeout;
    /** Kept for the callers; this transport keeps no request or response dumps. */
    public boolean debug;

    /** timeout is in milliseconds and applies to connecting and to each read. */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * POSTs the envelope (text/xml; charset=utf-8, SOAPAction header quoted) and parses the answer
     * into it. Throws SoapFault when the answer holds a SOAP Fault (whatever the HTTP status), and
     * IOException for any other HTTP error status, a network error or a malformed answer.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = envelope.createRequestData();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setUseCaches(false);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            c.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            c.setFixedLengthStreamingMode(request.length);
            OutputStream out = c.getOutputStream();
            try {
                out.write(request);
            } finally {
                out.close();
            }

            int status = c.getResponseCode();
            byte[] answer = readAll(status >= 400 ? c.getErrorStream() : c.getInputStream());
            if (status >= 400) {
                // ASP.NET answers a Fault with status 500; report it as a SoapFault if it is one.
                SoapFault fault = null;
                if (answer.length > 0) {
                    try {
                        envelope.parseResponse(new ByteArrayInputStream(answer));
                        if (envelope.bodyIn instanceof SoapFault) {
                            fault = (SoapFault) envelope.bodyIn;
                        }
                    } catch (IOException notSoap) {
                        // Not a SOAP envelope: fall through to the HTTP error.
                    }
                }
                if (fault != null) {
                    throw fault;
                }
                throw new IOException("HTTP " + status + " " + c.getResponseMessage());
            }
            envelope.parseResponse(new ByteArrayInputStream(answer));
            if (envelope.bodyIn instanceof SoapFault) {
                throw (SoapFault) envelope.bodyIn;
            }
        } finally {
            c.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in == null) {
            return buf.toByteArray();
        }
        try {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
        } finally {
            in.close();
        }
        return buf.toByteArray();
    }
}
