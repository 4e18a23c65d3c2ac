/*
 * Fetches the beacons available from the backend and passes the result to a listener. getBeacons
 * builds an empty request that carries the input's extended properties. It creates the service
 * with the caller's headers and the input's custom extra headers, both passed through mergeMaps,
 * then lets the inherited executeTask run the call. The anonymous callback forwards success or
 * failure unchanged to the BeaconsListener given at construction.
 */
package com.obledor.android.core.features.models.beacons;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.beacons.BeaconsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.beacons.ResponseBeaconsAvailable;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BeaconsModel extends BaseModel {

    private BeaconsListener listener;

    public BeaconsModel(BeaconsListener listener) {
        this.listener = listener;
    }

    /**
     * The input must not be null, because its extended properties, extra headers and component tag
     * are all read without a check. useCache goes straight to NetworkService.create.
     */
    public void getBeacons(boolean useCache, HashMap<String, String> headers, BeaconsInput input) {

        BaseModel.BaseModelInterface<ResponseBeaconsAvailable> beaconsCallback = new BaseModelInterface<ResponseBeaconsAvailable>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onGetBeaconsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseBeaconsAvailable> call, Response<ResponseBeaconsAvailable> response) {
                listener.onGetBeaconsSuccess(response);
            }

        };

        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        Call<ResponseBeaconsAvailable> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).getBeaconsAvailable(request);
        executeTask(input.getComponentTag(), call, beaconsCallback, ResponseBeaconsAvailable.class);
    }

    public interface BeaconsListener {
        void onGetBeaconsSuccess(Response<ResponseBeaconsAvailable> response);

        void onGetBeaconsFailed(String errorMessage, ErrorObj error);
    }
}
