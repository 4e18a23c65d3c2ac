/*
 * Callbacks for loading card account details: a failure passes a message and ErrorObj, and a
 * success passes one ResponseCardAccountDetail.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

public interface CardAccountsDetailsView extends BaseView {

    void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail responseCardAccountDetail);
}
