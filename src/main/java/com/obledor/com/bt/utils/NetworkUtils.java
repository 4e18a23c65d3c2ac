/*
 * Answers connectivity questions from ConnectivityManager's active network and finds a device IPv4
 * address by scanning network interfaces. When ConfigData reports offline mode, both connectivity
 * checks return true without querying the system.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obledor.android.core.model.database.ConfigData;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    public static boolean isConnected(final Context context) {
        if(ConfigData.getOfflineMode()) {
            return true;
        }
        NetworkInfo activeNetwork = getActiveNetwork(context);
        return isNetworkConnected(activeNetwork);
    }

    public static boolean isWifiConnected(final Context context) {
        if(ConfigData.getOfflineMode()) {
            return true;
        }
        NetworkInfo activeNetwork = getActiveNetwork(context);
        // The connected check rejects a null network first, so getType is only called on a
        // non-null value.
        return isNetworkConnected(activeNetwork) && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; isNetworkConnected turns
        // that into false.
        return cm.getActiveNetworkInfo();
    }

    /**
     * The device's first IPv4 address that isn't loopback, or "" when it has none.
     */
    public static String getCurrentIp() {
        try {
            // The address returned depends on the order in which interfaces and addresses are
            // enumerated, and IPv6 addresses are skipped. A SocketException is logged and also
            // leads to the empty string.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            L.e("NetworkUtils", e.getMessage());
        }
        return "";
    }

    private static boolean isNetworkConnected(final NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected();
    }

}
