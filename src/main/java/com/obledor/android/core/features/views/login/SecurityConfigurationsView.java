/*
 * Declares the outcomes of loading security configurations: a message with an ErrorObj on failure,
 * or a ResponseSecurityConfigurations on success.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

public interface SecurityConfigurationsView extends BaseView {

    void onGetSecurityConfigurationsFailed(String errorMessage, ErrorObj errorObj);

    void onGetSecurityConfigurationsSuccess(ResponseSecurityConfigurations responseSecurityConfigurations);
}
