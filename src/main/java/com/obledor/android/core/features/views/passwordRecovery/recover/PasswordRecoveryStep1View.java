/*
 * Declares the outcomes of the first password recovery step. That step covers loading identity
 * keys, validating the user to recover, and a mandatory permission failure; the first two each
 * have a failure and success pair.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import java.util.List;

public interface PasswordRecoveryStep1View extends BaseView {

    void onGetIdentityKeysFailed(String errorMessage, ErrorObj errorObj);

    void onGetIdentityKeysSuccess(ResponseIdentityKeys responseIdentityKeys);

    void onValidateRecoverUserFailed(String errorMessage, ErrorObj errorObj);

    void onValidateRecoverUserSuccess(ResponseValidateRecoverUser responseValidateRecoverUser);

    /**
     * Unlike the other failures, this also carries the permissions as a list of strings and has no
     * success counterpart.
     */
    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionsList);
}
