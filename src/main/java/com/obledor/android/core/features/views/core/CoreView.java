/*
 * Callbacks for core initialisation: permission problems that come with the list of mandatory
 * permissions, four boolean state reports, and an init success or failure.
 */
package com.obledor.android.core.features.views.core;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface CoreView extends BaseView {

    void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> mandatoryPermissions);

    void debuggableState(boolean debuggableState);

    void emulatorDetectionState(boolean emulatorState);

    void appPackageInstallerState(boolean packageInstallerState);

    void appSignatureState(boolean signatureSate);

    void initCoreSuccess();

    void initCoreFailed(String error, ErrorObj errorObj);

    /**
     * Its name and parameter types match the callback in BiometricSettingsDetailsView, as does
     * onMandatoryPermissionsFailed, so one class can serve both interfaces.
     */
    void userInvalidateMandatoryPermission(String error, ErrorObj errorObj, List<String> mandatoryPermissions);
}
