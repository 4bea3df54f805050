package nic.cgscert.cgmultimediatextbooks.extras;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used before calling the web services. Needs the ACCESS_NETWORK_STATE
 * permission.
 */
public class NetworkConnection {

    /**
     * True when the device's active network is connected. A network that is still connecting
     * counts as not connected. It does not prove that the server can be reached.
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
