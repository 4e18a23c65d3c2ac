/*
 * Fetches an investment document through InvestmentDocumentModel and hands either the document or
 * a visible error message to InvestmentDocumentView. Three shortcut methods fix the document type
 * (1 for statement, 2 for buy confirmation, 3 for redeem confirmation). All three go through
 * getInvestmentDocument, which stores the tag, shows loading when nothing is pending and sends the
 * request; the model answers through the two listener methods.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.InvestmentDocumentModel;
import com.obledor.com.bt.network.objects.request.InvestmentDocumentRequest;
import com.obledor.com.bt.network.objects.responses.InvestmentDocumentResponse;
import com.obledor.com.bt.network.views.InvestmentDocumentView;

import retrofit2.Response;

public class InvestmentDocumentPresenter extends BasePresenter<InvestmentDocumentView> implements InvestmentDocumentModel.InvestmentDocumentListener {

    private int componentTag;
    InvestmentDocumentModel model;

    public InvestmentDocumentPresenter() {
    }

    public void getInvestmentDocumentStatement(int tag, String language, int operationCode) {
        getInvestmentDocument(tag, language, operationCode, 1);
    }

    public void getInvestmentDocumentBuyConfirmation(int tag, String language, int operationCode) {
        getInvestmentDocument(tag, language, operationCode, 2);
    }

    public void getInvestmentDocumentRedeemConfirmation(int tag, String language, int operationCode) {
        getInvestmentDocument(tag, language, operationCode, 3);
    }

    public void getInvestmentDocument(int tag, String language, int operationCode, int type) {

        this.componentTag = tag;
        model = new InvestmentDocumentModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Type, language and operation code travel in the request; the request's first constructor
        // argument and the model's header argument are both null.
        InvestmentDocumentRequest request = new InvestmentDocumentRequest(null, type, language, operationCode);
        model.getInvestmentDocument(componentTag, null, request);

    }


    @Override
    public void onInvestmentDocumentSuccess(Response<InvestmentDocumentResponse> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Success needs a non-null response whose body passes validateResponse and whose result
        // exists and reports success. Anything else is routed through onInvestmentDocumentFailed
        // with an empty message and no error object.
        if (data != null && NetworkErrorManagement.getInstance().validateResponse(data.body()) && data.body().getResult() != null && data.body().getResult().getSuccess()) {
            getViewState().onInvestmentDocumentSuccess(data.body().getResult().getDocument());
        } else {
            onInvestmentDocumentFailed("", null);
        }

    }

    @Override
    public void onInvestmentDocumentFailed(String message,ErrorObj errorObjObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The view gets only the visible text built from the message and error object, not the
        // error object itself.
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObjObj);
        getViewState().onInvestmentDocumentFailed(visibleMessage);
    }
}
