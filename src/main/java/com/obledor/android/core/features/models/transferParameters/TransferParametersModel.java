/*
 * Loads two transfer parameter lists from the service: categories and periodicities. Both request
 * methods send an empty body carrying the input's extended properties, build the call from the
 * merged headers and the cache flag, and run it through the inherited executeTask. The two methods
 * differ only in the endpoint and in the listener that receives the result. Each constructor sets
 * one listener, so an instance has a listener for only one of the two lists.
 */
package com.obledor.android.core.features.models.transferParameters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class TransferParametersModel extends BaseModel {

    /**
     * Only the first constructor sets this field, and it is null otherwise, so
     * requestTransferCategories needs an instance built with that constructor.
     */
    private TransferCategoriesListener transferCategoriesListener;
    /**
     * Only the second constructor sets this field, and requestTransferPeriodicities relies on it.
     */
    private TransferPeriodicitiesListener transferPeriodicitiesListener;

    /**
     * Both callback fields use the ResponseGenericParameter type because both endpoints are
     * declared with that response type. Each field is replaced on every call to its request
     * method.
     */
    private BaseModelInterface<ResponseGenericParameter> categoriesCallback, periodicitiesCallback;

    public TransferParametersModel(TransferCategoriesListener listener) {
        this.transferCategoriesListener = listener;
    }

    public TransferParametersModel(TransferPeriodicitiesListener listener) {
        this.transferPeriodicitiesListener = listener;
    }

    public void requestTransferCategories(boolean cached, HashMap<String, String> customHeaders, BaseInput transferParametersInput) {
        categoriesCallback = new BaseModel.BaseModelInterface<ResponseGenericParameter>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                transferCategoriesListener.onGetTransferCategoriesFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericParameter> call, Response<ResponseGenericParameter> response) {
                // The raw Retrofit Response is passed through, leaving the handling of body and
                // status to the listener.
                transferCategoriesListener.onGetTransferCategoriesSuccess(response);
            }
        };

        // This body carries the input's extended properties, like the periodicities request.
        // The headers and the component tag are also taken from the input.
        RequestEmpty requestEmpty = new RequestEmpty(transferParametersInput.getExtendedProperties());
        Call<ResponseGenericParameter> transferCategoriesCall = NetworkService.create(mergeMaps(customHeaders, transferParametersInput.getCustomExtraHeaders()), cached).getTransferCategories(requestEmpty);
        executeTask(transferParametersInput.getComponentTag(), transferCategoriesCall, categoriesCallback, ResponseGenericParameter.class);
    }

    /**
     * Mirrors requestTransferCategories, but calls getTransferPeriodicities and reports to
     * transferPeriodicitiesListener.
     */
    public void requestTransferPeriodicities(boolean cached, HashMap<String, String> customHeaders, BaseInput transferParametersInput) {
        periodicitiesCallback = new BaseModel.BaseModelInterface<ResponseGenericParameter>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                transferPeriodicitiesListener.onGetTransferPeriodicitiesFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericParameter> call, Response<ResponseGenericParameter> response) {
                transferPeriodicitiesListener.onGetTransferPeriodicitiesSuccess(response);
            }
        };

        RequestEmpty transferPeriodicitiesRequest = new RequestEmpty(transferParametersInput.getExtendedProperties());
        Call<ResponseGenericParameter> transferPeriodicitiesCall = NetworkService.create(mergeMaps(customHeaders, transferParametersInput.getCustomExtraHeaders()), cached).getTransferPeriodicities(transferPeriodicitiesRequest);
        executeTask(transferParametersInput.getComponentTag(), transferPeriodicitiesCall, periodicitiesCallback, ResponseGenericParameter.class);
    }

    public interface TransferCategoriesListener {

        void onGetTransferCategoriesFailed(String errorMessage, ErrorObj error);

        void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> response);
    }

    /**
     * Has the same shape as TransferCategoriesListener. Its success method receives the
     * periodicities response, which uses the same generic parameter type.
     */
    public interface TransferPeriodicitiesListener {

        void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj error);

        void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response);
    }

}
