/*
 * Adds a fiscal code and a payment reference to the base payment data.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

public interface PCPaymentDataInterface extends BasePaymentDataInterface {

    String getFiscalCode();

    String getPaymentReference();

}
