/*
 * Three outcomes of a transaction id check: the id is available, the id is not available, or
 * validation failed with a message and an error.
 */
package com.obledor.com.bt.interfaces.transactions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface VerifyTransactionIdInterface {

    void transactionIdAvailable();

    void transactionIdNotAvailable();

    void transactionIdValidationFailed(String message, ErrorObj error);
}
