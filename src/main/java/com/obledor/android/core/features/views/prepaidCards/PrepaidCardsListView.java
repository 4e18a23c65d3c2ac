package com.obledor.android.core.features.views.prepaidCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

/**
 * Declares the outcomes of loading prepaid cards: failure details, or a ResponseGenericCards on
 * success.
 */
public interface PrepaidCardsListView extends BaseView {

    void onGetPrepaidCardsFailed(String errorMessage, ErrorObj errorObj);

    void onGetPrepaidCardsSuccess(ResponseGenericCards responseGenericCards);
}
