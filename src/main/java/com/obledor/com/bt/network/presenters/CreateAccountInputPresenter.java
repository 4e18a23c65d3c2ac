/*
 * Works out which currencies the customer can still open a new account in, and builds the workflow
 * object that confirms the chosen currency. getCurrencies resets the shared state and starts two
 * requests: customer products, filtered by a product type, and per-currency account limits. Each
 * callback stores its part of the data and then calls filterCurrencies. That method stays silent
 * until the limits list is non-null and products are marked loaded, so whichever response arrives
 * second produces the view result. If the products request fails, the customer is treated as
 * having no existing accounts. The loading indicator is shown and hidden only when no other task
 * is pending for the same component tag.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CurrenciesAccountLimitModel;
import com.obledor.com.bt.network.models.CustomerProductsModel;
import com.obledor.com.bt.network.objects.request.CreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.CurrencyAccountLimitResponse;
import com.obledor.com.bt.network.views.CreateAccountInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CreateAccountInputPresenter extends BasePresenter<CreateAccountInputView> implements CurrenciesAccountLimitModel.CurrenciesAccountLimitListener, CustomerProductsModel.CustomerProductsInterface {

    private static final String TAG = CreateAccountInputPresenter.class.getSimpleName();

    /**
     * Tag of the current request batch, set by getCurrencies and read by every callback for the
     * pending-task checks.
     */
    private Integer componentTag;
    /**
     * Null means the limits have not arrived, failed, or came back empty; filterCurrencies does
     * nothing while it is null.
     */
    private List<CurrencyAccountLimitResponse.CurrencyAccountLimit> currencyAccountLimits;
    /**
     * Maps a currency to how many existing customer products use it. It is rebuilt from scratch in
     * each products callback.
     */
    HashMap<String, Integer> countNumberOfAccounts;
    /**
     * Set to true by either products callback, success or failure, and reset by getCurrencies.
     */
    boolean isProductsLoaded = false;

    public CreateAccountInputPresenter() {
    }

    public void getCurrencies(int componentTag) {

        this.componentTag = componentTag;
        CurrenciesAccountLimitModel currenciesAccountLimitModel = new CurrenciesAccountLimitModel(this);
        CustomerProductsModel customerProductsModel = new CustomerProductsModel(this);

        // The indicator is shown only when nothing is pending for this tag, and callbacks hide it
        // only once nothing remains pending, so overlapping requests share one indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Product type filter used to count the customer's existing accounts
        ArrayList<Integer> ownershipList = new ArrayList<>();
        ownershipList.add(Integer.valueOf(18));
        // Both pieces of state are cleared before the requests start, so filterCurrencies cannot
        // combine a previous call's data with a new response.
        isProductsLoaded = false;
        currencyAccountLimits = null;
        // The two calls can complete in either order; the gate in filterCurrencies makes the order
        // irrelevant.
        customerProductsModel.getProducts(componentTag, true, null, ownershipList);
        currenciesAccountLimitModel.getCurrenciesAccountLimit(componentTag, false, null);
    }

    @Override
    public void onGetCurrenciesAccountLimitSuccess(Response<CurrencyAccountLimitResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // An invalid body, a null result or a null list all go to the failure path with an empty
        // message and a null error, and NetworkErrorManagement chooses the text shown.
        if (!NetworkErrorManagement.getInstance().validateResponse(response.body())
                || response.body().getResult() == null || response.body().getResult().getCurrencyAccountLimit() == null) {
            onGetCurrenciesAccountLimitFailed("", null);
        } else {
            // An empty list reports the empty state directly. currencyAccountLimits is cleared.
            if(response.body().getResult().getCurrencyAccountLimit().isEmpty()){
                currencyAccountLimits = null;
                getViewState().onGetCurrenciesEmpty();
            }else{
                currencyAccountLimits = response.body().getResult().getCurrencyAccountLimit();
            }
            // When the list was empty, currencyAccountLimits is null here, so this call does
            // nothing and the empty state is reported only once. When there is a list, the call
            // waits until products are loaded.
            filterCurrencies();
        }
    }

    @Override
    public void onGetCurrenciesAccountLimitFailed(String errorMessage, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj);

        getViewState().onGetCurrenciesFailed(message);
    }


    /**
     * Builds one titled group with two rows, the chosen currency and the terms agreement marked
     * yes, for the confirmation step. Strings come from the resources of the current top activity.
     */
    private ArrayList<Object> generateDetailsList(String currency) {

        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();
        KeyValueObjectList filtersSelection = new KeyValueObjectList(res.getString(R.string.create_account_confirm_your_new_account), null);
        ArrayList<KeyValueObject> filterSelection = new ArrayList<>();
        filterSelection.add(new KeyValueObject(res.getString(R.string.create_account_account_currency), currency));

        filterSelection.add(new KeyValueObject(res.getString(R.string.loan_repayment_term_cond_ag), res.getString(R.string.general_yes)));
        filtersSelection.setKeyValueObjects(filterSelection);

        ArrayList<Object> details = new ArrayList<>();
        details.add(filtersSelection);
        return details;
    }

    /**
     * Puts the request's currency under key "0". The cast requires the request to be a
     * CreateAccountRequest.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject request) {

        CreateAccountRequest requestValues = (CreateAccountRequest) request;
        HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put("0", requestValues.getCurrency());

        return labelsHashMap;
    }

    private CreateAccountRequest buildRequest(String currency) {
        return new CreateAccountRequest(null, currency);
    }

    /**
     * The same request instance feeds both the workflow and the labels map, so they always carry
     * one currency. For example, "EUR" produces a request for EUR, rows [currency: EUR, terms:
     * yes] and labels {"0": "EUR"}.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(String currency) {
        CreateAccountRequest requestObject = buildRequest(currency);

        return MobileTransactionWorkflowObject.buildCreateAccountObject(requestObject, generateDetailsList(currency),
                generateLabelsHashMap(requestObject));
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The map is recreated so counts from an earlier call do not add up. Products in [USD,
        // USD, EUR] give {USD: 2, EUR: 1}. An invalid or empty response leaves the map empty.
        countNumberOfAccounts = new HashMap<>();

        if (NetworkErrorManagement.getInstance().validateResponse(response.body())
                && response.body().getResult() != null && response.body().getResult().getListCustomerProducts() != null && !response.body().getResult().getListCustomerProducts().isEmpty()) {
            for(CustomerProduct product: response.body().getResult().getListCustomerProducts()){
                if(countNumberOfAccounts.containsKey(product.getCurrency())){
                    countNumberOfAccounts.put(product.getCurrency(), countNumberOfAccounts.get(product.getCurrency())+1);
                } else {
                    countNumberOfAccounts.put(product.getCurrency(), 1);
                }
            }
        }

        // The flag is set even when the response is invalid, so the limits are still filtered,
        // with every count treated as zero.
        isProductsLoaded = true;
        filterCurrencies();
    }

    /**
     * Synchronized so the two callbacks cannot run the filter at the same time. Only limits whose
     * status is true are considered. A limit is kept when its currency has no existing accounts or
     * its count is below the account limit. The counts are keyed by product currency and looked up
     * by getCurrencyid, so they match only when both use the same codes.
     */
    private synchronized void filterCurrencies(){
        if(currencyAccountLimits != null && isProductsLoaded) {
            List<CurrencyAccountLimitResponse.CurrencyAccountLimit> filteredCurrencyAccountLimits = new ArrayList<>();
            for (CurrencyAccountLimitResponse.CurrencyAccountLimit currencyAccountLimit : currencyAccountLimits) {
                if (currencyAccountLimit.getStatus()) {
                    if (!countNumberOfAccounts.containsKey(currencyAccountLimit.getCurrencyid())) {
                        filteredCurrencyAccountLimits.add(currencyAccountLimit);
                    } else if(countNumberOfAccounts.get(currencyAccountLimit.getCurrencyid()).compareTo(Integer.valueOf(currencyAccountLimit.getAccountlimit())) < 0) {
                        filteredCurrencyAccountLimits.add(currencyAccountLimit);
                    }
                }
            }

            // If every currency is inactive or already at its limit, the view gets the empty state
            // instead of an empty list.
            if(filteredCurrencyAccountLimits.isEmpty()){
                getViewState().onGetCurrenciesEmpty();
            }else{
                getViewState().onGetCurrenciesSuccess(filteredCurrencyAccountLimits);
            }
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A failure is handled as "no existing accounts" and is not shown to the view, so the
        // currency list can still be produced from the limits alone.
        countNumberOfAccounts = new HashMap<>();
        isProductsLoaded = true;
        filterCurrencies();
    }

}
