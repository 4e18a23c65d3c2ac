/*
 * Requests a shareable PDF for an IBAN and reports the result to IbanPdfView. getIbanPdf stores
 * the tag, shows loading when no tasks are pending, and starts a new model with this presenter as
 * its listener. Both callbacks hide loading under the same check. They then forward either the
 * output or the model's message.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.ShareIbanPdfModel;
import com.obledor.com.bt.network.objects.responses.ibanpdf.ServiceResultOfShareFileOutput;
import com.obledor.com.bt.network.views.IbanPdfView;

public class IbanPdfPresenter extends BasePresenter<IbanPdfView> implements ShareIbanPdfModel.IbanPdfModelModelListener {

    /**
     * Holds the tag of the latest request. The callbacks read it to decide whether to hide
     * loading.
     */
    int componentTag;

    public void getIbanPdf(int componentTag, String ibanNumber) {
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        ShareIbanPdfModel model = new ShareIbanPdfModel(this);
        model.getIbanPdf(componentTag, ibanNumber);
    }

    @Override
    public void onDownloadIbanPDFSuccess(ServiceResultOfShareFileOutput serviceResultOfShareFileOutput) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetIbanPdfSuccess(serviceResultOfShareFileOutput);
    }

    @Override
    public void onDownloadIbanPDFFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The message reaches the view exactly as received, without NetworkErrorManagement
        // mapping, and the error object is not passed on.
        getViewState().onGetIbanPdfFailed(message);
    }


}
