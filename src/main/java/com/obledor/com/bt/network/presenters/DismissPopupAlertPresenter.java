/*
 * Sends a request to dismiss the popup alert with a given id and passes the result to the view.
 * dismissPopupAlert records the component tag, may show loading, and hands off to loadFromService.
 * loadFromService builds a DismissPopupAlertModel with this presenter as its listener. On success
 * the view gets the response when it passes validation, and null otherwise. On failure the error
 * is turned into a visible message.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.DismissPopupAlertModel;
import com.obledor.com.bt.network.objects.request.RequestDismissPopupAlert;
import com.obledor.com.bt.network.objects.responses.DismissPopupAlertResponse;
import com.obledor.com.bt.network.views.DismissPopupAlertView;

public class DismissPopupAlertPresenter extends BasePresenter<DismissPopupAlertView> implements DismissPopupAlertModel.DismissPopupAlertListener {
    /**
     * Kept from the last dismissPopupAlert call so the failure callback checks pending tasks for
     * the same component; null until that call.
     */
    private Integer componentTag;

    public void dismissPopupAlert(int componentTag, int id) {
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        loadFromService(componentTag,id);
    }

    private void loadFromService(int componentTag,int id) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        DismissPopupAlertModel dismissPopupAlertModel = new DismissPopupAlertModel(this);
        // The request carries only the alert id, with its first field left null, and the boolean
        // argument is false.
        dismissPopupAlertModel.dismissPopupAlert(componentTag, false, new RequestDismissPopupAlert(null,id));
    }

    @Override
    public void onDismissPopupAlertSuccess(DismissPopupAlertResponse dismissVaultNewTermsResponse) {
        // A response that fails NetworkErrorManagement validation still goes to the view's success
        // method, but as null, so the view has to handle null there.
        if (NetworkErrorManagement.getInstance().validateResponse(dismissVaultNewTermsResponse)) {
            getViewState().onDismissPopupAlertSuccess(dismissVaultNewTermsResponse);
        } else {
            getViewState().onDismissPopupAlertSuccess(null);
        }
    }

    @Override
    public void onDismissPopupAlertFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // The raw message and error object become display text before the view sees them.
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message,errorObj);
        getViewState().onDismissPopupAlertFailed(visibleMessage);
    }
}
