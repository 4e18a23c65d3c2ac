/*
 * PDF save button for generic detail items. A click shows the loader and asks
 * GenericDetailsDownloadPDFPresenter for the PDF of the item given by typeEnum and object, in
 * place of the parent's operation-PDF request. A non-empty result string goes to PdfUtils, which
 * creates a dated "proof" file. This button is the PdfCreation listener, so creation errors reach
 * the inherited PdfCreationError.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.responses.StringResponse;
import com.obledor.com.bt.network.presenters.GenericDetailsDownloadPDFPresenter;
import com.obledor.com.bt.network.views.GenericDetailsDownloadPDFView;
import com.obledor.com.bt.utils.PdfUtils;

import moxy.presenter.InjectPresenter;

@ActionButtonResources(imgRes = R.drawable.ic_pdf_blue, textRes = R.string.bottom_menu_save)
public class ActionButtonSharePDFGenericDetails extends ActionButtonShare implements GenericDetailsDownloadPDFView {


    @InjectPresenter
    GenericDetailsDownloadPDFPresenter genericDetailsDownloadPDFPresenter;
    GenericDetailsActionShareRequest.TypeEnum typeEnum;
    Object object;

    public ActionButtonSharePDFGenericDetails(Context context, GenericDetailsActionShareRequest.TypeEnum typeEnum, Object object, String operationId) {
        super(context);
        this.typeEnum = typeEnum;
        this.object = object;
        // The parent's onClick would send operationId, but this class overrides onClick and sends
        // typeEnum and object instead.
        setOperationId(operationId);
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            showLoading();
            genericDetailsDownloadPDFPresenter.downloadPDF(typeEnum, object);
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onDownloadPDFSuccess(StringResponse response) {
        // The loader is hidden before the empty check, so it closes even when nothing is saved.
        hideLoading();
        if (response == null || TextUtils.isEmpty(response.getResult()))
            return;

        // The result does not go through pdfReceivedCallback; it is handed straight to PdfUtils
        // under a dated "proof" file name.
        PdfUtils.getInstance(getContext(), this).CreatePdf(response.getResult(), PdfUtils.formatFileNameWithDate("proof"), false);
    }

    @Override
    public void onDownloadPDFFailed(String message) {
        hideLoading();
        MobileApplicationClass.getInstance().getTopActivity().showDialogTopErrorMessage(message);
    }
}
