/*
 * Contract for components that reset their displayed error state on request.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces;

public interface ClearErrorsInterface {
    void clearErrors();
}
