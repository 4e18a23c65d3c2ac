/*
 * Deletes beneficiaries through the getCall hook of BaseModelClient and reports the outcome to an
 * optional listener before the base class handling runs.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.DeleteBeneficiaryRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteBeneficiaryModel extends BaseModelClient<DeleteBeneficiaryRequest, GenericItemListResponse> {

    /**
     * The listener comes only from the constructor, since there is no setter, but it may still be
     * null. That is why both callbacks guard it.
     */
    private DeleteBeneficiaryModelListener listener;

    /**
     * Builds the beneficiary deletion call from the request object that the base class supplies.
     */
    @Override
    protected Call<GenericItemListResponse> getCall(MobileApiInterface mobileApiInterface, DeleteBeneficiaryRequest inputObject) {
        return mobileApiInterface.deleteBeneficiaries(inputObject);
    }

    public DeleteBeneficiaryModel(DeleteBeneficiaryModelListener listener) {
        this.listener = listener;
    }

    /**
     * Only the Retrofit response is passed on, not the call. super.onTaskSuccess runs afterwards
     * even when no listener is set.
     */
    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        if (listener != null) {
            listener.onDeleteBeneficiarySuccess(response);
        }
        super.onTaskSuccess(call, response);
    }

    /**
     * The failure message and error object go to the listener first and then to the base class.
     */
    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (listener != null) {
            listener.onDeleteBeneficiaryFail(message, errorObj);
        }
        super.onTaskFailed(message, errorObj);
    }

    /**
     * The success callback receives the whole Response, so reading the status and
     * GenericItemListResponse body is up to the implementer.
     */
    public interface DeleteBeneficiaryModelListener {
        void onDeleteBeneficiarySuccess(Response<GenericItemListResponse> response);
        void onDeleteBeneficiaryFail(String message, ErrorObj errorObj);
    }

}
