/*
 * Declares the callbacks a negotiated deposit screen receives: for each of three lookups
 * (working-day status, dealer list and minimum amounts), a success with its data or a failure with
 * a message and error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositDealersResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public interface NegotiatedDepositView extends BaseView {

    void onIsNoWorkingDaySuccess(Boolean isNoWorkingDay);

    void onIsNoWorkingDayFail(String message, ErrorObj error);

    void onGetDealerSuccess(List<NegotiatedDepositDealersResponse.Dealers> dealersList);

    void onGetDealerFail(String message, ErrorObj error);

    void onGetMinimumAmountSuccess(HashMap<String, BigDecimal> amounts);

    void onGetMinimumAmountFail(String message, ErrorObj error);

}
