/*
 * Drives the customize-experience wizard page. loadData fetches the customer's products, filters
 * and sorts them, remaps some type codes and publishes them grouped by type in prodsHashMap;
 * otherwise it flags an empty list or skips the page. User actions for personalization, visibility
 * and product order go through the same use case. Each is tagged with a constant, so successes
 * reach a typed handler and failures reach onServiceFail. Outcomes go to the optional bind and to
 * a callback that should be set before those actions complete, and every request reports progress
 * to onWorkStateChange, which folds all tags into one loading flag.
 */
package com.obledor.com.bt.btprivate.wizard.customizeexperience;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.com.bt.btprivate.wizard.WizardPageViewModel;
import com.obledor.com.bt.mvvm.ServiceResults;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.customizeexperience.CustomizeExperienceUseCase;
import com.obledor.com.bt.network.objects.responses.GenericBooleanListResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CustomizeExperienceViewModel extends WizardPageViewModel<CustomizeExperienceBind> implements ServiceResults.WorkState {
    public static final String GET_CHECKING_ACCOUNTS_TAG = "getCheckingAccounts";
    public static final String MAKE_ACCOUNT_PERSONALIZATION = "makeAccountPersonalization";
    public static final String CHANGE_VISIBILITY = "changeVisibility";
    public static final String SAVE_ORDER = "saveOrder";
    MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>();
    MutableLiveData<HashMap<Integer, ArrayList<CustomerProduct>>> prodsHashMap = new MutableLiveData<>();
    /**
     * Holds, per tag, whether its last reported state was finished (true) or in progress (false).
     * Entries are never removed, so every tag ever used keeps counting.
     */
    private Map<String, Boolean> finishedWork = new HashMap<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> widgetsAvailable = new MutableLiveData<>();
    private CustomizeExperienceViewModelCallback customizeExperienceViewModelCallback;
    @InjectUseCase
    public CustomizeExperienceUseCase customizeExperienceUseCase;

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> areWidgetsAvailable() {
        return widgetsAvailable;
    }

    public void setCustomizeExperienceViewModelCallback(CustomizeExperienceViewModelCallback callback) {
        this.customizeExperienceViewModelCallback = callback;
    }

    public MutableLiveData<Boolean> getIsListEmpty() {
        return isListEmpty;
    }

    public MutableLiveData<HashMap<Integer, ArrayList<CustomerProduct>>> getprodsHashMap() {
        return prodsHashMap;
    }


    /**
     * Issues one SAVE_ORDER request per product type, in the map's iteration order. A map with
     * three keys yields three requests and three success or failure callbacks.
     */
    void save(HashMap<Integer, List<String>> prodHashMap) {
        for (Integer prodsType : prodHashMap.keySet()) {
            List<String> prodList = prodHashMap.get(prodsType);
            customizeProductsOrder(prodList);
        }
    }

    void next() {
        // The bind may be absent, and navigation is then silently skipped.
        if (bind == null)
            return;
        bind.getWizardNavigation().onNextOptionSelected();
    }

    void later() {
        if (bind == null)
            return;
        bind.getWizardNavigation().onLaterOptionSelected();
    }

    void loadData() {
        widgetsAvailable.setValue(true);
        // The view model is both the result owner and the work-state listener, so progress for
        // this call drives the loading flag.
        UseCaseInput getCheckingAccountsUseCaseInput = new UseCaseInput<>(GET_CHECKING_ACCOUNTS_TAG, this::getCheckingAccountsSuccess, this)
                .workState(this);

        customizeExperienceUseCase.getCheckingAccounts(getCheckingAccountsUseCaseInput);
    }

    private void getCheckingAccountsSuccess(String tag, ResponseCustomerProducts response) {
        // A null response and an empty one take different paths. Null shows the empty-list state,
        // while a result with no products skips the page through later().
        if (response != null) {
            if (response.getResult() == null || response.getResult().getListCustomerProducts() == null || response.getResult().getListCustomerProducts().isEmpty()) {
                later();
            } else {
                filterData(response);
            }
        } else {
            filterData(null);
        }
    }

    @Override
    protected void onServiceFail(String tag, String errorDescription) {
        // Only visibility and order failures go to the callback. Failed product loads and
        // personalization fall through to the base class handling.
        switch (tag) {
            case CHANGE_VISIBILITY:
                if (customizeExperienceViewModelCallback != null)
                    customizeExperienceViewModelCallback.changeVisibilityFail(errorDescription);
                break;
            case SAVE_ORDER:
                if (customizeExperienceViewModelCallback != null)
                    customizeExperienceViewModelCallback.onChangeProductOrderFail(errorDescription);
                break;
            default:
                super.onServiceFail(tag, errorDescription);
                break;
        }
    }

    private void filterData(ResponseCustomerProducts response) {
        if (response == null) {
            isListEmpty.setValue(true);
        } else {
            isListEmpty.setValue(false);
            ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
            // Two predicates, built with the codes 2 and 3 and the same active-or-blocked check,
            // are handed to AccountsHelper, which decides which products are kept. The sort uses
            // CustomerProduct's natural ordering.
            predicates.add(new CustomerProductsPredicate(2, AccountsHelper.getPredicateCardActiveOrBlocked()));
            predicates.add(new CustomerProductsPredicate(3, AccountsHelper.getPredicateCardActiveOrBlocked()));

            HashMap<Integer, ArrayList<CustomerProduct>> allAccountsHashMap = new HashMap<>();
            List<CustomerProduct> cardsAccounts = AccountsHelper.getValidCustomerProducts(response.getResult().getListCustomerProducts(), predicates);
            Collections.sort(cardsAccounts);

            // Grouping happens after changeTypes, so products of type 2 and 3 end up in one list
            // under key 51. The sorted order is kept inside each list.
            for (CustomerProduct prods : cardsAccounts) {
                CustomerProduct product = changeTypes(prods);

                if (allAccountsHashMap.containsKey(product.getType())) {//Tipo de produto que já existe na lista
                    Objects.requireNonNull(allAccountsHashMap.get(product.getType())).add(product);
                } else {
                    ArrayList<CustomerProduct> accounts = new ArrayList<>();
                    accounts.add(product);
                    allAccountsHashMap.put(product.getType(), accounts);
                }
            }
            // Observers receive a new map on every load. A filtered result with no products still
            // publishes an empty map, and isListEmpty stays false.
            prodsHashMap.setValue(allAccountsHashMap);
        }
    }

    /**
     * Rewrites the type on the same object and returns it. Type 17 becomes 1, types 2 and 3 become
     * 51, and any other type is unchanged.
     */
    private CustomerProduct changeTypes(CustomerProduct prod) {
        if (prod.getType() == 17) {
            prod.setType(1);
        } else if (prod.getType() == 2 || prod.getType() == 3)
            prod.setType(51);

        return prod;
    }

    public void makeAccountPersonalization(AccountPersonalizationInput accountPersonalizationInput) {
        customizeExperienceUseCase.makeAccountPersonalization(new UseCaseInput<>(MAKE_ACCOUNT_PERSONALIZATION, this::makeAccountPersonalizationSuccess, this).workState(this),
                accountPersonalizationInput);

    }

    private void makeAccountPersonalizationSuccess(String tag, ResponseAccountPersonalization response) {
        // The cache entry is cleared on every success call, including a false or null result,
        // before the callback is told.
        NetworkService.cleanResponseFromCache("private/customer/accountPersonalization");
        // Only a non-null result that is exactly true counts as success. A null response, a null
        // result or false all report failure.
        if (response != null && response.getResult() != null && response.getResult()) {
            customizeExperienceViewModelCallback.makeAccountPersonalizationSuccess();
        } else {
            customizeExperienceViewModelCallback.makeAccountPersonalizationFail();
        }
    }

    public void changeVisibility(Context context, int productType, String code, boolean isVisible) {
        UseCaseInput useCaseInput = new UseCaseInput<>(CHANGE_VISIBILITY, this::onUpdateDashboardSuccess, this).workState(this);
        customizeExperienceUseCase.changeVisibility(useCaseInput, context, productType, code, isVisible);
    }

    public void onUpdateDashboardSuccess(String tag, GenericItemListResponse response) {
        // Any exception from cache clearing or the callback, such as one from a callback that was
        // never set, is caught and only printed.
        try {
            NetworkService.cleanResponseFromCache("private/customer/accountPersonalization");
            customizeExperienceViewModelCallback.changeVisibilitySuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void customizeProductsOrder(List<String> products) {
        customizeExperienceUseCase.callCustomizeProductsOrder(new UseCaseInput<>(SAVE_ORDER, this::onChangeProductOrderSuccess, this)
                .workState(this), products);
    }

    private void onChangeProductOrderSuccess(String tag, GenericBooleanListResponse response) {
        try {
            NetworkService.cleanResponseFromCache("private/customer/accountPersonalization");
            // The page is told to save before the callback runs, and only when a bind is attached.
            // With several type groups this runs once per group.
            if (bind != null)
                bind.onCustomizeAccountsSave();
            customizeExperienceViewModelCallback.onChangeProductOrderSuccess();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWorkStateChange(String endpoint, int state) {
        // Seeds loading with false on the first report, so the unboxing check below never sees
        // null.
        if (loading.getValue() == null)
            loading.setValue(false);

        // State 0 marks the tag as in progress, and any other value marks it done.
        if (state == 0) {
            finishedWork.put(endpoint, false);
        } else {
            finishedWork.put(endpoint, true);
        }
        // Loading clears only when every tag seen so far is done. Example: getCheckingAccounts
        // reports 0, giving {getCheckingAccounts=false} and loading true; it then reports 1,
        // giving {getCheckingAccounts=true} and loading false. If a saveOrder were still at 0 at
        // that moment, loading would stay true.
        if (finishedWork.containsValue(true) && !finishedWork.containsValue(false)) {
            loading.setValue(false);
        } else if (!loading.getValue()) {
            loading.setValue(true);
        }
    }

    /**
     * Implemented by the page to hear the outcome of user actions. The failure methods carry the
     * error text from onServiceFail.
     */
    public interface CustomizeExperienceViewModelCallback {
        void makeAccountPersonalizationSuccess();

        void makeAccountPersonalizationFail();

        void changeVisibilitySuccess();

        void changeVisibilityFail(String error);

        void onChangeProductOrderSuccess();

        void onChangeProductOrderFail(String error);
    }
}
