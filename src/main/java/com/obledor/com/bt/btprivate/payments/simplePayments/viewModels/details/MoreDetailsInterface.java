/*
 * Supplies the bank country, bank name, commission and a one-time flag, which are kept outside the
 * request.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details;

public interface MoreDetailsInterface {
    String getBeneficiaryBankCountry();

    String getBeneficiaryBankName();

    boolean isOneTimePayment();

    String getCommissionAmount();
}
