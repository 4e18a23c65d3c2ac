/*
 * Callbacks for registering a new biometric access code, reporting either a message with an
 * ErrorObj or the registration response object from the network model.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

public interface RegisterNewBiometricAccessCodeView extends BaseView {

    void onRegisterNewBiometricAccessFailed(String message, ErrorObj errorObj);

    void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode response);
}
