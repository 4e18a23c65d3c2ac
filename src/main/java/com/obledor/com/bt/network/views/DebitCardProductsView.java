/*
 * Declares the three outcomes of a debit-card product request that a screen must handle, in
 * addition to what it inherits from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.objects.Card;

import java.util.List;

public interface DebitCardProductsView extends BaseView {
    void onGetDebitCardProductsSuccess(List<Card> cards);

    void onGetDebitCardProductsEmpty();

    void onGetDebitCardProductsFailed(String message);
}
