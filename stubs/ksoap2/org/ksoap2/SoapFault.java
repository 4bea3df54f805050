// A small stand-in for the ksoap2 library, written for this project (the real library is not
// served by any registry here). Only the members this app uses are provided.
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault read from a response body. The message is the faultstring (or the faultcode). */
public class SoapFault extends IOException {
    private static final long serialVersionUID = 1L;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring != null && faultstring.length() > 0 ? faultstring : faultcode);
    }
}
