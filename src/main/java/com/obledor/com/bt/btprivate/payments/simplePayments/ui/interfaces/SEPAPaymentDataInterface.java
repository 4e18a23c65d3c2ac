/*
 * Adds the beneficiary address and country, given as both name and ISO code, to the base payment
 * data.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

public interface SEPAPaymentDataInterface extends BasePaymentDataInterface {

    String getBeneficiaryAddress();

    String getBeneficiaryCountry();
    String getBeneficiaryCountryISO();

}
