// Stand-in for the Dynatrace agent's instrumentation hooks (not served by any registry): pass-through.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Event hooks here are empty and connection hooks pass straight through to the connection, whereas
 * the Dynatrace agent records these user actions and web requests.
 */
public final class Callback {

    private Callback() {
    }

    public static void onCreate(Application application) {
    }

    public static void onClick_enter(View view) {
    }

    public static void onClick_exit() {
    }

    public static void onItemSelected_enter(View view, int position) {
    }

    public static void onItemSelected_exit() {
    }

    public static void onOptionsItemSelected_enter(MenuItem item) {
    }

    public static void onOptionsItemSelected_exit() {
    }

    /** Nothing to wrap: hands the connection back unchanged. */
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}
