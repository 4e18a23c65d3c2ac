package com.obledor.android.core.model.network.objects.logger;

import com.obledor.android.core.model.network.objects.log.Log;

/**
 * A log entry as sent to the server: a Log.
 */
public class LogRequestIn extends Log {

    public LogRequestIn(String type, String message, String stackTrace) {
        super(type, message, stackTrace);
    }
}
