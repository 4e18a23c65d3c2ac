/*
 * Declares the common read-only data that each simple payment form exposes: amount, description
 * and beneficiary names.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

import java.math.BigDecimal;

public interface BasePaymentDataInterface {

    BigDecimal getAmount();

    String getDescription();

    String getBeneficiaryName();

    String getBeneficiaryShortName();

}
