/*
 * Callbacks for changing a biometric status and for checking mandatory permissions. Both kinds of
 * permission failure pass the message, an ErrorObj and the list of affected permission names.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;

import java.util.List;

public interface BiometricSettingsDetailsView extends BaseView {

    void onChangeBiometricStatusFailed(String errorMessage, ErrorObj errorObj);

    void onChangeBiometricStatusSuccess(ChangeBiometricStatusOutput changeBiometricStatusOutput);

    void userInvalidateMandatoryPermission(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    /**
     * Success passes a CredentialType rather than a permission list.
     */
    void onMandatoryPermissionsSuccess(CredentialType credentialType);
}
