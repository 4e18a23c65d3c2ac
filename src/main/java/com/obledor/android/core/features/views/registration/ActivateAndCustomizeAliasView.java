package com.obledor.android.core.features.views.registration;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

/**
 * Declares the outcomes of activating and customizing an alias: failure details, or a generic
 * confirmation response on success.
 */
public interface ActivateAndCustomizeAliasView extends BaseView {

    void onActivateAndCustomizeAliasFailed(String errorMessage, ErrorObj errorObj);

    void onActivateAndCustomizeAliasSuccess(ResponseGenericConfirmation responseGenericConfirmation);
}
