/*
 * Callback that receives the integer position of a transaction.
 */
package com.obledor.com.bt.interfaces;

public interface TransactionDetailsInterface {

    void getTransactionPosition(int position);
}
