/*
 * Callbacks for listing credit cards: success hands over the Card list directly rather than a
 * response wrapper, and failure passes a message with ErrorObj.
 */
package com.obledor.android.core.features.views.creditCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface CreditCardsListView extends BaseView {

    void onGetCreditCardsFailed(String message, ErrorObj error);

    void onGetCreditCardsSuccess(List<Card> creditCardsProductList);
}
