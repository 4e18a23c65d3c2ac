/*
 * Hands out loggers that write to Android's Log with a tag built from the class name and the
 * caller's line number. One static debug flag, set from a string, gates every level including
 * errors. Nothing is logged until setDebugMode("true") is called. Each call reads the flag, so
 * changing it affects loggers that already exist.
 */
package com.talvira.module.Utils;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PLoggerFactory {
    private static String TAG = "LOGGER TALVIRA LOG ";
    /**
     * Starts false, so logging is off by default.
     */
    private static boolean debugMode;


    public static Logger getLogger(Class c) {
        return new LoggerImpl(c.getName());
    }

    public static void setDebugMode(String debugMode) {
        // Only the exact lowercase "true" enables logging; null, "TRUE" or any other text disables
        // it.
        if("true".equals(debugMode)){
            PLoggerFactory.debugMode = true;
        }else{
            PLoggerFactory.debugMode = false;
        }
    }

    public interface Logger {

        void debug(String message);

        void verbose(String message);

        void warn(String message);

        void debug(String message, JSONObject obj);

        void info(String message);

        void error(String message, Throwable exception);


    }

    private static class LoggerImpl implements Logger {


        private String className;


        protected LoggerImpl(String className) {
            this.className = className;
        }

        private static int getLineNumber() {
            // Reads a frame a fixed four levels into the stack, so the number depends on being
            // called directly from a logger method; an extra wrapper layer shifts which line is
            // reported.
            return Thread.currentThread().getStackTrace()[4].getLineNumber();
        }

        public void debug(String message) {
            if(debugMode)
                Log.d(TAG + this.className + " ( " + getLineNumber() + " ) ", message);
        }

        public void verbose(String message) {
            if(debugMode)
                Log.v(TAG + this.className + " ( " + getLineNumber() + " ) ", message);
        }

        public void warn(String message) {
            if(debugMode)
                Log.w(TAG + this.className + " ( " + getLineNumber() + " ) ", message);
        }

        public void debug(String message, JSONObject obj) {
            if(debugMode) {
                try {
                    String newMessage;
                    if (obj != null) {
                        // toString(4) pretty-prints with a four-space indent and is appended
                        // straight after the message with no separator.
                        newMessage = message + obj.toString(4);
                    } else {
                        newMessage = message;
                    }

                    Log.d(TAG + this.className + " ( " + getLineNumber() + " ) ", newMessage);
                } catch (JSONException e) {
                    // toString can throw, for example on a non-finite number, and then this fixed
                    // note replaces the message.
                    Log.d(TAG + this.className + " ( " + getLineNumber() + " ) ", "Json can't be printed to the log.");
                }
            }
        }

        public void info(String message) {
            // Tags for info and error leave out the TAG prefix that debug, verbose and warn use.
            if(debugMode)
                Log.i(this.className + " ( " + getLineNumber() + " ) ", message);
        }

        public void error(String message, Throwable exception) {
            if(debugMode) {
                if (exception != null) {
                    Log.e(this.className + " ( " + getLineNumber() + " ) ", message, exception);
                } else {
                    Log.e(this.className + " ( " + getLineNumber() + " ) ", message);
                }
            }
        }


    }
}
