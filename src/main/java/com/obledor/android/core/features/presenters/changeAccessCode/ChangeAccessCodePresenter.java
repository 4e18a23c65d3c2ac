/*
 * Requests a change of access code and passes the result back to the view. It also builds the maps
 * named for transaction authentication and for the SMS token. changeAccessCode and
 * changeAccessCodeWithoutCredentials both reject null input and store the input's component tag
 * for the callbacks. Both create a ChangeAccessCodeModel with this presenter as listener and show
 * loading only when BaseModel reports no pending task for the tag. The first sends credential
 * headers and the second sends none. onChangeAccessResult and onChangeAccessFailed hide loading
 * under the same check before forwarding to the view state.
 */
package com.obledor.android.core.features.presenters.changeAccessCode;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.changeAccessCode.ChangeAccessCodeModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.changeAccessCode.ChangeAccessCodeView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Response;

public class ChangeAccessCodePresenter extends BasePresenter<ChangeAccessCodeView> implements ChangeAccessCodeModel.ChangeAccessCodeListener {

    public static int TRANSACTION_ID = 2064;
    /**
     * Set by each change request and read by both callbacks to decide whether to hide loading.
     */
    private Integer componentTag;


    public void changeAccessCode(ChangeAccessCodeInput changeAccessCodeInput) {
        if (changeAccessCodeInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onChangeAccessFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = changeAccessCodeInput.getComponentTag();
        ChangeAccessCodeModel changeAccessCodeModel = new ChangeAccessCodeModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Double-brace initialization creates an anonymous HashMap subclass holding the credential
        // type and the token. The token goes through FetchSecretTask.encryptPasswordInteractionID
        // and is trimmed. Unlike the cart checkout flow, both values are put without checking for
        // null.
        HashMap<String, String> mapHeader = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", changeAccessCodeInput.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(changeAccessCodeInput.getTokenValue()).trim());
        }};

        String favoriteID = changeAccessCodeInput.getFavoriteId();
        // The favorite id header is added only for a non-null, non-empty id; an empty string
        // leaves the header out.
        if (favoriteID != null && !favoriteID.isEmpty()) {
            mapHeader.put("ITSAPP-FAVID", favoriteID);
        }

        changeAccessCodeModel.requestChangeAccessCode(false, mapHeader, changeAccessCodeInput);
    }

    public void changeAccessCodeWithoutCredentials(ChangeAccessCodeInput changeAccessCodeInput) {
        if (changeAccessCodeInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onChangeAccessFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = changeAccessCodeInput.getComponentTag();
        ChangeAccessCodeModel changeAccessCodeModel = new ChangeAccessCodeModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // A null header map is the only difference from changeAccessCode.
        changeAccessCodeModel.requestChangeAccessCode(false, null, changeAccessCodeInput);
    }


    /**
     * Builds the map from the configured username and the input. String.valueOf turns the access
     * code id into text, so an id of 3 becomes "3". Each call returns a new map.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeAccessCodeInput changeAccessCodeInput) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("Alias", ConfigData.getConfigUsername());
        hashMap.put("OldAcessCode", changeAccessCodeInput.getOldAccessCode());
        hashMap.put("NewAcessCode", changeAccessCodeInput.getNewAccessCode());
        hashMap.put("AccessCodeTypeId", String.valueOf(changeAccessCodeInput.getAccessCodeId()));

        return hashMap;
    }

    /**
     * Build a Map of String, String to be used with the SMS Token for Change Access Code
     *
     * @return
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        // Holds a single entry under key "1" with the session's customer id.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("1", SessionInformation.getSingleton().getCustomerId());
        return hashMap;
    }

    @Override
    public void onChangeAccessResult(Response<ResponseChangeAccessCode> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (response != null) {
            // The body is wrapped in a ChangeAccessCodeOutput before reaching the view; a null
            // response is passed on as null.
            ChangeAccessCodeOutput changeAccessCodeOutput = new ChangeAccessCodeOutput(response.body());
            getViewState().onChangeAccessResult(changeAccessCodeOutput);
        } else
            getViewState().onChangeAccessResult(null);
    }

    @Override
    public void onChangeAccessFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onChangeAccessFailed(message, error);
    }

}
