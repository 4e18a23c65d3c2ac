/*
 * Callbacks for the card status screen. On success it gets the spinner entries and the card; on
 * failure it gets only a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.List;

public interface CardChangeStatusInputView extends BaseView {

    void onGetCardSuccess(List<SpinnerDictionary> spinnerCardList, Card cardToChange);

    void onGetCardFailed(String message);
}
