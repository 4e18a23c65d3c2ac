/*
 * Declares the outcomes of a login done in several steps. It has the same permission-failure and
 * permission-invalidation methods as LoginView, each with a list of permission strings, plus a
 * login failure and a ResponseLogin on success.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;

import java.util.List;

public interface MultiStepLoginView extends BaseView {

    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void userInvalidateMandatoryPermission(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void onLoginFailed(String errorMessage, ErrorObj errorObj);

    void onLoginSuccess(ResponseLogin responseLogin);
}
