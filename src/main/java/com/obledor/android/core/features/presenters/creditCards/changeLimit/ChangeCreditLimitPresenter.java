/*
 * Presenter that connects a credit-limit screen to two models. CardsModel loads the user's credit
 * cards, and ChangeCreditLimitModel submits the new limit. Each model reports back through the
 * listener methods implemented here, which hide loading and forward results to
 * ChangeCreditLimitView. The change input is kept in inputModel, which buildHashMapForSmsToken or
 * setInputModel sets. It must be set before either make method runs and still be set when the
 * change callbacks arrive, because they read its component tag. getCreditCards records
 * componentTag and showOnlyActive for the card-list callbacks to use later.
 */
package com.obledor.android.core.features.presenters.creditCards.changeLimit;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.creditCards.CardsModel;
import com.obledor.android.core.features.models.changecreditlimit.ChangeCreditLimitModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.changeLimit.ChangeCreditLimitView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.HashMap;

import retrofit2.Response;

public class ChangeCreditLimitPresenter extends BasePresenter<ChangeCreditLimitView> implements ChangeCreditLimitModel.ChangeCreditLimitListener, CardsModel.CreditCardsListener {


    public static final int TRANSACTION_ID = 21;

    /**
     * Change request shared by the make methods and the change-limit callbacks; it stays null
     * until buildHashMapForSmsToken or setInputModel stores one.
     */
    private ChangeCreditCardLimitInput inputModel;

    /**
     * Tag of the last card-list request, which the card-list callbacks read to decide whether
     * loading can be hidden.
     */
    private Integer componentTag;
    /**
     * Filter flag from the last card-list request, handed to ListCreditCardsOutput on success; it
     * is false until getCreditCards runs.
     */
    private Boolean showOnlyActive = false;

    /*  inputModel model used to initialize the  hash map for the sms token validation */
    public HashMap<String, String> buildHashMapForSmsToken(ChangeCreditCardLimitInput inputModel) {
        // The input is stored here as a side effect, so calling this method is enough for a later
        // make call to find an input.
        this.inputModel = inputModel;
        HashMap<String, String> smsMapModel = new HashMap<>();

        // Keys are the positions "1" to "3"; the card number is masked by FormatterClass here,
        // while the limit and currency go in as given.
        smsMapModel.put("1", FormatterClass.formatStringToMaskedCardNumber(this.inputModel.getCardNumber()));
        smsMapModel.put("2", this.inputModel.getLimit());
        smsMapModel.put("3", this.inputModel.getCurrency());

        return smsMapModel;
    }

    /* Function to get the hash map for transaction password validation */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeCreditCardLimitInput inputModel) {
        // Unlike the SMS map, this one keeps the card number unmasked, adds the old limit, and
        // does not store the input in inputModel.
        HashMap<String, String> transactionPasswordModel = new HashMap<>();

        transactionPasswordModel.put("CardNumber", inputModel.getCardNumber());
        transactionPasswordModel.put("Limit", inputModel.getLimit());
        transactionPasswordModel.put("OldLimit", inputModel.getOldLimit());
        transactionPasswordModel.put("Currency", inputModel.getCurrency());

        return transactionPasswordModel;
    }

    public void cleanCacheCreditCards() {
        // Removes the cached response kept under the credit-card list path, the same path the
        // payment presenter clears.
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCreditCards(CardListInput input) {

        // A null input never reaches the model: the view gets the invalid-input string both as the
        // message and inside an ErrorObj with the invalid-input code, and no loading is shown.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), error);
        } else {
            // Stored for the callbacks; a second getCreditCards before the first answers
            // overwrites both values for both replies.
            showOnlyActive = input.getShowOnlyActive();
            componentTag = input.getComponentTag();
            CardsModel creditCards = new CardsModel(this);
            // Loading is shown only when BaseModel reports no pending task for this tag.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            creditCards.fetchCreditCards(true, null, input);
        }
    }

    //region change Credit Limit operation
    public void makeChangeCreditLimitWithCredentials() {

        // Same invalid-input path as getCreditCards, reported through the change-limit failure
        // callback instead.
        if (inputModel == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCreditLimitFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), error);
        } else {
            ChangeCreditLimitModel changeCreditLimit = new ChangeCreditLimitModel(this);
            if (!BaseModel.existPendingTasks(this.inputModel.getComponentTag())) {
                getViewState().showLoading();
            }

            // Headers carry the credential type and the token value passed through
            // FetchSecretTask.encryptPasswordInteractionID and trimmed; the double-brace form
            // builds an anonymous HashMap subclass filled when it is constructed.
            HashMap<String, String> headers = new HashMap<String, String>() {{
                put("OBLEDOR-ACCESSCODETYPE", inputModel.getCredentialType());
                put("ITSAPP-TOKEN", (FetchSecretTask.encryptPasswordInteractionID(inputModel.getTokenValue()).trim()));
            }};
            // The favorite header is added only for a non-null, non-empty id, so an empty string
            // counts as no favorite.
            if (inputModel.getFavoriteId() != null && !inputModel.getFavoriteId().isEmpty()) {
                headers.put("ITSAPP-FAVID", inputModel.getFavoriteId());
            }
            changeCreditLimit.changeCreditLimit(false, headers, inputModel);
        }
    }

    /**
     * Unlike the credentialed path, no access-code or token headers are sent.
     */
    public void makeChangeCreditLimitWithoutCredentials() {
        if (inputModel == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCreditLimitFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), error);
        } else {
            ChangeCreditLimitModel changeCreditLimit = new ChangeCreditLimitModel(this);
            if (!BaseModel.existPendingTasks(this.inputModel.getComponentTag())) {
                getViewState().showLoading();
            }
            // Headers stay null unless a favorite id exists, so the model may receive null instead
            // of an empty map.
            HashMap<String, String> headers = null;
            if (inputModel.getFavoriteId() != null && !inputModel.getFavoriteId().isEmpty()) {
                headers = new HashMap<>();
                headers.put("ITSAPP-FAVID", inputModel.getFavoriteId());
            }
            changeCreditLimit.changeCreditLimit(false, headers, inputModel);
        }
    }

    /**
     * Replaces any input stored by buildHashMapForSmsToken; the stored value is what both make
     * methods submit.
     */
    public void setInputModel(ChangeCreditCardLimitInput inputModel) {
        this.inputModel = inputModel;
    }


    //endregion

    @Override
    public void onChangeCreditLimitFailed(String errorMessage, ErrorObj error) {
        // Reads the component tag of the stored input, so inputModel must not be cleared while a
        // change request is pending.
        if (!BaseModel.existPendingTasks(inputModel.getComponentTag())) {
            getViewState().hideLoading();
        }
        getViewState().onChangeCreditLimitFailed(errorMessage, error);
    }

    @Override
    public void onChangeCreditLimitSuccess(Response<ResponseChangeCreditLimit> result) {
        if (!BaseModel.existPendingTasks(inputModel.getComponentTag())) {
            getViewState().hideLoading();
        }
        // A null Response reaches the view as a null output; otherwise only the response body is
        // wrapped.
        if (result != null) {
            getViewState().onChangeCreditLimitSuccess(new ChangeCreditLimitOutput(result.body()));
        } else {
            getViewState().onChangeCreditLimitSuccess(null);
        }
    }

    @Override
    public void onCreditCardsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(errorMessage, error);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Filtering is left to ListCreditCardsOutput, which receives the flag saved when the
            // request started.
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(response.body(), showOnlyActive));
        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }
}
