/*
 * Click callback that receives the Operation behind a latest-transactions click.
 */
package com.obledor.com.bt.interfaces;

import com.obledor.android.core.model.network.objects.operations.Operation;

public interface LatestTransactionsInterface {

    void onLatestTransactionsClick(Operation operation);
}
