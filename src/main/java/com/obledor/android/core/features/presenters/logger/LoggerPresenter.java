/*
 * Handles two kinds of upload, a crash report and a multiple-request log, each handed to a new
 * LoggerModel built with the matching listener, with results returned to the view state through
 * the callbacks below. Static helpers pass straight through to LoggerModel to write daily and
 * crash logs, check whether logs exist and zip the log folder. The component tag from the latest
 * upload input is used by the callbacks, which hide loading only when BaseModel reports no pending
 * tasks for it. Invalid input never reaches the model: a crash report is answered with the status
 * "false", a multiple-request upload with an ErrorObj.
 */
package com.obledor.android.core.features.presenters.logger;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.logger.LoggerModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.logger.LoggerView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generic.CustomEndpointInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.logger.ResponseLogger;

import retrofit2.Response;

public class LoggerPresenter extends BasePresenter<LoggerView> implements LoggerModel.CrashReportListener, LoggerModel.LogMultipleRequestsListener {

    private static final String TAG = "LoggerPresenter";

    public static final String FALSE = "false";

    private Integer componentTag;

    /**
     * Levels for the static write methods; each description is a one-letter level, a pipe and the
     * level name, so ERROR gives "E|ERROR", and CRASH shares the letter E with ERROR.
     */
    public enum LoggerType {
        CRASH("E|CRASH"),
        DEBUG("D|DEBUG"),
        ERROR("E|ERROR"),
        INFO("I|INFO"),
        WARNING("W|WARNING"),
        VERBOSE("V|VERBOSE");
        
        private String loggerTypeDesc;

        private LoggerType(String desc) {
            this.loggerTypeDesc = desc;
        }

        public String getLoggerTypeDesc() {
            return this.loggerTypeDesc;
        }
    }

    /**
     * Crash report results reach the view only as a status string, not an ErrorObj, so invalid
     * input becomes "false"; no loading is shown or hidden on this path.
     */
    private void invalidPresenterInputErrorOnSendCrashReport() {
        getViewState().onSendCrashReportResult("false");
    }

    public void sendCrashReport(CustomEndpointInput customEndpointInput) {
        if (customEndpointInput == null) {
            invalidPresenterInputErrorOnSendCrashReport();
        } else if (customEndpointInput.getServiceURL() == null) {
            invalidPresenterInputErrorOnSendCrashReport();
        } else {
            this.componentTag = customEndpointInput.getComponentTag();
            // The cast picks which listener role the model receives, since the presenter
            // implements both listener interfaces.
            LoggerModel loggerModel = new LoggerModel((LoggerModel.CrashReportListener) this);
            if (!BaseModel.existPendingTasks(this.componentTag)) {
                getViewState().showLoading();
            }
            loggerModel.sendCrashReport(customEndpointInput);
        }
    }

    public static void writeDailyLog(String logBody, LoggerType loggerType) {
        LoggerModel.logDaily(logBody, loggerType);
    }

    public static void writeCrashLog(String logBody, LoggerType loggerType) {
        LoggerModel.logCrash(logBody, loggerType);
    }

    @Override
    public void onSendCrashReportFailed(String status) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendCrashReportResult(status);
    }

    @Override
    public void onSendCrashReportSuccess(ResponseLogger response) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        // The response's success value is passed on as the status, the same channel used for
        // failures and for invalid input.
        getViewState().onSendCrashReportResult(response.getSuccess());
    }

    public static boolean hasCrashLog() {
        return LoggerModel.hasCrashLog();
    }

    public static boolean hasLogs() {
        return LoggerModel.hasLogFiles();
    }

    /**
     * The path is returned only when zipLogs reports success, otherwise null, so callers must
     * check for null before using it.
     */
    public static String generateLogFolderZipAndGetPath() {
        if (LoggerModel.zipLogs()) {
            return LoggerModel.getLogsZipPath();
        }
        return null;
    }

    public void sendLogMultipleRequests(BaseInput input) {
        if (input != null) {
            this.componentTag = input.getComponentTag();
            LoggerModel loggerModel = new LoggerModel((LoggerModel.LogMultipleRequestsListener) this);
            if (!BaseModel.existPendingTasks(this.componentTag)) {
                getViewState().showLoading();
            }
            // Results come back through the LogMultipleRequestsListener callbacks below.
            loggerModel.sendLogMultipleRequests(false, null, input);
            return;
        }
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onSendLogMultipleRequestsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onSendLogMultipleRequestsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendLogMultipleRequestsFailed(errorMessage, errorObj);
    }

    @Override
    public void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        // A missing body is forwarded as null, so the view still gets a success callback.
        if (response.body() != null) {
            getViewState().onSendLogMultipleRequestsSuccess(response.body());
        } else {
            getViewState().onSendLogMultipleRequestsSuccess(null);
        }
    }
}
