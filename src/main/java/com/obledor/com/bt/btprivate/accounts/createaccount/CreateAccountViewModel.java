/*
 * Holds the state for opening an account in a chosen currency: the fetched currency list, the
 * selected index and a loading flag. getCurrencies starts a fetch through the injected use case
 * and returns a lazily created LiveData. Results arrive in onGetCurrencies and request progress in
 * onWorkStateChange. After a selection is made, validateTransaction, getRequest,
 * generateLabelsHashMap and generateDetailsList each read the currency at selectedPos. The
 * workflow hooks pass the execution object through unchanged and enable PDF and email options on
 * conclusion.
 */
package com.obledor.com.bt.btprivate.accounts.createaccount;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.mvvm.ServiceResults;
import com.obledor.com.bt.mvvm.TransactionViewModel;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.createaccout.AccountCreationCurrenciesUseCase;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.CreateAccountRequest;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateAccountViewModel extends TransactionViewModel implements ServiceResults.WorkState {

    /**
     * This tag marks the currency request and its errors, and EMPTY marks an empty result. The
     * fragment switches on both.
     */
    public static final String CURRENCIES_AVAILABLE = "CURRENCIES_AVAILABLE";
    public static final String EMPTY = "EMPTY";

    private MutableLiveData<List<String>> listOfCurrencies;
    /**
     * The value -1 means no currency is chosen, and validateTransaction requires an index above
     * it.
     */
    private int selectedPos = -1;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @InjectUseCase
    public AccountCreationCurrenciesUseCase accountCreationCurrenciesUseCase;

    @Override
    public TransactionsConstants.TransactionsValues getTransaction() {
        return TransactionsConstants.TransactionsValues.CREATE_ACCOUNT;
    }

    public LiveData<List<String>> getCurrencies() {
        // Each call sends a new request tagged CURRENCIES_AVAILABLE with onGetCurrencies as its
        // result callback, and workState(this) routes progress to onWorkStateChange.
        accountCreationCurrenciesUseCase.getAccountCreationCurrencies(new UseCaseInput<>(CURRENCIES_AVAILABLE, this::onGetCurrencies, this).workState(this));
        return getListOfCurrencies();
    }

    private void onGetCurrencies(String tag, List<String> currencies) {
        // A null or empty list is reported as an EMPTY error with a generic visible message
        // instead of being posted.
        if (currencies != null && !currencies.isEmpty()) {
            // postValue works from any thread, and observers receive the list on the main thread.
            getListOfCurrencies().postValue(currencies);
        } else {
            onServiceFail(EMPTY, NetworkErrorManagement.getInstance().getVisibleMessage("", null));
        }
    }

    public void setSelectedPos(int pos) {
        // Positions arrive shifted by one. For example, pos 3 stores index 2, and pos 0 stores -1,
        // which counts as no selection.
        selectedPos = pos - 1;
    }

    private MutableLiveData<List<String>> getListOfCurrencies() {
        // The LiveData is created on first use, so getCurrencies, the result callback and the
        // getters share one instance.
        if (listOfCurrencies == null) {
            listOfCurrencies = new MutableLiveData<>();
        }
        return listOfCurrencies;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    @Override
    public ProductChooserConfig getProductChooserConfig() {
        return null;
    }

    @Override
    public boolean validateTransaction() {
        // Valid only once a list is loaded and an index of zero or more is set. With three
        // currencies and selectedPos 1, the second entry is checked for null.
        return listOfCurrencies.getValue() != null &&
                selectedPos > -1 &&
                listOfCurrencies.getValue().get(selectedPos) != null;
    }

    @Override
    public MobileTransactionWorkflowObject executionWorkflowObject(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        return mobileTransactionWorkflowObject;
    }

    @Override
    public MobileTransactionWorkflowObject conclusionWorkflowObject(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        // A null object is returned as is, while any other object gets PDF export and email
        // options enabled for the done screen.
        if (mobileTransactionWorkflowObject != null) {
            mobileTransactionWorkflowObject.setExportPdfOption(true);
            mobileTransactionWorkflowObject.setSendEmailOption(true);
            mobileTransactionWorkflowObject.setIban(mobileTransactionWorkflowObject.getIban());
        }
        return mobileTransactionWorkflowObject;
    }

    @Override
    public RequestObject getRequest() {
        // The request carries the selected currency as its second argument and null as its first.
        return new CreateAccountRequest(null, listOfCurrencies.getValue().get(selectedPos));
    }

    @Override
    public HashMap<String, String> generateLabelsHashMap() {
        HashMap<String, String> labels = new HashMap<>();
        // The selected currency is stored under the label key "0".
        labels.put("0", listOfCurrencies.getValue().get(selectedPos));
        return labels;
    }

    @Override
    public ArrayList<Object> generateDetailsList() {
        // Resources come from the current top activity because the view model holds no Context of
        // its own.
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();
        String currency = listOfCurrencies.getValue().get(selectedPos);
        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(res.getString(R.string.create_account_confirm_your_new_account), null);
        ArrayList<KeyValueObject> keyValueObjects = new ArrayList<>();
        keyValueObjects.add(new KeyValueObject(res.getString(R.string.create_account_account_currency), currency));
        // The terms row is always shown as "yes", which the fragment's mandatory checkbox
        // supports.
        keyValueObjects.add(new KeyValueObject(res.getString(R.string.loan_repayment_term_cond_ag), res.getString(R.string.general_yes)));
        keyValueObjectList.setKeyValueObjects(keyValueObjects);
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(keyValueObjectList);
        return objects;
    }

    @Override
    public void onWorkStateChange(String tag, int workState) {
        // Only work state 0 counts as loading, and every other value clears it. setValue, unlike
        // postValue, must be called on the main thread.
        loading.setValue(workState == 0);
    }
}
