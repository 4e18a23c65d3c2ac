/*
 * Runs the confirmation step of the online credit request wizard. It renders the offer stored in
 * the parent's data model, or fetches a new one when the stored response is not processed or has
 * no offer, and then lets the user confirm it. Stored and fetched results both go through
 * initOfferDetailKeyValueList, setOfferStateLayoutVisibility and updateNextButtonState. Confirming
 * calls the confirm-offer presenter. If the server asks for a new first pay day, the user is
 * prompted, and accepting triggers a pay-day confirmation call. Either success moves the wizard to
 * the step the server reports when it differs from this one. loanRequestMetadata, the
 * loading-manager keys and the loading dialog are the state these callbacks share.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.requestloan.Confirmation;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.objects.responses.requestloan.Offer;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditConfirmOfferPresenter;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditOfferPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditConfirmOfferView;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditOfferView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Implements both presenter view interfaces, so the offer presenter and the confirm-offer
 * presenter each report their results back through this fragment's callbacks.
 */
public class RequestLoanOnlineCreditFlowStepConfirmationFragment extends
        StepFragment<RequestLoanOnlineCreditMultiStepFragment> implements RequestLoanOnlineCreditOfferView,
        RequestLoanOnlineCreditConfirmOfferView {

    /**
     * Keys looked up in the parent's data model. Confirmation selects the HTML contents,
     * description, title and URL; the others select label texts.
     */
    public static final String Confirmation = "Confirmation";
    public static final String Confirmation_BtnCheckUnits = "Confirmation_BtnCheckUnits";
    public static final String Confirmation_Title = "Confirmation_Title";
    public static final String Confirmation_AmountOffered = "Confirmation_AmountOffered";
    public static final String Confirmation_AmountRequested = "Confirmation_AmountRequested";
    public static final String Confirmation_Period = "Confirmation_Period";
    public static final String Confirmation_MonthlyPayment = "Confirmation_MonthlyPayment";
    public static final String Confirmation_DAE = "Confirmation_DAE";
    public static final String Confirmation_FixedInterest = "Confirmation_FixedInterest";
    public static final String Confirmation_AnalisysCommission = "Confirmation_AnalisysCommission";
    public static final String Confirmation_RNPMRate = "Confirmation_RNPMRate";
    public static final String Confirmation_InsurancePremium = "Confirmation_InsurancePremium";
    public static final String Confirmation_TotalPayment = "Confirmation_TotalPayment";
    public static final String Confirmation_DateOfFirstPayment = "Confirmation_DateOfFirstPayment";
    public static final String Confirmation_AnotherCreditOffer = "Confirmation_AnotherCreditOffer";
    public static final String Confirmation_InfoNoOffer = "Confirmation_InfoNoOffer";
    public static final String Confirmation_Submit = "Confirmation_Submit";
    public static final String WaitMsg1 = "WaitMsg1";
    public static final String WaitMsg2 = "WaitMsg2";

    /**
     * Compared against the coded message code in the confirm-offer response to decide whether the
     * first pay day must be re-confirmed.
     */
    private static final String FIRST_PAY_DAY_NEEDS_UPDATE = "FIRST_PAY_DAY_NEEDS_UPDATE";

    /**
     * Label keys for the alert that asks the user to accept a new first pay day.
     */
    private static final String FirstPayDayPopup_Title = "FirstPayDayPopup_Title";
    private static final String FirstPayDayPopup_Message = "FirstPayDayPopup_Message";
    private static final String FirstPayDayPopup_CancelBtn = "FirstPayDayPopup_CancelBtn";
    private static final String FirstPayDayPopup_YesBtn = "FirstPayDayPopup_YesBtn";

    /**
     * Tag passed to every presenter call from this fragment. It comes from the class object, so
     * all instances of this fragment share it.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepConfirmationFragment.class.hashCode();

    /**
     * Keys for the loading manager. Each waitFor on one of these keys is matched by stopWaitingFor
     * in both the success and the fail callback of that call.
     */
    private static final String SERVICE_CONFIRM_OFFER = "SERVICE_CONFIRM_OFFER";
    private static final String SERVICE_CONFIRM_PAY_DAY = "SERVICE_CONFIRM_PAY_DAY";


    /**
     * Filled in by the presenter binder. This presenter serves callOffer and callConfirmPayDay.
     */
    @InjectPresenter
    RequestLoanOnlineCreditOfferPresenter loanOnlineCreditOfferPresenter;

    /**
     * Filled in by the presenter binder. This presenter serves callConfirmOffer.
     */
    @InjectPresenter
    RequestLoanOnlineCreditConfirmOfferPresenter loanOnlineCreditConfirmOfferPresenter;


    /**
     * Views below are bound by ButterKnife in onCreateView and are not usable before that call.
     */
    @BindView(R.id.wizard_confirmation_main_layout)
    ViewGroup wizardConfirmationMainLayout;
    @BindView(R.id.wizard_confirmation_details_cv)
    CardView wizardConfirmationDetailsCv;
    @BindView(R.id.wizard_confirmation_details_ll)
    LinearLayout wizardConfirmationDetailsLl;
    @BindView(R.id.wizard_confirmation_informative_cv)
    ViewGroup wizardConfirmationInformativeCv;
    @BindView(R.id.wizard_confirmation_divider2)
    View wizardConfirmationDivider2;
    @BindView(R.id.wizard_confirmation_info_header_tv)
    TextView wizardConfirmationInfoHeaderTv;
    @BindView(R.id.wizard_confirmation_info_icon1)
    ImageView wizardConfirmationInfoIcon1;
    @BindView(R.id.wizard_confirmation_info_message1_tv)
    TextView wizardConfirmationInfoMessage1Tv;
    @BindView(R.id.wizard_confirmation_informative_message_tv)
    TextView wizardConfirmationInformativeMessageTv;
    @BindView(R.id.wizard_confirmation_info_message2_tv)
    TextView wizardConfirmationInfoMessage2Tv;
    @BindView(R.id.wizard_confirmation_divider_3)
    View wizardConfirmationDivider3;
    @BindView(R.id.wizard_confirmation_info_message_bottom_tv)
    TextView wizardConfirmationInfoMessageBottomTv;
    @BindView(R.id.next_button)
    MyButton nextButton;

    @BindView(R.id.wizard_confirmation_no_offer)
    ViewGroup wizardConfirmationNoOffer;
    @BindView(R.id.wizard_confirmation_no_response)
    ViewGroup wizardConfirmationNoResponse;
    @BindView(R.id.wizard_confirmation_no_offer_info_message)
    TextView wizardConfirmationNoOfferInfoMessage;
    @BindView(R.id.wizard_confirmation_no_response_message)
    TextView wizardConfirmationNoResponseMessage;

    @BindView(R.id.wizard_confirmation_no_offer_dashboard_button)
    MyButton wizardConfirmationNoOfferDashboardButton;
    @BindView(R.id.wizard_confirmation_no_offer_agencies_button)
    MyButton wizardConfirmationNoOfferAgenciesButton;

    /**
     * Last known metadata for the request. It is set from saved data and again after a
     * confirm-offer success, and callPayDayConfirmation reads its first pay day proposal.
     */
    private Metadata loanRequestMetadata;

    /**
     * Set by showPopup while an offer is being fetched, and dismissed when that call returns.
     */
    RequestLoanOnlineLoadingDialogFragment loadingDialogFragment;


    @Override
    public int getBreadCrumbStepIndicator() {
        return 6;
    }


    /**
     * Binding has to happen before initUI, because initUI attaches listeners to the bound buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_request_loan_online_flow_step_confirmation_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        initUI(view);
        return view;
    }

    /**
     * Runs on every resume, so the back arrow stays hidden even after the toolbar is rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
        //hide back arrow
        removeToolbarBackArrowAction();
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    protected void updateUiWithSaveData() {
        // When the saved result or its metadata is null, nothing on screen is filled in.
        if (getMultiStepParent().getDataModel().getResult() != null && getMultiStepParent().getDataModel().getResult().getMetadata() != null) {
            loanRequestMetadata = getMultiStepParent().getDataModel().getResult().getMetadata();

            // Going back is allowed only when possibleActions is present and says so; a missing
            // possibleActions means no going back.
            getMultiStepParent().setCanGoBack(
                    loanRequestMetadata.getPossibleActions() != null &&
                            loanRequestMetadata.getPossibleActions().getCanGoBack());

            // A stored response that is not processed or has no offer triggers a new request.
            // Rendering then waits for onCreditOfferSuccess instead of showing the stale state.
            if (loanRequestMetadata.getConfirmation() != null && loanRequestMetadata.getConfirmation().getOfferResponse() != null
                    && (loanRequestMetadata.getConfirmation().getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.NOT_PROCESSED.getId()
                    || loanRequestMetadata.getConfirmation().getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.NO_OFFER.getId())) {
                callGetOffer();
            } else {
                initOfferDetailKeyValueList(loanRequestMetadata);

                setOfferStateLayoutVisibility(loanRequestMetadata.getConfirmation());

                updateNextButtonState(loanRequestMetadata.getConfirmation());
            }

            // Static texts load in both branches, independent of whether the offer is rendered now
            // or later.
            loadContentsIntoScreen();
        }
    }

    /**
     * The blocking dialog is shown first so it covers the screen during the request.
     * onCreditOfferSuccess and onCreditOfferFail both dismiss it.
     */
    private void callGetOffer() {
        showPopup();
        loanOnlineCreditOfferPresenter.callOffer(COMPONENT_TAG);
    }

    /**
     * Sends the first pay day proposal taken from loanRequestMetadata, so that field must already
     * hold the metadata of the latest confirm-offer response. Used by the alert's yes button and
     * by the retry after a failure.
     */
    private void callPayDayConfirmation() {
        loadingManager.waitFor(SERVICE_CONFIRM_PAY_DAY);
        loanOnlineCreditOfferPresenter.callConfirmPayDay(COMPONENT_TAG, loanRequestMetadata.getFirstPayDayProposal());
    }

    @Override
    public void saveToDataModel() {
        //This step only shows read-only information, so there is nothing to save
    }

    /**
     * Wires the continue button to the offer confirmation, and the no-offer buttons to the
     * dashboard and to an external page.
     */
    private void initUI(ViewGroup view) {
        getMultiStepParent().initContinueButton(view, nextButton, v -> gotoSignRequest(v), null);
        // Navigates through the workflow action "dashboardPage", which relies on the host activity
        // being a BaseActivity.
        wizardConfirmationNoOfferDashboardButton.setOnClickListener(v -> MobileApplicationWorkFlow
                .parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null));

        wizardConfirmationNoOfferAgenciesButton.setOnClickListener(v -> {
            // Any exception while reading or opening the URL is swallowed, so a failure leaves the
            // user on this screen with no message.
            try {
                IntentUtils.openUrl(getContext(), getMultiStepParent().getDataModel().getContentsURLByKey(Confirmation));
            } catch (Exception ignored) {

            }
        });
    }

    /**
     * Each label-driven text is replaced only when the data model has a non-empty value; otherwise
     * the text from the layout stays.
     */
    private void loadContentsIntoScreen() {
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsHTMLByKey(Confirmation))) {
            wizardConfirmationInfoMessage1Tv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsHTMLByKey(Confirmation))));
        }
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_BtnCheckUnits))) {
            wizardConfirmationNoOfferAgenciesButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_BtnCheckUnits));
        }
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_AnotherCreditOffer))) {
            UiUtils.applyTextAsHtmlWithHyperlink(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_AnotherCreditOffer), wizardConfirmationInformativeMessageTv);
        }
        // Makes links inside the HTML contents clickable; without a movement method, taps on them
        // do nothing.
        wizardConfirmationInfoMessage1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        wizardConfirmationInfoMessage2Tv.setText(getMultiStepParent().getDataModel().getContentsDescriptionByKey(Confirmation));
        wizardConfirmationInfoMessageBottomTv.setText(getMultiStepParent().getDataModel().getContentsTitleByKey(Confirmation));

    }

    /**
     * Shows the loading state under SERVICE_CONFIRM_OFFER before the call. The outcome arrives in
     * onCreditConfirmOfferSuccess or onCreditConfirmOfferFail.
     */
    private void gotoSignRequest(View view) {
        loadingManager.waitFor(SERVICE_CONFIRM_OFFER);
        loanOnlineCreditConfirmOfferPresenter.callConfirmOffer(COMPONENT_TAG);
    }

    /**
     * Enables the button only for an accepted offer or a counter offer. When the confirmation or
     * its response is null, the button keeps whatever state it had.
     */
    private void updateNextButtonState(Confirmation confirmation) {
        if (confirmation != null && confirmation.getOfferResponse() != null) {
            nextButton.setEnabled(confirmation.getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.ACCEPTED.getId()
                    || confirmation.getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.COUNTER_OFFER.getId());
        }
    }

    /**
     * Rebuilds the offer detail rows in a fixed order, adding a row only when its value is
     * non-null. Nothing happens when there is no confirmation or no offer, and the card's
     * visibility is then left unchanged.
     */
    private void initOfferDetailKeyValueList(Metadata metadata) {
        if (metadata.getConfirmation() != null && metadata.getConfirmation().getOffer() != null) {
            Offer offer = metadata.getConfirmation().getOffer();
            // Rate-dependent rows are hidden when the interest rate type is missing or equal to 2
            boolean blockBasedOnRate = metadata.getConfirmation().getInterestRateTaxe() == null
                    || metadata.getConfirmation().getInterestRateTaxe().intValue() == 2;
            // Clearing first keeps rows from piling up when this runs more than once on the same
            // view.
            wizardConfirmationDetailsLl.removeAllViews();

            List<KeyValueObject> keyValueObjectList = new ArrayList<>();

            if (offer.getAmount() != null) {
                // An accepted offer is labelled as the offered amount. Any other response,
                // including a counter offer, uses the requested-amount label.
                String amountLabel = metadata.getConfirmation().getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.ACCEPTED.getId() ?
                        getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_AmountOffered)
                        : getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_AmountRequested);
                // Money rows are built as formatAmount(value, currency), then a space and the
                // currency. For an amount of 5000 and currency C, the row is the formatted 5000
                // followed by " C".
                keyValueObjectList.add(new KeyValueObject(amountLabel, FormatterClass.formatAmount(String.valueOf(offer.getAmount()), metadata.getCurrency()) + " " + metadata.getCurrency()));
            }
            if (offer.getPeriod() != null) {
                // The period is inserted into the months string resource; a period of 24 is passed
                // as the text "24".
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_Period),
                        String.format(
                                getString(R.string.request_loan_online_wizard_confirm_request_months),
                                offer.getPeriod() + "")));
            }
            if (!blockBasedOnRate && offer.getMonthlyPayment() != null) {
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_MonthlyPayment), FormatterClass.formatAmount(String.valueOf(offer.getMonthlyPayment()), metadata.getCurrency()) + " " + metadata.getCurrency()));
            }
            if (!blockBasedOnRate && offer.getDae() != null) {
                // Percentages are shown with two decimals followed by " %". A DAE of 7.5 is passed
                // to the formatter as "7.5" with 2 decimals.
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_DAE), FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(offer.getDae()), 2) + " %"));
            }
            if (!blockBasedOnRate && offer.getInterestRate() != null) {
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_FixedInterest), FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(offer.getInterestRate()), 2) + " %"));
            }
            if (offer.getAnalysisCommission() != null) {
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_AnalisysCommission), FormatterClass.formatAmount(String.valueOf(offer.getAnalysisCommission()), metadata.getCurrency()) + " " + metadata.getCurrency()));
            }
            if (offer.getRateRNPM() != null) {
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_RNPMRate), FormatterClass.formatAmount(String.valueOf(offer.getRateRNPM()), metadata.getCurrency()) + " " + metadata.getCurrency()));
            }
            if (offer.getInsurancePremium() != null) {
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_InsurancePremium), FormatterClass.formatAmount(String.valueOf(offer.getInsurancePremium()), metadata.getCurrency()) + " " + metadata.getCurrency()));
            }
            if (!blockBasedOnRate && offer.getTotalPayment() != null) {
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_TotalPayment), FormatterClass.formatAmount(String.valueOf(offer.getTotalPayment()), metadata.getCurrency()) + " " + metadata.getCurrency()));
            }
            if (offer.getFirstPayDay() != null) {
                keyValueObjectList.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_DateOfFirstPayment), DateUtils.convertServerDateToDisplay(offer.getFirstPayDay())));
            }

            // The index runs 0, 1, 2… in row order so neighbouring rows get alternating
            // backgrounds.
            int indGeneric = 0;
            for (KeyValueObject keyValueObject : keyValueObjectList) {
                // Inflated without a parent, then added to the details layout below.
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);
                TextView key = layout.findViewById(R.id.key_tv);
                key.setText(keyValueObject.getKey());
                TextView value = layout.findViewById(R.id.value_tv);
                value.setText(keyValueObject.getValue());
                UiUtils.setAlternatingBackgroundColorByIndex(layout.getContext(), layout, (indGeneric));

                wizardConfirmationDetailsLl.addView(layout);

                indGeneric++;
            }
            // The card is shown only after its rows are built.
            wizardConfirmationDetailsCv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows exactly one of three panels: the main offer layout, no response, or no offer. A null
     * or unrecognised response leaves every panel as it is, but the submit label is still applied.
     */
    private void setOfferStateLayoutVisibility(Confirmation confirmation) {
        // Defaults to an empty string, so the no-response panel gets empty text when the server
        // sends no coded message.
        String codedMessage = "";
        if (confirmation != null && confirmation.getCodedMessage() != null && !TextUtils.isEmpty(confirmation.getCodedMessage().getMessage())) {
            codedMessage = confirmation.getCodedMessage().getMessage();
        }
        // Counter offers and accepted offers share the main layout. Only a counter offer also
        // shows the informative card and its header.
        if (confirmation != null && confirmation.getOfferResponse() != null &&
                (confirmation.getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.COUNTER_OFFER.getId()
                        || confirmation.getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.ACCEPTED.getId())) {
            boolean isCounterOffer = (confirmation.getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.COUNTER_OFFER.getId());
            wizardConfirmationMainLayout.setVisibility(View.VISIBLE);
            wizardConfirmationNoOffer.setVisibility(View.GONE);
            wizardConfirmationNoResponse.setVisibility(View.GONE);

            if (isCounterOffer) {
                wizardConfirmationInformativeCv.setVisibility(View.VISIBLE);
                wizardConfirmationInfoHeaderTv.setVisibility(View.VISIBLE);
            } else {
                wizardConfirmationInformativeCv.setVisibility(View.GONE);
                wizardConfirmationInfoHeaderTv.setVisibility(View.GONE);
            }
        } else if (confirmation != null && confirmation.getOfferResponse() != null &&
                confirmation.getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.NOT_PROCESSED.getId()) {
            // The server's coded message is rendered as HTML with working links in the no-response
            // panel.
            UiUtils.applyTextAsHtmlWithHyperlink(codedMessage, wizardConfirmationNoResponseMessage);
            wizardConfirmationMainLayout.setVisibility(View.GONE);
            wizardConfirmationNoOffer.setVisibility(View.GONE);
            wizardConfirmationNoResponse.setVisibility(View.VISIBLE);
        } else if (confirmation != null && confirmation.getOfferResponse() != null &&
                confirmation.getOfferResponse() == RequestLoanOnlineOfferStatusTypesEnum.NO_OFFER.getId()) {
            // The no-offer panel uses the label text from the data model, not the server message.
            wizardConfirmationMainLayout.setVisibility(View.GONE);
            wizardConfirmationNoResponse.setVisibility(View.GONE);
            wizardConfirmationNoOffer.setVisibility(View.VISIBLE);
            UiUtils.applyTextAsHtmlWithHyperlink(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_InfoNoOffer), wizardConfirmationNoOfferInfoMessage);
        }
        // Runs in every case, including when no panel matched.
        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(Confirmation_Submit));
    }

    /**
     * The dialog is attached to the application's top activity rather than through this fragment's
     * own fragment manager.
     */
    private void showPopup() {
        loadingDialogFragment = RequestLoanOnlineLoadingDialogFragment.newInstance(
                getString(R.string.request_loan_online_wizard_declarations_popup_title),
                getMultiStepParent().getDataModel().getLabelsByKey(WaitMsg1),
                getMultiStepParent().getDataModel().getLabelsByKey(WaitMsg2));
        loadingDialogFragment.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(),
                RequestLoanOnlineCreditFlowStepConfirmationFragment.class.getName());
    }

    /**
     * The null check covers a callback arriving when showPopup was never called.
     */
    private void dismissPopup() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    /**
     * Renders directly from the fetched response, using the same three steps as the stored-data
     * path.
     */
    @Override
    public void onCreditOfferSuccess(LoanRequestHolder holder) {
        dismissPopup();
        if (holder.getResult() != null && holder.getResult().getMetadata() != null) {

            initOfferDetailKeyValueList(holder.getResult().getMetadata());

            setOfferStateLayoutVisibility(holder.getResult().getMetadata().getConfirmation());

            updateNextButtonState(holder.getResult().getMetadata().getConfirmation());
        }
    }

    /**
     * Only the popup is closed and the error shown; the screen keeps whatever state it had.
     */
    @Override
    public void onCreditOfferFail(String errorMsg) {
        dismissPopup();
        showDialogTopErrorMessage(errorMsg);
    }

    /**
     * Stores the new result in the data model and in loanRequestMetadata before anything else, so
     * a later pay-day confirmation sends the newly proposed date.
     */
    @Override
    public void onCreditConfirmOfferSuccess(LoanRequestHolder createLoanRequestResponseHolder) {
        getMultiStepParent().getDataModel().setResult(createLoanRequestResponseHolder.getResult());
        this.loanRequestMetadata = createLoanRequestResponseHolder.getResult().getMetadata();
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_OFFER);
        if (createLoanRequestResponseHolder.getResult().getMetadata().getConfirmation() != null
                && createLoanRequestResponseHolder.getResult().getMetadata().getConfirmation().getCodedMessage() != null) {
            // The code is compared only when a coded message exists; any other code falls through
            // to a plain top message.
            if (createLoanRequestResponseHolder.getResult().getMetadata().getConfirmation().getCodedMessage().getCode().equals(FIRST_PAY_DAY_NEEDS_UPDATE)) {
                String date = DateUtils.convertServerDateToDisplay(createLoanRequestResponseHolder.getResult().getMetadata().getFirstPayDayProposal());
                // The {0} placeholder in the label is replaced with the proposal converted to
                // display format.
                String message = getMultiStepParent().getDataModel().getLabelsByKey(FirstPayDayPopup_Message).replace("{0}", date);
                // Cancel closes the alert and does nothing else. Yes starts the pay-day
                // confirmation, whose callbacks then decide the next step.
                showAlertWithTwoButtons(
                        getMultiStepParent().getDataModel().getLabelsByKey(FirstPayDayPopup_Title),
                        message,
                        new AlertButtonObject(getMultiStepParent().getDataModel().getLabelsByKey(FirstPayDayPopup_CancelBtn), () -> {
                        }),
                        new AlertButtonObject(getMultiStepParent().getDataModel().getLabelsByKey(FirstPayDayPopup_YesBtn), () -> callPayDayConfirmation()),
                        2,
                        false);
                // Returning here keeps the wizard on this step until the pay day is confirmed.
                return;
            } else {
                getMultiStepParent().showDialogTopMessage(
                        createLoanRequestResponseHolder.getResult().getMetadata().getConfirmation().getCodedMessage().getMessage(),
                        createLoanRequestResponseHolder.getResult().getMetadata().getConfirmation().getCodedMessage().getLevel());
            }
        }
        // The step is replaced only when the server's current step differs from the confirmation
        // step. Otherwise the user stays here with the message shown.
        if (RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_05_CONFIRMATION.getCurrentStep()
                != createLoanRequestResponseHolder.getResult().getMetadata().getCurrentStep()) {
            getMultiStepParent().replaceWithStep(createLoanRequestResponseHolder.getResult());
        }
    }

    /**
     * Clears the loading state and shows the error; the user can press continue again.
     */
    @Override
    public void onCreditConfirmOfferFail(String errorMsg) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_OFFER);
        showDialogTopErrorMessage(errorMsg);
    }

    @Override
    public void onConfirmPayDaySuccess(LoanRequestHolder serviceResponse) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_PAY_DAY);
        // Same step check as after confirming the offer: a changed step moves the wizard on, and
        // an unchanged one stays put.
        if (RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_05_CONFIRMATION.getCurrentStep() != serviceResponse.getResult().getMetadata().getCurrentStep()) {
            getMultiStepParent().replaceWithStep(serviceResponse.getResult());
        }
    }

    @Override
    public void onConfirmPayDayFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_PAY_DAY);
        // The retry calls callPayDayConfirmation again, which waits on the same key once more.
        showAlertOfRetry(message, this::callPayDayConfirmation);
    }
}
