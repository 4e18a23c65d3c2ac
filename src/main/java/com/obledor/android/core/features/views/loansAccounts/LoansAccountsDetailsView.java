/*
 * Callbacks for one loan account's details, passing a message with ErrorObj on failure or a
 * ResponseLoansAccountDetails on success.
 */
package com.obledor.android.core.features.views.loansAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

public interface LoansAccountsDetailsView extends BaseView {

    void onGetLoansAccountDetailsFailed(String errorMessage, ErrorObj error);

    void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails responseLoansAccountDetails);
}
