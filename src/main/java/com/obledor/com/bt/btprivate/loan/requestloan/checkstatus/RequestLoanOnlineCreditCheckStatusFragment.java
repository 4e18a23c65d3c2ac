/*
 * Shows the status of an online credit request and, when allowed, leads the user to sign the
 * contract. Creating the view starts a check-status call through the injected presenter, which
 * answers through the view callbacks. onCheckStatusSuccess picks a layout from the coded message
 * and the application status, and fills the text from the server resources it stores. When the
 * server proposes a new first pay day, the sign button first asks the user to confirm it, sends
 * the confirm call, and opens the sign-contract screen only on success. Each service call is
 * tracked by a key in the loading manager and released in both its success and its fail callback.
 */
package com.obledor.com.bt.btprivate.loan.requestloan.checkstatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.requestloan.Contents;
import com.obledor.com.bt.network.objects.responses.requestloan.Labels;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Offer;
import com.obledor.com.bt.network.objects.responses.requestloan.RequestLoanOnlineCreditCheckStatusResponse;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCheckStatusPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCheckStatusView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditCheckStatusFragment extends BaseFragment implements RequestLoanOnlineCreditCheckStatusView {
    /**
     * Keys into the server-sent label map, read through getLabelsByKey. A key absent from the
     * response yields an empty string, so the matching text shows blank.
     */
    private static final String CheckStatus_LoanStatus = "CheckStatus_LoanStatus";
    private static final String CheckStatus_InfoFixed = "CheckStatus_InfoFixed";
    private static final String CheckStatus_DAE = "CheckStatus_DAE";
    private static final String CheckStatus_InterestRate = "CheckStatus_InterestRate";
    private static final String CheckStatus_MonthlyPayment = "CheckStatus_MonthlyPayment";
    private static final String CheckStatus_FirstPayment = "CheckStatus_FirstPayment";
    private static final String CheckStatus_InsurancePremium = "CheckStatus_InsurancePremium";
    private static final String CheckStatus_RNPMRate = "CheckStatus_RNPMRate";
    private static final String CheckStatus_AnalysisCommision = "CheckStatus_AnalysisCommision";
    private static final String CheckStatus_TotalAmount = "CheckStatus_TotalAmount";
    private static final String CheckStatus_Period = "CheckStatus_Period";
    private static final String CheckStatus_Amount = "CheckStatus_Amount";
    private static final String CheckStatus_LoanType = "CheckStatus_LoanType";
    private static final String CheckStatus_Title = "CheckStatus_Title";
    private static final String CheckStatus_SubTitle = "CheckStatus_SubTitle";
    private static final String CheckStatus_Sign = "CheckStatus_Sign";
    /**
     * Unlike the label keys around it, this key selects an entry of the resources' contents map,
     * which gotoSignContract reads.
     */
    private static final String CheckStatus = "CheckLoanStatus";
    /**
     * Label keys for the two-button dialog shown before signing when the first pay day changes.
     */
    private static final String FirstPayDayPopup_Title = "FirstPayDayPopup_Title";
    private static final String FirstPayDayPopup_Message = "FirstPayDayPopup_Message";
    private static final String FirstPayDayPopup_CancelBtn = "FirstPayDayPopup_CancelBtn";
    private static final String FirstPayDayPopup_YesBtn = "FirstPayDayPopup_YesBtn";
    /**
     * Its name resource gives the fallback action bar title when a response carries no metadata.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.REQUEST_LOAN_CREDIT_ONLINE_CHECK_STATUS;

    /**
     * Uses the class's hash code, so every instance passes the same tag to the presenter calls.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditCheckStatusFragment.class.hashCode();
    /**
     * Coded message code for a proposed new first pay day. Unlike other codes, it does not hide
     * the details; it only prepares the sign dialog.
     */
    private static final String FIRST_PAY_DAY_NEEDS_UPDATE = "FIRST_PAY_DAY_NEEDS_UPDATE";
    /**
     * A coded message at this level is shown as info, and any other level as a warning.
     */
    public static final int LEVEL_INFO = 1;
    /**
     * Keys handed to the loading manager, so each service's wait is started and stopped by name.
     */
    private static final String SERVICE_CHECK_STATUS = "SERVICE_CHECK_STATUS";
    private static final String SERVICE_CONFIRM_PAY_DAY = "SERVICE_CONFIRM_PAY_DAY";
    /**
     * Moxy fills this through the presenter binder, and its calls answer through the view methods
     * below.
     */
    @InjectPresenter
    RequestLoanOnlineCreditCheckStatusPresenter requestLoanOnlineCreditCheckStatusPresenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sign_button)
    MyButton signButton;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.master_cl)
    ViewGroup masterCl;
    @BindView(R.id.credit_details_ll)
    LinearLayout creditDetailsLl;
    @BindView(R.id.credit_details_cv)
    CardView creditDetailsCv;
    @BindView(R.id.request_loan_check_status_info_message)
    TextView requestLoanCheckStatusInfoMessage;

    private SuperRelativeLayout rootView;
    Unbinder unbinder;

    private LoadingManager loadingManager;
    /**
     * Server date proposed as the new first pay day. The confirm call sends it in the form the
     * server supplied.
     */
    private String firstPayDayProposal;
    /**
     * Non-empty only after a response asked for a first pay day update. It decides whether the
     * sign button shows the dialog or goes straight to signing.
     */
    private String paymentDateChangedAlertMessage;
    /**
     * Request id passed to the sign-contract screen. Only the approved branch and the full-details
     * branch set it.
     */
    private String idACJ;

    /**
     * Last resources received. It stays null until a response carries metadata, and while null
     * every label lookup is empty.
     */
    private Resources resources;

    @Override
    public void onDestroyView() {
        // The ButterKnife bindings are released once, and the null check keeps a repeated call
        // harmless.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout root must be a SuperRelativeLayout, because the loading manager shows and
        // hides its loading view.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.request_loan_online_credit_check_status_fragment, container, false);
        // Binding must come before init, which sets a listener on signButton.
        unbinder = ButterKnife.bind(this, rootView);
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });
        // Starts the status request as soon as the views exist, so every newly created view issues
        // a fresh call.
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back arrow is set again on each resume, and it does nothing once the fragment has no
        // activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Always goes to the more menu's products page and returns true, whatever the screen's
        // state.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    @Override
    public void onCheckStatusSuccess(RequestLoanOnlineCreditCheckStatusResponse requestLoanOnlineCreditCheckStatusResponse) {

        // Released first so the loading view clears on every path, including the early return
        // below.
        loadingManager.stopWaitingFor(SERVICE_CHECK_STATUS);
        // A response without a result is treated as a server error, and the alert offers to rerun
        // the check.
        if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult() == null) {
            showAlertOfRetry(getString(R.string.error_generic_server_error_message), this::callCheckStatusService);
            return;
        }

        // Resources are replaced only when metadata is present. Otherwise the previous set, or
        // null, stays in use for the labels below.
        if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata() != null) {
            this.resources = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getResources();
            setActionBarTitle(getLabelsByKey(resources, CheckStatus_SubTitle));
        } else {
            setActionBarTitle(getResources().getString(trx.getTrxName()));
        }

        // Branch order matters. Any coded message other than the first pay day code hides all
        // details and shows only its text, even when the status is approved. The first pay day
        // code skips this branch and falls through to the status checks.
        if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata() != null && requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getCodedMessage() != null
                && !FIRST_PAY_DAY_NEEDS_UPDATE.equals(requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getCodedMessage().getCode())) {
            title.setVisibility(View.GONE);
            creditDetailsCv.setVisibility(View.GONE);
            signButton.setVisibility(View.GONE);
            if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getCodedMessage().getLevel() == LEVEL_INFO) {
                showInfoMessage(masterCl, requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getCodedMessage().getMessage());
            } else {
                showWarningMessage(masterCl, requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getCodedMessage().getMessage());
            }
        } else if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getApplicationStatus() == RequestLoanOnlineCreditCheckStatusResponse.RequestLoanOnlineCreditStatusEnum.DISBURSED.getId() || requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getApplicationStatus() == RequestLoanOnlineCreditCheckStatusResponse.RequestLoanOnlineCreditStatusEnum.WAITING_DISBURSE.getId()) {
            title.setVisibility(View.GONE);
            creditDetailsCv.setVisibility(View.GONE);
            signButton.setVisibility(View.GONE);
            showInfoMessage(masterCl, requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getInfoMessage());
        } else if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getApplicationStatus() == RequestLoanOnlineCreditCheckStatusResponse.RequestLoanOnlineCreditStatusEnum.APPROVED.getId()) {
            // Cleared first so a repeated response does not add a second row.
            creditDetailsLl.removeAllViews();
            creditDetailsCv.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            title.setText(getLabelsByKey(resources, CheckStatus_Title));
            idACJ = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getIdACJ();
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);
            ((TextView) layout.findViewById(R.id.key_tv)).setText(getLabelsByKey(resources, CheckStatus_LoanType));
            ((TextView) layout.findViewById(R.id.value_tv)).setText(requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getLoanType());
            // Index 0 gives the single row the first of the alternating backgrounds.
            UiUtils.setAlternatingBackgroundColorByIndex(layout.getContext(), layout, 0);
            creditDetailsLl.addView(layout);
            requestLoanCheckStatusInfoMessage.setVisibility(View.VISIBLE);
            requestLoanCheckStatusInfoMessage.setText(requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getInfoMessage());
            signButton.setText(getLabelsByKey(resources, CheckStatus_Sign));
            if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getCanSign()) {
                signButton.setVisibility(View.VISIBLE);
            } else {
                signButton.setVisibility(View.GONE);
            }
        } else {
            // Any other status shows the full offer list, which buildDetailsList builds.
            title.setVisibility(View.VISIBLE);
            title.setText(getLabelsByKey(resources, CheckStatus_Title));
            creditDetailsCv.setVisibility(View.VISIBLE);
            idACJ = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getIdACJ();
            // A missing rate type counts the same as type 2
            boolean isCDC = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getInterestRateTaxe() == null || requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getInterestRateTaxe() == 2;
            // When true, the fixed-rate info label is shown, and buildDetailsList leaves out the
            // monthly payment, DAE, interest rate and total amount rows.
            if (isCDC) {
                requestLoanCheckStatusInfoMessage.setVisibility(View.VISIBLE);
                requestLoanCheckStatusInfoMessage.setText(getLabelsByKey(resources, CheckStatus_InfoFixed));
            }
            buildDetailsList(requestLoanOnlineCreditCheckStatusResponse);
        }
        // Runs after the layout branch, so a first pay day update sets the dialog message whatever
        // the status. For example, the label "Pay on {0}?" with display date D gives "Pay on D?".
        if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata() != null && requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getCodedMessage() != null
                && FIRST_PAY_DAY_NEEDS_UPDATE.equals(requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getCodedMessage().getCode())) {
            firstPayDayProposal = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getFirstPayDayProposal();

            // The server date is converted to display form first and then put into the label.
            // String.replace swaps every "{0}" in the label text for that date. Without a label
            // the date alone is kept as the message.
            paymentDateChangedAlertMessage = DateUtils.convertServerDateToDisplay(firstPayDayProposal);
            String messageLabel = getLabelsByKey(resources, FirstPayDayPopup_Message);
            paymentDateChangedAlertMessage = TextUtils.isEmpty(messageLabel) ? paymentDateChangedAlertMessage : messageLabel.replace("{0}", paymentDateChangedAlertMessage);
        }
    }

    @Override
    public void onCheckStatusFail(String desc) {
        // The failure text from the presenter becomes a retry alert whose action repeats the
        // status check.
        loadingManager.stopWaitingFor(SERVICE_CHECK_STATUS);
        showAlertOfRetry(desc, this::callCheckStatusService);
    }

    @Override
    public void onConfirmPayDaySuccess(LoanRequestHolder holder) {
        // A confirmed pay day leads straight to signing, and the returned holder is not read.
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_PAY_DAY);
        gotoSignContract();
    }

    @Override
    public void onConfirmPayDayFail(String desc) {
        // On failure, the retry action sends the same stored proposal again.
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_PAY_DAY);
        showAlertOfRetry(desc, this::callPayDayConfirmation);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private void callCheckStatusService() {
        // Each wait is paired with a stopWaitingFor in onCheckStatusSuccess or onCheckStatusFail.
        loadingManager.waitFor(SERVICE_CHECK_STATUS);
        requestLoanOnlineCreditCheckStatusPresenter.callCheckStatus(COMPONENT_TAG);
    }

    private void callPayDayConfirmation() {
        // Sends the proposal kept from the last response, which stays null if no response asked
        // for an update.
        loadingManager.waitFor(SERVICE_CONFIRM_PAY_DAY);
        requestLoanOnlineCreditCheckStatusPresenter.callConfirmPayDay(COMPONENT_TAG, firstPayDayProposal);
    }

    private void init() {
        callCheckStatusService();
        // With a pending pay day change, the user must confirm it first. Cancel closes the dialog
        // with no action, and yes runs the confirm call. Without a pending change, the sign screen
        // opens directly.
        signButton.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(paymentDateChangedAlertMessage)) {
                showAlertWithTwoButtons(getLabelsByKey(resources, FirstPayDayPopup_Title), paymentDateChangedAlertMessage, new AlertButtonObject(getLabelsByKey(resources, FirstPayDayPopup_CancelBtn), () -> {
                }), new AlertButtonObject(getLabelsByKey(resources, FirstPayDayPopup_YesBtn), () -> callPayDayConfirmation()), 2, false);
            } else {
                gotoSignContract();
            }
        });
    }

    private void gotoSignContract() {
        // Builds the page data for the sign screen. The request id is always included. The
        // contents description and HTML are included only when present and non-empty, so missing
        // values leave their keys out of the map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("PAGE_DATA_ID_ACJ", idACJ);
        if (resources != null && resources.getContents() != null) {
            Contents contents = (Contents) resources.getContents().get(CheckStatus);
            if (contents != null) {
                if (!TextUtils.isEmpty(contents.getDescription())) {
                    params.put("PAGE_DATA_CONTENT_DESCRIPTION", contents.getDescription());
                }
                if (!TextUtils.isEmpty(contents.getHtml())) {
                    params.put("PAGE_DATA_CONTENT_HTML", contents.getHtml());
                }
            }
        }
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS_SIGN_CONTRACT", new PageData(null, "", null, params));
    }

    private void buildDetailsList(RequestLoanOnlineCreditCheckStatusResponse requestLoanOnlineCreditCheckStatusResponse) {
        // Cleared first so each call replaces earlier rows instead of appending to them.
        creditDetailsLl.removeAllViews();
        List<KeyValueObject> list = new ArrayList<>();
        // Without result metadata and resources, nothing is added, which leaves the card empty and
        // the sign button unchanged.
        if (requestLoanOnlineCreditCheckStatusResponse != null
                && requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult() != null
                && requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata() != null
                && requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getResources() != null
        ) {

            // Same rule as in onCheckStatusSuccess: a null rate type or type 2 counts as true.
            boolean isCDC = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getInterestRateTaxe() == null || requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getInterestRateTaxe() == 2;
            // Stores the resources again, so later lookups and the sign screen use this response's
            // set.
            resources = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getMetadata().getResources();
            Offer offer = requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getOffer();
            signButton.setText(getLabelsByKey(resources, CheckStatus_Sign));

            if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getCanSign()) {
                signButton.setVisibility(View.VISIBLE);
            } else {
                signButton.setVisibility(View.GONE);
            }

            // Each row is added only when its value is non-null, and rows keep this fixed order in
            // the card. A null offer leaves the card empty.
            if (offer != null) {

                if (offer.getLoanType() != null)
                    list.add(new KeyValueObject(
                            getLabelsByKey(resources, CheckStatus_LoanType),
                            offer.getLoanType()
                    ));

                // An amount reads as the formatted number, a space and the currency. For example,
                // formatted value F with currency C gives "F C".
                if (offer.getAmount() != null)
                    list.add(new KeyValueObject(
                            getLabelsByKey(resources, CheckStatus_Amount),
                            FormatterClass.formatAmount(String.valueOf(offer.getAmount()), offer.getCurrency())
                                    + " "
                                    + offer.getCurrency()
                    ));

                // The period is turned into text and put into the months string resource, so a
                // period of 24 fills the template with "24".
                if (offer.getPeriod() != null) {
                    list.add(new KeyValueObject(
                            getLabelsByKey(resources, CheckStatus_Period),
                            String.format(getString(R.string.request_loan_online_wizard_confirm_request_months), offer.getPeriod() + "")
                    ));
                }

                // The monthly payment, DAE, interest rate and total amount rows appear only when
                // isCDC is false.
                if (!isCDC && offer.getMonthlyPayment() != null) {
                    list.add(new KeyValueObject(
                            getLabelsByKey(resources, CheckStatus_MonthlyPayment),
                            FormatterClass.formatAmount(String.valueOf(offer.getMonthlyPayment()), offer.getCurrency())
                                    + " "
                                    + offer.getCurrency()
                    ));
                }

                // Rates are shown with two decimals and a trailing percent sign.
                if (!isCDC && offer.getDae() != null) {
                    list.add(new KeyValueObject(
                            getLabelsByKey(resources, CheckStatus_DAE),
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(offer.getDae()), 2)
                                    + " %"
                    ));
                }
                if (!isCDC && offer.getInterestRate() != null) {
                    list.add(new KeyValueObject(getLabelsByKey(resources, CheckStatus_InterestRate),
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(offer.getInterestRate()), 2) + " %"
                    ));
                }
                if (offer.getAnalysisCommission() != null) {
                    list.add(new KeyValueObject(getLabelsByKey(resources, CheckStatus_AnalysisCommision),
                            FormatterClass.formatAmount(String.valueOf(offer.getAnalysisCommission()), offer.getCurrency())
                                    + " "
                                    + offer.getCurrency()
                    ));
                }
                // The RNPM rate is formatted as an amount with the currency, like the commission
                // and insurance rows.
                if (offer.getRateRNPM() != null) {
                    list.add(new KeyValueObject(getLabelsByKey(resources, CheckStatus_RNPMRate),
                            FormatterClass.formatAmount(String.valueOf(offer.getRateRNPM()), offer.getCurrency())
                                    + " "
                                    + offer.getCurrency()
                    ));
                }
                if (offer.getInsurancePremium() != null) {
                    list.add(new KeyValueObject(getLabelsByKey(resources, CheckStatus_InsurancePremium),
                            FormatterClass.formatAmount(String.valueOf(offer.getInsurancePremium()), offer.getCurrency())
                                    + " "
                                    + offer.getCurrency()
                    ));
                }
                if (!isCDC && offer.getTotalPayment() != null) {
                    list.add(new KeyValueObject(getLabelsByKey(resources, CheckStatus_TotalAmount),
                            FormatterClass.formatAmount(String.valueOf(offer.getTotalPayment()), offer.getCurrency())
                                    + " "
                                    + offer.getCurrency()
                    ));
                }
                // The first pay day is converted from server form to display form.
                if (offer.getFirstPayDay() != null) {
                    list.add(new KeyValueObject(getLabelsByKey(resources, CheckStatus_FirstPayment),
                            DateUtils.convertServerDateToDisplay(offer.getFirstPayDay())
                    ));
                }
                // Kept so the loop can color this row. If building it throws, no row gets the
                // status color.
                KeyValueObject statusRow = null;
                try {
                    statusRow = new KeyValueObject(getLabelsByKey(resources, CheckStatus_LoanStatus),
                            requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult().getStatus()
                    );
                    list.add(statusRow);
                } catch (Exception ex) {

                }

                // The index drives the alternating row backgrounds: 0, 1, 2 and so on, in list
                // order.
                int index = 0;
                for (KeyValueObject keyValueObject : list) {
                    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);
                    ((TextView) layout.findViewById(R.id.key_tv)).setText(keyValueObject.getKey());
                    // The status row is found by identity, so rows with equal label text are
                    // not mistaken for it.
                    if (keyValueObject == statusRow) {
                        // The status value is colored by application status and rendered as HTML
                        // with links, not as plain text.
                        if (requestLoanOnlineCreditCheckStatusResponse.getRequestLoanOnlineCreditCheckStatusResponseResult() != null)
                            setCreditStatusColorAndText(requestLoanOnlineCreditCheckStatusResponse
                                    .getRequestLoanOnlineCreditCheckStatusResponseResult()
                                    .getApplicationStatus(), ((TextView) layout.findViewById(R.id.value_tv)), keyValueObject.getValue()
                            );
                    } else {
                        ((TextView) layout.findViewById(R.id.value_tv)).setText(keyValueObject.getValue());
                    }
                    UiUtils.setAlternatingBackgroundColorByIndex(layout.getContext(), layout, index);
                    // Rows are added in list order, so the card shows them in the order they were
                    // collected above.
                    creditDetailsLl.addView(layout);
                    index++;
                }
            }
        }
    }

    public String getLabelsByKey(Resources resources, String key) {
        // Returns the label's text, or an empty string when the resources, their label map or the
        // key is missing.
        if (resources != null && resources.getLabels() != null) {
            Labels label = (Labels) resources.getLabels().get(key);
            if (label != null) {
                return label.getText();
            }
        }
        return "";
    }

    private void setCreditStatusColorAndText(int creditStatus, TextView textView, String text) {
        // Approved, rejected and under-analysis statuses each get their own color. Any other
        // status keeps the layout's default color.
        if (creditStatus == RequestLoanOnlineCreditCheckStatusResponse.RequestLoanOnlineCreditStatusEnum.APPROVED.getId()) {
            textView.setTextColor(getResources().getColor(R.color.loans_request_credit_status_approved));
        } else if (creditStatus == RequestLoanOnlineCreditCheckStatusResponse.RequestLoanOnlineCreditStatusEnum.REJECTED.getId()) {
            textView.setTextColor(getResources().getColor(R.color.loans_request_credit_status_rejected));
        } else if (creditStatus == RequestLoanOnlineCreditCheckStatusResponse.RequestLoanOnlineCreditStatusEnum.UNDER_ANALYSIS.getId()) {
            textView.setTextColor(getResources().getColor(R.color.loans_request_credit_status_analysis));
        }
        // The text is always applied as HTML with hyperlinks, after any color change.
        UiUtils.applyTextAsHtmlWithHyperlink(text, textView);
    }
}
