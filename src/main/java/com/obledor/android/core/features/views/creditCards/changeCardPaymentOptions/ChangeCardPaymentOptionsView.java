/*
 * Callbacks for changing a card's payment options, covering four requests: the credit card list,
 * one card's details, the available payment options and the change itself. Every request has its
 * own success and failure pair, and each failure takes a message and ErrorObj.
 */
package com.obledor.android.core.features.views.creditCards.changeCardPaymentOptions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeCardPaymentOptionsOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

public interface ChangeCardPaymentOptionsView extends BaseView {

    void onGetCreditCardsSuccess(ListCreditCardsOutput list);

    void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCreditCardsDetailsSuccess(CreditCardDetailsOutput creditCardDetailsOutput);

    void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Success of the change carries a ChangeCardPaymentOptionsOutput, which is separate from the
     * CardPaymentOptionOutput that lists the options.
     */
    void onChangeCardPaymentOptionsSuccess(ChangeCardPaymentOptionsOutput changeCardPaymentOptionsOutput);

    void onChangeCardPaymentOptionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCardPaymentOptionsSuccess(CardPaymentOptionOutput cardPaymentOptionOutput);

    void onGetCardPaymentOptionsFailed(String errorMessage, ErrorObj errorObj);
}
