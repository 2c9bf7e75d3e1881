/* Stand-in for the abase library's network kit: the device's connectivity state. */
package com.ccw.abase.kit.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ccw.abase.core.Abase;

public class NetworkKit {
    public static boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) Abase.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
