/*
 * Chooses which error text to show the user and decides whether a response counts as successful,
 * through one shared instance. The two message methods resolve opposite ways.
 * getVisibleMessagePersonalizedMessage prefers the server's own message when the ErrorObj is
 * marked visible to humans. getVisibleMessage prefers the caller's text in that case; otherwise it
 * falls back to a generic server-error or no-connection string, depending on current connectivity.
 */
package com.obledor.com.bt.network;

import android.text.TextUtils;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.NetworkUtils;

public class NetworkErrorManagement {

    private static NetworkErrorManagement instance;

    /**
     * The instance is created on the first call and the same object is returned on every later
     * call.
     */
    public static NetworkErrorManagement getInstance() {
        if (instance == null) {
            instance = new NetworkErrorManagement();
        }
        return instance;
    }

    public String getVisibleMessagePersonalizedMessage(String personalizedMessage, ErrorObj errorObj) {
        // A null ErrorObj, or one not visible to humans, yields the caller's text unchanged.
        return (errorObj != null && errorObj.isVisibleToHuman()) ? errorObj.getMessage() : personalizedMessage;
    }

    public String getVisibleMessage(String personalizedMessage, ErrorObj errorObj) {
        // The fallback strings are read from the resources of the current top activity, so a top
        // activity must exist when this runs.
        return (errorObj != null && errorObj.isVisibleToHuman()) ? personalizedMessage : NetworkUtils.isConnected(MobileApplicationClass.getInstance().getApplicationContext()) ?
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_generic_server_error_message) :
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_no_connection_error_message);
    }

    public boolean validateResponse(ResponseObject responseObject) {
        // Only a non-empty status equal to "OK" ignoring case passes: "ok" passes, while "OK "
        // with a trailing space or a null response fails.
        return responseObject != null && !TextUtils.isEmpty(responseObject.getStatus()) && responseObject.getStatus().equalsIgnoreCase("OK");
    }
}
