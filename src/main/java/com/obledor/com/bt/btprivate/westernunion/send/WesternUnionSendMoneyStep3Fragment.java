/*
 * Runs the amount step of a multi-step Western Union send-money flow: the user picks a receive
 * currency, enters the amount to send, and may add a promotion code and a message for the
 * beneficiary. onCreateView starts two requests: the country's currency list through the step
 * presenter, and text content through the content-group presenter. The currency result fills the
 * picker and may select a currency. Choosing a currency, or a focus change on the sent amount,
 * asks for a fee inquiry; its result fills the read-only received amount and stores the rate and
 * fees in the parent's shared data model. The continue button forces a fresh inquiry while the
 * last one is stale, then saves the fields and advances. Each request holds its own key in the
 * loading manager until its success or failure callback releases it.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.btprivate.westernunion.ui.WesternUnionPickerGenericItem;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.WesternUnionFeeInquiryResponse;
import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyStep3Presenter;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View;
import com.obledor.com.bt.objects.HorzChooserDictionary;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Receives picker selections, step presenter results and content results; every callback lands on
 * this one instance and shares its fields.
 */
public class WesternUnionSendMoneyStep3Fragment extends StepFragment<WesternUnionSendMoneyMultiStepFragment> implements SearchablePiker.OnItemSelectedInterface, WesternUnionSendMoneyStep3View, ContentGroupView {

    /**
     * Tag sent with every step presenter request made here.
     */
    private static final Integer COMPONENT_TAG = WesternUnionSendMoneyStep3Fragment.class.hashCode();
    /**
     * Channel and model select which content group is requested; the two keys below are matched
     * against each returned content id.
     */
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Western_Union";
    private static final String UMBRACO_KEY_FRAUD_WARNING = "Fraud_warning_information";
    private static final String UMBRACO_KEY_MAX_TRANSACTION_LIMIT = "Max_transaction_limit";
    /**
     * Loading keys: each request registers its key before starting, and both its success and
     * failure callbacks release the same key.
     */
    private static final String GET_UMBRACO_CONTENT = "GET_UMBRACO_CONTENT";
    private static final String GET_CURRENCIES_BY_COUNTRY = "GET_CURRENCIES_BY_COUNTRY";
    private static final String GET_FEE_INQUIRY = "GET_FEE_INQUIRY";
    /**
     * Accepts five letters followed by up to 15 digits, such as ABCDE12345, or five letters, a
     * hyphen and 1 to 14 digits, such as ABCDE-123; both forms top out at 20 characters, matching
     * MAX_LENGTH_PROMOTION_CODE.
     */
    private static final String PROMOTION_CODE_REGEX = "^[a-zA-Z]{5}[0-9]{0,15}|[a-zA-Z]{5}[-][0-9]{1,14}";
    /**
     * Applied as input length filters in initValidations, so typing stops at these lengths instead
     * of failing validation.
     */
    private static final int MAX_LENGTH_PROMOTION_CODE = 20;
    private static final int MAX_LENGTH_MESSAGE_BENEFICIARY = 69;

    /**
     * Package-visible because the companion presenter binder assigns it directly.
     */
    @InjectPresenter
    WesternUnionSendMoneyStep3Presenter westernUnionSendMoneyStep3Presenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.umbraco_tv)
    BTTextView umbracoTv;
    @BindView(R.id.currencyPicker_spinner)
    SearchablePiker currencyPicker_spinner;
    @BindView(R.id.receivedAmountEditText)
    FloatLabelEditText receivedAmountEditText;
    @BindView(R.id.sentAmountEditText)
    FloatLabelEditText sentAmountEditText;
    @BindView(R.id.promotionCodeEditText)
    FloatLabelEditText promotionCodeEditText;
    @BindView(R.id.messageForBeneficiaryEditText)
    FloatLabelEditText messageForBeneficiaryEditText;
    @BindView(R.id.informativeMessageTv)
    TextView informativeMessageTv;
    @BindView(R.id.informative_message_conversion_rate)
    TextView informativeMessageConversionRate;
    @BindView(R.id.loadingView)
    SuperRelativeLayout loadingView;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;

    /**
     * The amount sent in the last fee inquiry; null until one is sent, or after one fails.
     */
    private BigDecimal lastAmountChecked;
    /**
     * Set when the picker hands over a different item object than selectedCurrency, and cleared
     * whenever a fee inquiry is sent; while set, continue asks for a new inquiry.
     */
    private boolean currencyChanged;

    /**
     * The chosen receive currency; while null, getFeeInquiry sends nothing.
     */
    private WesternUnionPickerGenericItem selectedCurrency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_westernunion_send_money_step3, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Created before the requests below, which call waitFor on it.
        loadingManager = new LoadingManager(loadingView);

        // Validations and picker setup come before the currency request, whose success handler
        // fills the picker and may run a validated fee inquiry.
        initValidations();
        initPickers();

        getCurrenciesByCountry();

        initContinueButton();

        getUmbracoContent();

        // Read-only; only fee inquiry results and saved data fill it.
        receivedAmountEditText.setDisabled(true);

        // Runs on both gaining and losing focus. With text present an inquiry is attempted, and
        // getFeeInquiry checks its own preconditions; with an empty field the stale received
        // amount is cleared.
        sentAmountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (sentAmountEditText != null && !TextUtils.isEmpty(sentAmountEditText.getText())) {
                getFeeInquiry();
            } else if (receivedAmountEditText != null) {
                receivedAmountEditText.setText(null);
            }
        });

        // The sent amount is shown in the product's currency; skipped when no product is set.
        if (getMultiStepParent().getDataModel().getProduct() != null) {
            sentAmountEditText.setCurrency(getMultiStepParent().getDataModel().getProduct().getCurrency());
            sentAmountEditText.setCurrentAccountCurrency(getMultiStepParent().getDataModel().getProduct().getCurrency());
        }

        // For country ZA the flow keeps a fourth step and hides the fraud message and terms
        // checkbox. Elsewhere step 4 is dropped and its test question and answer are cleared, so
        // the data model carries none, and the terms checkbox is shown on this step instead.
        if (getMultiStepParent().getDataModel().getCountry().getId().equals("ZA")) {
            getMultiStepParent().addStep4();
            informativeMessageTv.setVisibility(View.GONE);
            termsConditionsCb.setVisibility(View.GONE);
        } else {
            getMultiStepParent().removeStep4();
            getMultiStepParent().getDataModel().setTestQuestion(null);
            getMultiStepParent().getDataModel().setTestAnswer(null);
            informativeMessageTv.setVisibility(View.VISIBLE);
            termsConditionsCb.setVisibility(View.VISIBLE);
            // Tapping the terms link opens the terms URL stored for the Western Union send-money
            // transaction id.
            termsConditionsCb.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.WESTERN_UNION_SEND_MONEY.getTrxId()).getUrl()));
        }

        // Consumes clicks on the root so they are not passed to views underneath
        rootView.setOnClickListener(v -> {

        });

        return rootView;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.western_union_send_money_step3_title);
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    /**
     * Restores fields only when a received amount was saved, which saveToDataModel does on
     * continue. The terms box is restored only while it is shown, which is for countries other
     * than ZA.
     */
    @Override
    protected void updateUiWithSaveData() {
        WesternUnionSendMoneyDataModel dataModel = getMultiStepParent().getDataModel();
        if (dataModel != null && dataModel.getReceivedAmount() != null) {
            receivedAmountEditText.setText(dataModel.getReceivedAmount());
            receivedAmountEditText.setCurrency(dataModel.getReceivedCurrency());
            receivedAmountEditText.setCurrentAccountCurrency(dataModel.getReceivedCurrency());

            sentAmountEditText.setText(dataModel.getSentAmount());
            sentAmountEditText.setCurrency(dataModel.getProduct().getCurrency());
            sentAmountEditText.setCurrentAccountCurrency(dataModel.getProduct().getCurrency());

            promotionCodeEditText.setText(dataModel.getPromotionCode());

            messageForBeneficiaryEditText.setText(dataModel.getMessageForBeneficiary());

            if (termsConditionsCb.isShown()) {
                termsConditionsCb.setChecked(dataModel.isTermsAndConditionsChecked());
            }
        }
    }

    /**
     * Only CURRENCY-typed picker items are handled; others are ignored.
     */
    @Override
    public void onItemSelected(Object selectedObj) {
        if (selectedObj instanceof HorzChooserDictionary) {
            WesternUnionPickerGenericItem item = (WesternUnionPickerGenericItem) ((HorzChooserDictionary) selectedObj).getObject();

            if (item.getType() != null && item.getType() == WesternUnionPickerGenericItem.GenericItemType.CURRENCY) {
                // Reference comparison: re-selecting the same item object leaves currencyChanged
                // false, while an item from a newer currency list counts as a change even with the
                // same code.
                if (item != selectedCurrency) {
                    currencyChanged = true;
                } else {
                    currencyChanged = false;
                }
                selectedCurrency = item;
                // Name and id hold the same code, as items are built in
                // onGetWesternUnionSendMoneyCurrenciesByCountrySuccess, so either can serve as the
                // currency.
                receivedAmountEditText.setCurrentAccountCurrency(selectedCurrency.getName());
                receivedAmountEditText.setCurrency(selectedCurrency.getName());

                // Without a sent amount this sends nothing; the selection is kept for a later
                // inquiry.
                getFeeInquiry();
            }
        }
    }

    @Override
    public void onNoItemSelected() {

    }

    /**
     * Copies the step's fields into the shared data model; called by the continue handler before
     * moving to the next step.
     */
    @Override
    public void saveToDataModel() {
        WesternUnionSendMoneyDataModel dataModel = getMultiStepParent().getDataModel();
        if (dataModel != null) {
            dataModel.setReceivedCurrencyItem(selectedCurrency);
            dataModel.setReceivedAmount(receivedAmountEditText.getText());
            // Falls back to the selected item's id when no currency has been applied to the
            // received field.
            if (receivedAmountEditText.getCurrency() == null && selectedCurrency != null) {
                receivedAmountEditText.setCurrency(selectedCurrency.getId());
                receivedAmountEditText.setCurrentAccountCurrency(selectedCurrency.getId());
            }
            dataModel.setReceivedCurrency(receivedAmountEditText.getCurrency());
            dataModel.setSentAmount(sentAmountEditText.getText());
            dataModel.setPromotionCode(promotionCodeEditText.getText());
            dataModel.setMessageForBeneficiary(messageForBeneficiaryEditText.getText());
            // The total is sent + transfer fee + message fee − promotion discount; for example 100
            // + 5 + 1 − 2 = 104. A null fee or an unparsable sent amount throws, is caught here,
            // and leaves the previous total in place.
            try {
                dataModel.setTotalAmount(
                        new BigDecimal(dataModel.getSentAmount())
                                .add(dataModel.getTransferFee())
                                .add(dataModel.getMessageFee())
                                .subtract(dataModel.getPromotionsApplied()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only ever sets the flag to true; an unchecked or hidden box leaves the stored value
            // as it was.
            if (termsConditionsCb.isShown() && termsConditionsCb.isChecked()) {
                dataModel.setTermsAndConditionsChecked(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it selectedCurrency, currencyChanged and
        // lastAmountChecked, across configuration changes while the view is rebuilt.
        this.setRetainInstance(true);
    }

    private void initContinueButton() {
        // Saves before advancing so the next step reads this step's current values.
        getMultiStepParent().initContinueButton(rootView, continueBtn, v -> {
            saveToDataModel();
            getMultiStepParent().gotoNextStep();
        }, new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Blocks continue while the last inquiry is stale: none was sent or the last one
                // failed, the currency changed since it was sent, or the sent amount differs from
                // it numerically. compareTo ignores scale, so 100 against 100.00 passes. Only
                // amount and currency are checked; editing only the message or promotion code does
                // not trigger a new inquiry.
                if (lastAmountChecked == null || currencyChanged || (sentAmountEditText != null && !TextUtils.isEmpty(sentAmountEditText.getText()) && (lastAmountChecked.compareTo(new BigDecimal(sentAmountEditText.getText())) != 0))) {
                    getFeeInquiry();

                    // Continue stays blocked even if getFeeInquiry's preconditions stopped it from
                    // sending; pressing again after a result arrives re-runs this check.
                    return false;
                }
                return true;
            }

            @Override
            public void afterValidation() {

            }
        });
    }

    private void getUmbracoContent() {
        loadingManager.waitFor(GET_UMBRACO_CONTENT);
        contentGroupPresenter.getContentGroup(new ContentGroupInput(WesternUnionSendMoneyStep1Fragment.class.hashCode(), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);

        // Scans all returned content; if a key appears more than once, the last entry wins.
        for (ResponseContent.ResponseContentResult content : responseContentGroup.getResult().getContent()) {
            if (UMBRACO_KEY_MAX_TRANSACTION_LIMIT.equals(content.getContentId())) {
                // Renders the limit text as HTML; the movement method makes its links tappable.
                umbracoTv.setText(Html.fromHtml(content.getValueAsHtml()));
                umbracoTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (UMBRACO_KEY_FRAUD_WARNING.equals(content.getContentId())) {
                // Until this content arrives, tapping the fraud message does nothing.
                informativeMessageTv.setOnClickListener(v -> IntentUtils.openUrl(getContext(), content.getLink()));
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);
        // Retry reruns the request, which registers the loading key again.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getUmbracoContent);
    }

    /**
     * Each field's extra validations are cleared before adding, so each validator is present once
     * even if this runs again.
     */
    private void initValidations() {
        receivedAmountEditText.clearExtraValidations();
        sentAmountEditText.clearExtraValidations();
        // The sent amount must be non-empty and pass the default amount check, reported with the
        // zero-amount message; getFeeInquiry runs these checks before sending.
        sentAmountEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.western_union_send_money_step3_missing_amount)));
        sentAmountEditText.addExtraValidation(ValidationClass.defaultAmountValidation(getResources().getString(R.string.general_amount_zero)));

        promotionCodeEditText.clearExtraValidations();
        promotionCodeEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH_PROMOTION_CODE)});
        promotionCodeEditText.addExtraValidation(ValidationClass.regexValidation(PROMOTION_CODE_REGEX, getString(R.string.western_union_send_money_step3_invalid_promotion_code), true));

        messageForBeneficiaryEditText.clearExtraValidations();
        messageForBeneficiaryEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH_MESSAGE_BENEFICIARY)});
        messageForBeneficiaryEditText.addExtraValidation(ValidationClass.alphaNumericAndSpaceValidation(getString(R.string.western_union_send_money_step3_invalid_message_for_beneficiary)));
    }

    private void initPickers() {
        // Matches when the lowercased display value contains the query as given; the query itself
        // is not lowercased here.
        ListFilterInterface filterInterface = (item, sequence) -> ((HorzChooserDictionary) item).getDisplayValue().toLowerCase().contains(sequence);

        SearchablePiker.OnItemSelectedInterface onItemSelectedInterface = new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                WesternUnionSendMoneyStep3Fragment.this.onItemSelected(item);
            }

            @Override
            public void onNoItemSelected() {
            }
        };

        SearchablePiker.SearchablePikerTextInterface textInterface = item -> ((HorzChooserDictionary) item).getDisplayValue();

        // Starts empty; the currency list is filled in after the request succeeds.
        currencyPicker_spinner.setItems(new ArrayList<>(), getFragmentManager());
        currencyPicker_spinner.setFilterCondition(filterInterface);
        currencyPicker_spinner.setOnItemSelectedInterface(onItemSelectedInterface);
        currencyPicker_spinner.setTextInterface(textInterface);
        currencyPicker_spinner.setSearchEtHint(R.string.western_union_send_money_step3_currency_search_hint);
    }

    private void getCurrenciesByCountry() {
        loadingManager.waitFor(GET_CURRENCIES_BY_COUNTRY);
        // Currencies depend on the destination country and on the sending product's currency.
        westernUnionSendMoneyStep3Presenter.getCurrenciesByCountry(COMPONENT_TAG, getMultiStepParent().getDataModel().getCountry().getId(), getMultiStepParent().getDataModel().getProduct().getCurrency());
    }

    @Override
    public void onGetWesternUnionSendMoneyCurrenciesByCountrySuccess(List<String> list) {
        loadingManager.stopWaitingFor(GET_CURRENCIES_BY_COUNTRY);

        List<WesternUnionPickerGenericItem> westernUnionPickerGenericItems = new ArrayList<>();
        for (String s : list) {
            // Position is the list index at creation, so [USD, EUR] gives USD 0 and EUR 1, and id
            // and name both hold the code. updateCurrencyAfterSuccess uses this position to index
            // both the picker objects and the stored dictionary, so both must keep this order.
            westernUnionPickerGenericItems.add(new WesternUnionPickerGenericItem(westernUnionPickerGenericItems.size(), s, s, WesternUnionPickerGenericItem.GenericItemType.CURRENCY));
        }
        getMultiStepParent().getDataModel().setCurrenciesByCountry(buildGenericDictionary(westernUnionPickerGenericItems));

        // Runs before the rate message refresh and may itself start a fee inquiry.
        updateCurrencyAfterSuccess(getMultiStepParent().getDataModel());

        showHideRateMessage();
    }

    @Override
    public void onGetWesternUnionSendMoneyCurrenciesByCountryFail(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_CURRENCIES_BY_COUNTRY);
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getCurrenciesByCountry);
    }

    private void updateCurrencyAfterSuccess(WesternUnionSendMoneyDataModel dataModel) {
        // Each fetch builds new item objects, so the saved currency is looked up again by id
        // instead of keeping the old object; no match leaves it null.
        dataModel.setReceivedCurrencyItem(null);
        if (!TextUtils.isEmpty(dataModel.getReceivedCurrency())) {
            for (HorzChooserDictionary item : dataModel.getCurrenciesByCountry()) {
                if (((WesternUnionPickerGenericItem) item.getObject()).getId().equals(dataModel.getReceivedCurrency())) {
                    dataModel.setReceivedCurrencyItem((WesternUnionPickerGenericItem) item.getObject());
                    break;
                }
            }
        }

        // Only an empty picker is filled; a non-empty picker keeps its current items.
        if (currencyPicker_spinner.getObjects().isEmpty()) {
            currencyPicker_spinner.setItems(dataModel.getCurrenciesByCountry(), getFragmentManager());
        }

        selectedCurrency = dataModel.getReceivedCurrencyItem();

        // With a single currency it is chosen automatically, even over a saved choice.
        if (dataModel.getCurrenciesByCountry().size() == 1) {
            selectedCurrency = (WesternUnionPickerGenericItem) dataModel.getCurrenciesByCountry().get(0).getObject();
            currencyChanged = true;
            getFeeInquiry();
        }

        // When the dictionary keeps creation order, onItemSelected gets the same item object, so
        // currencyChanged ends false here; it applies the code to the received field and attempts
        // an inquiry.
        if (selectedCurrency != null) {
            currencyPicker_spinner.selectItem(selectedCurrency.getPosition(), currencyPicker_spinner.getObjects().get(selectedCurrency.getPosition()));
            onItemSelected(dataModel.getCurrenciesByCountry().get(selectedCurrency.getPosition()));
        }
    }

    /**
     * Sends nothing unless a currency is selected, the sent amount is non-empty, the received
     * field has a currency and the sent-amount validations pass; a skipped call changes no state.
     */
    private void getFeeInquiry() {
        if (selectedCurrency != null && !TextUtils.isEmpty(sentAmountEditText.getText()) && !TextUtils.isEmpty(receivedAmountEditText.getCurrency()) && sentAmountEditText.executeValidations()) {
            loadingManager.waitFor(GET_FEE_INQUIRY);
            // Both values are recorded before the request goes out, so they describe the last
            // request sent; a failed request clears the amount.
            currencyChanged = false;
            lastAmountChecked = new BigDecimal(sentAmountEditText.getText());
            // Message and promotion code go with the request, and the response's message tolls and
            // promotion discount are stored from its result. City and state are optional and sent
            // as null when unset.
            westernUnionSendMoneyStep3Presenter.getFeeInquiry(COMPONENT_TAG,
                    receivedAmountEditText.getCurrency(),
                    sentAmountEditText.getCurrency(),
                    getMultiStepParent().getDataModel().getCountry().getId(),
                    lastAmountChecked,
                    messageForBeneficiaryEditText.getText(),
                    promotionCodeEditText.getText(),
                    getMultiStepParent().getDataModel().getCity() != null ? getMultiStepParent().getDataModel().getCity().getId() : null,
                    getMultiStepParent().getDataModel().getState() != null ? getMultiStepParent().getDataModel().getState().getName() : null,
                    getMultiStepParent().getDataModel().getState() != null ? getMultiStepParent().getDataModel().getState().getId() : null);
        }
    }

    @Override
    public void onGetWesternUnionSendMoneyFeeInquirySuccess(WesternUnionFeeInquiryResponse.WesternUnionFeeInquiryResult result) {
        loadingManager.stopWaitingFor(GET_FEE_INQUIRY);

        // The result is applied only when a rate is present and a sent amount is still entered;
        // otherwise only the rate message is refreshed from whatever rate is already stored.
        if (result.getCurrentFx() != null && !TextUtils.isEmpty(sentAmountEditText.getText())) {
            String formattedText = FormatterClass.formatAmount(String.valueOf(result.getExpectedActualPayout()), receivedAmountEditText.getCurrency());
            // A payout too long for the field clears it, shows an error and returns before fees or
            // the rate message are updated, so the data model keeps its earlier values.
            if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(formattedText)) {
                receivedAmountEditText.setText(null);
                receivedAmountEditText.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
                return;
            }

            receivedAmountEditText.setText(formattedText);
            // saveToDataModel adds these stored fees into the total.
            getMultiStepParent().getDataModel().setRate(result.getCurrentFx());
            getMultiStepParent().getDataModel().setMessageFee(result.getMessageTolls());
            getMultiStepParent().getDataModel().setPromotionsApplied(result.getPromotionDiscountAmount());
            getMultiStepParent().getDataModel().setTransferFee(result.getCharges());
        }

        showHideRateMessage();
    }

    @Override
    public void onGetWesternUnionSendMoneyFeeInquiryFail(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_FEE_INQUIRY);
        // Clearing the amount makes continue request a new inquiry.
        lastAmountChecked = null;
        // Retry reruns getFeeInquiry, which rechecks its preconditions against the fields' current
        // values.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getFeeInquiry);
    }

    /**
     * Shows the stored rate, for example EUR, 1.08 and USD give "1 EUR = 1.08 USD"; hidden while
     * no rate is stored.
     */
    private void showHideRateMessage() {
        if (getMultiStepParent().getDataModel().getRate() != null) {
            informativeMessageConversionRate.setVisibility(View.VISIBLE);
            informativeMessageConversionRate.setText(String.format("1 %s = %s %s", sentAmountEditText.getCurrency(), getMultiStepParent().getDataModel().getRate(), receivedAmountEditText.getCurrency()));
        } else {
            informativeMessageConversionRate.setVisibility(View.GONE);
        }
    }
}
