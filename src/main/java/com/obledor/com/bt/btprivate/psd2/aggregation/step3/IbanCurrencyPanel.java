/*
 * Drives an input row made of an IBAN text field, a searchable currency picker and a plus button.
 * The constructor binds the views, then sets up the button, the text field's format check and
 * change watcher, and the picker's items, filter and selection callback. Every IBAN edit or
 * currency change recomputes whether the plus button is enabled and forwards the event to the
 * notifications listener. Reading an account from the fields also uses that enabled state as its
 * test for complete input.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.accounts.AddOtherBankAccountAdapter;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.utils.TextWatcherUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the panel for the iban field, the currency piker and the add account button.
 *
 */
public class IbanCurrencyPanel {
    
    /**
     * The pattern matches zero or more ASCII letters or digits; any other character, such as a
     * space or dash, falls outside it.
     */
    private static final String REGEX_IBAN_FORMAT = "[A-Za-z0-9]*";
    
    @BindView(R.id.ibanET)
    public FloatLabelEditText newIbanET;
    
    @BindView(R.id.add_account_other_bank_step3_iban_currency_master_cl)
    public ConstraintLayout ibanCurrencyMasterCL;
    
    @BindView(R.id.add_new_account_button)
    public ImageView addNewAccountButton;
    
    
    @BindView(R.id.currencySpinner)
    public SearchablePiker newCurrencySpinner;
    
    /**
     * Released in destroy, which sets the bound views back to null.
     */
    private final Unbinder unbind;
    private View view;
    /**
     * Package-visible so the subclass can send notifications; destroy sets it to null.
     */
    IbanCurrencyPanelNotifications callbackNotifications;
    
    /**
     * Created lazily and then reused, so this exact instance can be detached and attached again.
     */
    private TextWatcher ibanTextWatcher;
    
    public IbanCurrencyPanel(View view,
                             List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currenciesEntityList,
                             FragmentManager fragmentManager,
                             IbanCurrencyPanelNotifications callbackNotifications) {
        this.view = view;
        this.callbackNotifications = callbackNotifications;
        // Binding must come before init, which reads the bound views. view must already be set
        // because init loads strings from its resources.
        this.unbind = ButterKnife.bind(this, view);
        init(currenciesEntityList, fragmentManager);
    }
    
    public void destroy() {
        this.view = null;
        this.callbackNotifications = null;
        this.unbind.unbind();
    }
    
    public View getMainView() {
        return view;
    }
    
    /**
     * Gives you a data model which reflects the user inputs.
     *
     * @return {@code null} if user did not properly input data
     */
    public CreateSessionAuthRequest.Account getAccountFromInputField() {
        
        // The button is enabled only when a currency is selected and the IBAN text is non-empty,
        // so this one check covers both conditions.
        if (!addNewAccountButton.isEnabled()) {
            return null;
        }
        
        // The account takes the currency's display text rather than the currency object.
        return new CreateSessionAuthRequest.Account(
                newIbanET.getText(),
                ((SpinnerDictionary) newCurrencySpinner.getSelectedObject()).getDisplayValue());
    }
    
    private void init(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currenciesEntityList, FragmentManager fragmentManager) {
        ibanCurrencyMasterCL.setVisibility(View.VISIBLE);
        
        initPlusButton();
        initIbanTextField();
        initCurrencyPiker(currenciesEntityList, fragmentManager);
    }
    
    protected void initPlusButton() {
        // Sets the initial enabled state from the current field values.
        updateAddButtonState();
        addNewAccountButton.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            // The finally makes the exit call pair with the enter call even if the click handler
            // throws.
            try {
                plusButtonOnClick(view);
            } finally {
                Callback.onClick_exit();
            }
        });
    }
    
    /**
     * The base version only validates and clears the fields; the subclass overrides it to store
     * the entered values first.
     */
    protected void plusButtonOnClick(View view) {
        // First check current input fields for validation
        if (!newIbanET.executeValidations()) {
            return;
        }
        
        resetUI();
    }
    
    protected void resetUI() {
        newIbanET.setText(null);
        newCurrencySpinner.resetSpinner();
    }
    
    protected void initIbanTextField() {
        newIbanET.addExtraValidation(ValidationClass.regexValidation(
                REGEX_IBAN_FORMAT,
                view.getResources().getString(
                        R.string.add_account_other_bank_step3_iban_format)));
        
        // Attaches the cached watcher so later code can detach exactly this instance.
        newIbanET.getEditText().addTextChangedListener(getIbanTextWatcher());
    }
    
    protected TextWatcher getIbanTextWatcher() {
        if (ibanTextWatcher == null) {
            ibanTextWatcher = TextWatcherUtils.generateAfterTextChanged(this::onTextChanged);
        }
        
        return ibanTextWatcher;
    }
    
    /**
     * Runs after each edit of the IBAN text.
     */
    protected void onTextChanged(Editable s) {
        updateAddButtonState();
        callbackNotifications.notifyIbanChanged();
    }
    
    protected void updateAddButtonState() {
        addNewAccountButton.setEnabled(shouldPlusButtonBeEnabled());
        addNewAccountButton.setAlpha(UiUtils.getAlphaValueByState(addNewAccountButton.isEnabled()));
    }
    
    /**
     * Both a selected currency and a non-empty IBAN are required; the format check is not part of
     * this test.
     */
    protected boolean shouldPlusButtonBeEnabled() {
        return newCurrencySpinner.getSelectedObject() != null &&
                !TextUtils.isEmpty(newIbanET.getText());
    }
    
    protected AddOtherBankAccountAdapter.IbanAccountAndCurrency createIbanAccountAndCurrencyWithCurrentValues() {
        return new AddOtherBankAccountAdapter.IbanAccountAndCurrency(
                newIbanET.getText(),
                (SpinnerDictionary) newCurrencySpinner.getSelectedObject());
    }
    
    protected void initCurrencyPiker(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currenciesEntityList, FragmentManager fragmentManager) {
        
        newCurrencySpinner.clearExtraValidations();
        newCurrencySpinner.setFilterCondition(getCurrencyFilterConditions());
        newCurrencySpinner.setOnItemSelectedInterface(createOnItemSelectedInterface());
        
        newCurrencySpinner.setItems(mapCurrencyEntityToSpinnerDictionary(currenciesEntityList), fragmentManager);
    }
    
    
    protected List<SpinnerDictionary> mapCurrencyEntityToSpinnerDictionary(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currenciesEntityList) {
        List<SpinnerDictionary> spinnerDictionaryList = new ArrayList<>();
        // Index 0 is a placeholder that wraps an empty String, and the currencies follow in list
        // order. Two currencies give three entries, and an empty list leaves only the placeholder.
        spinnerDictionaryList.add(new SpinnerDictionary("", view.getResources().getString(R.string.add_account_other_bank_step3_currency_none)));
        
        for (OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity currenciesEntity : currenciesEntityList) {
            spinnerDictionaryList.add(new SpinnerDictionary(currenciesEntity, currenciesEntity.getName()));
        }
        
        return spinnerDictionaryList;
    }
    
    protected ListFilterInterface getCurrencyFilterConditions() {
        return (o, s) -> {
            // Only the item text is lowercased: "Euro" becomes "euro", so the query "eur" matches,
            // and the query itself is compared as given.
            String value = ((SpinnerDictionary) o).getDisplayValue();
            return value.toLowerCase().contains(s);
        };
    }
    
    protected SearchablePiker.OnItemSelectedInterface createOnItemSelectedInterface() {
        return new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object o) {
                // The placeholder is the only entry whose object is a String, so choosing it
                // resets the picker instead of keeping it as a currency.
                if (((SpinnerDictionary) o).getObject() instanceof String) {
                    newCurrencySpinner.resetSpinner();
                }
                // Both paths, including the reset, refresh the button and notify the listener.
                updateAddButtonState();
                callbackNotifications.notifyCurrencyChanged();
            }
            
            @Override
            public void onNoItemSelected() {
                updateAddButtonState();
                callbackNotifications.notifyCurrencyChanged();
            }
        };
    }
    
}
