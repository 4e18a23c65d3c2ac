/*
 * Callbacks for listing debit cards, reporting a message with ErrorObj on failure or a
 * ResponseGenericCards object on success.
 */
package com.obledor.android.core.features.views.debitCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

public interface DebitCardsListView extends BaseView {

    void onGetDebitCardsFailed(String message, ErrorObj error);

    void onGetDebitCardsSuccess(ResponseGenericCards response);
}
