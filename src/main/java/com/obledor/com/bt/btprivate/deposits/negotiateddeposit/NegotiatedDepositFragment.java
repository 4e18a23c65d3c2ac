/*
 * Drives the input screen for a negotiated deposit, where the user picks a source account and
 * enters an amount, interest rate, maturity date and dealer, then accepts the terms before going
 * on to a confirmation activity. When the view is created, the screen requests minimum amounts and
 * the dealer list. The account chooser is built only after the minimum amounts arrive, because its
 * filter and the minimum-amount label both read the presenter's per-currency data. Each
 * asynchronous step registers a key with LoadingManager and clears it in both its success and fail
 * callbacks, so the loading overlay stays while any step is pending. Continue first asks whether
 * the maturity date is a non-working day, and only a false answer opens confirmation, whose OK
 * result leads to the done screen.
 */
package com.obledor.com.bt.btprivate.deposits.negotiateddeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositDealersResponse;
import com.obledor.com.bt.network.presenters.NegotiatedDepositPresenter;
import com.obledor.com.bt.network.views.NegotiatedDepositView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

public class NegotiatedDepositFragment extends NewGenericInputFragment implements
        ProductChooserInterface,
        NegotiatedDepositView {
    /**
     * Keys for LoadingManager; each pairs one request's waitFor with the stopWaitingFor in its
     * callbacks.
     */
    private static final String SERVICE_PRODUCTS = "SERVICE_PRODUCTS";
    private static final String SERVICE_MIN_AMOUNT = "SERVICE_MIN_AMOUNT";
    private static final String SERVICE_DEALERS = "SERVICE_DEALERS";
    private static final String SERVICE_IS_WORKING_DAY = "SERVICE_IS_WORKING_DAY";

    /**
     * Supplies the transaction id and title used for the id check, the action bar and the terms
     * link.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.NEGOTIATED_DEPOSIT;
    /**
     * Added as days to today to give the latest selectable maturity date.
     */
    private static final int MAX_DAYS = 1827;

    /**
     * Filled by the presenter binder through Moxy; it must stay non-private for that assignment.
     */
    @InjectPresenter
    NegotiatedDepositPresenter negotiatedDepositPresenter;

    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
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
    @BindView(R.id.transfer_date_dk)
    FloatLabelDatePiker transferDateDk;
    @BindView(R.id.dealers_spinner)
    SearchablePiker dealersSpinner;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    /**
     * Null until the chooser reports an account; initMinAmount and amountValidation dereference
     * it, so they run only from onProductSelected.
     */
    private CustomerProduct productsSelected;
    /**
     * Stays null unless the page data carries it, in which case the image and description are
     * skipped.
     */
    private ResponseContent.ResponseContentResult contentResult;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private View rootView;
    private LoadingManager loadingManager;

    public NegotiatedDepositFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_negotiated_deposit, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));

        // The back arrow does nothing once the fragment is detached from its activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });

        // Views are bound here so they are set before onViewCreated and the loading callbacks use
        // them.
        unbinder = ButterKnife.bind(this, rootView);
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                loadingSrl.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                loadingSrl.hideLoadingView();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initUi, because initUmbracoContent reads contentResult.
        getPageDataValues();

        // Starts the minimum-amount request; the chooser is created only from its success
        // callback.
        getMinAmount();
        initUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the confirmation request returning RESULT_OK moves on; any other result leaves the
        // input screen as it is.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {

            if (resultCode == Activity.RESULT_OK) {

                // Reads back the workflow object under the same key goToInputStep2 used to send
                // it.
                MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
                if (workflowObject != null) {
                    // Turns on the PDF export and email options on the done screen.
                    workflowObject.setExportPdfOption(true);
                    workflowObject.setSendEmailOption(true);
                }

                NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(workflowObject);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
            }
        }
    }

    /**
     * A missing page data, extras map or key leaves contentResult untouched.
     */
    private void getPageDataValues() {
        if (getPageData() != null && getPageData().getOtherData() != null
                && getPageData().getOtherData().containsKey("ResponseContentResult")) {
            contentResult = (ResponseContent.ResponseContentResult) getPageData().getOtherData().get("ResponseContentResult");
        }
    }

    private void initUi() {
        initUmbracoContent();

        initDatePicker();

        initDealerPicker();

        initValidations();

        initTermsAndConditions();

        initContinueButton();
    }

    private void initChooser() {
        // Cleared in onProductSelected, so the overlay remains until the chooser reports an
        // account.
        loadingManager.waitFor(SERVICE_PRODUCTS);

        final ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
        // Accepts only accounts with a non-empty currency that the presenter reports as available;
        // the null check runs first, so the second clause never sees a null product.
        predicates.add(new CustomerProductsPredicate(-1,
                product -> !TextUtils.isEmpty(product != null ? product.getCurrency() : null)
                        && negotiatedDepositPresenter.isAvailableCurrency(product.getCurrency())));

        ProductChooserConfig config = new ProductChooserConfig()
                .setTitle(getResources().getString(R.string.negotiated_deposit_source_account))
                .setSelectorTitle(getResources().getString(R.string.negotiated_deposit_source_account))
                .setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.NEGOTIATED_DEPOSIT.getTrxId())
                .setPredicates(predicates);

        // replace rather than add, so a second call after a minimum-amount retry swaps the chooser
        // instead of stacking another.
        getChildFragmentManager().
                beginTransaction().
                replace(
                        R.id.chooser_frame,
                        ProductChooserFragment.newInstance(config))
                .commit();
    }

    private void initUmbracoContent() {
        if (contentResult != null) {
            GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(contentResult.getContentImage()), emptyCardIv);
            descriptionTv.setText(contentResult.getDescription());
        }
    }

    private void initMinAmount() {
        // The string gets two arguments: the presenter's minimum for the account currency
        // formatted as an amount, then the currency code itself.
        minLabelTv.setText(String.format(
                getResources().getString(R.string.negotiated_deposit_info_minimum_transaction_limit),
                FormatterClass.formatAmount(
                        String.valueOf(negotiatedDepositPresenter.getMinimumAmountForCurrency(productsSelected.getCurrency())),
                        productsSelected.getCurrency()),
                productsSelected.getCurrency()));
    }

    private void initDatePicker() {
        // Clones before adding so the calendar from DateUtils is not changed; adding to
        // DAY_OF_WEEK moves the date forward by whole days, so if today is the 10th the earliest
        // date is the 11th.
        Calendar minCalendar = (Calendar) DateUtils.todayCalendar().clone();
        minCalendar.add(Calendar.DAY_OF_WEEK, 1);
        transferDateDk.setMinDate(minCalendar);

        Calendar maxCalendar = (Calendar) DateUtils.todayCalendar().clone();
        // The latest date is today plus MAX_DAYS days, counted from the same starting day as the
        // minimum.
        maxCalendar.add(Calendar.DAY_OF_WEEK, MAX_DAYS);
        transferDateDk.setMaxDate(maxCalendar);
    }

    private void initDealerPicker() {
        dealersSpinner.setLeftIcon(R.drawable.ic_address_book);
        // Only the item text is lowercased before the contains check; the query is used exactly as
        // typed.
        dealersSpinner.setFilterCondition((item, query) -> item.toString().toLowerCase().contains(query));

        getDealers();
    }

    /**
     * Amount rules are not set here because they need the selected currency; onProductSelected
     * installs them.
     */
    private void initValidations() {
        interestRateValidation();
        initMaturityDateValidation();
    }

    private void amountValidation() {
        // Clearing first makes a change of account replace the old minimum rule rather than add a
        // second one.
        amountEt.clearExtraValidations();
        amountEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(
                getResources().getString(R.string.negotiated_deposit_missing_amount_error)));
        amountEt.addExtraValidation(ValidationClass.minAmountValidation(negotiatedDepositPresenter.getMinimumAmountForCurrency(productsSelected.getCurrency()),
                getResources().getString(R.string.negotiated_deposit_minimum_amount_error)));
        amountEt.setCurrentAccountCurrency(productsSelected.getCurrency());
    }

    private void interestRateValidation() {
        // Numeric keyboard with a decimal point; RateInputFilter then limits the number of
        // decimals.
        exchangeRateEt.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        exchangeRateEt.getEditText().setFilters(new InputFilter[]{new RateInputFilter()});

        exchangeRateEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(
                getResources().getString(R.string.negotiated_deposit_missing_interest_rate_error)));

        // Emptiness and a lone "." are checked before parsing, so BigDecimal never receives them;
        // the value must then be strictly positive, e.g. "0.00" fails and "0.01" passes.
        exchangeRateEt.addExtraValidation(new ValidationObject(v -> {
            FloatLabelEditText field = (FloatLabelEditText) v;
            return !TextUtils.isEmpty(field.getText())
                    && !field.getText().equals(".")
                    && new BigDecimal(field.getText()).compareTo(BigDecimal.ZERO) > 0;
        }, getResources().getString(R.string.negotiated_deposit_minimum_interest_rate_error)));
    }

    private void initMaturityDateValidation() {
        // Clearing keeps repeated calls from stacking duplicate empty-date rules.
        transferDateDk.clearExtraValidations();

        transferDateDk.addExtraValidation(ValidationClass.dateFieldEmptyValidation(
                getResources().getString(R.string.negotiated_deposit_missing_date_error)
        ));
    }

    private void initTermsAndConditions() {
        termsConditionsCb.setMandatory(true);
        // The link opens the stored terms URL for this transaction id.
        termsConditionsCb.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(),
                MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(trx.getTrxId()).getUrl()));
    }

    private void initContinueButton() {
        continueBtn.setTargetGroup((ViewGroup) rootView);
        continueBtn.setOnClickListener(v -> {
            // Each click starts the working-day check; goToInputStep2 is reached only from its
            // success callback.
            checkIsNoWorkingDay();
        });
    }

    /**
     * The amount text is parsed as BigDecimal and the dealer spinner's selection is cast to a
     * dealer; the result travels under the key onActivityResult reads back.
     */
    private void goToInputStep2() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject",
                negotiatedDepositPresenter.buildWorkflowObject(productsSelected,
                        new BigDecimal(amountEt.getText()),
                        exchangeRateEt.getText(),
                        transferDateDk,
                        ((NegotiatedDepositDealersResponse.Dealers) dealersSpinner.getSelectedObject()).getDealerName()));

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    /**
     * After an account change, empties the amount, refreshes the minimum label for the new
     * currency and reapplies the date bounds.
     */
    private void reset() {
        amountEt.setText(null);

        initMinAmount();
        initDatePicker();
    }

    private void getDealers() {
        // Registers the loading key before the request so a fast callback can clear it.
        loadingManager.waitFor(SERVICE_DEALERS);
        negotiatedDepositPresenter.getDealers(COMPONENT_TAG);
    }

    private void getMinAmount() {
        // The transaction id is sent as a string.
        loadingManager.waitFor(SERVICE_MIN_AMOUNT);
        negotiatedDepositPresenter.getMinimumAmount(COMPONENT_TAG, String.valueOf(TransactionsConstants.TransactionsValues.NEGOTIATED_DEPOSIT.getTrxId()));
    }

    @Override
    public void onProductSelected(Object selectedProduct) {
        // The currency is set on the amount field before the validations that depend on it are
        // rebuilt.
        productsSelected = (CustomerProduct) selectedProduct;
        amountEt.setCurrency(productsSelected.getCurrency());
        amountEt.setCurrentAccountCurrency(productsSelected.getCurrency());

        amountValidation();

        reset();

        // Releases the key registered in initChooser, ending the wait for an account.
        loadingManager.stopWaitingFor(SERVICE_PRODUCTS);
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the "newDepositPage" action and reports the press as handled.
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "newDepositPage", null);

        return Boolean.TRUE;
    }

    @Override
    public void onGetMinimumAmountSuccess(HashMap<String, BigDecimal> data) {
        // A null map is handled as a failure with an empty error, which shows the retry alert
        // instead of building the chooser.
        if (data != null) {
            initChooser();
        } else {
            onGetMinimumAmountFail("", null);
        }

        loadingManager.stopWaitingFor(SERVICE_MIN_AMOUNT);
    }

    @Override
    public void onGetMinimumAmountFail(String error, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_MIN_AMOUNT);

        // Retry runs getMinAmount again, which registers the loading key anew.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj), this::getMinAmount);
    }

    @Override
    public void onGetDealerSuccess(List<NegotiatedDepositDealersResponse.Dealers> data) {
        if (data != null) {
            // Resetting before setItems makes a reload replace the list rather than extend it.
            dealersSpinner.resetSpinner();
            dealersSpinner.setItems(data, getFragmentManager());
        } else {
            onGetDealerFail("", null);
        }

        loadingManager.stopWaitingFor(SERVICE_DEALERS);
    }

    @Override
    public void onGetDealerFail(String error, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_DEALERS);

        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj), this::getDealers);
    }

    public void checkIsNoWorkingDay() {
        loadingManager.waitFor(SERVICE_IS_WORKING_DAY);
        // Sends the selected maturity date to the presenter; the answer arrives in
        // onIsNoWorkingDaySuccess or onIsNoWorkingDayFail.
        negotiatedDepositPresenter.checkIsNoWorkingDay(COMPONENT_TAG, transferDateDk.getSelectedDateDateTime());
    }

    @Override
    public void onIsNoWorkingDaySuccess(Boolean value) {
        loadingManager.stopWaitingFor(SERVICE_IS_WORKING_DAY);

        // True means the date is not a working day: an error is shown and the user stays on the
        // input screen.
        if (value) {
            showDialogTopErrorMessage(getString(R.string.negotiated_deposit_transfer_non_working_day_maturity_date));
        } else {
            goToInputStep2();
        }
    }

    @Override
    public void onIsNoWorkingDayFail(String error, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_IS_WORKING_DAY);

        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj), this::checkIsNoWorkingDay);
    }

    /**
     * Left empty because the overlay is driven by the LoadingManager keys instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    // Blocks further input once the current rate already has two decimal places
    private static class RateInputFilter implements InputFilter {
        /**
         * Tests the current text, not the result: once it reads digits, a dot and two digits,
         * every insertion is rejected by returning "", while null keeps the edit. With "12.34" no
         * key is accepted, even before the dot, but with "12.3" one more digit goes through. A
         * deletion still works, since replacing the range with "" is the deletion itself.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = Pattern.compile("\\d*\\.\\d\\d").matcher(dest);
            if (matcher.matches()) {
                return "";
            }

            return null;
        }
    }
}
