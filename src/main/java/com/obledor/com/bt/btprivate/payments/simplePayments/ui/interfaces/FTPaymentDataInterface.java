/*
 * Extends the base payment data with beneficiary address and bank fields, country names paired
 * with ISO codes, the charge-by-who value and a routing number.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

public interface FTPaymentDataInterface extends BasePaymentDataInterface {

    String getBeneficiaryAddress();

    String getBeneficiaryBank();

    String getBeneficiaryBankCountry();
    String getBeneficiaryBankCountryISO();

    String getBeneficiaryCountry();
    String getBeneficiaryCountryISO();

    String getChargeByWho();

    String getRoutingNumber();
}
