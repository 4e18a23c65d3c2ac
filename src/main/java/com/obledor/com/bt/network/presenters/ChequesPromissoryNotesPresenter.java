/*
 * Loads cheque and promissory note transactions for a view and hides the view's loading indicator
 * once no task is pending for the same component tag. A request starts in
 * getChequesPromissoryNotes, which hands this presenter to a new ChequesPromissoryNotesModel as
 * its listener. The model then calls back into one of the two listener methods. Both callbacks
 * read the componentTag field saved by the request, so the tag of the latest request is the one
 * they check.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ChequesPromissoryNotesModel;
import com.obledor.com.bt.network.objects.request.ChequeTransactionRequest;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;
import com.obledor.com.bt.network.views.ChequesPromissoryNotesView;

public class ChequesPromissoryNotesPresenter extends BasePresenter<ChequesPromissoryNotesView> implements ChequesPromissoryNotesModel.ChequesPromissoryNotesListener {

    private static final String TAG = "ChequesPromissoryNotesPresenter";

    /**
     * Holds the tag of the latest request so that both callbacks test pending tasks for it; each
     * new request overwrites it.
     */
    private Integer componentTag;

    public void getChequesPromissoryNotes(int componentTag, ChequeTransactionRequest chequeTransactionRequest) {

        ChequesPromissoryNotesModel model = new ChequesPromissoryNotesModel(this);

        this.componentTag = componentTag;
        // Loading is shown only when nothing is pending for this tag, so that a second request on
        // the same tag does not show it again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The false flag is passed through to the model unchanged.
        model.getChequesPromissoryNotes(componentTag, false, chequeTransactionRequest);
    }

    @Override
    public void onGetChequesPromissoryNoteSuccess(ChequeTransactionResponse chequeTransactionResponse) {
        // The indicator stays up while other tasks on the same tag are still running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Only the first item's transactions are forwarded; a response that fails validation or
        // has a null or empty result, item list or first-item transaction list takes the else
        // branch.
        if (NetworkErrorManagement.getInstance().validateResponse(chequeTransactionResponse) &&
                chequeTransactionResponse.getResult() != null && chequeTransactionResponse.getResult().getItems() != null &&
                !chequeTransactionResponse.getResult().getItems().isEmpty() &&
                chequeTransactionResponse.getResult().getItems().get(0).getChequenotestransactions() != null &&
                !chequeTransactionResponse.getResult().getItems().get(0).getChequenotestransactions().isEmpty()) {
            getViewState().onGetChequesPromissoryNoteSuccess(chequeTransactionResponse.getResult().getItems().get(0).getChequenotestransactions());
        } else {
            // The view gets null both for an invalid response and for one with no transactions, so
            // it must handle null as "nothing to show".
            getViewState().onGetChequesPromissoryNoteSuccess(null);
        }
    }

    @Override
    public void onGetChequesPromissoryNoteFailed(String errorMsg, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The raw message and error are mapped to user-facing text, and the original ErrorObj is
        // still passed on to the view.
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, error);
        getViewState().onGetChequesPromissoryNoteFailed(visibleMessage, error);
    }

}
