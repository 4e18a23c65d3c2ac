/*
 * Sends consent requests through NetworkService and passes each result to the one callback given
 * to the constructor. Each of the four public operations builds a request body from its input's
 * extended properties, plus fields specific to that operation. It then creates a service from the
 * caller's headers merged with the input's custom extra headers and the forceCache flag, and
 * passes the resulting call to BaseModel.executeTask under the input's component tag. executeTask
 * reports back through an anonymous BaseModelInterface whose two methods forward to the matching
 * listener. Only the listener passed to the constructor is set, so an instance serves only the
 * operation that uses that listener.
 */
package com.obledor.android.core.features.models.consents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.consents.RequestConsents;
import com.obledor.android.core.model.network.request.consents.RequestManageConsents;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ConsentsModel extends BaseModel {

    /**
     * Each instance sets exactly one of these four fields, through whichever constructor ran; the
     * other three stay null.
     */
    private GetConsentsCallback getConsentsListener;
    private GetUserConsentsCallback getUserConsentsListener;
    private InsertConsentsCallback insertConsentsListener;
    private UpdateConsentsCallback updateConsentsListener;

    /**
     * The overloads differ only in callback type, so the static type of the argument picks which
     * field is filled; a null argument would need a cast to resolve the overload.
     */
    public ConsentsModel(GetConsentsCallback getConsentsListener) {
        this.getConsentsListener = getConsentsListener;
    }

    public ConsentsModel(GetUserConsentsCallback getUserConsentsListener) {
        this.getUserConsentsListener = getUserConsentsListener;
    }

    public ConsentsModel(InsertConsentsCallback insertConsentsListener) {
        this.insertConsentsListener = insertConsentsListener;
    }

    public ConsentsModel(UpdateConsentsCallback updateConsentsListener) {
        this.updateConsentsListener = updateConsentsListener;
    }


    /**
     * Wraps only the input's extended properties in a RequestEmpty. Unlike getConsents, it takes a
     * plain BaseInput and sends no area. The adapter below forwards a failure as error text plus
     * ErrorObj, and a success as the whole Retrofit Response, unchanged.
     */
    public void getUserConsents(boolean forceCache, HashMap<String, String> headers, BaseInput input) {

        BaseModelInterface<ResponseConsents> baseModelInterface = new BaseModelInterface<ResponseConsents>() {

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                getUserConsentsListener.onGetUserConsentsFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseConsents> call, Response<ResponseConsents> response) {
                getUserConsentsListener.onGetUserConsentsSuccess(response);
            }
        };

        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
        // forceCache goes into NetworkService.create together with the merged header map, so each
        // call chooses its own cache behaviour instead of the model fixing it.
        Call<ResponseConsents> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache).getUserConsents(requestEmpty);
        executeTask(input.getComponentTag(), call, baseModelInterface, ResponseConsents.class);
    }

    /**
     * Follows the same flow as getUserConsents, but takes a GetConsentsInput whose default area
     * travels in RequestConsents next to the extended properties, and calls a different service
     * method.
     */
    public void getConsents(boolean forceCache, HashMap<String, String> headers, GetConsentsInput getConsentsInput) {
        BaseModelInterface<ResponseConsents> baseModelInterface = new BaseModelInterface<ResponseConsents>() {

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                getConsentsListener.onGetConsentsFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseConsents> call, Response<ResponseConsents> response) {
                getConsentsListener.onGetConsentsSuccess(response);
            }
        };

        RequestConsents requestConsents = new RequestConsents(getConsentsInput.getExtendedProperties(), getConsentsInput.getDefaultArea());
        Call<ResponseConsents> call = NetworkService.create(mergeMaps(headers, getConsentsInput.getCustomExtraHeaders()), forceCache).getConsents(requestConsents);
        executeTask(getConsentsInput.getComponentTag(), call, baseModelInterface, ResponseConsents.class);
    }

    /**
     * Builds the same RequestManageConsents body as updateConsents from the consent list, file
     * name, document data, a Base64 string field and the content type; the two methods differ only
     * in the service method they call and the listener they notify. Results are typed
     * ResponseGeneric rather than ResponseConsents.
     */
    public void insertConsents(boolean forceCache, HashMap<String, String> headers, ManageConsentsInput manageConsentsInput) {
        BaseModelInterface<ResponseGeneric> baseModelInterface = new BaseModelInterface<ResponseGeneric>() {

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                insertConsentsListener.onInsertConsentsFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                insertConsentsListener.onInsertConsentsSuccess(response);
            }
        };

        RequestManageConsents requestManageConsents = new RequestManageConsents(manageConsentsInput.getExtendedProperties(),
                manageConsentsInput.getConsents(), manageConsentsInput.getFileName(), manageConsentsInput.getDocumentData(),
                manageConsentsInput.getDocumentDataBase64String(), manageConsentsInput.getContentType());
        Call<ResponseGeneric> call = NetworkService.create(mergeMaps(headers, manageConsentsInput.getCustomExtraHeaders()), forceCache).insertConsents(requestManageConsents);

        executeTask(manageConsentsInput.getComponentTag(), call, baseModelInterface, ResponseGeneric.class);

    }

    /**
     * Identical to insertConsents except that it calls updateConsents on the service and reports
     * to updateConsentsListener.
     */
    public void updateConsents(boolean forceCache, HashMap<String, String> headers, ManageConsentsInput manageConsentsInput) {
        BaseModelInterface<ResponseGeneric> baseModelInterface = new BaseModelInterface<ResponseGeneric>() {

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                updateConsentsListener.onUpdateConsentsFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                updateConsentsListener.onUpdateConsentsSuccess(response);
            }
        };

        RequestManageConsents requestManageConsents = new RequestManageConsents(manageConsentsInput.getExtendedProperties(),
                manageConsentsInput.getConsents(), manageConsentsInput.getFileName(), manageConsentsInput.getDocumentData(),
                manageConsentsInput.getDocumentDataBase64String(), manageConsentsInput.getContentType());
        Call<ResponseGeneric> call = NetworkService.create(mergeMaps(headers, manageConsentsInput.getCustomExtraHeaders()), forceCache).updateConsents(requestManageConsents);

        executeTask(manageConsentsInput.getComponentTag(), call, baseModelInterface, ResponseGeneric.class);

    }

    /**
     * Success hands over the Retrofit Response exactly as received, so the receiver reads the body
     * and status itself; failure gives a message string and an ErrorObj.
     */
    public interface GetUserConsentsCallback {
        void onGetUserConsentsSuccess(Response<ResponseConsents> response);

        void onGetUserConsentsFailed(String error, ErrorObj errorObj);
    }

    public interface GetConsentsCallback {
        void onGetConsentsSuccess(Response<ResponseConsents> response);

        void onGetConsentsFailed(String error, ErrorObj errorObj);
    }

    public interface InsertConsentsCallback {
        void onInsertConsentsSuccess(Response<ResponseGeneric> response);

        void onInsertConsentsFailed(String error, ErrorObj errorObj);
    }

    public interface UpdateConsentsCallback {
        void onUpdateConsentsSuccess(Response<ResponseGeneric> response);

        void onUpdateConsentsFailed(String error, ErrorObj errorObj);
    }
}
