/*
 * Issues two augmented-reality requests over Retrofit and reports their results through two
 * callback interfaces supplied at construction. Each public method builds a BaseModelInterface
 * listener that forwards the outcome to the matching callback. It then creates the call through
 * NetworkService.createCustomService against an endpoint chosen by the caller and hands the call,
 * listener and expected response class to executeTask from BaseModel. The object request sends a
 * content id and language, while the bundle request sends no body and reports an empty result when
 * its success response is null. Both callbacks are shared by every request made on the instance.
 */
package com.obledor.android.core.features.models.augmentedreality;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.augmentedReality.AugmentedRealityContentInput;
import com.obledor.android.core.model.network.AugmentedRealityApi;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.augmentedReality.RequestAugmentedRealityObject;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityBundleInformation;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AugmentedRealityModel extends BaseModel {

    /**
     * Receives bundle outcomes from the listener built in getAugmentedRealityBundleInformation;
     * objectCallback plays the same role for getAugmentedRealityObject.
     */
    private AugmentedRealityBundleCallback bundleCallback;
    private AugmentedRealityObjectCallback objectCallback;

    public interface AugmentedRealityBundleCallback {
        void onGetAugmentedRealityBundleInformationSuccess(Response<ResponseAugmentedRealityBundleInformation> response);

        void onGetAugmentedRealityBundleInformationEmpty(String description, ErrorObj error);

        void onGetAugmentedRealityBundleInformationFailed(String description, ErrorObj error);
    }

    public interface AugmentedRealityObjectCallback {
        void onGetAugmentedRealityObjectSuccess(Response<ResponseAugmentedRealityObject> response);

        void onGetAugmentedRealityObjectFailed(String description, ErrorObj error);
    }

    /**
     * Each request path calls its callback with no null check, so the callback for any request you
     * intend to make must be non-null.
     */
    public AugmentedRealityModel(AugmentedRealityBundleCallback bundleCallback, AugmentedRealityObjectCallback objectCallback) {
        this.bundleCallback = bundleCallback;
        this.objectCallback = objectCallback;
    }

    /**
     * Get augmented reality object
     */
    public void getAugmentedRealityObject(Integer componentTag, boolean useCache, HashMap<String, String> customHeaders, String href, String contentId, String language) {
        // This listener only forwards: the success path passes the whole Retrofit Response on
        // without inspecting it, unlike the bundle path, which checks for null.
        BaseModelInterface<ResponseAugmentedRealityObject> getAugmentedRealityObjectModelInterface = new BaseModelInterface<ResponseAugmentedRealityObject>() {
            @Override
            public void onTaskFailed(String errorDescription, ErrorObj error) {
                objectCallback.onGetAugmentedRealityObjectFailed(errorDescription, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseAugmentedRealityObject> call, Response<ResponseAugmentedRealityObject> response) {
                objectCallback.onGetAugmentedRealityObjectSuccess(response);
            }
        };
        RequestAugmentedRealityObject requestObj = new RequestAugmentedRealityObject(contentId, language);
        // The caller's headers are used as given, with no merge, and href selects the endpoint for
        // this one call; the request body carries contentId and language.
        Call<ResponseAugmentedRealityObject> call = NetworkService.createCustomService(customHeaders, useCache, AugmentedRealityApi.class, href).getLatestAugmentedReality(requestObj);
        executeTask(componentTag, call, getAugmentedRealityObjectModelInterface, ResponseAugmentedRealityObject.class);
    }

    /**
     * Get augmented reality bundle information
     */
    public void getAugmentedRealityBundleInformation(boolean useCache, HashMap<String, String> customHeaders, AugmentedRealityContentInput input) {
        BaseModelInterface<ResponseAugmentedRealityBundleInformation> getAugmentedRealityBundleInformationModelInterface = new BaseModelInterface<ResponseAugmentedRealityBundleInformation>() {
            @Override
            public void onTaskFailed(String errorDescription, ErrorObj error) {
                bundleCallback.onGetAugmentedRealityBundleInformationFailed(errorDescription, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseAugmentedRealityBundleInformation> call, Response<ResponseAugmentedRealityBundleInformation> response) {
                // A null response counts as empty content rather than failure: the fixed key
                // serves as the description and appears twice inside the ErrorObj, tagged
                // "INVALID_DATA", and the result goes to the Empty callback instead of Failed.
                if (response != null) {
                    bundleCallback.onGetAugmentedRealityBundleInformationSuccess(response);
                } else {
                    String key = "errorEmptyAugmentedRealityContent";
                    ErrorObj error = new ErrorObj(key, null, key, "INVALID_DATA", true);
                    bundleCallback.onGetAugmentedRealityBundleInformationEmpty(key, error);
                }
            }
        };
        // The caller headers and the input's extra headers go to mergeMaps; the endpoint and
        // component tag also come from input, so input must be non-null.
        HashMap<String, String> allMerged = mergeMaps(customHeaders, input.getCustomExtraHeaders());
        Call<ResponseAugmentedRealityBundleInformation> call = NetworkService.createCustomService(allMerged, useCache, AugmentedRealityApi.class, input.getEndPoint()).getActiveBundleInformation();
        executeTask(input.getComponentTag(), call, getAugmentedRealityBundleInformationModelInterface, ResponseAugmentedRealityBundleInformation.class);
    }
}
