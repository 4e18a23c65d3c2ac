/*
 * Loads contact data through ContactRmModel and passes the first returned item, or a failure
 * message, to the view. The component tag saved in changeContact decides in both callbacks whether
 * loading can be hidden.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ContactRmModel;
import com.obledor.com.bt.network.objects.responses.ContactsRmResponse;
import com.obledor.com.bt.network.views.ContactRmView;

public class ContactRmPresenter extends BasePresenter<ContactRmView> implements ContactRmModel.ContactRmInterface {

    /**
     * Set by each request and read by the callbacks.
     */
    private Integer componentTag;

    public void changeContact(int componentTag) {

        ContactRmModel model = new ContactRmModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.getContactRM(componentTag);
    }

    @Override
    public void onGetContactRmSuccess(ContactsRmResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the first item is forwarded. The response is not checked for a null result or an
        // empty list before it is read.
        getViewState().onGetContactRmSuccess(response.getResult().getItems().get(0));
    }

    @Override
    public void onGetContactRmFailed(String errorMsg, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the mapped text goes to the view; the ErrorObj is not forwarded.
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, error);
        getViewState().onGetContactRmFailed(visibleMessage);
    }

}
