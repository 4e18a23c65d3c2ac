/*
 * Declares the outcomes of logging out: failure details, or a ResponseLogout on success.
 */
package com.obledor.android.core.features.views.logout;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

public interface LogoutView extends BaseView {

    void onLogoutFailed(String errorMessage, ErrorObj errorObj);

    void onLogoutSuccess(ResponseLogout responseLogout);
}
