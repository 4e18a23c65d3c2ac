/*
 * Runs the input screen for opening a kid deposit account. On view creation it reads page content,
 * binds views and asks the presenter for the allowed currencies; only when they arrive is the
 * source-account chooser built, limited to products in an available currency. Choosing an account
 * in a new currency requests the interest rate and minimum amount, which fill the read-only rate
 * field, the minimum label and the amount checks. Continue packs the selection into a workflow
 * object for the confirmation activity, and its OK result becomes a done fragment.
 */
package com.obledor.com.bt.btprivate.deposits.kiddeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obledor.com.bt.network.presenters.KidDepositAccountPresenter;
import com.obledor.com.bt.network.views.KidDepositAccountView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class KidDepositAccountFragment extends NewGenericInputFragment implements ProductChooserInterface, KidDepositAccountView {

    @BindView(R.id.empty_card_iv)
    ImageView emptyCardIv;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.amount_et)
    FloatLabelEditText amountEt;
    @BindView(R.id.min_label_tv)
    TextView minLabelTv;
    @BindView(R.id.exchange_rate_et)
    FloatLabelEditText exchangeRateEt;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    private Unbinder unbinder;
    /**
     * Its id is checked in onCreate and picks the terms link and the chooser's account enabling;
     * its name sets the toolbar title.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.KID_DEPOSIT_ACCOUNT;
    /**
     * Stays null when the page data lacks the entry, and then the image and description keep their
     * layout defaults.
     */
    private ResponseContent.ResponseContentResult contentResult;
    /**
     * Null until the chooser reports a selection; the rate and minimum request is only made from
     * onProductSelected, so the callbacks that read this field's currency run after one exists.
     */
    private CustomerProduct productsSelected;
    /**
     * Kept so the continue button can be given the whole layout as its target group.
     */
    private View rootView;

    /**
     * Decimal count passed to the formatter when the rate is displayed; a rate of 3.5 is passed
     * with 2.
     */
    private final static int RATE_DECIMAL_PLACES = 2;
    private static final String PERCENTAGE_SYMBOL = "%";

    /**
     * False until the first product selection, so hideLoading calls made while currencies load
     * leave the overlay visible.
     */
    private boolean allowHideLoading = false;

    @InjectPresenter
    KidDepositAccountPresenter kidDepositAccountPresenter;

    public static KidDepositAccountFragment newInstance() {
        return new KidDepositAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_kid_deposit_account, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                this.onBackPressed();
        });
        // Must run before the calls below, which use the bound views, and before any presenter
        // callback such as showLoading reaches loadingSrl.
        unbinder = ButterKnife.bind(this, rootView);

        // Has to precede initUi, because initUmbracoContent reads contentResult.
        getPageDataValues();
        // The chooser is not built here but in onGetKidDepositAccountCurrenciesSuccess, once the
        // presenter knows the available currencies.
        getCurrencies();

        initUi();
        // The rate field shows a percent sign as its unit.
        exchangeRateEt.setCurrency(PERCENTAGE_SYMBOL);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void getPageDataValues() {
        if (getPageData() != null) {
            // Both the other-data map and its "ResponseContentResult" key must exist; otherwise
            // contentResult is left as it was.
            if (getPageData().getOtherData() != null && getPageData().getOtherData().containsKey("ResponseContentResult"))
                contentResult = (ResponseContent.ResponseContentResult) getPageData().getOtherData().get("ResponseContentResult");
        }
    }

    private void initUi() {
        initUmbracoContent();
        initInterestRate();
        initTermsAndConditions();
        initContinueButton();
    }

    private void initUmbracoContent() {
        if (contentResult != null) {
            GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(contentResult.getContentImage()), emptyCardIv);
            descriptionTv.setText(contentResult.getDescription());
        }
    }

    private void initInterestRate() {
        // The rate comes from the server and is only displayed, never typed.
        exchangeRateEt.setEnabled(false);
    }

    private void initTermsAndConditions() {
        termsConditionsCb.setMandatory(true);
        // Tapping the terms link opens the URL stored in persistent data for this transaction id.
        termsConditionsCb.setAgreeTermsAndConditionsInterface(()
                -> IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(trx.getTrxId()).getUrl()));
    }

    private void initContinueButton() {
        continueBtn.setTargetGroup((ViewGroup) rootView);
        continueBtn.setOnClickListener(view -> {
            goToInputStep2();
        });
    }

    private void getCurrencies() {
        kidDepositAccountPresenter.getCurrencies(COMPONENT_TAG);
    }

    private void getInterestRateMinimumAmount(String currency) {
        kidDepositAccountPresenter.getKidDepositAccountInterestRateMinimumAmount(COMPONENT_TAG, currency);
    }

    private void initChooser() {
        ArrayList<CustomerProductsPredicate> predicateList = new ArrayList<>();
        // A product with a null or empty currency is rejected without asking the presenter; any
        // other is kept only if the presenter reports its currency as available.
        predicateList.add(new CustomerProductsPredicate(-1,
                product -> !TextUtils.isEmpty(product == null ? null : product.getCurrency())
                        && kidDepositAccountPresenter.isAvailableCurrency(product.getCurrency())));

        final ProductChooserConfig productChooserConfig = new ProductChooserConfig()
                .setAccountEnablingForTransaction(trx.getTrxId())
                .setTitle(getResources().getString(R.string.kid_deposit_account_source_account))
                .setSelectorTitle(getResources().getString(R.string.kid_deposit_account_source_account))
                .setPredicates(predicateList);

        // replace swaps out whatever is already in the chooser frame, so a rebuild does not stack
        // a second chooser.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.chooser_frame, ProductChooserFragment.newInstance(productChooserConfig))
                .commit();
    }

    private void goToInputStep2() {
        Bundle bundle = new Bundle();
        // The amount field text is parsed into a BigDecimal and the rate is passed as its
        // displayed text; the bundle key must match the one onActivityResult reads back.
        bundle.putSerializable("genericOperationBundleObject", kidDepositAccountPresenter.buildWorkflowObject(productsSelected, new BigDecimal(amountEt.getText()), exchangeRateEt.getText()));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The confirmation result comes back to onActivityResult under CODE_REQUEST.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    private void initMinAmount(BigDecimal minimumAmount) {
        // The label format gets the minimum, formatted for the selected account's currency, and
        // the currency code.
        minLabelTv.setText(String.format(getResources().getString(R.string.kid_deposit_account_info_minimum_transaction_limit),
                FormatterClass.formatAmount(String.valueOf(minimumAmount), productsSelected.getCurrency()),
                productsSelected.getCurrency()));
        amountValidation(minimumAmount);
    }

    private void amountValidation(BigDecimal minimumAmount) {
        // Clearing first drops the checks built for an earlier minimum, so after a currency change
        // only the new empty and minimum checks apply.
        amountEt.clearExtraValidations();
        amountEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources()
                .getString(R.string.kid_deposit_account_missing_amount_error)));
        amountEt.addExtraValidation(ValidationClass.minAmountValidation(minimumAmount,
                getResources().getString(R.string.kid_deposit_account_minimum_amount_error)));
        // Keeps the field's account currency in step with the account used for the minimum check.
        amountEt.setCurrentAccountCurrency(productsSelected.getCurrency());
    }

    private void setInterestRate(BigDecimal interestRate) {
        exchangeRateEt.setEnabled(false);
        exchangeRateEt.setText(FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(interestRate), RATE_DECIMAL_PLACES));
    }

    @Override
    public void onProductSelected(Object selected) {
        // The first selection unlocks hideLoading; from then on the presenter can remove the
        // overlay.
        if (!allowHideLoading)
            allowHideLoading = true;

        // A first selection counts as a change; otherwise currencies compare case-insensitively,
        // so going from "eur" to "EUR" makes no new request and keeps the typed amount.
        boolean hasChangedCurrency = productsSelected == null || !productsSelected.getCurrency().equalsIgnoreCase(((CustomerProduct) selected).getCurrency());
        // Assigned only after the comparison above, which needs the previous product.
        productsSelected = (CustomerProduct) selected;

        if (hasChangedCurrency) {
            // The rate and minimum depend on currency, so they are fetched again only when it
            // changes.
            getInterestRateMinimumAmount(productsSelected.getCurrency());
            // An amount typed for the old currency is cleared rather than carried over.
            amountEt.setText(null);
            amountEt.setCurrency(productsSelected.getCurrency());
            amountEt.setCurrentAccountCurrency(productsSelected.getCurrency());
        }
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (allowHideLoading)
            loadingSrl.hideLoadingView();
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the "newDepositPage" action on the top activity and returns true to
        // mark the press as consumed.
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "newDepositPage", null);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Read with the same key goToInputStep2 used; if the object is missing, the done
                // fragment is created with null.
                MobileTransactionWorkflowObject mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
                if (mobileTransactionWorkflowObject != null) {
                    // The done screen offers PDF export and email for this transaction.
                    mobileTransactionWorkflowObject.setExportPdfOption(true);
                    mobileTransactionWorkflowObject.setSendEmailOption(true);
                }
                NewGenericDoneFragment doneFragment = NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), doneFragment);
            }
        }
    }

    @Override
    public void onGetKidDepositAccountCurrenciesSuccess(List<String> currencies) {
        // The chooser predicate checks each currency through the presenter's isAvailableCurrency
        // rather than this list.
        initChooser();
    }

    @Override
    public void onGetKidDepositAccountCurrenciesFail(String error, ErrorObj errorObj) {
        // Retrying repeats the currency request, which on success builds the chooser.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj),
                this::getCurrencies);
    }

    @Override
    public void onGetKidDepositAccountInterestRateMinimumAmountSuccess(BigDecimal interestRate, BigDecimal minimumAmount) {
        // The rate is shown first, then the minimum label and amount checks are set.
        setInterestRate(interestRate);
        initMinAmount(minimumAmount);
    }

    @Override
    public void onGetKidDepositAccountInterestRateMinimumAmountFail(String error, ErrorObj errorObj) {
        // The retry reads the selected account's currency when it runs, so it follows any
        // selection made in between.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj),
                () -> getInterestRateMinimumAmount(productsSelected.getCurrency()));
    }
}
