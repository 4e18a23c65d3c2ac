/*
 * Fetches debits and turns the server's response code into a next step for the view. getDebits
 * creates a new model that reports to one shared listener. On success, code 1 is reported as
 * success with RESPONSE_CODE_GO_TO_CONNECT, code 2 as success with RESPONSE_CODE_GO_TO_CREATE, and
 * any other code as a failure carrying the result's error message. A service failure goes to
 * onGetDetDebitsServiceFail. This presenter never shows or hides loading.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.models.ghiseul.GhiseulGetDebitsModel;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.network.views.ghiseul.GhiseulGetDebitsView;

import retrofit2.Response;

public class GhiseulGetDebitsPresenter extends BasePresenter<GhiseulGetDebitsView> {

    /**
     * These markers are passed to the view together with a successful result so that it can choose
     * which screen comes next.
     */
    public static final String RESPONSE_CODE_GO_TO_CONNECT = "RESPONSE_CODE_GO_TO_CONNECT";
    public static final String RESPONSE_CODE_GO_TO_CREATE = "RESPONSE_CODE_GO_TO_CREATE";

    private static final int RESPONSE_CODE_USER_REGISTERED = 1;
    private static final int RESPONSE_CODE_USER_NOT_REGISTERED = 2;

    private GhiseulGetDebitsModel.GhiseulGetDebitsModelListener ghiseulGetDebitsModelListener = new GhiseulGetDebitsModel.GhiseulGetDebitsModelListener() {
        @Override
        public void onSuccess(Response<GhiseulGetDebitsResponse> response) {
            checkErrorCodeResponseCode(response.body().getResult());
        }

        @Override
        public void onFail(String error) {
            getViewState().onGetDetDebitsServiceFail(error);
        }
    };

    private void checkErrorCodeResponseCode(GhiseulGetDebitsResponse.Result result) {
        switch (result.getResponseCode()) {
            case RESPONSE_CODE_USER_REGISTERED: //User is already registered
                getViewState().onGetDebitsSuccess(result, RESPONSE_CODE_GO_TO_CONNECT);
                break;
            case RESPONSE_CODE_USER_NOT_REGISTERED: // User is not yet registered and needs to be
                getViewState().onGetDebitsSuccess(result, RESPONSE_CODE_GO_TO_CREATE);
                break;
            default: // Other error code from the server
                getViewState().onGetDetDebitsResponseCodeFail(result.getErrorMessage());
                break;
        }
    }

    /**
     * This overload passes null for both the customer number and the fiscal code.
     */
    public void getDebits(int id) {
        getDebits(id, null, null);
    }

    public void getDebits(int id, String customerNumber, String fiscalCode) {
        GhiseulGetDebitsModel ghiseulGetDebitsModel = new GhiseulGetDebitsModel(ghiseulGetDebitsModelListener);
        ghiseulGetDebitsModel.getDebits(id, customerNumber, fiscalCode);
    }
}
