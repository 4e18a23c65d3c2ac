package com.obledor.android.core.features.models.log;

import android.content.Context;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.log.Log;
import com.obledor.android.core.model.network.request.log.RequestLog;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.utils.FilesUtils;
import com.obledor.android.core.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model responsible for handling the APIs related the Log
 */
@Deprecated
public class LogModel extends BaseModel {

    private static final String TAG2 = "LogModel";
    /**
     * This flag is static, so it is shared by every LogModel instance and prevents overlapping
     * runs of sendLogsToService.
     */
    private static boolean sending = false;
    /**
     * This is the default batch size. A positive session setting for simultaneous log sends
     * replaces it.
     */
    private int maxLogsPerBatch = 20;

    /**
     * The file is deleted only when the server returns a successful HTTP status. On an error it
     * stays on disk and is only logged.
     */
    private class LogSenderCallback implements BaseModelInterface<ResponseObject> {
        private File file;

        public LogSenderCallback(File file) {
            this.file = file;
        }

        @Override
        public void onTaskFailed(String errorMessage, ErrorObj errorObject) {
            LogUtils.e(TAG2, "Log sent failed: " + file.getAbsolutePath() + " || Error: " + errorMessage);
        }

        @Override
        public void onTaskSuccess(Call<ResponseObject> call, Response<ResponseObject> response) {
            if (response.isSuccessful()) {
                FilesUtils.deleteFileOrDirectory(file);
            } else {
                try {
                    LogUtils.e(TAG2, "Log sent failed: " + file.getAbsolutePath() + " || Error: " + response.errorBody().string());
                } catch (IOException e) {
                    LogUtils.e(TAG2, "Log sent failed: " + file.getAbsolutePath() + " || Error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Send a log to the logs site
     *
     * @param component the component according to which the service will be written
     * @param extraHead the extra headers that could be need by the component
     * @param log       the log object
     * @param file      the file the log was read from
     */
    private void sendLog(Integer component, HashMap<String, String> extraHead, Log log, File file) {
        LogSenderCallback logCallback = new LogSenderCallback(file);
        RequestLog request = new RequestLog(log);

        // Call of the Body request
        Call<ResponseObject> call = NetworkService.create(extraHead, false).log(request);
        executeTask(component, call, logCallback, ResponseObject.class);
    }

    /**
     * Write a crash log to a file in the log files folder
     *
     * @param error       the error to save in the file
     * @param stackTrace  the stack trace related to the error
     */
    public static void registerCrashLog(String error, String stackTrace) {
        // Nothing is written unless the session has log-to-file enabled.
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) {
            return;
        }

        Log newLog = new Log("ERROR", error, stackTrace);

        // The name is the current time in milliseconds plus ".srl". If the file cannot be created,
        // the crash log is dropped.
        File file = FilesUtils.createFileInDirectory("LogFiles", String.valueOf(System.currentTimeMillis()) + ".srl");

        if (file != null) {
            ObjectOutput out = null;
            try {
                out = new ObjectOutputStream(new FileOutputStream(file.getAbsolutePath()));
                out.writeObject(newLog);
                out.close();
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ex) {
                        LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
                    }
                }
            }

        }
    }

    /**
     * Function that starts the Log web service in case the application failed
     *
     * @param context the context of the application
     */
    @Deprecated
    public void sendLogsToService(Context context, Integer componentTag) {
        sendLogsToService(componentTag);
    }

    /**
     * Function that starts the Log web service in case the application failed
     */
    public void sendLogsToService(Integer componentTag) {
        // If a run is already in progress, this call does nothing.
        if (!sending) {
            sending = true;
            int numberOfFilesToSend = maxLogsPerBatch;

            File[] logFiles = FilesUtils.getFilesInDirectory("LogFiles");
            if (logFiles != null) {
                // A session value of 0 or less keeps the default of 20.
                if(SessionInformation.getSingleton().getMaxLogsSendSimultaneous() > 0 )
                    numberOfFilesToSend = SessionInformation.getSingleton().getMaxLogsSendSimultaneous();

                // The batch is capped at the number of files present. For example, a batch of 20
                // with 5 files sends 5.
                if(numberOfFilesToSend > logFiles.length)
                    numberOfFilesToSend = logFiles.length;

                for (int i = 0; i < numberOfFilesToSend; i++) {
                    ObjectInputStream ois = null;
                    try {
                        ois = new ObjectInputStream(new FileInputStream(logFiles[i].getAbsolutePath()));
                        Log log = (Log)ois.readObject();

                        try {
                            // No extra headers are passed for log requests. The file is not deleted
                            // here: the callback deletes it once the server returns a successful
                            // status.
                            sendLog(componentTag, null, log, logFiles[i]);
                        } catch (Exception e) {
                            // A send that throws leaves the file for a later run.
                        }
                    } catch (Exception e) {
                        // A file that cannot be opened or read as a Log is deleted, so it is not
                        // retried on later runs.
                        FilesUtils.deleteFileOrDirectory(logFiles[i]);
                    } finally {
                        if (ois != null) {
                            try {
                                ois.close();
                            } catch (IOException ex) {
                                LogUtils.e(TAG2, ex.getMessage(), ex);
                            }
                        }
                    }
                }
            }

            sending = false;
        }
    }

}
