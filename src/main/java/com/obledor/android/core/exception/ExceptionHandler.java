/*
 * Records the trimmed stack trace of an uncaught exception in the daily and crash logs as a crash,
 * then forwards the thread and throwable to the handler given at construction.
 */
package com.obledor.android.core.exception;

import android.util.Log;

import com.obledor.android.core.features.models.logger.LoggerModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultUEH;

    public ExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultUEH = uncaughtExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        LoggerModel.logDaily(Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.CRASH);

        LoggerModel.logCrash(Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.CRASH);

        // Forwarding comes after both log calls, so the earlier handler's usual crash handling
        // still runs once logging has been requested.
        defaultUEH.uncaughtException(t, e);
    }
}
