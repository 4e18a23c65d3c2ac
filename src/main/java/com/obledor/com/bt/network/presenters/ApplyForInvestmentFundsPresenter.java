/*
 * Submits an investment-funds application and passes its outcome to the view. applyForInvFunds
 * stores the component tag, shows the loader when no tasks are pending for that tag, and sends the
 * request with the extra headers from BaseExecutionPresenter. The model then calls one of the two
 * listener methods, and each hides the loader under the same condition.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ApplyForInvestmentFundsModel;
import com.obledor.com.bt.network.objects.request.ApplyForInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ApplyForInvestmentfundsView;

public class ApplyForInvestmentFundsPresenter extends BaseExecutionPresenter<ApplyForInvestmentfundsView> implements ApplyForInvestmentFundsModel.ApplyInvestmentFundsListener {

    private static final String TAG = "ApplyForInvestmentFundsPresenter";
    private Integer componentTag;

    public void applyForInvFunds(String accessCodeType, String qrcodeData, int componentTag, ApplyForInvestmentFundsRequest applyForInvestmentFundsRequest) {

        ApplyForInvestmentFundsModel applyForInvestmentFundsModel = new ApplyForInvestmentFundsModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The headers are null unless both the access code type and the QR data are non-empty.
        applyForInvestmentFundsModel.applyForInvestmentFunds(componentTag, false, getExtraHeaders(accessCodeType, qrcodeData), applyForInvestmentFundsRequest);
    }

    @Override
    public void onApplyInvestmentFundsSuccess(GenericTransactionResponse genericTransactionResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response, or one that fails validation, still goes through the success callback
        // but as null, so the view must accept a null argument there.
        if (NetworkErrorManagement.getInstance().validateResponse(genericTransactionResponse) && genericTransactionResponse != null) {
            getViewState().onApplyForInvFundsSuccess(genericTransactionResponse);
        } else {
            getViewState().onApplyForInvFundsSuccess(null);
        }
    }

    @Override
    public void onApplyInvestmentFundsFailed(String visibleMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(visibleMessage, error);
        getViewState().onApplyForInvFundsFailed(message);
    }
}
