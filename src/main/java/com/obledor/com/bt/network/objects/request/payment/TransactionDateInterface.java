/*
 * Sets a transaction date on any payment builder implementing it.
 */
package com.obledor.com.bt.network.objects.request.payment;

public interface TransactionDateInterface {

    void setTransactionDate(String transactionDate);
}
