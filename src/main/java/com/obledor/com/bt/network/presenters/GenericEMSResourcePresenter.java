/*
 * Fetches EMS resources and reports them to GenericEMSResourceView. getGenericEMSResource builds a
 * new model for each call, passes it the single shared listener, and hands over the company flag
 * and the resource list. The listener sends the result items to the view when the body and result
 * are both present. In every other case it reports a failure.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.models.GenericEMSResourceModel;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.network.views.GenericEMSResourceView;

import java.util.List;

import retrofit2.Response;

public class GenericEMSResourcePresenter extends BasePresenter<GenericEMSResourceView> {

    /**
     * This listener is shared by every model that getGenericEMSResource creates, so answers to
     * overlapping calls all reach the same view state.
     */
    private GenericEMSResourceModel.GenericEMSResourceModelModelListener genericEMSResourceModelModelListener = new GenericEMSResourceModel.GenericEMSResourceModelModelListener() {
        @Override
        public void onSuccess(Response<GenericEMSResourceResponse> response) {

            // A response with a null body or a null result counts as a failure. For example, a 200
            // response with an empty body goes to the else branch.
            if(response.body() != null && response.body().getResult() != null) {
                getViewState().onGetGenericEMSResourceSuccess(response.body().getResult().getItems());
            } else {
                // The fallback message is read from the resources of the current top activity and
                // sent with a null error object.
                getViewState().onGetGenericEMSResourceFail(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_generic_server_error_message),
                        null);
            }

        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            // The model's message and error object are passed on as they are, without being mapped
            // through NetworkErrorManagement.
            getViewState().onGetGenericEMSResourceFail(message, errorObj);
        }
    };

    public void getGenericEMSResource(boolean isUserCompany, List<GenericEMSResourceItem> emsResources) {
        new GenericEMSResourceModel(genericEMSResourceModelModelListener).getGenericEMSResource(isUserCompany, emsResources);
    }
}
