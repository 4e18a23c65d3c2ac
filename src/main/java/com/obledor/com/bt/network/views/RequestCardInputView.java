/*
 * Declares the commission success and failure callbacks a card-input view handles, besides those
 * inherited from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CommissionDebitCardResponse;

public interface RequestCardInputView extends BaseView {
    void onCommissionDebitCardSuccess(CommissionDebitCardResponse response);
    void onCommissionDebitCardFailed(String error);
}
