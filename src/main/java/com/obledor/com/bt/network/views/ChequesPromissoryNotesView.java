/*
 * Screen callbacks for loading cheque and promissory note transactions: a list on success, or an
 * error code with an error object on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;

import java.util.List;

public interface ChequesPromissoryNotesView extends BaseView {
    /**
     * Receives the transactions as a list of ChequeTransactionResponse.ChequeNotesTransactions
     * entries.
     */
    void onGetChequesPromissoryNoteSuccess(List<ChequeTransactionResponse.ChequeNotesTransactions> list);

    void onGetChequesPromissoryNoteFailed(String errorCoded, ErrorObj error);
}
