/*
 * Marker extension of the SEPA payment data that adds no members.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

public interface InstantPaymentDataInterface extends SEPAPaymentDataInterface {
}
