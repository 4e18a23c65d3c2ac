package com.obledor.android.core.model.network;

import com.obledor.android.core.model.network.request.augmentedReality.RequestAugmentedRealityObject;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityBundleInformation;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The augmented reality content service. NetworkService.createCustomService builds it on the base
 * address the content gives; the routes are the ones ApiService declares for the same calls.
 */
public interface AugmentedRealityApi {

    @GET("api/Home/GetActiveBundleInformation")
    Call<ResponseAugmentedRealityBundleInformation> getActiveBundleInformation();

    @POST("api/Home/GetLatestAR")
    Call<ResponseAugmentedRealityObject> getLatestAugmentedReality(@Body RequestAugmentedRealityObject body);
}
