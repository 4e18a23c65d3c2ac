package com.obledor.com.bt.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

/**
 * Starts the system apps for links, calls, e-mails and sharing. Every intent is started as a new
 * task, so an application context may be passed. When no app can handle the intent nothing
 * happens besides a log line.
 */
public class IntentUtils {

    private static final String TAG = "IntentUtils";

    /**
     * An empty url opens nothing.
     */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    public static void dialerNumber(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    public static void mailTo(Context context, String email) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
    }

    public static void sharePlainText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(send, null));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.t(TAG).e(e, "No activity for " + intent);
        }
    }
}
