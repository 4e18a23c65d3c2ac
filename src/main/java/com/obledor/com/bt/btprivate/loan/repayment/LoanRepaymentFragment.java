/*
 * Drives a loan repayment form in which the customer picks an eligible loan and a source account,
 * chooses full or partial repayment, gets a fee quote and moves to a confirmation screen. Loading
 * is chained: the content-text request in requestInitialData ends, on success or failure, by
 * calling getData and getReasons. The eligible-loan list fills a filtered loan chooser, and
 * picking a loan requests its details. Those details set the amount limits, build the detail rows
 * and configure the repayment-type radios, which triggers fee requests. The fields fee and
 * feeAmount are shared by calcFee, the fee callbacks and the confirm button's pre-check, which
 * blocks submission until a quote exists for the typed amount. goToStep2 bundles everything for
 * NewGenericConfirmationActivity, and an OK result replaces this screen with the done fragment.
 */
package com.obledor.com.bt.btprivate.loan.repayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.loansAccounts.LoansAccountsDetailsPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountsDetailsView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountsDetailsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.LoanRepaymentCalculateFeeRequest;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentAccountResponse;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentReasonsResponse;
import com.obledor.com.bt.network.presenters.LoanRepaymentInputPresenter;
import com.obledor.com.bt.network.views.LoanRepaymentInputView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Acts as the view for three moxy presenters and as the loan chooser's callback, so most methods
 * here are callbacks that continue the loading chain.
 */
public class LoanRepaymentFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface, LoanRepaymentInputView, ContentGroupView, LoansAccountsDetailsView {
    private static final String TAG = "LoanRepaymentFragment";
    /**
     * Values sent as op2 for partial repayment: "1" when paymentIncRb is checked, "2" otherwise.
     */
    private static final String OP_OP_1 = "1";
    private static final String OP_OP_2 = "2";
    /**
     * Module and channel of the content-group request; the two Info ids select which returned
     * descriptions fill textInfoTotal and textInfoParcial.
     */
    private static final String CONTENT_MODULE = "LoanRepayment";
    private static final String CONTENT_CHANNEL = "ANDROIDPHONE";
    private static final String CONTENT_INFO_TOTAL = "Info_Text_Total";
    private static final String CONTENT_INFO_PARTIAL = "Info_Text_Partial";
    /**
     * Values sent as op1 for partial repayment: "1" for the maintaining method, "2" otherwise.
     */
    private static final String MT_OP_1 = "1";
    private static final String MT_OP_2 = "2";
    /**
     * Repayment type passed to buildWorkflowObject: TYPE_TOTAL for the whole balance, TYPE_PARCIAL
     * for a typed amount.
     */
    public static final String TYPE_TOTAL = "T";
    public static final String TYPE_PARCIAL = "P";
    @BindView(R.id.paymentIncRb)
    RadioButtonWithObject paymentIncRb;
    @BindView(R.id.paymentNotIncRb)
    RadioButtonWithObject paymentNotIncRb;
    @BindView(R.id.selectOptionRg)
    RadioGroupWithObjects selectOptionRg;
    @BindView(R.id.selectMethodDecreasingRb)
    RadioButtonWithObject selectMethodDecreasingRb;
    @BindView(R.id.selectMethodMaintainingRb)
    RadioButtonWithObject selectMethodMaintainingRb;
    @BindView(R.id.selectMethodRg)
    RadioGroupWithObjects selectMethodRg;
    @BindView(R.id.totalRepaymentRb)
    RadioButtonWithObject totalRepaymentRb;
    @BindView(R.id.partialRepaymentRb)
    RadioButtonWithObject partialRepaymentRb;
    @BindView(R.id.payment_type_rg)
    RadioGroupWithObjects paymentTypeRg;
    @BindView(R.id.feeTv)
    TextView feeTv;
    @BindView(R.id.searchablePiker)
    SearchablePiker searchablePiker;
    @BindView(R.id.notification_tv)
    FloatLabelEditText notificationTv;
    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;
    @BindView(R.id.amount_tv)
    FloatLabelEditText amountFet;
    @BindView(R.id.totalRepaymentLl)
    LinearLayout totalRepaymentLl;
    @BindView(R.id.partialRepaymentMoreDetailsLl)
    LinearLayout partialRepaymentMoreDetailsLl;
    @BindView(R.id.partialRepaymentLl)
    LinearLayout partialRepaymentLl;
    @BindView(R.id.ll_scrollView)
    LinearLayout llScrollView;
    @BindView(R.id.checkboxTermCond)
    AgreeTermsAndConditionsCheckBox checkboxTermCond;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    @BindView(R.id.detailsRv)
    LinearLayout detailsLl;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    /**
     * Supplies the transaction id used for the chooser filter, the terms URL and the id check,
     * plus the name shown as the title.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.LOAN_REPAYMENT;
    private Favourite selectedFavourite;
    private CustomerProduct selectedLoan;
    private CustomerProduct selectedAccount;
    private String textInfoParcial;
    private String textInfoTotal;
    /**
     * Null means no quote is held for the current amount; only onCalculateFeeSuccess sets it, and
     * calcFee, clickInTotal and clickInPartial reset it.
     */
    private BigDecimal fee = null;
    /**
     * Amount text the last fee request was sent for; beforeValidation compares it with the field,
     * and the fee retry resends it.
     */
    private String feeAmount;
    /**
     * Rows for the partial and total detail blocks, rebuilt by loadUi each time loan details or a
     * fee arrive.
     */
    private ArrayList<Object> detailsListPartial;
    private ArrayList<Object> detailsListTotal;
    @InjectPresenter
    LoanRepaymentInputPresenter loanRepaymentInputPresenter;
    @InjectPresenter
    LoansAccountsDetailsPresenter loansAccountsDetailsPresenter;
    /**
     * Loans the repayment service reports as eligible, with their partial and total flags; the
     * loan chooser predicate and configRg both scan it.
     */
    private List<LoanRepaymentAccountResponse.Items> detailsAccountsList;
    private String endDateLoan;
    private String loanTypeId;
    /**
     * Minimum partial amount (the next installment); it stays null until loan details arrive.
     */
    private BigDecimal nextPaymentValue;
    /**
     * Product number preselected from the page data; when empty, any eligible loan is accepted and
     * none is preselected.
     */
    private String accountNumber;
    /**
     * Request date computed once at start and passed unchanged into the workflow object.
     */
    private String dateNow;

    @InjectPresenter
    ContentGroupPresenter contentPresenter;

    public LoanRepaymentFragment() {
    }

    public static LoanRepaymentFragment newInstance() {
        return new LoanRepaymentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its fields, across configuration changes, while its views
        // are rebuilt and rebound in onCreateView.
        setRetainInstance(true);
        PageData pageData = getPageData();
        if (pageData != null) {
            selectedFavourite = pageData.getFavourite();
            accountNumber = pageData.getSelectedProductNumber();
        }
        fee = null;
    }

    /**
     * Starts the loading chain with the content request. The loan list and reasons are requested
     * only from that request's callbacks.
     */
    private void requestInitialData() {
        getTextInfoUmbracoData();
        // Formats the current time's Date.toString() text into the server start-date format.
        dateNow = FormatterClass.formatStartDateToServer(Calendar.getInstance().getTime().toString());
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a SuperRelativeLayout, because it serves as the loading overlay and as
        // the confirm button's target group.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loan_repayment, container, false);
        formatToolbarIcons();
        // Binding has to come before any @BindView field is touched below. The Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // A customer with overdue loans gets no wiring at all, only an alert that leads back to
        // the dashboard.
        if (!MobilePersistentData.getSingleton().getCustomerLoansOverdue()) {
            initializeElementsFromUi();
            if (selectedFavourite != null) {
                getFavouriteDetails(selectedFavourite.getOperationId());
            }
            requestInitialData();
            loadRb();
            // Runs the amount checks and the fee request when the amount field loses focus.
            amountFet.getEditText().setOnFocusChangeListener(editTextHideKeyboardListener);
            notificationTv.addExtraValidation(ValidationClass.emailValidation(getResources().getString(R.string.general_is_mandatory)));
            // The terms checkbox is mandatory, and its link opens the terms URL registered for
            // this transaction id.
            checkboxTermCond.setMandatory(true);
            checkboxTermCond.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(trx.getTrxId()).getUrl()));
            // Lets the confirm button run a custom check before its own validation; returning
            // false stops the submission.
            confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
                @Override
                public boolean beforeValidation() {
                    // Blocks submission while an amount is typed but no fee is quoted for it. A fee
                    // request is sent when the amount is at least the next installment. With
                    // nextPaymentValue 500, an amount of 500 or 750 requests a quote and returns
                    // false; the next tap can pass once onCalculateFeeSuccess sets fee.
                    if ((fee == null || partialRepaymentRb.isChecked() && !amountFet.getText().equals(feeAmount)) && !amountFet.getText().isEmpty()) {
                        // Amounts below nextPaymentValue send no request, so submission stays
                        // blocked for them while fee is unset. The check only applies when the
                        // field has text.
                        if (new BigDecimal(amountFet.getText()).compareTo(nextPaymentValue) >= 0) {
                            calcFee(amountFet.getText());
                        }

                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void afterValidation() {

                }
            });
        } else {
            showAlertWithOneButton(null, getResources().getString(R.string.loan_repayment_overdue_error), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null)), 1, false);
        }

        return rootView;
    }

    /**
     * Both outcomes of this request continue loading, so it must run first for the loan list and
     * reasons to be fetched.
     */
    public void getTextInfoUmbracoData() {
        contentPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, CONTENT_CHANNEL, CONTENT_MODULE, null, null, null));
    }

    /**
     * Takes the loan's display number. The result drives onGetLoansAccountDetailsSuccess, and the
     * failure alert retries with the same loan.
     */
    private void getLoanAccountDetails(String nr) {
        loansAccountsDetailsPresenter.getLoansAccountDetails(new LoansAccountsDetailsInput(COMPONENT_TAG, null, nr));
    }

    private void getReasons() {
        loanRepaymentInputPresenter.getReasonRepayment(COMPONENT_TAG);
    }

    private void getData() {
        loanRepaymentInputPresenter.getData(COMPONENT_TAG);
    }

    /**
     * Clearing fee first keeps beforeValidation blocking until this quote returns. Storing value
     * lets the button compare it and lets a retry resend it. For example, calcFee("1200.50") sets
     * feeAmount to "1200.50" and asks for a quote on 1200.50 using the stored end date and loan
     * type.
     */
    private void calcFee(String value) {
        fee = null;
        feeAmount = value;
        loanRepaymentInputPresenter.calculateFee(COMPONENT_TAG, new LoanRepaymentCalculateFeeRequest(null, endDateLoan, loanTypeId, new BigDecimal(value)));
    }

    /**
     * Shows only loans found in detailsAccountsList and preselects accountNumber when one was
     * given.
     */
    private void loadLoansPiker() {
        ArrayList<Integer> types = new ArrayList<>();
        types.add(AccountsHelper.TYPE_LOAN);
        // Only loans that the repayment service reports as eligible
        CustomerProductsPredicate productsPredicate = new CustomerProductsPredicate(AccountsHelper.TYPE_LOAN, product -> {
            if (product != null) {
                for (LoanRepaymentAccountResponse.Items det : detailsAccountsList) {
                    if (det.getAccountnumber().equals(product.getNumber())) {
                        return true;
                    }
                }
            }
            return false;
        });
        ArrayList<CustomerProductsPredicate> listProductsPredicate = new ArrayList<>();
        listProductsPredicate.add(productsPredicate);


        ProductChooserConfig productChooserConfig = new ProductChooserConfig().setProductTypes(types).setPredicates(listProductsPredicate).setSelectorTitle(getResources().getString(R.string.loan_repayment_select_loan)).setTitle(getResources().getString(R.string.loan_repayment_select_loan));
        if(!TextUtils.isEmpty(accountNumber)){
            productChooserConfig.setProductNumberSelected(accountNumber);
        }
        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(productChooserConfig);
        // The same predicate list goes into the config and onto the fragment itself.
        productChooserFragment.setCustomerProductsPredicates(listProductsPredicate);
        productChooserFragment.hideDateField(true);
        // replace swaps out any earlier chooser in chooser_frame instead of stacking a new one.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserFragment).commit();
    }


    /**
     * Routes checked changes of the type group to clickInPartial and clickInTotal, so any
     * setChecked on those radios, including in configRg, also runs them.
     */
    private void loadRb() {
        paymentTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.partialRepaymentRb:
                    clickInPartial();
                    break;
                case R.id.totalRepaymentRb:
                    clickInTotal();
                    break;
            }
        });

        // Corporate customers are fixed to "not included" and "decreasing", which goToStep2 turns
        // into op2 "2" and op1 "2".
        if (MobilePersistentData.getSingleton().isCorporate()) {
            paymentIncRb.setEnabled(false);
            selectMethodMaintainingRb.setEnabled(false);
            paymentNotIncRb.setChecked(true);
            selectMethodDecreasingRb.setChecked(true);
        }
    }

    /**
     * Shows the total block and requests a fee for the loan's full available balance, so
     * selectedLoan must already be set.
     */
    private void clickInTotal() {
        fee = null;
        partialRepaymentLl.setVisibility(View.GONE);
        partialRepaymentMoreDetailsLl.setVisibility(View.GONE);
        totalRepaymentLl.setVisibility(View.VISIBLE);
        calcFee(selectedLoan.getAvaibleBalance());
    }

    /**
     * Resets the amount and its quote so that an earlier partial amount cannot carry over, then
     * shows the partial rows if loadUi has built them.
     */
    private void clickInPartial() {
        fee = null;
        amountFet.setText("");
        partialRepaymentLl.setVisibility(View.VISIBLE);
        totalRepaymentLl.setVisibility(View.GONE);
        if (amountFet.getText().isEmpty()) {
            partialRepaymentMoreDetailsLl.setVisibility(View.GONE);
        } else {
            partialRepaymentMoreDetailsLl.setVisibility(View.VISIBLE);
        }
        if (detailsListPartial != null && !detailsListPartial.isEmpty()) {
            loadDetails(detailsListPartial);
        }
    }

    /**
     * Clears the container and inflates one key/value row per pair. Every element must be a
     * KeyValueObjectList, or the cast throws ClassCastException.
     */
    private void loadDetails(ArrayList<Object> detailsList) {
        detailsLl.removeAllViews();
        for (Object object : detailsList) {
            KeyValueObjectList keyValueObject = (KeyValueObjectList) object;
            // The index restarts for each group, so the alternating background begins afresh per
            // list. A group of three rows gets indexes 0, 1 and 2.
            int i = 0;
            for (KeyValueObject values : keyValueObject.getKeyValueObjects()) {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);
                ((TextView) linearLayout.findViewById(R.id.key_tv)).setText(values.getKey());
                ((TextView) linearLayout.findViewById(R.id.value_tv)).setText(values.getValue());
                UiUtils.setAlternatingBackgroundColorByIndex(linearLayout.getContext(), linearLayout, i);
                detailsLl.addView(linearLayout);
                i++;
            }
        }


    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    /**
     * Stores the chosen loan, sets the amount currency, requests its details and loads a
     * source-account chooser limited to accounts enabled for this transaction in the loan's
     * currency.
     */
    @Override
    public void onProductSelected(Object product) {
        selectedLoan = (CustomerProduct) product;
        setSelectedProductBack(selectedLoan);
        ProductChooserConfig productChooserConfig = new ProductChooserConfig().setTransactionId(trx.getTrxId()).setAccountEnablingForTransaction(trx.getTrxId()).setTitle(getResources().getString(R.string.loan_repayment_select_source)).setCurrencyToShow(selectedLoan.getCurrency());
        amountFet.setCurrentAccountCurrency(selectedLoan.getCurrency());
        getLoanAccountDetails(selectedLoan.getDisplayNumber());
        ProductChooserFragment sourceAccountChooserFragment = ProductChooserFragment.newInstance(productChooserConfig);
        sourceAccountChooserFragment.setTitle(getResources().getString(R.string.loan_repayment_select_source));
        // Picking a source account sets selectedAccount, which goToStep2 needs, and switches the
        // amount field's currency to that account's.
        sourceAccountChooserFragment.setProductChooserInterface(sourceAccount -> {
            selectedAccount = (CustomerProduct) sourceAccount;
            amountFet.setCurrency(selectedAccount.getCurrency());
        });
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame2, sourceAccountChooserFragment).commit();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        selectedFavourite = favourite;
    }

    /**
     * The retained fragment outlives its views, so unbinding drops the stale view references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        goToStep2();
    }

    private void updateSpinnerReason(List<SpinnerDictionary> data) {
        searchablePiker.setItems(data, getFragmentManager());
    }

    /**
     * Picker items are shown through SpinnerDictionary.toString(). The confirm button gets
     * rootView as its target group.
     */
    private void initializeElementsFromUi() {
        searchablePiker.setTextInterface(item -> ((SpinnerDictionary) item).toString());
        confirmBtn.setTargetGroup(rootView);
    }

    /**
     * Collects the form into a workflow object and opens the confirmation activity, whose result
     * comes back to onActivityResult.
     */
    private void goToStep2() {
        Bundle bundle = new Bundle();
        BigDecimal value;
        String type;
        // For partial repayment the typed amount is sent. For total it is the whole balance, so a
        // balance of "3000" gives value 3000 with type "T".
        if (partialRepaymentRb.isChecked()) {
            value = new BigDecimal(amountFet.getText());
            type = TYPE_PARCIAL;
        } else {
            value = new BigDecimal(selectedLoan.getAvaibleBalance());
            type = TYPE_TOTAL;
        }
        String op1 = null;
        String op2 = null;
        // op1 and op2 stay null for total repayment. For partial with paymentIncRb and the
        // maintaining method both checked, op2 is "1" and op1 is "1".
        if (partialRepaymentRb.isChecked()) {
            if (selectOptionRg.getCheckedRadioButtonId() == R.id.paymentIncRb) {
                op2 = OP_OP_1;
            } else {
                op2 = OP_OP_2;
            }

            if (selectMethodRg.getCheckedRadioButtonId() == R.id.selectMethodMaintainingRb) {
                op1 = MT_OP_1;
            } else {
                op1 = MT_OP_2;
            }
            // This flag overrides both radio choices and forces op1 "2" and op2 "2".
            if (MobilePersistentData.getMobilePersistentData().isImmType()) {
                op1 = MT_OP_2;
                op2 = OP_OP_2;
            }

        }

        // selectedAccount and a selected reason must exist here; the reason picker's object is
        // cast to LoanRepaymentReasonsResponse.Items.
        bundle.putSerializable("genericOperationBundleObject", loanRepaymentInputPresenter.buildWorkflowObject(selectedAccount.getDisplayNumber(), selectedLoan.getName(), notificationTv.getText(), fee, (LoanRepaymentReasonsResponse.Items) ((SpinnerDictionary) searchablePiker.getSelectedObject()).getObject(), op1, op2, type, value, new BigDecimal(selectedLoan.getAvaibleBalance()), dateNow, selectedLoan.getNumber(), selectedLoan, selectedAccount));
        bundle.putBoolean("HIDE_ACCOUNTS_BALANCE", true);
        Intent openConfirmationPage = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        openConfirmationPage.putExtras(bundle);
        startActivityForResult(openConfirmationPage, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    /**
     * Parses the loan's available balance as the amount due.
     */
    private BigDecimal calcAmountDue() {
        return new BigDecimal(selectedLoan.getAvaibleBalance());
    }

    /**
     * Rebuilds both row lists from the selected loan, the content texts and the current date.
     */
    private void loadUi() {
        detailsListPartial = new ArrayList<>();
        detailsListTotal = new ArrayList<>();
        //partialRepayment
        ArrayList partialRepaymentRows = new ArrayList<>();
        partialRepaymentRows.add(new KeyValueObject(getResources().getString(R.string.loan_repayment_amount_due), FormatterClass.formatNumberToDisplay(selectedLoan.getAvaibleBalance()) + " " + selectedLoan.getCurrency()));
        partialRepaymentRows.add(new KeyValueObject(getResources().getString(R.string.loan_repayment_info), textInfoParcial));
        partialRepaymentRows.add(new KeyValueObject(getResources().getString(R.string.loan_repayment_date), DateUtils.getFormattedDate(Calendar.getInstance().getTime())));
        detailsListPartial.add(new KeyValueObjectList("", partialRepaymentRows));
        //totalRepayment
        ArrayList totalRepaymentRows = new ArrayList<>();
        totalRepaymentRows.add(new KeyValueObject(getResources().getString(R.string.loan_repayment_amount), FormatterClass.formatNumberToDisplay(selectedLoan.getAvaibleBalance()) + " " + selectedLoan.getCurrency()));
        // The fee row appears in the total list only when a quote is held, which is why
        // onCalculateFeeSuccess rebuilds the lists after setting fee.
        if (fee != null) {
            totalRepaymentRows.add(new KeyValueObject(getResources().getString(R.string.loan_repayment_fee), FormatterClass.formatNumberToDisplay(fee.toString()) + " " + selectedLoan.getCurrency()));
        }
        totalRepaymentRows.add(new KeyValueObject(getResources().getString(R.string.loan_repayment_info), textInfoTotal));
        totalRepaymentRows.add(new KeyValueObject(getResources().getString(R.string.loan_repayment_date), DateUtils.getFormattedDate(Calendar.getInstance().getTime())));
        detailsListTotal.add(new KeyValueObjectList("", totalRepaymentRows));
    }

    /**
     * Picks the repayment types from the selected loan's eligibility entry.
     */
    private void configRg() {
        LoanRepaymentAccountResponse.Items detailAccount = null;
        for (LoanRepaymentAccountResponse.Items det : detailsAccountsList) {
            if (det.getAccountnumber().equals(selectedLoan.getNumber())) {

                // With both types allowed, partial is checked and total is shown but left
                // unchecked. With one allowed, only that one is shown and checked; with neither,
                // both radios are hidden.
                if (det.getPartialrepaymentallowed() && det.getTotalrepaymentallowed()) {
                    //tem duas opcoes
                    partialRepaymentRb.setVisibility(View.VISIBLE);
                    clickInPartial();
                    partialRepaymentRb.setChecked(true);
                    totalRepaymentRb.setVisibility(View.VISIBLE);
                } else {
                    if (det.getPartialrepaymentallowed()) {
                        //partial
                        partialRepaymentRb.setVisibility(View.VISIBLE);
                        partialRepaymentRb.setChecked(true);
                        clickInPartial();
                    } else {
                        partialRepaymentRb.setVisibility(View.GONE);
                    }
                    if (det.getTotalrepaymentallowed()) {
                        //total
                        totalRepaymentRb.setVisibility(View.VISIBLE);
                        totalRepaymentRb.setChecked(true);
                        clickInTotal();
                    } else {
                        totalRepaymentRb.setVisibility(View.GONE);
                    }
                }
                detailAccount = det;
            }

        }
        // A loan with no eligibility entry falls back to total repayment only.
        if (detailAccount == null) {
            totalRepaymentRb.setVisibility(View.VISIBLE);
            partialRepaymentRb.setVisibility(View.GONE);
            totalRepaymentRb.setChecked(true);
            clickInTotal();
        }
    }

    /**
     * Only an OK result from the confirmation request is handled. It turns on PDF export and
     * email, then replaces this screen with the done fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) bundle.getSerializable("genericOperationBundleObject");
            if (workflowObject != null) {
                workflowObject.setExportPdfOption(true);
                workflowObject.setSendEmailOption(true);
            }
            NewGenericDoneFragment doneFrag = NewGenericDoneFragment.newInstance(workflowObject);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), doneFrag);
        }

    }

    /**
     * Uses a strict comparison: with nextPaymentValue 500, an amount of 500 sends no request here,
     * while beforeValidation's >= would request one.
     */
    View.OnFocusChangeListener editTextHideKeyboardListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                KeyboardUtils.showKeyboard(v);
                // Any failed validation, a non-partial choice or an empty amount hides both detail
                // blocks. executeValidations also runs the min/max checks added for the loan.
                if ((amountFet == null || !amountFet.executeValidations()) || !partialRepaymentRb.isChecked() || amountFet.getText().isEmpty()) {
                    if (partialRepaymentMoreDetailsLl != null) {
                        partialRepaymentMoreDetailsLl.setVisibility(View.GONE);
                    }
                    if (totalRepaymentLl != null) {
                        totalRepaymentLl.setVisibility(View.GONE);
                    }
                } else {
                    BigDecimal partial = new BigDecimal(amountFet.getText());
                    if (partial.compareTo(nextPaymentValue) > 0) {
                        calcFee(amountFet.getText());
                    }
                }
            }
        }
    };


    /**
     * Only a response accepted by validateResponse is used. The end date and loan type it stores
     * feed every later fee request.
     */
    @Override
    public void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails responseLoansAccountDetails) {
        if (NetworkErrorManagement.getInstance().validateResponse(responseLoansAccountDetails)) {
            endDateLoan = responseLoansAccountDetails.getResult().getEndDate();
            loanTypeId = responseLoansAccountDetails.getResult().getLoanTypeId();
            BigDecimal npv = responseLoansAccountDetails.getResult().getNextPaymentValue();
            // The conversion through double goes via Double.toString, so a value of 500.00 becomes
            // 500.0.
            nextPaymentValue = BigDecimal.valueOf(npv.doubleValue());
            TextView tv = rootView.findViewById(R.id.infoPaymentNextPayment);
            tv.setText(String.format(getString(R.string.loan_repayment_instructions_android), FormatterClass.formatAmountDefaultCurrencyToDisplay(responseLoansAccountDetails.getResult().getNextPaymentValue().toString(), selectedLoan.getCurrency())));
            // Clearing first keeps validators from a previously selected loan from piling up on
            // the field.
            amountFet.clearExtraValidations();
            amountFet.addExtraValidation(ValidationClass.minAmountValidation(nextPaymentValue, getResources().getString(R.string.loan_repayment_message_error_amount_minimum)));
            amountFet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.loan_repayment_message_error_amount_minimum)));
            amountFet.addExtraValidation(ValidationClass.maxAmountValidation(new BigDecimal(selectedLoan.getAvaibleBalance()), getResources().getString(R.string.loan_repayment_message_error_amount_maximum)));
            // loadUi has to come before configRg, because configRg's clickInPartial shows
            // detailsListPartial. The scroll view is shown only after both.
            loadUi();
            configRg();
            llScrollView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetLoansAccountDetailsFailed(String errorMessage, ErrorObj error) {
        // Retry repeats the details request for the same loan; the other button goes to the
        // dashboard.
        AlertButtonClickInterface retryAction = () -> getLoanAccountDetails(selectedLoan.getDisplayNumber());
        AlertButtonClickInterface dashboardAction = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        showAlertWithTwoButtons(null, NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, error), new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardAction), 1, true);
    }


    /**
     * A missing or empty list is treated as failure. So is a preselected accountNumber that is
     * absent: with accountNumber "X" and no entry "X", the not-possible alert is shown.
     */
    @Override
    public void onGetLoanAccountSuccess(LoanRepaymentAccountResponse loanRepaymentAccountResponse) {
        if (loanRepaymentAccountResponse.getResult() != null && loanRepaymentAccountResponse.getResult().getItems() != null && !loanRepaymentAccountResponse.getResult().getItems().isEmpty()) {
            boolean hasAccount = false;
            detailsAccountsList = loanRepaymentAccountResponse.getResult().getItems();
            for (LoanRepaymentAccountResponse.Items det : detailsAccountsList) {
                if (det.getAccountnumber().equals(accountNumber)||TextUtils.isEmpty(accountNumber)) {
                    hasAccount = true;
                }
            }
            if(hasAccount){
                loadLoansPiker();
            }else{
                onGetLoanAccountFailed("", null);
            }
        } else {
            onGetLoanAccountFailed("", null);
        }
    }

    /**
     * Shows a fixed message and ignores errorMessage and error, offering only the way back to the
     * dashboard.
     */
    @Override
    public void onGetLoanAccountFailed(String errorMessage, ErrorObj error) {
        AlertButtonClickInterface buttonClickInterface = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        showAlertWithOneButton(null, getResources().getString(R.string.loan_repayment_not_possible), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), buttonClickInterface), 1, true);
    }

    @Override
    public void onGetReasonRepaymentSuccess(List<SpinnerDictionary> reasonList) {
        updateSpinnerReason(reasonList);
    }

    /**
     * Retry calls getReasons again; the other button goes to the dashboard.
     */
    @Override
    public void onGetReasonRepaymentFailed(String errorMessage, ErrorObj error) {
        AlertButtonClickInterface retryAction = this::getReasons;
        AlertButtonClickInterface dashboardAction = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        showAlertWithTwoButtons(null, NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, error), new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardAction), 1, true);
    }

    /**
     * Shows and stores the quote, then rebuilds the rows so the total list includes the fee row.
     * The total radio shows those rows, and partial shows its extra-details block.
     */
    @Override
    public void onCalculateFeeSuccess(BigDecimal val) {
        feeTv.setText(FormatterClass.formatAmountDefaultCurrencyToDisplay(val.toString(), selectedLoan.getCurrency()) + " " + selectedLoan.getCurrency());
        fee = val;
        totalRepaymentLl.setVisibility(View.VISIBLE);
        loadUi();
        if (totalRepaymentRb.isChecked()) {
            if (detailsListTotal != null && !detailsListPartial.isEmpty()) {
                loadDetails(detailsListTotal);
            }
        } else {
            partialRepaymentMoreDetailsLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry resends feeAmount, the amount of the last request.
     */
    @Override
    public void onCalculateFeeFailed(String error) {
        AlertButtonClickInterface retryAction = () -> calcFee(feeAmount);
        AlertButtonClickInterface dashboardAction = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        showAlertWithTwoButtons(null, NetworkErrorManagement.getInstance().getVisibleMessage(error, null), new AlertButtonObject(getResources().getString(R.string.error_retry), retryAction), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardAction), 1, true);
    }

    /**
     * Takes the partial and total texts by content id; ids that are not returned leave those texts
     * unchanged. The loan list and reasons are then requested.
     */
    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        if (NetworkErrorManagement.getInstance().validateResponse(response)) {
            if (response.getResult() != null && !response.getResult().getContent().isEmpty()) {
                List<ResponseContent.ResponseContentResult> ret = response.getResult().getContent();
                for (ResponseContent.ResponseContentResult result : ret) {
                    if (result.getContentId().equals(CONTENT_INFO_PARTIAL)) {
                        textInfoParcial = result.getDescription();
                    } else if (result.getContentId().equals(CONTENT_INFO_TOTAL)) {
                        textInfoTotal = result.getDescription();
                    }
                }
                getData();
                getReasons();
            } else {
                onGetContentGroupFailed(null, null);
            }
        } else {
            onGetContentGroupFailed(null, null);
        }
    }

    /**
     * Falls back to "-" for both texts and continues loading, so a content failure does not stop
     * the form.
     */
    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
        textInfoParcial = "-";
        textInfoTotal = "-";

        getData();
        getReasons();
    }

}
