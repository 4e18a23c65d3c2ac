/*
 * Declares the card SMS alert input screen's callbacks: dictionaries plus a card on success, a
 * message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.List;

public interface CardSmsAlertInputView extends BaseView {

    void onGetCardSuccess(List<SpinnerDictionary> dictionaries, Card card);

    void onGetCardFailed(String message);

}
