/*
 * Declares the outcomes of checking a user's security question status: failure brings a message
 * and an ErrorObj, and success brings a generic confirmation response.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

public interface CheckUserSecurityQuestionStatusView extends BaseView {

    void onCheckUserSecurityQuestionStatusFailed(String errorMessage, ErrorObj errorObj);

    void onCheckUserSecurityQuestionStatusSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}
