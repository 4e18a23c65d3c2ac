/*
 * Fetches the investment fund types for a chooser input and sends either the result or a failure
 * message to the view. getApplyInvestmentFunds saves the component tag, shows loading when nothing
 * is pending for that tag, and starts InvestmentFundsTypesModel with this presenter as its
 * listener. Both callbacks hide loading only once the tag has no pending tasks.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.InvestmentFundsTypesModel;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;
import com.obledor.com.bt.network.views.ChooserInvestmentTypeInputView;

import retrofit2.Response;

public class ChooserInvestmentTypeInputPresenter extends BasePresenter<ChooserInvestmentTypeInputView> implements InvestmentFundsTypesModel.ApplyInvestmentFundsTypesListener {

    private static final String TAG = "ChooserInvestmentTypeInputPresenter";

    /**
     * Set by each request and read by both callbacks to check pending tasks for the same tag.
     */
    private Integer componentTag;
    private ResponseContentGroup responseContentGroup;

    public void getApplyInvestmentFunds(int componentTag, ResponseContentGroup responseContentGroup) {

        InvestmentFundsTypesModel model = new InvestmentFundsTypesModel(this);
        this.componentTag = componentTag;
        this.responseContentGroup = responseContentGroup;

        // Loading is not shown again while another task on this tag is still running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The false flag is passed to the model as is.
        model.getApplyInvestmentFunds(componentTag, false);
    }

    @Override
    public void onGetApplyInvestmentFundsSuccess(Response<InvestmentFundsTypesResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Validation works on the Retrofit body, and only a valid body has its result forwarded.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
            getViewState().onGetInvestmentTypesSuccess(response.body().getResult());
        } else {
            // An invalid body reaches the view as a null result through the success method, not
            // through the failure method.
            getViewState().onGetInvestmentTypesSuccess(null);
        }
    }

    @Override
    public void onGetApplyInvestmentFundsFailed(String errorMsg, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, error);
        // Only the mapped text is passed to the view; the ErrorObj is not forwarded.
        getViewState().onGetInvestmentTypesFailed(visibleMessage);
    }

}
