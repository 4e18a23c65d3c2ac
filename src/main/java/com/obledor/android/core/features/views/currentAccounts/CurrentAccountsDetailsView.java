/*
 * Callbacks for loading one current account's details: failure passes a message and ErrorObj, and
 * success passes a ResponseCurrentAccountDetails.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

public interface CurrentAccountsDetailsView extends BaseView {

    void onGetCurrentAccountDetailsFailed(String message, ErrorObj error);

    void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails response);
}
