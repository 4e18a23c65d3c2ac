/*
 * Declares one accessor that returns a long order number.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.interfaces;

public interface EMSOrderNumberInterface {
    long getEMSOrderNumber();
}
