/*
 * Loads loan categories for a screen component and forwards the outcome to LoanSimulatorView.
 * getLoanCategories records the component tag, shows loading only when that tag has no pending
 * model tasks, and starts the request with this presenter as listener. Both callbacks repeat the
 * same pending-task check before hiding loading. The success callback then passes the response to
 * the view, and the failure callback passes a user-facing message built from the fault and error
 * object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.LoanCategoriesModel;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;
import com.obledor.com.bt.network.views.LoanSimulatorView;

public class LoanSimulatorPresenter extends BasePresenter<LoanSimulatorView> implements LoanCategoriesModel.LoanCategoriesListener {
    /**
     * Tag of the most recent getLoanCategories call; both callbacks read it, so it is assigned
     * before the model request starts.
     */
    private Integer componentTag;

    public void getLoanCategories(int tag) {
        LoanCategoriesModel model = new LoanCategoriesModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        model.getLoanCategories(componentTag);
    }

    @Override
    public void onGetLoanCategoriesSuccess(EligibleCreditResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetLoanCategoriesSuccess(response);
    }

    @Override
    public void onGetLoanCategoriesFailed(String fault, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        String error = NetworkErrorManagement.getInstance().getVisibleMessage(fault, errorObj);

        getViewState().onGetLoanCategoriesFailed(error);
    }
}
