/*
 * Extends the IBAN and currency input row with a list of accounts the user has already added.
 * Pressing the plus button validates the inputs, appends the IBAN and currency to the adapter as a
 * new row, clears the fields and tells the listener the list changed. Removing a row only sends
 * that notification. The list and the two fields together decide whether the next step may be
 * enabled and whether a half-filled entry is invalid. accountsMandatory decides whether two empty
 * fields are acceptable.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.accounts.AddOtherBankAccountAdapter;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoAggregationPanel extends IbanCurrencyPanel implements AddOtherBankAccountAdapter.callbacks {
    
    /**
     * Created in the constructor and set to null by destroy; after that,
     * getLoadedIbanAccountAndCurrency returns null.
     */
    public AddOtherBankAccountAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * When true and the list is empty, both fields must be filled to count as complete. When
     * false, two empty fields also count.
     */
    private boolean accountsMandatory;
    
    public AccountInfoAggregationPanel(View view,
                                       List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currenciesEntityList,
                                       FragmentManager fragmentManager,
                                       AccountInfoAggregationPanelNotifications callbackNotifications,
                                       boolean accountsMandatory) {
        // The base constructor binds views for the runtime class, so recyclerView is already set
        // when initRecyclerView runs below.
        super(view, currenciesEntityList, fragmentManager, callbackNotifications);
        this.accountsMandatory = accountsMandatory;
        
        initRecyclerView(fragmentManager);
    }
    
    @Override
    public void destroy() {
        super.destroy();
        adapter = null;
    }
    
    private void initRecyclerView(FragmentManager fragmentManager) {
        adapter = new AddOtherBankAccountAdapter(new ArrayList<AddOtherBankAccountAdapter.IbanAccountAndCurrency>(),
                new ArrayList<>(), this, fragmentManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMainView().getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 0, 20, 0, 0));
    }
    
    public List<AddOtherBankAccountAdapter.IbanAccountAndCurrency> getLoadedIbanAccountAndCurrency() {
        if (adapter == null) {
            return null;
        }
        
        return adapter.getItems();
    }
    
    /**
     * The IBAN watcher is removed while resetUI clears the field, so the clearing does not fire
     * notifyIbanChanged, and the button state is refreshed by hand instead. Removing and re-adding
     * works because getIbanTextWatcher returns the same cached instance each time.
     */
    @Override
    protected void plusButtonOnClick(View view) {
        // First check current input fields for validation
        if (!newIbanET.executeValidations()) {
            return;
        }
        
        // Iban and currency are valid - thus we can add the account
        // Add item to adapter
        adapter.addItem(createIbanAccountAndCurrencyWithCurrentValues());
        // Remove text changed listener
        newIbanET.getEditText().removeTextChangedListener(getIbanTextWatcher());
        // Reset input fields
        resetUI();
        // Update plus button state
        updateAddButtonState();
        // Notify that the list changed
        callbackNotifications.notifyDataSetListChanged();
        // Add text changed listener again and continue working with callbacks
        newIbanET.getEditText().addTextChangedListener(getIbanTextWatcher());
    }
    
    /**
     * position is not read here; the listener is only told that the list changed.
     */
    @Override
    public void onClickRemove(int position) {
        callbackNotifications.notifyDataSetListChanged();
    }
    
    /**
     * The cast matches the type the constructor accepts for the listener.
     */
    @Override
    public void onContinueButtonClicked() {
        ((AccountInfoAggregationPanelNotifications) callbackNotifications).onListContinueButtonClicked();
    }
    
    /**
     * One added row is enough. With an empty list, the field rule decides: with accountsMandatory
     * false, two empty fields give true and an IBAN without a currency gives false.
     */
    public boolean checkIfNextButtonCanBeEnabled() {
        // List of ibans is filled -> enable button
        if (adapter.getItems().size() > 0) {
            return true;
        }
        // No entry in list -> check values directly from input fields
        return isIbanAndCurrencySelected();
    }
    
    /**
     * True when there is no IBAN text and no selected currency.
     */
    private boolean isNoIbanAndCurrencySelected() {
        return TextUtils.isEmpty(newIbanET.getText()) && (newCurrencySpinner.getSelectedObject() == null);
    }
    
    private boolean isIbanAndCurrencySelected() {
        if (accountsMandatory) {
            return !TextUtils.isEmpty(newIbanET.getText()) && (newCurrencySpinner.getSelectedObject() != null);
        }
        // Not mandatory: both fields filled or both fields empty
        return (!TextUtils.isEmpty(newIbanET.getText()) && (newCurrencySpinner.getSelectedObject() != null)) ||
                (TextUtils.isEmpty(newIbanET.getText()) && (newCurrencySpinner.getSelectedObject() == null));
    }
    
    /**
     * For either value of accountsMandatory, this is true exactly when one field is filled and the
     * other is empty, for example an IBAN typed with no currency chosen.
     */
    public boolean isCombinationInvalid() {
        return !isIbanAndCurrencySelected() && !isNoIbanAndCurrencySelected();
    }
    
}
