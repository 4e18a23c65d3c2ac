/*
 * Callbacks for deleting a biometric access code: failure passes the message and ErrorObj, and
 * success passes a ResponseGenericConfirmation.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

public interface DeleteBiometricAccessCodeView extends BaseView {

    void onDeleteBiometricAccessFailed(String error, ErrorObj errorObj);

    void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation response);
}
