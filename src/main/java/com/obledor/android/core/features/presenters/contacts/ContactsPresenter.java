/*
 * Moxy presenter that loads the contacts list for ContactsView. getContacts checks its input,
 * stores the input's component tag and starts a ContactsModel request with this presenter as
 * callback. The success and failure callbacks forward the response body or the error to the view.
 * The loading indicator is shown and hidden only when BaseModel.existPendingTasks reports nothing
 * pending for the stored tag.
 */
package com.obledor.android.core.features.presenters.contacts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.contacts.ContactsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import retrofit2.Response;

public class ContactsPresenter extends BasePresenter<ContactsView> implements ContactsModel.GetContactsCallback {

    /**
     * Shared between the request and its callbacks; a second getContacts before the first answer
     * replaces the tag the callbacks check.
     */
    private Integer componentTag;

    public void getContacts(BaseInput input) {
        // A null input goes out through the failure callback with an invalid-input ErrorObj; no
        // loading is shown and no request is made.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetContactsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        ContactsModel model = new ContactsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        model.getContacts(false, null, input);
    }

    @Override
    public void onGetContactsSuccess(Response<ResponseContentGroup> getContactsResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null response still counts as success, and the view receives null.
        if (getContactsResponse != null)
            getViewState().onGetContactsSuccess(getContactsResponse.body());
        else
            getViewState().onGetContactsSuccess(null);
    }

    @Override
    public void onGetContactsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetContactsFailed(error, errorObj);
    }
}
