/*
 * Contract for a view that takes a preselected fee type and the available fee types, and reports
 * the selected one.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.interfaces;

import com.obledor.com.bt.network.objects.responses.FeeTypeResponse;

import java.util.List;

public interface FeeTypeInterface {
    void setPreselectedFeeType(String feeType);
    void setAvailableFeeTypes(List<FeeTypeResponse.Item> availableFeeTypes);
    FeeTypeResponse.Item getSelectedFeeType();
}
