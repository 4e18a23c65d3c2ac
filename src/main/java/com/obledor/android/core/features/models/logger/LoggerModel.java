/*
 * Writes app logs to files in internal storage and uploads them. logCrash and logDaily append
 * entries to a crash file or to a per-day file, and only do so when file logging is enabled;
 * logDaily also prunes day files older than a week. sendCrashReport zips the log folder together
 * with a context file, embeds the zip as Base64 in a crash report, POSTs it, and deletes the logs
 * when the server replies "true". sendLogMultipleRequests reads this package's log files, splits
 * them into entries and sends them as a list through NetworkService.
 */
package com.obledor.android.core.features.models.logger;

import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter.LoggerType;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generic.CustomEndpointInput;
import com.obledor.android.core.model.network.CustomConnectionPOSTCall;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.logger.LogRequestIn;
import com.obledor.android.core.model.network.objects.logger.LoggerContext;
import com.obledor.android.core.model.network.request.logger.RequestCrashReport;
import com.obledor.android.core.model.network.request.logger.RequestLogMultipleRequests;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.logger.ResponseLogger;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.com.bt.utils.NetworkUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.ZipUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.format.DateTimeFormat;

import retrofit2.Call;
import retrofit2.Response;

public class LoggerModel extends BaseModel {

    /**
     * Each constructor sets only one of these two fields and leaves the other null. Call
     * sendCrashReport only on an instance built with a CrashReportListener, and
     * sendLogMultipleRequests only on one built with a LogMultipleRequestsListener.
     */
    private CrashReportListener crashReportListener;
    private LogMultipleRequestsListener logMultipleRequestsListener;

    public LoggerModel(CrashReportListener crashReportListener) {
        this.crashReportListener = crashReportListener;
    }

    public LoggerModel(LogMultipleRequestsListener logMultipleRequestsListener) {
        this.logMultipleRequestsListener = logMultipleRequestsListener;
    }


    /**
     * Writes the JSON as context.txt inside the logs folder so that zipLogs packs it into the zip.
     * The name contains neither a space nor the package name, so deleteOldLogs and
     * sendLogMultipleRequests both pass over it.
     */
    private static void readOfflineAsset(String contextJson) {
        FileUtils.createFolder(getLogsFolderPath());
        FileUtils.createFile(getLogsFolderPath() + File.separator + "context" + ".txt", contextJson);
    }

    /**
     * All crash entries go into one file, named with the package name followed by " crashLog.srl".
     * hasCrashLog looks for this same name.
     */
    public static void logCrash(String message, LoggerType loggerType) {
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) {
            return;
        }
        FileUtils.createFolder(getLogsFolderPath());
        String fileName = CoreApplicationClass.getInstance().getPackageName() + " crashLog.srl";
        appendLogEntry(getLogsFolderPath() + File.separator + fileName, message, loggerType);
    }

    private static void appendLogEntry(String file, String message, LoggerType loggerType) {
        // Each entry has the form timestamp|type description|message|#|. The "|#|" marker is what
        // sendLogMultipleRequests splits on, so a message that itself contains "|#|" is read back
        // as two entries.
        String log = getTimestamp() + "|" + loggerType.getLoggerTypeDesc() + "|" + message + "|#|";
        if (FileUtils.fileExists(file)) {
            FileUtils.writeOnExistingFile(file, System.lineSeparator() + log);
        } else {
            FileUtils.createFile(file, log);
        }
    }

    /**
     * Pruning runs before each write. For a package a.b the day file is named "a.b ", then the
     * date as yyyy-MM-dd, then ".srl", giving one file per calendar day; deleteOldLogs later
     * parses that date back out of the name.
     */
    public static void logDaily(String message, LoggerType loggerType) {
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) {
            return;
        }
        deleteOldLogs();
        FileUtils.createFolder(getLogsFolderPath());
        Date currentDate = Calendar.getInstance().getTime();
        String nowString = DateTimeFormat.forPattern("yyyy-MM-dd").print(currentDate.getTime());
        String fileName = CoreApplicationClass.getInstance().getPackageName() + " " + nowString + ".srl";
        appendLogEntry(getLogsFolderPath() + File.separator + fileName, message, loggerType);
    }

    /**
     * The context file is rewritten on every call so the zip carries current device details. Any
     * earlier zip is deleted before zipping, and the method returns ZipUtils' success flag.
     */
    public static boolean zipLogs() {
        String contextJson = new Gson().toJson(buildCrashReport());
        readOfflineAsset(contextJson);
        if (FileUtils.fileExists(getLogsZipPath())) {
            FileUtils.deleteFile(getLogsZipPath());
        }

        return ZipUtils.zipFileAtPath(getLogsFolderPath(), getLogsZipPath());
    }

    /**
     * The cutoff is today minus seven days, formatted with the same yyyy-MM-dd pattern as the file
     * names. A file is deleted only when DateUtils returns true; a null or false result keeps it.
     */
    private static void deleteOldLogs() {
        List<File> logFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -7);
        Date weekAgo = calendar.getTime();
        String weekAgoString = DateTimeFormat.forPattern("yyyy-MM-dd").print(weekAgo.getTime());
        if (logFiles == null) {
            return;
        }
        if (logFiles.isEmpty()) {
            return;
        }
        for (File file : logFiles) {
            String name = file.getName();
            // Splitting on spaces makes index 1 the text after the package name, for example the
            // date followed by ".srl", or "crashLog.srl". Everything from the last dot onward is
            // then cut off, leaving the part to compare.
            String[] splitName = name.split(" ");
            String fileDate = null;
            if (splitName.length > 1) {
                fileDate = splitName[1];
                fileDate = fileDate.substring(0, fileDate.lastIndexOf("."));
            }
            if (fileDate != null) {
                Boolean isBefore = DateUtils.compareDatesWithSpecificPattern(weekAgoString, fileDate, "yyyy-MM-dd");
                if (isBefore != null && isBefore) {
                    FileUtils.deleteFile(file.getPath());
                }
            }
        }
    }

    /**
     * Gives local time to the millisecond with no zone suffix; this forms the first field of every
     * log entry.
     */
    private static String getTimestamp() {
        Date currentDate = Calendar.getInstance().getTime();
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        return DateTimeFormat.forPattern(pattern).print(currentDate.getTime());
    }

    private static String getLogsFolderPath() {
        return FileUtils.getInternalStoragePath() + File.separator + "ebkLogs";
    }

    public static String getLogsZipPath() {
        return FileUtils.getInternalStoragePath() + File.separator + "ebkLogs" + ".zip";
    }

    /**
     * If the zip exists, its Base64 text becomes the report's data blob; otherwise the blob is an
     * empty string. The rest of the report is built fresh.
     */
    private String buildCrashReportJson() {
        String contextZippedEncoded = "";
        if (FileUtils.fileExists(getLogsZipPath())) {
            contextZippedEncoded = FileUtils.getBase64FromPath(getLogsZipPath());
        }
        RequestCrashReport requestCrashReport = buildCrashReport();
        requestCrashReport.setDataBlob(contextZippedEncoded);
        return new Gson().toJson(requestCrashReport);
    }

    /**
     * The network label is "WIFI" when Wi-Fi is connected and "MOBILE DATA" in every other case. A
     * null custom login is sent as an empty string, the device-ID map is empty, and the data blob
     * starts out null.
     */
    private static RequestCrashReport buildCrashReport() {
        HashMap<String, String> deviceIDs = new HashMap<String, String>() {
        };
        String network;
        network = NetworkUtils.isWifiConnected(CoreApplicationClass.getInstance().getContext()) ? "WIFI" : "MOBILE DATA";
        String login = CustomLogin.getValue() != null ? CustomLogin.getValue() : "";
        LoggerContext loggerContext = new LoggerContext("Google", String.valueOf(Build.VERSION.SDK_INT), login, StringUtils.getAppVersion(), StringUtils.getAppVersionCode(), network, ConfigData.getDeviceId(), DeviceIdentificationUtils.getDeviceName(), NetworkUtils.getCurrentIp(), deviceIDs);
        return new RequestCrashReport(loggerContext, null);
    }

    public static boolean hasCrashLog() {
        String fileName = CoreApplicationClass.getInstance().getPackageName() + " crashLog.srl";
        return FileUtils.fileExists(getLogsFolderPath() + File.separator + fileName);
    }

    /**
     * True when the folder listing is neither null nor empty. The listing is not filtered by name
     * here, so a folder that holds only context.txt still counts.
     */
    public static boolean hasLogFiles() {
        List<File> logFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        if (logFiles == null) {
            return false;
        }
        if (logFiles.isEmpty()) {
            return false;
        }
        return true;
    }

    public void sendCrashReport(CustomEndpointInput input) {
        CustomConnectionPOSTCall.ResponseInterface confirmationResponse = new CustomConnectionPOSTCall.ResponseInterface() {
            @Override
            public void onResponse(String response) {
                // A reply that Gson rejects with IllegalStateException or JsonSyntaxException
                // fails with "false", as does a null object or a null success field. Any other
                // reply is reported as a success, but the folder and the zip are deleted only when
                // success equals "true", so the logs remain for a later attempt otherwise.
                try {
                    ResponseLogger responseLogger = new Gson().fromJson(response, ResponseLogger.class);
                    if (responseLogger == null) {
                        crashReportListener.onSendCrashReportFailed("false");
                        return;
                    }
                    if (responseLogger.getSuccess() == null) {
                        crashReportListener.onSendCrashReportFailed("false");

                        return;
                    }
                    if (responseLogger.getSuccess().equals("true")) {
                        //Delete logs
                        FileUtils.deleteFolder(getLogsFolderPath());
                        FileUtils.deleteFile(getLogsZipPath());
                    }
                    crashReportListener.onSendCrashReportSuccess(responseLogger);
                } catch (IllegalStateException | JsonSyntaxException ex) {
                    crashReportListener.onSendCrashReportFailed("false");
                }
            }
        };

        // Order matters here: zipLogs must run before buildCrashReportJson, because the JSON
        // embeds whatever zip exists at that moment.
        zipLogs();
        CustomConnectionPOSTCall customConnection = new CustomConnectionPOSTCall(input.getServiceURL(), buildCrashReportJson(), confirmationResponse);
        customConnection.execute();
    }

    /**
     * Two checks run before any request: first the session flag for sending logs to monitoring,
     * then whether any log files exist. Each failure reports the generic server error text with an
     * ErrorObj carrying its own code, and makes no network call.
     */
    public void sendLogMultipleRequests(boolean useCache, HashMap<String, String> customHeaders, BaseInput input) {
        if (!SessionInformation.getSingleton().isSendLogsToMonitoring()) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.FlagSendLogsToMonitoringIsFalseError, null, "Flag sendLogsToMonitoring disabled", null, false);
            this.logMultipleRequestsListener.onSendLogMultipleRequestsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }
        if (!hasLogFiles()) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.NoLogsOnLogFolderError, null, "No Logs on log folder", null, false);
            this.logMultipleRequestsListener.onSendLogMultipleRequestsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        BaseModelInterface<ResponseGenericConfirmation> objectBaseModelInterface = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                logMultipleRequestsListener.onSendLogMultipleRequestsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> genericResponseResponse) {
                logMultipleRequestsListener.onSendLogMultipleRequestsSuccess(genericResponseResponse);
            }
        };

        // Every file whose name contains the package name is read, which covers both the crash
        // file and the day files. Each file is split on "|#|", and each piece becomes one
        // LogRequestIn. For "T1|a|m1|#|", a line break, then "T2|b|m2|#|", this gives two entries;
        // String.split drops the empty text after the final marker.
        ArrayList<LogRequestIn> list = new ArrayList<>();
        //Get logs
        List<File> logFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        for (File file : logFiles) {
            if (!file.getName().contains(CoreApplicationClass.getInstance().getPackageName())) {
                continue;
            }
            String fileContents = FileUtils.readFile(file.getPath());
            if (fileContents != null) {
                String[] logs = fileContents.split("\\|#\\|");
                // The type carries over to following entries of the same file that have no type field
                String logType = "";
                for (String log : logs) {
                    String[] logParams = log.split("\\|");
                    // The third "|"-separated field, at index 2, becomes the type that is sent. A
                    // value equal to LoggerType.CRASH's string is sent as ERROR instead.
                    if (logParams.length > 2) {
                        logType = logParams[2];
                        if (logType.equals(LoggerType.CRASH.toString()))
                            logType = LoggerType.ERROR.toString();
                    }
                    // Trimming strips the line separator that appendLogEntry places before each
                    // later entry. The whole entry, timestamp included, is sent as the log text.
                    String newLog = log.trim();
                    LogRequestIn logRequestIn = new LogRequestIn(logType, newLog, null);

                    list.add(logRequestIn);
                }
            }
        }

        // All entries from all matching files go out in a single request, and no file is deleted
        // here, whatever the outcome.
        RequestLogMultipleRequests request = new RequestLogMultipleRequests(input.getExtendedProperties(), list);
        Call<ResponseGenericConfirmation> callCreator = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).sendLogMultipleRequests(request);
        executeTask(input.getComponentTag(), callCreator, objectBaseModelInterface, ResponseGenericConfirmation.class);
    }

    public interface CrashReportListener {
        void onSendCrashReportSuccess(ResponseLogger response);

        void onSendCrashReportFailed(String errorMessage);
    }

    public interface LogMultipleRequestsListener {
        void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> response);

        void onSendLogMultipleRequestsFailed(String errorMessage, ErrorObj errorObj);
    }
}
