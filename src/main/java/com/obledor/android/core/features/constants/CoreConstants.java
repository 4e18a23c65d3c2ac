package com.obledor.android.core.features.constants;

public class CoreConstants {

    /**
     * Local broadcast sent when a response asks for the accounts to be refreshed.
     */
    public static final String REFRESH_ACCOUNTS_BROADCAST = "refreshAccountsBroadcast";

    /**
     * Local broadcast sent when a service answers that there is no session; SessionActivity
     * listens for this same action name.
     */
    public static final String SHOW_ERROR_MESSAGE_SERVICE_NO_SESSION = "showErrorMessageServiceNoSession";
}
