/*
 * Declares the outcomes of validating a security question answer. Besides plain failure and a
 * generic confirmation on success, it has two permission-related methods with identical
 * signatures, each carrying a list of permission strings, and an implementation can handle them
 * separately.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.List;

public interface ValidateSecurityQuestionView extends BaseView {

    void onCheckValidateSecurityQuestionFailed(String errorMessage, ErrorObj errorObj);

    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void userInvalidateMandatoryPermission(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void onCheckValidateSecurityQuestionSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}
