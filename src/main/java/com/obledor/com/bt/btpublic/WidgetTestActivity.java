/*
 * Holds static helpers for a detection callback and for alerts. myCallback reacts to a
 * rooted-device report only while the top activity is a PublicActivity or PrivateActivity. It then
 * calls checkState, which waits 2000 ms on a Handler and shows a buttonless alert on the top
 * activity. The isShowing flag keeps later reports from showing a second alert. getAuid joins the
 * session username and the device id with a hyphen.
 */
package com.obledor.com.bt.btpublic;

import android.app.Activity;
import android.os.Handler;
import android.util.Base64;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.guardsquare.dexguard.rasp.callback.DetectionReport;

public class WidgetTestActivity extends Activity {

    /**
     * Set once the alert is shown and never cleared in this class, so the alert appears at most
     * once per process.
     */
    private static boolean isShowing;

    public static void myCallback(DetectionReport report) {


        if (report.isDeviceRooted()
                && (MobileApplicationClass.getInstance().getTopActivity() instanceof PublicActivity
                || MobileApplicationClass.getInstance().getTopActivity() instanceof PrivateActivity)) {
            checkState();
        }
    }

    public static String getAuid() {
        return SessionInformation.getSingleton().getUsername() + "-" + ConfigData.getDeviceId();
    }

    public static void showAlertNoButtons(String title, String message, int mType, boolean mIsBlur) {
        AlertView alertView = AlertView.createAlert(mType);
        alertView.mTitleInfo = new AlertTextObject(title);
        alertView.mMessageInfo = new AlertTextObject(message);
        alertView.mIsBlur = mIsBlur;
        alertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), AlertView.TAG);
    }

    public static void checkState() {

        // Waits for 2 seconds before showing the alert.
        Handler handler = new Handler();
        // The Handler binds to the calling thread's Looper, so the caller must run on a thread
        // that has one. The top activity is read when the delay ends, not when it starts.
        handler.postDelayed(() -> {
            if (!isShowing) {
                String encodedMessage = "VW5mb3J0dW5hdGVseSwgI25lbyBjYW5ub3QgYmUgaW5zdGFsbGVkIGlmIHlvdXIgZGV2aWNlIGlzIHJvb3RlZCBvciBqYWlsYnJva2VuLiBZb3UgY2FuIGNvbnRhY3Qgb3VyIENhbGwgQ2VudGVyIGZvciBtb3JlIGRldGFpbHMu";
                // The message is stored Base64-encoded and decoded here before it is displayed.
                String message = new String(Base64.decode(encodedMessage.getBytes(), Base64.NO_WRAP));
                isShowing = true;
                String title = MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_generic_title);
                showAlertNoButtons(title, message, 1, true);
            }


        }, 2000);
    }
}
