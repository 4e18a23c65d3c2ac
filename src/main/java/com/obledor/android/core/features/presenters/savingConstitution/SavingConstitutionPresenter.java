/*
 * Supports creating a term deposit. It loads saving products and customer interest rates,
 * remembers the chosen product, and submits the deposit either directly or as a store-and-forward
 * request. Each request method stores its input's componentTag in one shared field, shows loading,
 * and hands a new model this presenter as listener. All six callbacks read that field when
 * deciding whether to hide loading. Two helpers also build string maps from deposit or token data
 * for the caller.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.savingProducts.InterestRatesModel;
import com.obledor.android.core.features.models.savingProducts.NewTermDepositModel;
import com.obledor.android.core.features.models.savingProducts.SavingProductsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingConstitution.SavingConstitutionView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import retrofit2.Response;

public class SavingConstitutionPresenter extends BasePresenter<SavingConstitutionView> implements SavingProductsModel.SavingProductsListener, InterestRatesModel.InterestRatesListener, NewTermDepositModel.NewTermDepositListener {

    public static final int TRANSACTION_ID = 248;
    /**
     * Written by every request method and read by every callback. If requests overlap, all later
     * callbacks use the tag from the most recent request.
     */
    private Integer componentTag;
    /**
     * Plain holder for the view's chosen product; no request reads it.
     */
    private SavingProduct selectedSavingProduct;

    /**
     * Submits the deposit with store-and-forward headers instead of credential headers. Its result
     * comes back through the same onCreateSaving callbacks as makeNewSaving.
     */
    public void addToStoreAndForward(NewTermDepositInput input) {
        componentTag = input.getComponentTag();
        NewTermDepositModel newTermDepositModel = new NewTermDepositModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        // ITSAPP-SF is always "true" here, and ITSAPP-OPERID carries the input's operation ID.
        headers.put("ITSAPP-SF", "true");
        headers.put("ITSAPP-OPERID", input.getOperationId());
        // ITSAPP-SFDATE is added only when a store-and-forward date is set, formatted by
        // DateUtils.getDateStringToServer. With no date, only the two headers above are sent.
        if (input.getStoreAndForwardDate() != null) {
            headers.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }
        newTermDepositModel.createTermDeposit(false, headers, input);
    }

    /**
     * Builds a fresh map of the deposit fields under fixed keys, spelled as the getters are (for
     * example "Lenght"). Length, auto-renewal and interest capitalization are turned into strings
     * with toString; the other fields are copied as strings.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(NewTermDepositInput input){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("TermDepositProductId", input.getTermDepositProductId());
        hashMap.put("TermDepositProductDescription", input.getTermDepositProductDescription());
        hashMap.put("CurrentAccountNumber", input.getCurrentAccountNumber());
        hashMap.put("Amount", input.getAmount());
        hashMap.put("Currency", input.getCurrency());
        hashMap.put("Lenght", input.getLenght().toString());
        hashMap.put("LenghtTypeId", input.getLenghtTypeId());
        hashMap.put("MaturityTypeId", input.getMaturityTypeId());
        hashMap.put("AutoRenewal", input.getAutoRenewal().toString());
        hashMap.put("BeginDate", input.getBeginDate());
        hashMap.put("CapitalizeInterest", input.getCapitalizeInterest().toString());
        hashMap.put("InterestRate", input.getInterestRate());
        hashMap.put("MonthlyReinforcementValue", input.getMonthlyReinforcementValue());
        return hashMap;
    }

    public void cleanCacheCustomerInterestRates() {
        NetworkService.cleanResponseFromCache("private/customer/interestRates");
    }

    public void cleanCacheSavingProductsImage() {
        NetworkService.cleanResponseFromCache("private/savings/savingProductsImage");
    }

    /**
     * Fills keys "2", "3", "4", "6" and "9" only; no other keys are set.
     */
    public HashMap<String, String> getHashMapForSmsToken(String tokenId,
                                                         String amount,
                                                         String currency,
                                                         String toAccountNumber,
                                                         String schedulingDate) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("2", tokenId);
        // Only the amount is reformatted, through CurrencyUtils.formatCurrencyWithoutSymbol with
        // both flags true; the other values are stored unchanged.
        hashMap.put("3", CurrencyUtils
                .formatCurrencyWithoutSymbol(amount, currency, true, true));
        hashMap.put("4", currency);
        hashMap.put("6", toAccountNumber);
        hashMap.put("9", schedulingDate);

        return hashMap;
    }

    public void getInterestRates(InterestRatesInput input) {
        // Null input is reported through onGetInterestRatesFailed with InvalidInputErrorCode, and
        // loading is never shown.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInterestRatesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        InterestRatesModel interestRatesModel = new InterestRatesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Same call as in CustomerInterestRatesPresenter, with true first and no headers.
        interestRatesModel.getInterestRates(true, null, input);
    }

    public void getSavingProducts(BaseInput input) {
        // Null input fails through onGetSavingProductsFailed and returns before any model is
        // created.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSavingProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        SavingProductsModel productsModel = new SavingProductsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        productsModel.getSavingProducts(true, null, input);
    }

    public SavingProduct getSelectedSavingProduct() {
        return selectedSavingProduct;
    }

    public void setSelectedSavingProduct(SavingProduct selectedSavingProduct) {
        this.selectedSavingProduct = selectedSavingProduct;
    }

    public void makeNewSaving(NewTermDepositInput input) {
        // Null input goes to onCreateSavingFailed, the same callback a failed deposit creation
        // uses.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCreateSavingFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        NewTermDepositModel newTermDepositModel = new NewTermDepositModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        HashMap<String, String> headers = new HashMap<>();
        // Credential headers are sent only for a non-null, non-empty credential type. The token
        // value is then passed through FetchSecretTask.encryptPasswordInteractionID and trimmed
        // before becoming ITSAPP-TOKEN.
        if (input.getCredentialType() != null && !input.getCredentialType().isEmpty()) {
            headers.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
            headers.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        }
        String favoriteId = input.getFavoriteId();
        // The favorite ID header is added only when present and non-empty. With neither credential
        // nor favorite, the map is empty but still passed.
        if (favoriteId != null && !favoriteId.isEmpty()) {
            headers.put("ITSAPP-FAVID", favoriteId);
        }
        newTermDepositModel.createTermDeposit(false, headers, input);
    }

    @Override
    public void onCreateSavingFailed(String error, ErrorObj errorObj) {
        // Loading is hidden only when BaseModel.existPendingTasks reports nothing pending for the
        // shared tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCreateSavingFailed(error, errorObj);
    }

    @Override
    public void onCreateSavingSuccess(Response<ResponseNewTermDeposit> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A non-null response always has its body wrapped in NewTermDepositOutput; a null response
        // reaches the view as null.
        if (response != null) {
            getViewState().onCreateSavingSuccess(new NewTermDepositOutput(response.body()));
        } else {
            getViewState().onCreateSavingSuccess(null);
        }
    }

    @Override
    public void onGetInterestRatesFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetInterestRatesFailed(error, errorObj);

    }

    @Override
    public void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The interest rates body is forwarded as is, with no output wrapper, unlike deposit
        // creation.
        if (response != null) {
            getViewState().onGetInterestRatesSuccess(response.body());
        } else {
            getViewState().onGetInterestRatesSuccess(null);
        }

    }

    @Override
    public void onGetSavingProductsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSavingProductsFailed(error, errorObj);

    }

    @Override
    public void onGetSavingProductsSuccess(Response<ResponseSavingProductsImage> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The saving products body is forwarded unchanged; a null response becomes null for the
        // view.
        if (response != null) {
            getViewState().onGetSavingProductsSuccess(response.body());
        } else {
            getViewState().onGetSavingProductsSuccess(null);
        }
    }
}
