/*
 * Runs the third step of adding an account held at another bank. It reads the chosen bank from
 * page data, then builds a username panel, an account-and-currency panel, or both, according to
 * the bank's flags. The panels report edits through the notify callbacks, and these recompute
 * whether continuing is allowed. On continue, it requests a consent code when the bank needs both
 * a user-ID consent and a consent confirmation; otherwise it sends an aggregation request carrying
 * the username and accounts. Each network call waits on the loading manager under its own key and
 * is released in both its success and failure callbacks, after which the result decides the next
 * screen.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.accounts.AddOtherBankAccountAdapter;
import com.obledor.com.bt.btprivate.psd2.aggregation.step3.AccountInfoAggregationPanel;
import com.obledor.com.bt.btprivate.psd2.aggregation.step3.AccountInfoAggregationPanelNotifications;
import com.obledor.com.bt.btprivate.psd2.aggregation.step3.UserNotifications;
import com.obledor.com.bt.btprivate.psd2.aggregation.step3.UserPanel;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBank;
import com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent.GetCodeAndConfirmationConsentResponse;
import com.obledor.com.bt.network.presenters.AggregationPresenter;
import com.obledor.com.bt.network.presenters.GetCodeAndConfirmationConsentPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksCurrenciesPresenter;
import com.obledor.com.bt.network.views.AggregationView;
import com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView;
import com.obledor.com.bt.network.views.OtherBanksCurrenciesView;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class OtherBanksBankListFragment3 extends BaseFragment implements OtherBanksCurrenciesView, AggregationView, GetCodeAndConfirmationConsentView, AccountInfoAggregationPanelNotifications, UserNotifications {

    /**
     * The key under which the earlier step stores the selected OtherBank in page data; onCreate
     * reads it.
     */
    public static final String PAGE_DATA_BANK_SELECTED = "PAGE_DATA_BANK_SELECTED";
    /**
     * The key under which the consent-code result is added to page data before moving to the
     * confirm-consent step.
     */
    public static final String PAGE_DATA_CONSENT_RESPONSE = "PAGE_DATA_CONSENT_RESPONSE";
    /**
     * Identifies this screen in presenter calls; it equals
     * OtherBanksBankListFragment3.class.hashCode(), the same value that is passed directly to
     * aggregate.
     */
    private static final Integer COMPONENT_TAG = OtherBanksBankListFragment3.class.hashCode();
    /**
     * The three SERVICE_ keys name pending calls for the loading manager; each waitFor with one
     * key is matched by a stopWaitingFor in that call's success and failure callbacks.
     */
    private static final String SERVICE_GET_CURRENCIES = "SERVICE_GET_CURRENCIES";
    private static final String SERVICE_GET_AUTH = "SERVICE_GET_AUTH";
    private static final String SERVICE_GET_CONSENT = "SERVICE_GET_CONSENT";
    /**
     * Assigned by the presenters binder rather than by this class, which is why these fields are
     * package-private.
     */
    @InjectPresenter
    OtherBanksCurrenciesPresenter otherBanksCurrenciesPresenter;
    @InjectPresenter
    AggregationPresenter aggregationPresenter;
    @InjectPresenter
    GetCodeAndConfirmationConsentPresenter confirmationConsentPresenter;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    private OtherBank otherBank;
    private AccountInfoAggregationPanel ibanCurrencyPanel;
    private UserPanel userPanel;
    private Unbinder unbinder;
    private LoadingManager loadingManager;
    /**
     * Set once aggregation succeeds and the bank's URL has been opened; onResume then forwards to
     * step four when the user returns.
     */
    private boolean redirect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same fragment instance across configuration changes, so otherBank and redirect
        // survive them.
        setRetainInstance(true);
        if (getPageData() != null) {
            // initUI and the click handlers read otherBank directly, so this screen relies on the
            // previous step storing the bank under this key.
            if (getPageData().getOtherData().containsKey(PAGE_DATA_BANK_SELECTED)) {
                otherBank = (OtherBank) getPageData().getOtherData().get(PAGE_DATA_BANK_SELECTED);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_add_account_other_bank_step3, container, false);
        // Binding has to happen before initUI, which uses continueBtn and rootView.
        unbinder = ButterKnife.bind(this, rootView);
        // The loading manager has to exist before initUI, because initUI may start the currencies
        // call, which calls waitFor.
        initLoadingManager();
        initUI();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each panel is created only for some bank flag combinations, so either one may be null
        // here.
        if (ibanCurrencyPanel != null) {
            ibanCurrencyPanel.destroy();
        }
        if (userPanel != null) {
            userPanel.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to step two, passing along the same page data.
        return MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_2", getPageData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onAggregationSuccess has opened the bank's URL, returning to this screen lands
        // here and navigates to step four; redirect is not reset here.
        if (redirect) {
            MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                    "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_4", getPageData());
        }
        setToolbarVisivel(true);
        setActionBarTitle(getString(R.string.add_account_other_bank_step3_title));
        formatToolbarIcons();
        // The toolbar back arrow reuses onBackPressed, and it is skipped once the fragment has no
        // activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * This is also the retry action offered when the currencies call fails, so each retry
     * registers a new wait under the same key.
     */
    private void getCurrencies() {
        loadingManager.waitFor(SERVICE_GET_CURRENCIES);
        otherBanksCurrenciesPresenter.getCurrencies(COMPONENT_TAG);
    }

    private void initLoadingManager() {
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                // The loading view is looked up inside rootView on every show and hide, so the
                // layout must contain loading_srl.
                SuperRelativeLayout superRelativeLayout = rootView.findViewById(R.id.loading_srl);
                superRelativeLayout.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                SuperRelativeLayout superRelativeLayout = rootView.findViewById(R.id.loading_srl);
                superRelativeLayout.hideLoadingView();
            }
        });
    }

    private void initUI() {
        // Worked cases: when requiresPsuIdConsent and requiresConsentConfirmed are both true, only
        // the username panel is built and no currencies call is made. With requiresAccountIds
        // false, canHaveAccountIds true and requiresPsuId true, the currencies call starts and the
        // username panel is built. With all three false, neither panel is built.
        if (requiresPsuIdConsentConfirmed()) {
            initUIUsernamePanel();
        } else {
            if (otherBank.isRequiresAccountIds() || otherBank.isCanHaveAccountIds()) {
                getCurrencies();
            }

            if (otherBank.isRequiresPsuId()) {
                initUIUsernamePanel();
            }
        }

        initContinueButton();
    }

    private void initUIUsernamePanel() {
        userPanel = new UserPanel(rootView, this);
    }

    @Override
    public void onGetCurrenciesSuccess(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currenciesEntityList) {
        // The account panel is built only after currencies arrive, so until then ibanCurrencyPanel
        // is null and the button logic treats it as absent.
        initUIIbanCurrencyPanel(currenciesEntityList);
        loadingManager.stopWaitingFor(SERVICE_GET_CURRENCIES);
    }

    @Override
    public void onGetCurrenciesFail(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_CURRENCIES);
        showAlertOfRetry(errorMessage, this::getCurrencies);
    }

    private void initUIIbanCurrencyPanel(List<OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity> currenciesEntityList) {
        // The last argument is true when account IDs are required or cannot be given. For example,
        // requiresAccountIds false with canHaveAccountIds true gives !true || false = false, while
        // requiresAccountIds true gives true whatever the other flag is.
        ibanCurrencyPanel = new AccountInfoAggregationPanel(rootView,
                currenciesEntityList,
                getFragmentManager(),
                this,
                !otherBank.isCanHaveAccountIds() || otherBank.isRequiresAccountIds());
    }

    private void initContinueButton() {
        continueBtn.setTargetGroup(rootView);
        continueBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Checks the account panel unless the screen is in consent-confirmation mode or
                // that panel doesn't exist; otherwise it checks the username panel. It returns
                // true only for valid inputs, after showing the empty-fields message when they are
                // invalid.
                boolean invalidInputs;
                if (ibanCurrencyPanel != null && !requiresPsuIdConsentConfirmed()) {
                    invalidInputs = ibanCurrencyPanel.isCombinationInvalid();
                } else {
                    invalidInputs = !userPanel.checkForValidFormInputs();
                }

                if (invalidInputs) {
                    showDialogTopErrorMessage(getResources().getString(R.string.add_account_other_bank_step3_empty_fields));
                }

                return !invalidInputs;
            }

            @Override
            public void afterValidation() {

            }
        });

        continueBtn.setOnClickListener(view -> {
            // Click handling is wrapped in enter and exit calls, with exit in finally so that it
            // runs even when the handler throws.
            Callback.onClick_enter(view);
            try {
                OnNextButtonClick(view);
            } finally {
                Callback.onClick_exit();
            }
        });

        // In consent-confirmation mode the button starts visible but disabled;
        // notifyUserNameChanged enables it once the username is valid.
        if (requiresPsuIdConsentConfirmed()) {
            continueBtn.setVisibility(View.VISIBLE);
            continueBtn.setEnabled(false);
        }
    }

    private void OnNextButtonClick(View view) {
        // Clears any consent result held in the session before either request starts.
        MobilePersistentData.getSingleton().getSessionInfo().setConsentsResult(null);

        if (requiresPsuIdConsentConfirmed()) {
            callConfirmationConsentService();
            return;
        }

        CreateSessionAuthRequest.Data data = new CreateSessionAuthRequest.Data();

        // Each panel contributes to the request only if it was built, so a bank without a username
        // panel sends no PSU ID.
        if (userPanel != null) {
            data.setPsuid(userPanel.usernameET.getText());
        }

        if (ibanCurrencyPanel != null) {
            loadIbanAndCurrenciesTo(data);
        }

        loadingManager.waitFor(SERVICE_GET_AUTH);
        // The bank's skill value selects the bank for aggregation, and the tag equals
        // COMPONENT_TAG.
        aggregationPresenter.aggregate(OtherBanksBankListFragment3.class.hashCode(), otherBank.getSkill(), data);
    }

    private void callConfirmationConsentService() {
        CreateSessionAuthRequest.Data data = new CreateSessionAuthRequest.Data();
        if (userPanel != null) {
            data.setPsuid(userPanel.usernameET.getText());
        }

        loadingManager.waitFor(SERVICE_GET_CONSENT);
        confirmationConsentPresenter.getCodeAndConfirmationConsent(COMPONENT_TAG, otherBank.getSkill(),
                data);
    }

    private void loadIbanAndCurrenciesTo(CreateSessionAuthRequest.Data data) {
        loadAccountFromInputFieldsTo(data);
        loadAccountsFromListEntriesTo(data);
    }

    private void loadAccountFromInputFieldsTo(CreateSessionAuthRequest.Data data) {
        // Null when the input fields don't form an account, and in that case nothing is added.
        CreateSessionAuthRequest.Account manualLoadedAccount = ibanCurrencyPanel.getAccountFromInputField();
        if (manualLoadedAccount != null) {
            data.addAccount(manualLoadedAccount);
        }
    }

    private void loadAccountsFromListEntriesTo(CreateSessionAuthRequest.Data data) {
        for (AddOtherBankAccountAdapter.IbanAccountAndCurrency ibanAccountAndCurrency : ibanCurrencyPanel.getLoadedIbanAccountAndCurrency()) {
            // The currency wraps a generic object that is cast back to CurrenciesEntity; its name
            // is the currency sent alongside the IBAN.
            CreateSessionAuthRequest.Account account = new CreateSessionAuthRequest.Account(ibanAccountAndCurrency.getIban(),
                    ((OtherBankGetCurrenciesResponse.OtherBankGetCurrenciesResult.CurrenciesEntity) ibanAccountAndCurrency.getCurrency().getObject()).getName());
            data.addAccount(account);
        }
    }

    private void enableDisableContinueButton() {
        // In consent mode, or when there is no account panel or adapter yet, the main button is
        // shown and enabled by username validity alone, which is true when there is no username
        // panel. Otherwise the adapter's button gets the result; for example, a valid username
        // with an account panel that can't proceed gives false.
        if (requiresPsuIdConsentConfirmed()
                || ibanCurrencyPanel == null
                || ibanCurrencyPanel.adapter == null) {
            continueBtn.setVisibility(View.VISIBLE);
            continueBtn.setEnabled(isUserPanelCorrectlyField());
            return;
        }

        boolean isEnabled = isUserPanelCorrectlyField()
                && isIbanAndCurrencyPanelCorrectlyField();

        ibanCurrencyPanel.adapter.setContinueButtonEnabled(isEnabled);
    }

    /**
     * A missing panel counts as valid, so it never blocks continuing.
     */
    private boolean isUserPanelCorrectlyField() {
        if (userPanel == null) {
            return true;
        }

        return userPanel.checkForValidFormInputs();
    }

    private boolean isIbanAndCurrencyPanelCorrectlyField() {
        if (ibanCurrencyPanel == null) {
            return true;
        }

        return ibanCurrencyPanel.checkIfNextButtonCanBeEnabled();
    }

    private boolean requiresPsuIdConsentConfirmed() {
        // True only when both flags are set; either flag alone keeps the normal aggregation path.
        return otherBank.isRequiresPsuIdConsent() && otherBank.isRequiresConsentConfirmed();
    }



    /**
     * All four panel notifications lead to the same recomputation of the continue state.
     */
    @Override
    public void notifyIbanChanged() {
        enableDisableContinueButton();
    }

    @Override
    public void notifyCurrencyChanged() {
        enableDisableContinueButton();
    }

    @Override
    public void notifyDataSetListChanged() {
        enableDisableContinueButton();
    }

    @Override
    public void notifyUserNameChanged() {
        enableDisableContinueButton();
    }

    @Override
    public void onListContinueButtonClicked() {
        // The continue button inside the account list reuses the main button's validation and
        // click path.
        continueBtn.performClick();
    }

    @Override
    public void onAggregationSuccess(String url) {
        loadingManager.stopWaitingFor(SERVICE_GET_AUTH);
        // Opens the returned URL outside the app and marks redirect, so onResume forwards to step
        // four on return.
        IntentUtils.openUrl(getContext(), url);
        redirect = true;
    }

    @Override
    public void onAggregationFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_GET_AUTH);
        showDialogTopErrorMessage(errorMessage);
        // After showing the error, the flow goes back to its first step.
        MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK", getPageData());
    }

    /**
     * Loading is shown through the loading manager keys instead, so these view callbacks do
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetCodeAndConfirmationConsentSuccess(GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult result) {
        loadingManager.stopWaitingFor(SERVICE_GET_CONSENT);
        HashMap<String, Object> savedData = new HashMap<>();
        savedData.put(PAGE_DATA_CONSENT_RESPONSE, result);

        // If page data or its map is missing, the result is not stored, but navigation still
        // happens.
        if (getPageData() != null && getPageData().getOtherData() != null) {
            getPageData().getOtherData().putAll(savedData);
        }

        MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_CONFIRM_CONSENT", getPageData());
    }

    @Override
    public void onGetCodeAndConfirmationConsentFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_GET_CONSENT);
        showDialogTopErrorMessage(errorMessage);
        MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK", getPageData());
    }
}
