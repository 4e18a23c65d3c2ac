package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;

/**
 * Declares the outcomes of the last password recovery step, which groups three operations: sending
 * the recovery token, the password recovery itself and a login. Each has a failure method taking a
 * message and ErrorObj, paired with its own success type.
 */
public interface PasswordRecoveryStep3View extends BaseView {

    void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj errorObj);

    void onGetSendRecoverTokenSuccess(ResponseGenericConfirmation responseGenericConfirmation);

    void onLoginFailed(String errorMessage, ErrorObj errorObj);

    void onLoginSuccess(ResponseLogin responseLogin);

    void onRecoverPasswordFailed(String errorMessage, ErrorObj errorObj);

    void onRecoverPasswordSuccess(PasswordRecoveryOutput passwordRecoveryOutput);
}
