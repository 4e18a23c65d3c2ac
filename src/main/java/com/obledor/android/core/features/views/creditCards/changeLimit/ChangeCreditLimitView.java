/*
 * Callbacks for changing a credit limit: one pair for loading the credit card list and one for the
 * limit change. Each failure takes a message and ErrorObj, and a successful change passes a
 * ChangeCreditLimitOutput.
 */
package com.obledor.android.core.features.views.creditCards.changeLimit;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

public interface ChangeCreditLimitView extends BaseView {

    void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj);

    void onChangeCreditLimitFailed(String errorMessage, ErrorObj errorObj);

    void onChangeCreditLimitSuccess(ChangeCreditLimitOutput changeCreditLimitOutput);

    void onGetCreditCardsSuccess(ListCreditCardsOutput list);
}
