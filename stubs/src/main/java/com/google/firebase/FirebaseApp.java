// Stand-in for Firebase's FirebaseApp (Google's cloud services can't be had here): a plain app
// object that the crash-report and dynamic-link stand-ins beside it need no more of.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
