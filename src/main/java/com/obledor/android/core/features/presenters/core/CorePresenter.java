/*
 * Runs the startup sequence for the core feature. initCore stores the component tag, clears the
 * network cache and starts permission checking; the anonymous listener built in
 * validatePermissions then decides everything else. When permissions are valid it initializes the
 * device id, sends queued logs if the session asks for it, runs each environment check whose
 * session flag is on, reports each result to its own view method and finally calls
 * initCoreSuccess. Denied or revoked mandatory permissions are wrapped in an ErrorObj with
 * PermissionsErrorCode and passed to the view together with the affected permission names.
 */
package com.obledor.android.core.features.presenters.core;

import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.core.DeviceIdModel;
import com.obledor.android.core.features.models.logger.LoggerModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.core.CoreView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.AppSignatureUtils;
import com.obledor.android.core.utils.CheckPackageInstaller;
import com.obledor.android.core.utils.DebuggableUtils;
import com.obledor.android.core.utils.EmulatorDetection;

import java.util.List;

import retrofit2.Response;

public class CorePresenter extends BasePresenter<CoreView> {
    /**
     * Set by initCore before permission checking starts and read later inside the listener to
     * build the log input, so initCore is the entry point.
     */
    private Integer componentTag;

    /**
     * Builds a listener with three outcomes and hands it to the permission validator; only
     * onPermissionsValid goes on to initCoreSuccess.
     */
    private void validatePermissions() {
        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsList) {
                // A denial becomes a PermissionsErrorCode error, and the permission list is passed
                // on so the view knows which ones failed.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsList);
            }

            @Override
            public void onPermissionsValid() {

                // Runs first in the success path, before log sending and the environment checks.
                new DeviceIdModel().initialize();
                if (SessionInformation.getSingleton().isSendLogsToMonitoring()) {
                    // Send logs
                    BaseInput input = new BaseInput(componentTag, null, null);
                    // Both callbacks are empty, so neither success nor failure of the log upload
                    // reaches the view or changes the startup outcome.
                    new LoggerModel(new LoggerModel.LogMultipleRequestsListener() {
                        @Override
                        public void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> responseGenericConfirmationResponse) {

                        }

                        @Override
                        public void onSendLogMultipleRequestsFailed(String exceptionMessage, ErrorObj errorObj) {

                        }
                    }).sendLogMultipleRequests(false, null, input);
                }

                // Each check is gated by its own session flag, so a disabled check sends nothing
                // to the view and the view cannot count on all four results arriving.
                if (SessionInformation.getSingleton().isShouldCheckDebuggable()) {
                    getViewState().debuggableState(DebuggableUtils.checkDebuggable());
                }
                if (SessionInformation.getSingleton().isShouldCheckEmulatorDetection()) {
                    getViewState().emulatorDetectionState(new EmulatorDetection().isEmulator());
                }
                if (SessionInformation.getSingleton().isShouldCheckPackageInstaller()) {
                    getViewState().appPackageInstallerState(new CheckPackageInstaller().verifyInstaller());
                }
                if (SessionInformation.getSingleton().isShouldCheckAppSignature()) {
                    getViewState().appSignatureState(AppSignatureUtils.checkAppSignature());
                }

                // Called after the enabled checks whatever they returned; acting on a failed check
                // is up to the view.
                getViewState().initCoreSuccess();
            }

            // Kept apart from a plain denial and sent to a separate view method, though the
            // ErrorObj is built the same way.
            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsList) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsList);
            }
        };

        // The listener is set before checkPermissions, because the validator reports its outcome
        // only through it.
        getValidatePermissions()
                .setListener(listener)
                .checkPermissions();
    }

    public void initCore(Integer componentTag, List<ExtendedPropertie> extendedPropertieList) {
        this.componentTag = componentTag;
        // The cache is cleared before permission validation, so it happens even when permissions
        // are later denied.
        NetworkService.cleanCache();
        CorePresenter.this.validatePermissions();
    }
}
