/*
 * Save-as-PDF action button for one operation. A click asks PDFDocumentsPresenter for the
 * operation's PDF, using operationId and the selected user profile's name. A non-empty base64
 * result goes to the registered PdfReceivedCallback together with a dated file name. Presenter
 * failures are shown as an error on the top activity, with the text chosen by
 * NetworkErrorManagement. showLoading and hideLoading drive one ProgressDialogFragment shared by
 * every request from this button, and setOperationId has to be called before a click or the
 * request carries a null id.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.features.presenters.pdf.PDFDocumentsPresenter;
import com.obledor.android.core.features.views.pdf.PDFDocumentsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.utils.PdfUtils;

import moxy.presenter.InjectPresenter;

@ActionButtonResources(imgRes = R.drawable.ic_pdf_blue, textRes = R.string.bottom_menu_save)
public class ActionButtonShare extends BaseActionButton implements PdfUtils.PdfCreation, PDFDocumentsView {

    /**
     * One dialog instance is reused for every show and hide of this button's loading state.
     */
    private ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance();

    @InjectPresenter
    PDFDocumentsPresenter pdfOperationsPresenter;
    /**
     * May stay null, in which case a successful PDF is dropped without notice.
     */
    PdfReceivedCallback pdfReceivedCallback;
    private String operationId;
    private String destin;

    public ActionButtonShare(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            // The first argument is this class's hash code and the second is null. The user name
            // is read from SessionInformation's selected profile, which must already be set when
            // the button is clicked.
            pdfOperationsPresenter.generateDocumentOperationPdf(new PDFDocumentOperationInput(ActionButtonShare.class.hashCode(), null, operationId, SessionInformation.getSingleton().getUserProfileSelected().getName()));
        } finally {
            Callback.onClick_exit();
        }
    }


    @Override
    public void PdfCreationError(String message) {
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopErrorMessage(message);
    }

    @Override
    public void onGenerateDocumentOperationPdfSuccess(ResponseBase64 response) {
        // A null response or an empty base64 string ends the callback here, with no message and no
        // handoff.
        if (response == null || TextUtils.isEmpty(response.getBase64Result()))
            return;

        if (pdfReceivedCallback != null)
            pdfReceivedCallback.onPDFReceivedSuccess(response, PdfUtils.formatFileNameWithDate("proof"));
    }

    @Override
    public void onGenerateDocumentOperationPdfFailed(String message, ErrorObj error) {
        // NetworkErrorManagement turns the raw message and the error object into the text that is
        // shown.
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
    }

    /**
     * The transactions and details callbacks belong to PDFDocumentsView; this button only requests
     * the operation PDF, so they take no action.
     */
    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 response) {

    }

    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String message, ErrorObj error) {

    }

    @Override
    public void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 response) {

    }

    @Override
    public void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj error) {

    }

    @Override
    public void showLoading() {
        // The dialog is attached to the top activity's fragment manager under
        // ProgressDialogFragment.TAG, not to a manager tied to this view.
        progressDialogFragment.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getDestin() {
        return destin;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public void setPdfReceivedCallback(PdfReceivedCallback pdfReceivedCallback) {
        this.pdfReceivedCallback = pdfReceivedCallback;
    }

    /**
     * Receives the base64 PDF response and the suggested file name; it is registered through
     * setPdfReceivedCallback.
     */
    public interface PdfReceivedCallback {
        void onPDFReceivedSuccess(ResponseBase64 response, String fileName);
    }
}
