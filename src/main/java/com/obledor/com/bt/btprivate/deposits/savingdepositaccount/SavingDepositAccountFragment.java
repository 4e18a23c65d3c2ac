/*
 * Drives the input step for opening a saving deposit. It loads the available currencies, then
 * shows a product chooser limited to accounts in those currencies. Choosing a product fetches the
 * minimum amount for its currency, and entering an amount fetches an interest rate. Continue
 * builds a workflow object and opens the confirmation activity, and an OK result from it switches
 * to the done fragment. A LoadingManager tracks the outstanding requests by string key, and
 * lastAmountChecked and currencyChanged decide whether the rate must be fetched again before
 * validation can pass.
 */
package com.obledor.com.bt.btprivate.deposits.savingdepositaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.presenters.SavingDepositAccountPresenter;
import com.obledor.com.bt.network.views.SavingDepositAccountView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class SavingDepositAccountFragment extends NewGenericInputFragment implements ProductChooserInterface, SavingDepositAccountView {

    /**
     * Keys for loadingManager: each request calls waitFor before it is sent and stopWaitingFor in
     * both its success and its failure callback.
     */
    private static final String GET_CURRENCY = "getCurrency";
    private static final String GET_MIN_AMOUNT = "getMinAmount";
    private static final String GET_INTEREST_RATE = "getInterestRate";
    private static final String GET_PRODUCTS = "getProducts";

    private static final String PERCENTAGE_SYMBOL = "%";

    @BindView(R.id.empty_card_iv)
    ImageView emptyCardIv;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.amount_et)
    FloatLabelEditText amountEt;
    @BindView(R.id.min_label_tv)
    TextView minLabelTv;
    @BindView(R.id.interest_rate_et)
    FloatLabelEditText interestRateEt;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    /**
     * Stays null until the chooser reports a selection, and the code that reads its currency
     * assumes a product has been chosen.
     */
    private CustomerProduct productsSelected;
    private View rootView;
    private Unbinder unbinder;
    private ResponseContent.ResponseContentResult contentResult;
    private LoadingManager loadingManager;
    /**
     * Amount most recently sent for an interest rate; null means nothing has been sent yet or the
     * last request failed.
     */
    private BigDecimal lastAmountChecked;
    /**
     * Set when the chosen product's currency differs from the previous one, and it forces a new
     * rate request in beforeValidation even if the amount is unchanged.
     */
    private boolean currencyChanged;

    @InjectPresenter
    SavingDepositAccountPresenter savingDepositAccountPresenter;

    public static SavingDepositAccountFragment newInstance() {
        return new SavingDepositAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(TransactionsConstants.TransactionsValues.SAVING_DEPOSIT_ACCOUNT.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_saving_deposit_account, container, false);
        setActionBarTitle(getResources().getString(TransactionsConstants.TransactionsValues.SAVING_DEPOSIT_ACCOUNT.getTrxName()));
        // Delegates to onBackPressed only while the fragment is still attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        unbinder = ButterKnife.bind(this, rootView);
        // Shows the loading view and registers three keys before any request starts;
        // GET_INTEREST_RATE is only awaited once an amount is sent.
        loadingSrl.showLoadingView();
        loadingManager = new LoadingManager(loadingSrl);
        loadingManager.waitFor(GET_CURRENCY);
        loadingManager.waitFor(GET_PRODUCTS);
        loadingManager.waitFor(GET_MIN_AMOUNT);
        clearFocusWithImeActionDone(amountEt);
        // When the amount field loses focus with text in it, requests the rate for that amount in
        // the selected product's currency.
        amountEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.showKeyboard(view);
                if (amountEt != null && !TextUtils.isEmpty(amountEt.getText())) {
                    getInterestRate(new BigDecimal(amountEt.getText()), productsSelected.getCurrency());
                }
            }
        });
        // getCurrencies starts the chain, because its success callback is what creates the chooser
        // that later triggers the minimum-amount request.
        getCurrencies();
        initUmbracoContent();
        initTermsAndConditions();
        initContinueButton();
        initInterestRate();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why listeners check amountEt for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the confirmation activity moves on; any other result leaves the
        // user on this input screen.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                // Reads the same key that goToInputStep2 used to pass the workflow object.
                MobileTransactionWorkflowObject dataResponseObject = (MobileTransactionWorkflowObject) bundle.getSerializable("genericOperationBundleObject");
                // Turns on the PDF export and email options before handing the object to the done
                // fragment; a null object is passed on unchanged.
                if (dataResponseObject != null) {
                    dataResponseObject.setExportPdfOption(true);
                    dataResponseObject.setSendEmailOption(true);
                }
                NewGenericDoneFragment newGenericDoneFragment = NewGenericDoneFragment.newInstance(dataResponseObject);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), newGenericDoneFragment);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the "newDepositPage" action, and returning true reports the press as
        // handled.
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "newDepositPage", null);
        return true;
    }

    private void initUmbracoContent() {
        // Takes header content from the page data entry "ResponseContentResult" when present;
        // otherwise the image and description are not set here.
        if (getPageData() != null && getPageData().getOtherData() != null && getPageData().getOtherData().containsKey("ResponseContentResult")) {
            contentResult = (ResponseContent.ResponseContentResult) getPageData().getOtherData().get("ResponseContentResult");
        }

        if (contentResult != null) {
            GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(contentResult.getContentImage()), emptyCardIv);
            descriptionTv.setText(contentResult.getDescription());
        }
    }

    private void initTermsAndConditions() {
        termsConditionsCb.setMandatory(true);
        // The terms link opens the terms-and-conditions URL stored for this transaction id.
        termsConditionsCb.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.SAVING_DEPOSIT_ACCOUNT.getTrxId()).getUrl()));
    }

    private void initContinueButton() {
        // The button runs its validation against the views inside rootView.
        continueBtn.setTargetGroup((ViewGroup) rootView);
        continueBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Returns false when the amount is empty. When no amount has been checked, the
                // currency changed, or the amount differs from lastAmountChecked, it requests a
                // new rate and returns false. It passes only when the amount equals the last
                // checked one; compareTo ignores scale, so 100 and 100.00 match. For example, with
                // 100 checked, typing 150 sends a rate request for 150 and fails this press; once
                // 150 is recorded, the next press passes.
                if (amountEt != null && !TextUtils.isEmpty(amountEt.getText())) {
                    if (lastAmountChecked == null || currencyChanged || (amountEt != null && !TextUtils.isEmpty(amountEt.getText()) && lastAmountChecked.compareTo(new BigDecimal(amountEt.getText())) != 0)) {
                        getInterestRate(new BigDecimal(amountEt.getText()), productsSelected.getCurrency());
                        return false;
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void afterValidation() {
            }
        });
        continueBtn.setOnClickListener(view -> goToInputStep2());
    }

    private void initInterestRate() {
        // The rate field is read-only and shows "%" where a currency label would go.
        interestRateEt.setEnabled(false);
        interestRateEt.setCurrency(PERCENTAGE_SYMBOL);
    }

    private void goToInputStep2() {
        Bundle bundle = new Bundle();
        // The amount goes in as a BigDecimal, while the rate is passed as the text shown in the
        // field.
        bundle.putSerializable("genericOperationBundleObject",
                savingDepositAccountPresenter.buildWorkflowObject(productsSelected, new BigDecimal(amountEt.getText()), interestRateEt.getText()));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    /**
     * Method that initializes the chooser.
     */
    private void initChooser() {
        ArrayList predicates = new ArrayList<>();
        // Keeps only products with a non-empty currency that the presenter reports as available;
        // initChooser runs only from the currencies success callback.
        predicates.add(new CustomerProductsPredicate(-1, product -> !TextUtils.isEmpty(product != null ? product.getCurrency() : null) && savingDepositAccountPresenter.isAvailableCurrency(product.getCurrency())));

        ProductChooserConfig config = new ProductChooserConfig()
                .setTitle(getResources().getString(R.string.saving_deposit_account_source_account))
                .setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.SAVING_DEPOSIT_ACCOUNT.getTrxId())
                .setSelectorTitle(getResources().getString(R.string.saving_deposit_account_source_account))
                .setPredicates(predicates);

        // replace swaps out any earlier chooser, so running this again leaves exactly one in the
        // frame.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, ProductChooserFragment.newInstance(config)).commit();
    }

    @Override
    public void onProductSelected(Object selected) {
        // The first selection always counts as a currency change; for example, EUR to EUR keeps
        // the amount, while EUR to USD clears it.
        currencyChanged = productsSelected == null || !productsSelected.getCurrency().equals(((CustomerProduct) selected).getCurrency());
        productsSelected = (CustomerProduct) selected;
        // On a currency change, clears the amount and rate fields and requests the new minimum;
        // GET_PRODUCTS is released on every selection.
        if (currencyChanged) {
            amountEt.setCurrency(productsSelected.getCurrency());
            amountEt.setCurrentAccountCurrency(productsSelected.getCurrency());
            amountEt.setText(null);
            interestRateEt.setText(null);
            getMinimumAmountForCurrency(productsSelected.getCurrency());
        }
        loadingManager.stopWaitingFor(GET_PRODUCTS);
    }

    private void updateMinAmount(BigDecimal minAmount) {
        // Formats the minimum for the selected currency, fills it into the label text and makes
        // the amount and the currency bold.
        String formatAmount = FormatterClass.formatAmount(String.valueOf(minAmount), productsSelected.getCurrency());
        String minAmountText = String.format(getResources().getString(R.string.saving_deposit_account_info_minimum_transaction_limit),
                formatAmount, productsSelected.getCurrency());
        Spannable spannable = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(minAmountText), formatAmount, productsSelected.getCurrency());
        minLabelTv.setText(spannable);

        // Clears the old validations first so the previous currency's minimum no longer applies,
        // then adds the empty check and the new minimum check.
        amountEt.clearExtraValidations();
        amountEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.saving_deposit_account_missing_amount_error)));
        amountEt.addExtraValidation(ValidationClass.minAmountValidation(minAmount, getResources().getString(R.string.saving_deposit_account_minimum_amount_error)));

        amountEt.setCurrentAccountCurrency(productsSelected.getCurrency());
    }

    private void updateInterestRate(BigDecimal interestRate) {
        interestRateEt.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // The rate is formatted with the selected product's currency formatter before it is shown.
        interestRateEt.getEditText().setText(FormatterClass.formatAmount(String.valueOf(interestRate), productsSelected.getCurrency()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void getCurrencies() {
        // Registers the key again on every call, so a retry from the failure alert waits for the
        // new request.
        loadingManager.waitFor(GET_CURRENCY);
        savingDepositAccountPresenter.getCurrencies(COMPONENT_TAG);
    }

    private void getMinimumAmountForCurrency(String currency) {
        loadingManager.waitFor(GET_MIN_AMOUNT);
        savingDepositAccountPresenter.getMinimumAmountForCurrency(COMPONENT_TAG, currency);
    }

    /**
     * The amount is recorded and the currency flag cleared when the request is sent, not when it
     * succeeds. A failed request clears the amount again.
     */
    private void getInterestRate(BigDecimal amount, String currency) {
        // The key is registered before the request so loading covers the wait.
        loadingManager.waitFor(GET_INTEREST_RATE);
        savingDepositAccountPresenter.getInterestRateForAmountAndCurrency(COMPONENT_TAG, amount, currency);

        currencyChanged = false;
        lastAmountChecked = amount;
    }

    @Override
    public void onGetSavingDepositAccountCurrenciesSuccess(List<String> currencies) {
        // A null list is treated as a failure with an empty message and no error object, so the
        // user gets a retry alert.
        if (currencies != null) {
            initChooser();
            loadingManager.stopWaitingFor(GET_CURRENCY);
        } else {
            onGetSavingDepositAccountCurrenciesFail("", null);
        }
    }

    @Override
    public void onGetSavingDepositAccountCurrenciesFail(String message, ErrorObj errorObj) {
        // Releases the key before the retry alert; choosing retry calls getCurrencies, which
        // registers it again.
        loadingManager.stopWaitingFor(GET_CURRENCY);
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getCurrencies);
    }

    @Override
    public void onGetSavingDepositAccountMinimumAmountForCurrencySuccess(BigDecimal min) {
        if (min != null) {
            updateMinAmount(min);
            loadingManager.stopWaitingFor(GET_MIN_AMOUNT);
        } else {
            // A null minimum goes through the failure path, which offers a retry.
            onGetSavingDepositAccountMinimumAmountForCurrencyFail("", null);
        }
    }

    @Override
    public void onGetSavingDepositAccountMinimumAmountForCurrencyFail(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_MIN_AMOUNT);
        // The retry reads the product selected when retry is chosen, not the one from the failed
        // request.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), () -> getMinimumAmountForCurrency(productsSelected.getCurrency()));
    }

    @Override
    public void onGetSavingDepositAccountInterestRateForCurrencySuccess(BigDecimal interestRate) {
        if (interestRate != null) {
            updateInterestRate(interestRate);

            loadingManager.stopWaitingFor(GET_INTEREST_RATE);

        } else {
            // A null rate is handled like a failed request, so lastAmountChecked is cleared.
            onGetSavingDepositAccountInterestRateForCurrencyFail("", null);
        }
    }

    @Override
    public void onGetSavingDepositAccountInterestRateForCurrencyFail(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_INTEREST_RATE);
        // Clearing the recorded amount makes the next continue press request the rate again.
        lastAmountChecked = null;
        // The retry re-reads the amount field, so any edit made in the meantime is what gets sent.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), () -> getInterestRate(new BigDecimal(amountEt.getText()), productsSelected.getCurrency()));
    }

    private void clearFocusWithImeActionDone(FloatLabelEditText amountEt) {
        // The Done key clears the field's focus, which fires the focus listener and its rate
        // request; returning true consumes only that action.
        amountEt.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        amountEt.getEditText().setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (amountEt.hasFocus()) amountEt.clearFocus();

                return true;
            }
            return false;
        });
    }
}
