// Stand-in for Firebase Crashlytics (Google's crash-report service can't be had here): collects
// nothing, so it has no reports to send.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Nothing is collected either way.
    }

    public void sendUnsentReports() {
        // Nothing is stored, so nothing is sent.
    }
}
