/*
 * Callback for a host that reacts when a beneficiary in the list is chosen.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;

public interface OnBeneficiarySelectedListener {
    void onBeneficiarySelected(BeneficiariesResponse.Item beneficiary);
}
