/*
 * Runs a payment entry form. The user picks a source account in a child product chooser and enters
 * beneficiary, bank, amount and description. On continue, control passes to PaymentViewModelFC14;
 * when a payment request appears, the fragment opens a confirmation activity and then a done
 * screen. LiveData observers and EventBus events from the view models reshape the form (visible
 * fields, length limits, validation rules, currency, bank details), while the view model reads
 * form values back through the data, order-number and favourite interfaces implemented here. Setup
 * runs in a fixed order: view models in onCreate, views and validations in onViewCreated, then
 * observers in onActivityCreated.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.BeneficiariesAutoCompleteAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.payments.simplePayments.interfaces.EMSOrderNumberInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.interfaces.SetFavoriteBeneficiaryInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.ClearErrorsInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.FTPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.InstantPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.PCPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.SEPAPaymentDataInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.ScheduledPaymentInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.BeneficiariesViewModel;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.PaymentViewModelFC14;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.PrePaymentViewModel;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details.BasePaymentDetailsGenerator;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details.MoreDetailsInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details.PaymentDetailsFactory;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.PaymentViewModelInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.PrePaymentViewModelInterface;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.FloatLabelEditTextAutoComplete;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;
import com.obledor.com.bt.network.objects.responses.BeneficiaryInterface;
import com.obledor.com.bt.network.objects.responses.BicDetailsResponse;
import com.obledor.com.bt.network.objects.responses.FeeResponse;
import com.obledor.com.bt.network.objects.responses.FeeTypeResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.network.objects.responses.GetPaymentCountriesResponse;
import com.obledor.com.bt.network.objects.responses.PaymentLimitsResponse;
import com.obledor.com.bt.network.presenters.SimplePaymentPresenter;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectLogo;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.PaymentsHelper;
import com.obledor.com.bt.utils.StringUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.TextWatcherUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimplePaymentFC14Fragment extends BasePaymentFeesFragment implements ProductChooserInterface, RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, FloatLabelDatePiker.DatePikerListener,
        SEPAPaymentDataInterface, InstantPaymentDataInterface, PCPaymentDataInterface, FTPaymentDataInterface,
        EMSOrderNumberInterface, SetFavoriteBeneficiaryInterface, MoreDetailsInterface {

    /**
     * Also supplies a request id: TAG.hashCode() is passed to the payment view model's init, the
     * beneficiaries request and the eligibility check.
     */
    private final static String TAG = "SimplePaymentFC14Fragment";

    /**
     * Each tag names one validation rule on a field widget. replaceExtraValidationForTag and
     * removeAllExtraValidationsForTag then act on that rule alone, so a rule can change with the
     * payment type or bank country without touching the others.
     */
    private final static String AMOUNT_MAX_VALIDATION_TAG = "amount_validation_tag";
    private final static String DESCRIPTION_VALIDATION_TAG = "description_validation_tag";
    private final static String BENEFICIARY_NAME_VALIDATION_TAG = "beneficiary_name_validation_tag";
    private final static String BENEFICIARY_ADDRESS_VALIDATION_TAG = "beneficiary_address_validation_tag";
    private final static String BENEFICIARY_ADDRESS_VICTORIA_TAG = "beneficiary_address_victoria_tag";
    private final static String BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG = "beneficiary_account_length_by_country_validation_tag";
    private final static String BANK_NAME_VALIDATION_TAG = "bank_name_validation_tag";
    private final static String SWIFT_COUNTRY_VALIDATION_TAG = "swift_country_validation_tag";
    private final static String SWIFT_CODE_FORMAT_VALIDATION_TAG = "swift_code_format_validation_tag";
    private final static String SWIFT_LENGTH_VALIDATION_TAG = "swift_length_validation_tag";
    private final static String ORDER_NUMBER_VALIDATION_TAG = "order_number_validation_tag";
    private final static String FISCAL_CODE_VALIDATION_TAG = "fiscal_code_validation_tag";
    private final static String PAYMENT_REFERENCE_VALIDATION_TAG = "payment_reference_validation_tag";
    private final static String ROUTING_NUMBER_VALIDATION_TAG = "routing_number_validation_tag";
    private final static String CURRENCY_VALIDATION_TAG = "currency_validation_tag";

    /**
     * The input filter caps the amount field at 11 raw characters, separators included, while the
     * AMOUNT_MAX_VALIDATION_TAG rule counts digits only. The currency observer passes 11 - 2 = 9
     * to setCurrentAccountCurrency.
     */
    private final static int AMOUNT_MAX_LENGTH = 11;
    private final static int BENEFICIARY_ADDRESS_MAX_LENGTH = 140;
    private final static int ORDER_NUMBER_MAX_LENGTH = 11;
    private final static int SWIFT_MAX_LENGTH = 11;
    private final static int FISCAL_CODE_MIN_LENGTH = 5;
    private final static int FISCAL_CODE_MAX_LENGTH = 13;
    private final static int ROUTING_MAX_LENGTH = 9;
    /**
     * A payment reference is valid either empty or exactly 23 characters long;
     * setupPaymentReferenceNumberViewValidation enforces this.
     */
    private final static int PAYMENT_REFERENCE_LENGTH = 23;
    /**
     * Request code for the beneficiary address book opened from beneficiariesObserver;
     * onActivityResult matches on it before reading the picked beneficiary.
     */
    private final static int SELECT_BENEFICIARY_REQUEST_CODE = 234;

    //Max input lengths
    private final static int BENEFICIARY_NAME_DEFAULT_MAX_LENGTH = 70;
    /**
     * Fallback limits. setupBeneficiaryNameMaxLength can replace the name limits with values from
     * emsLimits, and setupDescriptionValidation can replace the treasury description limit with a
     * positive value from emsLimits, once those limits have arrived.
     */
    private final static int BENEFICIARY_NAME_NON_SEPA_MAX_LENGTH = 105;
    private final static int DESCRIPTION_DEFAULT_LENGTH = 105;
    private final static int DESCRIPTION_TREASURY_LENGTH = 70;
    private final static int DESCRIPTION_SEPA_OR_NON_SEPA_LENGTH = 110;


    //Max allowed spaces in consecutive order
    private static final int inputFieldMaxAllowedSpaces = 3;

    //Allowed special characters
    private static final String beneficiaryNameAllowedSpecialCharacterSet = "/-?().,'+ ";
    /**
     * Like the set above, these strings are used only as arguments to error messages. The
     * characters actually accepted are decided by the matching
     * StringUtils.isCorrect...CharacterInput methods, so editing a set here changes only what the
     * user is told.
     */
    private static final String beneficiaryAddressAllowedSpecialCharacterSet = "/-?().,'+ ";
    private static final String bankNameAllowedSpecialCharacterSet = "/-?().,' +";
    private static final String descriptionAllowedSpecialCharacterSet = "/-?:().,'+ ";
    private static final String beneficiaryAccountAllowedSpecialCharacterSet = "/-";

    @BindView(R.id.rootView)
    protected SuperRelativeLayout rootView;
    @BindView(R.id.continueButton)
    protected MyButton continueButton;

    @BindView(R.id.oneTimePaymentRadioButton)
    protected RadioButton oneTimePaymentRadioButton;
    @BindView(R.id.recurrentPaymentRadioButton)
    protected RadioButton recurrentPaymentRadioButton;
    @BindView(R.id.frequencyOfPaymentRadioGroup)
    protected RadioGroup frequencyOfPaymentRadioGroup;

    @BindView(R.id.beneficiaryAccountEditText)
    protected FloatLabelEditText beneficiaryAccountEditText;
    @BindView(R.id.beneficiaryNameEditText)
    protected FloatLabelEditTextAutoComplete beneficiaryNameEditText;
    @BindView(R.id.beneficiaryCountryDropDown)
    protected SearchablePiker beneficiaryCountryPicker;
    @BindView(R.id.beneficiaryAddressEditText)
    protected FloatLabelEditText beneficiaryAddressEditText;
    /**
     * These three views are driven only by beneficiaryShortNameInfoObserver. The read-only field
     * holds the short name, and either the disclaimer line or the error line is shown under it.
     */
    @BindView(R.id.beneficiary_shortName_info_message)
    protected BTTextView beneficiaryShortNameInfoMessage;
    @BindView(R.id.beneficiary_shortName_info_message_error)
    protected BTTextView beneficiaryShortNameInfoMessageError;
    @BindView(R.id.beneficiaryShortName)
    protected FloatLabelEditText beneficiaryShortName;
    @BindView(R.id.payment_victoria_bank_info_message)
    protected BTTextView paymentVictoriaBankInfoMessage;

    @BindView(R.id.beneficiaryAddressInfo)
    protected BTTextView beneficiaryAddressInfo;

    @BindView(R.id.bankSwiftCodeEditText)
    protected FloatLabelEditText bankSwiftCodeEditText;
    @BindView(R.id.bankCountryPicker)
    protected SearchablePiker bankCountryPicker;
    @BindView(R.id.bankNameEditText)
    protected FloatLabelEditText bankNameEditText;
    @BindView(R.id.routingNumberEditText)
    protected FloatLabelEditText routingNumberEditText;

    @BindView(R.id.saveToFavouritesCheckBox)
    protected CustomCheckBox saveToFavouritesCheckBox;
    @BindView(R.id.favouriteLinearLayout)
    protected LinearLayout favouriteLinearLayout;
    @BindView(R.id.favouriteAliasEditText)
    protected FloatLabelEditText favouriteAliasEditText;
    @BindView(R.id.paymentReferenceNumberEditText)
    protected FloatLabelEditText paymentReferenceNumberEditText;
    @BindView(R.id.orderNumberEditText)
    protected FloatLabelEditText orderNumberEditText;
    @BindView(R.id.descriptionEditText)
    protected FloatLabelEditText descriptionEditText;
    @BindView(R.id.amountEditText)
    protected FloatLabelEditText amountEditText;
    @BindView(R.id.fiscalCodeEditText)
    protected FloatLabelEditText fiscalCodeEditText;

    /**
     * Instant and urgent exclude each other: onCheckedChanged(CompoundButton, boolean) unchecks
     * one box when the other is checked.
     */
    @BindView(R.id.instantPaymentCheckBox)
    protected AppCompatCheckBox instantPaymentCheckBox;
    @BindView(R.id.urgentPaymentCheckBox)
    protected AppCompatCheckBox urgentPaymentCheckBox;

    /**
     * All three view models are obtained with ViewModelProvider(this) in onCreate. They are scoped
     * to this fragment, so they survive view recreation, and they are null before onCreate runs.
     */
    private PrePaymentViewModelInterface prePaymentViewModelInterface;
    private PaymentViewModelInterface paymentViewModel;
    private BeneficiariesViewModel beneficiariesViewModel;

    /**
     * Favourite state held across asynchronous steps. onGetOperationDetailsSuccess fills the
     * source account, the beneficiary and the urgent flag. onProductSelected consumes the first
     * two and clears them once the chooser reports an account.
     */
    private String favoriteSourceAccountNumber;
    private BeneficiaryInterface favoriteBeneficiaryInterface;
    private ScheduledPaymentInterface scheduledPaymentInterface;
    private boolean favoriteIsUrgent;
    /**
     * Set in onCreate when the page data carries a favourite. onProductSelected clears it on first
     * use, so that favourite is applied only once.
     */
    private boolean shouldLoadFavouriteFromPageData;
    /**
     * Captured from the save-to-favourites box when continue is pressed. While it is true,
     * toggling the box tells the view model whether to ignore the beneficiary update, depending on
     * whether the alias is empty. resetUI sets it back to false.
     */
    private boolean userIsChangingFavourite;
    /**
     * The inverse of the isOpenedAccount LiveData value. While true, continue puts an error on the
     * account field instead of starting the save and payment steps.
     */
    private boolean isBtDestinationAccountClosed;
    private String alisOfBeneficiarySelectedFromList;

    /**
     * Taken in onAttachFragment from the attached child that implements ClearErrorsInterface.
     * resetUI calls it so the schedule child's errors are cleared along with this form's.
     */
    private ClearErrorsInterface clearErrorsInterface;

    /**
     * Holds the latest non-null limits. The name and description length setups read it the next
     * time they run; until limits arrive, those setups use the constants.
     */
    private PaymentLimitsResponse emsLimits;

    private Unbinder unbinder;

    /**
     * Sets the title, toolbar icons and back arrow before inflating the layout. The back arrow
     * acts only while an activity is attached, and it routes to onBackPressed.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setActionBarTitle(getResources().getString(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxName()));
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                SimplePaymentFC14Fragment.this.onBackPressed();
            }
        });
        return inflater.inflate(R.layout.fragment_payments, container, false);
    }

    /**
     * Receives the result of the destination check started in handleBeneficiaryIban. An ineligible
     * account tagged "OWN" redirects to the same-bank transfer page, carrying the typed account
     * and the customer product from getData(). One tagged "UTILITIES" redirects to utility
     * payments. Both redirects return early. Every other result, eligible or not, stores the typed
     * IBAN in the payment view model.
     */
    private final Observer<PrePaymentViewModel.EligibleForExternalPayment> eligibleForExternalPaymentObserver = eligibleForExternalPayment -> {
        if (eligibleForExternalPayment != null) {
            final boolean isEligible = eligibleForExternalPayment.isEligible();
            if (!isEligible) {
                if (eligibleForExternalPayment.getTag().equals("OWN")) {
                    showDialogTopWarningMessage(getString(R.string.payment_transfers_internal_redirect));
                    PageData pageData = new PageData(null, beneficiaryAccountEditText.getText(), (CustomerProduct) eligibleForExternalPayment.getData(), null);
                    redirectToScreen("sameBankTransferPage", pageData);
                    return;
                } else if (eligibleForExternalPayment.getTag().equals("UTILITIES")) {
                    showDialogTopWarningMessage(getString(R.string.payment_transfers_utility_redirect));
                    redirectToScreen("utilityPaymentsPage", null);
                    return;
                }
            }
            if (paymentViewModel != null)
                paymentViewModel.setBeneficiaryIBAN(beneficiaryAccountEditText.getText());
        }
    };

    private final Observer<BicDetailsResponse.Item> bicDetailsObserver = this::setupBankViewForBicDetails;

    /**
     * Sorts countries by name ignoring case and installs a filter that lowercases each item's text
     * and looks for the search text inside it, then fills the picker with the first item selected.
     * The country to preselect comes from the favourite beneficiary's ISO code if a favourite is
     * set; otherwise it comes from the BIC details' country when the view model has SEPA details.
     * With neither, the first item stays selected.
     */
    private final Observer<List<GetPaymentCountriesResponse.Item>> beneficiaryCountriesListObserver = new Observer<List<GetPaymentCountriesResponse.Item>>() {
        @Override
        public void onChanged(List<GetPaymentCountriesResponse.Item> list) {
            if (list != null) {
                Collections.sort(list, (item, item2) -> item.getName().compareToIgnoreCase(item2.getName()));
                beneficiaryCountryPicker.setFilterCondition((o, s) -> o.toString().toLowerCase().contains(s));
                beneficiaryCountryPicker.setItemsWithFirstItemSelected(list, getChildFragmentManager());

                String beneficiaryISOCode = null;

                BeneficiaryInterface beneficiaryInterface = paymentViewModel.getFavoriteBeneficiary().getValue();
                if (beneficiaryInterface != null) {
                    beneficiaryISOCode = beneficiaryInterface.getBeneficiaryCountryISOCode();
                } else {
                    BicDetailsResponse.Item sepaBankDetail = paymentViewModel.getBicDetails().getValue();
                    if (sepaBankDetail != null && paymentViewModel.hasSepaDetails()) {
                        beneficiaryISOCode = sepaBankDetail.getCountryCode();
                    }
                }

                if (beneficiaryISOCode != null) {
                    setCountryDropDownSelectedPosition(beneficiaryISOCode, list, beneficiaryCountryPicker);
                }

            }

        }
    };

    /**
     * Sorts and filters the bank country picker the same way. The BIC details' country is applied
     * only when the picker has no selection and a favourite beneficiary is set.
     */
    private final Observer<List<GetPaymentCountriesResponse.Item>> beneficiaryBankCountriesListObserver = new Observer<List<GetPaymentCountriesResponse.Item>>() {
        @Override
        public void onChanged(List<GetPaymentCountriesResponse.Item> list) {
            if (list != null) {
                Collections.sort(list, (item, item2) -> item.getName().compareToIgnoreCase(item2.getName()));

                bankCountryPicker.setFilterCondition((o, s) -> o.toString().toLowerCase().contains(s));
                bankCountryPicker.setItemsWithFirstItemSelected(list, getChildFragmentManager());

                if (bankCountryPicker.getSelectedObject() == null && paymentViewModel.getFavoriteBeneficiary().getValue() != null) {
                    BicDetailsResponse.Item bicDetailsResponse = paymentViewModel.getBicDetails().getValue();
                    if (bicDetailsResponse != null) {
                        String countryCode = bicDetailsResponse.getCountryCode();
                        setCountryDropDownSelectedPosition(countryCode, list, bankCountryPicker);
                    }
                }
            }
        }
    };

    /**
     * Null values are skipped, so the last limits received stay in emsLimits.
     */
    private final Observer<PaymentLimitsResponse> emsLimitsObserver = new Observer<PaymentLimitsResponse>() {
        @Override
        public void onChanged(PaymentLimitsResponse paymentLimitsResponse) {
            if (paymentLimitsResponse != null) {
                emsLimits = paymentLimitsResponse;
            }
        }
    };

    /**
     * An inactive bank disables continue and puts an error on the bank name; an active bank
     * re-enables continue. Null changes neither.
     */
    private final Observer<Boolean> isRoBankActiveObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isActive) {
            if (isActive != null) {
                continueButton.setEnabled(isActive);
                if (!isActive) {
                    bankNameEditText.setError(getString(R.string.payment_transfers_bank_not_active));
                }
            }
        }
    };

    /**
     * Copies the order number into the field, where getEMSOrderNumber reads it back when the view
     * model asks.
     */
    private final Observer<Long> orderNumberObserver = new Observer<Long>() {
        @Override
        public void onChanged(Long aLong) {
            if (aLong != null)
                orderNumberEditText.setText(String.valueOf(aLong));
        }
    };

    /**
     * Fee types are passed to setAvailableFeeTypes, which this fragment inherits from
     * BasePaymentFeesFragment.
     */
    private final Observer<List<FeeTypeResponse.Item>> feeTypesObserver = this::setAvailableFeeTypes;
    /**
     * Only false shows the error banner; continue stays enabled either way.
     */
    private final Observer<Boolean> canBeCreditedObserver = canBeCredited -> {
        if (canBeCredited != null) {
            if (!canBeCredited) {
                showDialogTopErrorMessage(getString(R.string.payment_transfers_destination_account_cannot_be_credited));
            }
        }
    };

    /**
     * Reconfigures the amount field on every currency change: sets the currency and passes 9 (11 -
     * 2) plus the currency's default fraction digits, for example 2 for EUR and 0 for JPY. The
     * decimals rule is removed by its tag before a new one is added, so only one exists at a time,
     * and any typed amount is reformatted. Currency.getInstance needs a valid ISO 4217 code.
     */
    private final Observer<String> currencyObserver = new Observer<String>() {
        @Override
        public void onChanged(String currency) {
            amountEditText.setCurrency(currency);
            amountEditText.setCurrentAccountCurrency(currency, AMOUNT_MAX_LENGTH - 2, Currency.getInstance(currency).getDefaultFractionDigits());
            amountEditText.removeExtraValidation(CURRENCY_VALIDATION_TAG);
            amountEditText.addExtraValidation(new ValidationObject(view -> {
                return paymentViewModel.isCurrencyValid(amountEditText.getText());
            }, String.format(getResources().getString(R.string.payment_transfers_too_many_decimals_for_currency), currency, Currency.getInstance(currency).getDefaultFractionDigits()), CURRENCY_VALIDATION_TAG));

            if (!TextUtils.isEmpty(amountEditText.getText())) {
                amountEditText.setText(FormatterClass.formatAmount(amountEditText.getText(), amountEditText.getCurrency()));
            }
        }
    };

    /**
     * The short name appears only when the info carries text, and its field is always disabled. On
     * an error, the field is emptied, marked with a blank fake error, and the text is shown in the
     * error line as HTML with clickable links. Otherwise the text is the short name itself, and
     * the disclaimer from EMS resource TRXB0124/AbbrNameDisclaimer is shown under it. Without
     * text, all three views are hidden and the field is emptied.
     */
    private final Observer<BeneficiaryShortNameInfo> beneficiaryShortNameInfoObserver = new Observer<BeneficiaryShortNameInfo>() {
        @Override
        public void onChanged(BeneficiaryShortNameInfo info) {
            if (info != null && !TextUtils.isEmpty(info.getNameOrMessageToDisplay())) {
                beneficiaryShortName.setHint(getEMSResource("TRXB0124", "BenefShortName"));

                beneficiaryShortNameInfoMessage.setVisibility(View.GONE);
                beneficiaryShortNameInfoMessageError.setVisibility(View.GONE);
                beneficiaryShortName.clearFakeError();
                beneficiaryShortName.setVisibility(View.VISIBLE);
                beneficiaryShortName.setEnabled(false);
                if (info.isError()) {
                    beneficiaryShortName.setText("");
                    beneficiaryShortName.setFakeError("");
                    beneficiaryShortNameInfoMessageError.setVisibility(View.VISIBLE);
                    beneficiaryShortNameInfoMessageError.setText(TextAppearanceUtils.trim(Html.fromHtml(info.getNameOrMessageToDisplay())));
                    beneficiaryShortNameInfoMessageError.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    beneficiaryShortName.setText(info.getNameOrMessageToDisplay());

                    beneficiaryShortNameInfoMessage.setVisibility(View.VISIBLE);
                    beneficiaryShortNameInfoMessage.setText(TextAppearanceUtils.trim(Html.fromHtml(getEMSResource("TRXB0124", "AbbrNameDisclaimer"))));
                    beneficiaryShortNameInfoMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }

            } else {
                beneficiaryShortName.setVisibility(View.GONE);
                beneficiaryShortNameInfoMessage.setVisibility(View.GONE);
                beneficiaryShortNameInfoMessageError.setVisibility(View.GONE);
                beneficiaryShortName.setText("");
            }
        }
    };

    /**
     * A favourite beneficiary fills the form. Instant support toggles the instant box, with null
     * treated as unsupported. A payment type change reshapes the whole form through
     * setupFieldsVisibility.
     */
    private final Observer<BeneficiaryInterface> favoriteBeneficiaryObserver = this::setupViewsWithBeneficiaryData;

    private final Observer<Boolean> supportsInstantPaymentObserver = supported -> setupVisibilityOfInstantPaymentCheckBox(supported != null && supported);

    private final Observer<String> paymentTypeObserver = this::setupFieldsVisibility;

    /**
     * A non-null fee quote triggers building the request. The schedule comes from the attached
     * child when there is one and is null otherwise. paymentFeeRequestObserver reacts when the
     * request LiveData changes.
     */
    private final Observer<FeeResponse.Item> commissionObserver = new Observer<FeeResponse.Item>() {
        @Override
        public void onChanged(FeeResponse.Item item) {
            if (item != null) {
                Schedule schedule = scheduledPaymentInterface != null ? scheduledPaymentInterface.getSchedule() : null;
                paymentViewModel.buildPaymentRequest(schedule);
            }
        }
    };

    private final Observer<Boolean> isAccountOpened = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isOpened) {
            if (isOpened != null) {
                isBtDestinationAccountClosed = !isOpened;
            }
        }
    };

    /**
     * A non-empty list adds an address-book action to the name field; otherwise the action is
     * removed. The action opens BeneficiariesActivity filtered by the selected currency. The
     * autocomplete adapter gets a new ArrayList holding the list's items, and picking a suggestion
     * runs handleBeneficiarySelection with the adapter's item at that index.
     */
    private final Observer<List<BeneficiariesResponse.Item>> beneficiariesObserver = new Observer<List<BeneficiariesResponse.Item>>() {
        @Override
        public void onChanged(List<BeneficiariesResponse.Item> beneficiariesList) {
            if (beneficiariesList != null && !beneficiariesList.isEmpty()) {
                beneficiaryNameEditText.setImageAction(R.drawable.ic_address_book, beneficiaryNameEditText.getHint(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click can arrive after the fragment has left its activity, so the
                        // intent is built and started only while the fragment is added and not
                        // detached.
                        if (isAdded() && !isDetached()) {
                            Intent beneficiariesActivityIntent = new Intent(getContext(), BeneficiariesActivity.class);
                            beneficiariesActivityIntent.putExtra("selected_currency", paymentViewModel.getCurrency().getValue());
                            startActivityForResult(beneficiariesActivityIntent, SELECT_BENEFICIARY_REQUEST_CODE);
                        }
                    }
                });
            } else {
                beneficiaryNameEditText.removeImageAction();
            }

            BeneficiariesAutoCompleteAdapter adapter = new BeneficiariesAutoCompleteAdapter(getActivity(), R.layout.item_title_subtitle_beneficiaries, new ArrayList<>(beneficiariesList));
            beneficiaryNameEditText.setAutoCompleteAdapter(adapter, (view, view1, index, id) -> handleBeneficiarySelection((BeneficiariesResponse.Item) view.getAdapter().getItem(index)));
        }
    };

    /**
     * Every change of the payment request opens the confirmation. navigateToConfirmation rereads
     * the current value and does nothing when it is null.
     */
    private final Observer<BasePaymentFeeRequest> paymentFeeRequestObserver = paymentFeeRequest -> {
        navigateToConfirmation();
    };

    /**
     * Each getter builds a new watcher and stores it in its field before returning it, so resetUI
     * can remove exactly the instance that was added and then attach a fresh one. An emptied
     * account field resets the payment view model.
     */
    private TextWatcher getBeneficiaryAccountEditTextTextWatcher() {
        return beneficiaryAccountEditTextTextWatcher = TextWatcherUtils.generateAfterTextChanged(editable -> {
            if (editable.toString().isEmpty()) {
                reset();
            }
        });
    }

    /**
     * The swift watcher reruns setupBankSwiftCodeValidation on every edit, and the amount watcher
     * below refreshes instant visibility on every edit.
     */
    private TextWatcher getBankSwiftCodeEditTextTextWatcher() {
        return bankSwiftCodeEditTextTextWatcher = TextWatcherUtils.generateAfterTextChanged(editable -> {
            setupBankSwiftCodeValidation();
        });
    }

    private TextWatcher getAmountEditTextTextWatcher() {
        return bankAmountEditTextTextWatcher = TextWatcherUtils.generateAfterTextChanged(editable -> {
            setupInstantRadioVisibility();
        });
    }

    private TextWatcher bankAmountEditTextTextWatcher;
    private TextWatcher beneficiaryAccountEditTextTextWatcher;
    private TextWatcher bankSwiftCodeEditTextTextWatcher;

    /**
     * While loading is shown, the beneficiary name field is also stopped from opening its dialog,
     * until the hide handler below clears that flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowLoadingEvent(BaseModelClient.ShowLoadingEvent event) {
        beneficiaryNameEditText.setPreventShowDialog(true);
        rootView.showLoadingView();
    }

    /**
     * Hides the loader only when no task for COMPONENT_TAG is pending and the product chooser
     * already has its product list; otherwise the loader stays up. hideLoading goes through this
     * method, so it follows the same conditions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHideLoadingEvent(BaseModelClient.HideLoadingEvent event) {
        ProductChooserFragment fragment = (ProductChooserFragment) getFragmentAtLayoutId(R.id.contentFrameLayout);
        if (!BaseModel.existPendingTasks(COMPONENT_TAG) && fragment != null && fragment.getCustomerProductsList() != null) {
            rootView.hideLoadingView();
            beneficiaryNameEditText.setPreventShowDialog(false);
        }
    }

    /**
     * Empty messages are dropped. A limits failure offers a retry that requests the limits again,
     * and a beneficiaries failure shows nothing. Any other tag, or no tag, shows the message as an
     * error banner.
     */
    @Subscribe
    public void handleErrorMessageEvent(PaymentViewModelFC14.OnErrorMessage event) {
        if (TextUtils.isEmpty(event.getErrorMessage()))
            return;

        if (event.getTag() != null) {
            switch (event.getTag()) {
                case "LIMITS_SERVICE_FAIL_TAG":
                    showAlertOfRetry(getString(R.string.error_generic_server_error_message), () -> {
                        paymentViewModel.requestPaymentLimits();
                    });
                    return;
                case "BENEFICIARIES_SERVICE_FAIL_TAG":
                    return;
            }
        }

        showDialogTopErrorMessage(event.getErrorMessage());
    }

    /**
     * Shows the error, then clears and restores the account text. The empty intermediate value
     * gives the account watcher a chance to call reset(), so the view model state is dropped while
     * the user's text stays in the field.
     */
    @Subscribe
    public void handleOnShortAccountFailed(PaymentViewModelFC14.OnShortAccountNumberFailed failed) {
        showDialogTopErrorMessage(failed.getErrorMessage());
        final String restoreText = beneficiaryAccountEditText.getText();
        beneficiaryAccountEditText.setText(null);
        beneficiaryAccountEditText.setText(restoreText);
    }

    /**
     * For US or Canada, the routing field is shown with a 9-character filter, and its rule accepts
     * empty text or exactly 9 characters; other countries hide it. Every branch below installs its
     * swift rule under SWIFT_LENGTH_VALIDATION_TAG, so each event replaces the previous swift
     * rule.
     */
    @Subscribe
    public void handleBankCountrySelection(PaymentViewModelFC14.OnExceptionISOCountrySelected event) {
        if (event != null) {

            if (event.isUS() || event.isCanada()) {
                routingNumberEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(ROUTING_MAX_LENGTH)});
                routingNumberEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                            String routing = ((FloatLabelEditText) view).getText();
                            return (TextUtils.isEmpty(routing)) || (!TextUtils.isEmpty(routing) && routing.length() == ROUTING_MAX_LENGTH);
                        }, getString(R.string.payment_transfers_routing_number_error, ROUTING_MAX_LENGTH), ROUTING_NUMBER_VALIDATION_TAG), ROUTING_NUMBER_VALIDATION_TAG);
                routingNumberEditText.setVisibility(View.VISIBLE);
            } else {
                routingNumberEditText.setVisibility(View.GONE);
            }

            if (event.isCanada()) {
                bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                            String swiftCode = ((FloatLabelEditText) view).getText();
                            return !TextUtils.isEmpty(swiftCode);
                        }, getString(R.string.payment_transfers_swift_error),
                        SWIFT_LENGTH_VALIDATION_TAG), SWIFT_LENGTH_VALIDATION_TAG);
            } else if (event.isUS() && PaymentsHelper.isUSDCurrency(amountEditText.getCurrency())) {
                // The three alternatives together reject only the case where both values are
                // empty. For example, swift "" with routing "123456789" passes, and both empty
                // fails. This rule applies only to a US bank with a USD amount; Canada and all
                // other countries require a swift code.
                bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                            String swiftCodeValue = ((FloatLabelEditText) view).getText();
                            String routingCodeValue = routingNumberEditText.getText();
                            return (TextUtils.isEmpty(swiftCodeValue) && !TextUtils.isEmpty(routingCodeValue))
                                    || (!TextUtils.isEmpty(swiftCodeValue) && TextUtils.isEmpty(routingCodeValue))
                                    || (!TextUtils.isEmpty(swiftCodeValue) && !TextUtils.isEmpty(routingCodeValue));
                        }, getString(R.string.payment_transfers_swift_us_error),
                        SWIFT_LENGTH_VALIDATION_TAG), SWIFT_LENGTH_VALIDATION_TAG);
            } else {
                bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                            String swiftCode = ((FloatLabelEditText) view).getText();
                            return !TextUtils.isEmpty(swiftCode);
                        }, getString(R.string.payment_transfers_swift_error),
                        SWIFT_LENGTH_VALIDATION_TAG), SWIFT_LENGTH_VALIDATION_TAG);
            }
        }
    }

    /**
     * The rule returns the match result the event carried, so it keeps that fixed answer until the
     * next event replaces it. Running the validations at once shows or clears the error
     * immediately.
     */
    @Subscribe
    public void handleSwiftCountry(PaymentViewModelFC14.OnSwiftCountryMatch event) {
        bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> event.swiftCountryMatches(),
                getString(R.string.payment_transfers_swift_country_error),
                SWIFT_COUNTRY_VALIDATION_TAG), SWIFT_COUNTRY_VALIDATION_TAG);
        bankSwiftCodeEditText.executeValidations();
    }

    /**
     * A mismatch installs a length rule for the reported IBAN length and runs validations to show
     * the error. A match installs the same rule but clears the error instead. An unknown length
     * removes the rule.
     */
    @Subscribe
    public void handleSwiftCodeLengthMismatch(PaymentViewModelFC14.OnIBANLengthMismatch event) {
        handleIBANLengthEvent(event);
        beneficiaryAccountEditText.executeValidations();
    }

    @Subscribe
    public void handleSwiftCodeLengthMatch(PaymentViewModelFC14.OnIBANLengthMatch event) {
        handleIBANLengthEvent(event);
        beneficiaryAccountEditText.clearError();
    }

    @Subscribe
    public void handleSwiftCodeLengthNotKnown(PaymentViewModelFC14.OnIBANLengthNotKnown event) {
        beneficiaryAccountEditText.removeAllExtraValidationsForTag(BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG);
        beneficiaryAccountEditText.clearError();
    }

    @Subscribe
    public void handleOnNonSEPADueToUrgentSelected(PaymentViewModelFC14.OnNonSEPADueToUrgentSelected event) {
        showDialogTopWarningMessage(getString(R.string.payment_transfers_non_sepa_warning));
    }

    @Subscribe
    public void handleOnNonInstantPaymentDueToUrgentSelected(PaymentViewModelFC14.OnNonInstantDueToUrgentSelected event) {
        showDialogTopWarningMessage(getString(R.string.payment_transfers_insta_warning));
    }

    /**
     * Starts the payment only when the schedule child supplies a schedule; without one, the event
     * has no effect.
     */
    @Subscribe
    public void handleStartPayment(PaymentViewModelFC14.OnBeneficiaryServiceReturned event) {
        Schedule schedule = scheduledPaymentInterface != null ? scheduledPaymentInterface.getSchedule() : null;
        if (schedule != null) {
            paymentViewModel.setSchedule(schedule);
            paymentViewModel.startPayment(beneficiaryAccountEditText.getText());
        }
    }

    @Subscribe
    public void handleBeneficiaryAlreadyExists(PaymentViewModelFC14.OnBeneficiaryAlreadyExists event) {
        favouriteAliasEditText.setError(event.getErrorMessage());
    }

    /**
     * A different IBAN reported by the view model is processed again, the same way as when the
     * account field loses focus.
     */
    @Subscribe
    public void handleOnDifferentBeneficiaryIbanDetected(PaymentViewModelFC14.OnDifferentBeneficiaryIbanDetected event) {
        handleBeneficiaryIban();
    }

    /**
     * The rule passes when the account text's length equals the reported length. For example, a
     * reported 24 rejects a 22-character entry, with a message naming 24.
     */
    private void handleIBANLengthEvent(PaymentViewModelFC14.OnIbanLengthCheckInterface event) {
        beneficiaryAccountEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                    return beneficiaryAccountEditText.getText().length() == event.ibanLength();
                },
                getString(R.string.payment_transfers_iban_length_mismatch_android, event.ibanLength()),
                BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG), BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG);
    }

    /**
     * When the destination account is closed, continue only puts an error on the account field.
     * Otherwise focus is cleared from the field being edited, the favourite choice is captured,
     * and the save-beneficiary step begins. The later steps come back through handleStartPayment,
     * commissionObserver and paymentFeeRequestObserver.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.continueButton:
                if (!isBtDestinationAccountClosed) {
                    clearInputFieldsFocus();
                    userIsChangingFavourite = saveToFavouritesCheckBox.isChecked();
                    paymentViewModel.requestSaveBeneficiaryIfNeeded();
                } else {
                    beneficiaryAccountEditText.setError(getString(R.string.payment_transfers_bank_closed));
                }
                break;
        }
    }

    /**
     * Only focus loss is handled. The account field reprocesses the IBAN, and the swift field
     * stores the BIC. The amount field formats, validates and stores the amount; it then hides the
     * instant box when a non-empty amount fails the instant limit, and otherwise sets the box from
     * instant support.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.beneficiaryAccountEditText:
                if (!hasFocus && beneficiaryAccountEditText != null) {
                    handleBeneficiaryIban();
                }
                break;
            case R.id.amountEditText:
                if (!hasFocus && amountEditText != null) {
                    if (!TextUtils.isEmpty(amountEditText.getText()))
                        amountEditText.setText(FormatterClass.formatAmount(amountEditText.getText(), amountEditText.getCurrency()));
                    amountEditText.executeValidations();
                    BigDecimal amount = getAmount();
                    paymentViewModel.setAmount(amount);
                    if (!TextUtils.isEmpty(amountEditText.getText()) && !paymentViewModel.isValidInstantPaymentAmount(amount)) {
                        instantPaymentCheckBox.setVisibility(View.GONE);
                    } else {
                        Boolean isSupportingInstant = paymentViewModel.supportsInstantPayment().getValue();
                        setupVisibilityOfInstantPaymentCheckBox(isSupportingInstant != null ? isSupportingInstant : false);
                    }
                }
                break;
            case R.id.bankSwiftCodeEditText:
                if (!hasFocus && bankSwiftCodeEditText != null) {
                    paymentViewModel.setBicCode(bankSwiftCodeEditText.getText());
                }
                break;
        }
    }

    /**
     * Sets the text, then processes it as if focus had left the field.
     */
    private void setupBeneficiaryIban(String iban) {
        beneficiaryAccountEditText.setText(iban);
        handleBeneficiaryIban();
    }

    /**
     * The trimmed text is written back so the validations see it. The country length rule is
     * removed first, so a rule left from an earlier IBAN cannot block this one. If the remaining
     * rules pass, the eligibility check starts, and its answer arrives in
     * eligibleForExternalPaymentObserver. Empty text does nothing.
     */
    private void handleBeneficiaryIban() {
        final String beneficiaryIban = beneficiaryAccountEditText.getText().trim();
        if (!TextUtils.isEmpty(beneficiaryIban)) {
            beneficiaryAccountEditText.setText(beneficiaryIban);
            beneficiaryAccountEditText.removeAllExtraValidationsForTag(BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG);
            if (beneficiaryAccountEditText.executeValidations() && prePaymentViewModelInterface != null) {
                prePaymentViewModelInterface.checkIsDestinationAccountEligibleForExternalPayment(getContext(), TAG.hashCode(), getCustomerProductList(), beneficiaryIban);
            }
        }
    }

    /**
     * Swaps the schedule child inside paymentDetailsFrameLayout, and onAttachFragment then picks
     * up its interfaces. The one-time child is told whether scheduling is allowed for payments.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedRadioButton) {
        ScheduleWithNotificationFragment nextFragment = null;
        String tag = null;
        if (checkedRadioButton == R.id.oneTimePaymentRadioButton) {
            nextFragment = OneTimePaymentFragment.newInstance(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId(), getTransactionAllowSchedule(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId()));
            tag = OneTimePaymentFragment.TAG;
        } else if (checkedRadioButton == R.id.recurrentPaymentRadioButton) {
            nextFragment = new RecurrentPaymentFragment();
            tag = RecurrentPaymentFragment.TAG;
        }
        replaceContentWithFragment(nextFragment, R.id.paymentDetailsFrameLayout, tag, false);
    }

    /**
     * Checking one box unchecks the other, which fires this listener again for that box with
     * false. For example, checking instant while urgent is checked calls
     * onUrgentCheckedChanged(false) before onInstantCheckedChanged(true).
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.instantPaymentCheckBox:
                if (checked) {
                    urgentPaymentCheckBox.setChecked(false);
                }
                if (paymentViewModel != null) {
                    paymentViewModel.onInstantCheckedChanged(checked);
                }
                break;
            case R.id.urgentPaymentCheckBox:
                if (checked) {
                    instantPaymentCheckBox.setChecked(false);
                }
                if (paymentViewModel != null) {
                    paymentViewModel.onUrgentCheckedChanged(checked);
                }
                break;
        }
    }

    /**
     * Children are wired as they attach. The one-time child reports dates to this fragment. Any
     * child with the schedule or clear-errors interface overwrites the stored reference, so the
     * child attached last is the one used.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof OneTimePaymentFragment) {
            ((OneTimePaymentFragment) childFragment).setOnDateSetListener(this);
        }

        if (childFragment instanceof ScheduledPaymentInterface) {
            scheduledPaymentInterface = (ScheduledPaymentInterface) childFragment;
        }

        if (childFragment instanceof ClearErrorsInterface) {
            clearErrorsInterface = (ClearErrorsInterface) childFragment;
        }
    }

    /**
     * Runs in order: verify the transaction, load the favourite, note a page-data favourite, and
     * add the product chooser only on a fresh start, because a restored child fragment manager
     * recreates it. Then the view models are created and the first requests are fired. The EMS
     * keys requested here are the ones getEMSResource looks up later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId(), COMPONENT_TAG);
        getFavourite();
        String selectedProductNumber = null;
        PageData pageData = getPageData();
        if (pageData != null) {

            if (pageData.getFavourite() != null) {
                shouldLoadFavouriteFromPageData = true;
            }

            selectedProductNumber = pageData.getSelectedProductNumber();
        }

        if (savedInstanceState == null) {
            replaceNowContentWithFragment(ProductChooserFragment.newInstance(new ProductChooserConfig().setTitle(getResources().getString(R.string.payment_transfers_payments_from)).setSelectorTitle(getString(R.string.payments_selected_account)).setProductNumberSelected(selectedProductNumber).setTransactionId(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId()).setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId())), null, false);
        }

        prePaymentViewModelInterface = new ViewModelProvider(this).get(PrePaymentViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModelFC14.class);

        List<GenericEMSResourceItem> emsKeys = new ArrayList<>();
        emsKeys.add(new GenericEMSResourceItem("JS", "BTCnpValidation"));
        emsKeys.add(new GenericEMSResourceItem("JS", "BTFiscalCodeValidation"));
        emsKeys.add(new GenericEMSResourceItem("TRXB0124", "InfoDisclaimer"));
        emsKeys.add(new GenericEMSResourceItem("TRXB0124", "BenefShortName"));
        emsKeys.add(new GenericEMSResourceItem("TRXB0124", "AbbrNameDisclaimer"));
        paymentViewModel.init(getContext(), TAG.hashCode());
        paymentViewModel.requestEMSResources(emsKeys);
        // This fragment serves as all four payment data interfaces, plus the order-number and
        // favourite interfaces; the view model reads the form through them.
        paymentViewModel.setupPaymentDataInterface(this, this, this, this);
        paymentViewModel.setupEMSOrderNumberInterface(this);
        paymentViewModel.setupFavouriteBeneficiaryInterface(this);
        paymentViewModel.requestGetEMSOrderNumber();
        paymentViewModel.requestPaymentLimits();

        beneficiariesViewModel = new ViewModelProvider(this).get(BeneficiariesViewModel.class);

    }

    /**
     * Views are bound here, so view fields can be used only from this point until onDestroyView.
     * Validations are first set up for a null payment type, and setupFieldsVisibility reshapes
     * them once a type arrives.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        setActionBarTitle(getResources().getString(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxName()));
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                SimplePaymentFC14Fragment.this.onBackPressed();
            }
        });

        // Recurrent payments are offered only when the payments transaction allows scheduling.
        boolean allowSchedule = getTransactionAllowSchedule(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId());
        recurrentPaymentRadioButton.setVisibility(allowSchedule ? View.VISIBLE : View.GONE);

        beneficiaryAccountEditText.getEditText().addTextChangedListener(getBeneficiaryAccountEditTextTextWatcher());
        bankSwiftCodeEditText.getEditText().addTextChangedListener(getBankSwiftCodeEditTextTextWatcher());
        amountEditText.getEditText().addTextChangedListener(getAmountEditTextTextWatcher());

        // Choosing a bank country first clears focus from the swift field, then passes the country
        // to the view model.
        bankCountryPicker.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                if (paymentViewModel != null && item != null) {
                    bankSwiftCodeEditText.clearFocus();
                    paymentViewModel.onSelectedBankCountry((GetPaymentCountriesResponse.Item) item);
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });

        setupBeneficiaryNameMaxLength(null);
        setupBeneficiaryAddressValidation(null);
        setupBankSwiftCodeLengthValidation();
        setupBankNameValidation();
        setupOrderNumberMaxValidation();
        setupAmountValidation();
        setupBeneficiaryAccountValidation();
        setupDescriptionValidation(null);

        // The group listener has to be in place before the one-time button is checked at the end
        // of this method, so that check loads OneTimePaymentFragment.
        frequencyOfPaymentRadioGroup.setOnCheckedChangeListener(this);
        // Alias visibility follows the box. The view model's ignore flag changes here only after
        // continue has captured the user's choice.
        saveToFavouritesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (userIsChangingFavourite) {
                paymentViewModel.setNeedToIgnoreBeneficiaryUpdate(TextUtils.isEmpty(favouriteAliasEditText.getText()));
            }
            favouriteAliasEditText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        instantPaymentCheckBox.setOnCheckedChangeListener(this);
        urgentPaymentCheckBox.setOnCheckedChangeListener(this);

        continueButton.setOnClickListener(this);
        continueButton.setTargetGroup((ViewGroup) view);

        // Fires onCheckedChanged(RadioGroup, int), which places the one-time schedule child.
        oneTimePaymentRadioButton.setChecked(true);
    }

    /**
     * Registration is guarded because EventBus throws on a second registration of the same
     * subscriber. Each observer is a field reused across view recreation, and LiveData rejects the
     * same observer under a different lifecycle owner, so it is removed before observing again.
     * All observers stop with the view lifecycle.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        prePaymentViewModelInterface.getIsDestinationAccountEligibleForExternalPayment().removeObserver(eligibleForExternalPaymentObserver);
        prePaymentViewModelInterface.getIsDestinationAccountEligibleForExternalPayment().observe(getViewLifecycleOwner(), eligibleForExternalPaymentObserver);

        paymentViewModel.getBicDetails().removeObserver(bicDetailsObserver);
        paymentViewModel.getBicDetails().observe(getViewLifecycleOwner(), bicDetailsObserver);
        paymentViewModel.getBeneficiaryCountriesList().removeObserver(beneficiaryCountriesListObserver);
        paymentViewModel.getBeneficiaryCountriesList().observe(getViewLifecycleOwner(), beneficiaryCountriesListObserver);
        paymentViewModel.getBankCountriesList().removeObserver(beneficiaryBankCountriesListObserver);
        paymentViewModel.getBankCountriesList().observe(getViewLifecycleOwner(), beneficiaryBankCountriesListObserver);
        paymentViewModel.getEMSLimits().removeObserver(emsLimitsObserver);
        paymentViewModel.getEMSLimits().observe(getViewLifecycleOwner(), emsLimitsObserver);

        paymentViewModel.isROBeneficiaryBankActive().removeObserver(isRoBankActiveObserver);
        paymentViewModel.isROBeneficiaryBankActive().observe(getViewLifecycleOwner(), isRoBankActiveObserver);

        paymentViewModel.getOrderNumber().removeObserver(orderNumberObserver);
        paymentViewModel.getOrderNumber().observe(getViewLifecycleOwner(), orderNumberObserver);

        paymentViewModel.getFeeTypes().removeObserver(feeTypesObserver);
        paymentViewModel.getFeeTypes().observe(getViewLifecycleOwner(), feeTypesObserver);

        paymentViewModel.getCanBeCredited().removeObserver(canBeCreditedObserver);
        paymentViewModel.getCanBeCredited().observe(getViewLifecycleOwner(), canBeCreditedObserver);

        paymentViewModel.getCurrency().removeObserver(currencyObserver);
        paymentViewModel.getCurrency().observe(getViewLifecycleOwner(), currencyObserver);

        paymentViewModel.getBeneficiaryShortNameInfo().removeObserver(beneficiaryShortNameInfoObserver);
        paymentViewModel.getBeneficiaryShortNameInfo().observe(getViewLifecycleOwner(), beneficiaryShortNameInfoObserver);

        paymentViewModel.getFavoriteBeneficiary().removeObserver(favoriteBeneficiaryObserver);
        paymentViewModel.getFavoriteBeneficiary().observe(getViewLifecycleOwner(), favoriteBeneficiaryObserver);

        paymentViewModel.supportsInstantPayment().removeObserver(supportsInstantPaymentObserver);
        paymentViewModel.supportsInstantPayment().observe(getViewLifecycleOwner(), supportsInstantPaymentObserver);

        paymentViewModel.getPaymentType().removeObserver(paymentTypeObserver);
        paymentViewModel.getPaymentType().observe(getViewLifecycleOwner(), paymentTypeObserver);

        paymentViewModel.getCommission().removeObserver(commissionObserver);
        paymentViewModel.getCommission().observe(getViewLifecycleOwner(), commissionObserver);

        paymentViewModel.isOpenedAccount().removeObserver(isAccountOpened);
        paymentViewModel.isOpenedAccount().observe(getViewLifecycleOwner(), isAccountOpened);

        beneficiariesViewModel.getFilteredMutableLiveData().removeObserver(beneficiariesObserver);
        beneficiariesViewModel.getFilteredMutableLiveData().observe(getViewLifecycleOwner(), beneficiariesObserver);

        paymentViewModel.getPaymentRequest().removeObserver(paymentFeeRequestObserver);
        paymentViewModel.getPaymentRequest().observe(getViewLifecycleOwner(), paymentFeeRequestObserver);

    }

    /**
     * Focus listeners and the bus are attached while the fragment is resumed and dropped in
     * onPause, so neither focus changes nor events reach it while it is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        setOnFocusChangeListeners();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearOnFocusChangeListener();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releases the ButterKnife bindings made in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Remembers the alias of a beneficiary picked from the autocomplete or the address book, then
     * fills the form. The alias stays set until another pick.
     */
    private void handleBeneficiarySelection(BeneficiariesResponse.Item item) {

        if (item != null) {
            alisOfBeneficiarySelectedFromList = item.getAlias();
        }

        handleBeneficiary(item);
    }

    /**
     * Results can arrive before onResume, so the loader is hidden and the listeners and bus are
     * attached here as well. A picked beneficiary is read from the "selected_beneficiary" extra. A
     * confirmed payment enables favourites, PDF export and e-mail on the workflow object, updates
     * the order number if needed, and switches to the done screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        hideLoading();

        setOnFocusChangeListeners();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (requestCode == SELECT_BENEFICIARY_REQUEST_CODE && resultCode == Activity.RESULT_OK && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && intent.hasExtra("selected_beneficiary")) {
                BeneficiariesResponse.Item selectedBeneficiary = bundle.getParcelable("selected_beneficiary");
                if (selectedBeneficiary != null) {
                    handleBeneficiarySelection(selectedBeneficiary);
                }
            }
        }
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle completeResponseDetail = intent.getExtras();
            MobileTransactionWorkflowObject genericOperationBundlerObject = (MobileTransactionWorkflowObject) completeResponseDetail.getSerializable("genericOperationBundleObject");
            if (genericOperationBundlerObject != null) {
                genericOperationBundlerObject.setFavoritesOption(true);
                genericOperationBundlerObject.setExportPdfOption(true);
                genericOperationBundlerObject.setSendEmailOption(true);
            }
            paymentViewModel.updateEMSOrderNumberIfNeeded();
            NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(genericOperationBundlerObject);
            MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), fragment);
        }
    }

    /**
     * Opens the terms-and-conditions URL stored for the payments transaction.
     */
    @OnClick(R.id.seeTariffs)
    public void onClickSeeProcessingHours() {
        IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId()).getUrl());
    }

    /**
     * A new source account clears the beneficiary account and name, updates the view model, and
     * reloads beneficiaries in its currency. Favourites are then applied in this order: a
     * page-data favourite once; else a pending source account from operation details, cleared
     * before the chooser is told so that a repeat call moves on; else a pending beneficiary, also
     * used once. The first two paths return early; only the last path, or having no favourite,
     * sets the urgent box from favoriteIsUrgent.
     */
    @Override
    public void onProductSelected(Object object) {
        beneficiaryAccountEditText.setText(null);
        beneficiaryNameEditText.setText(null);
        paymentViewModel.setupSelectedSourceAccount((CustomerProduct) object);
        beneficiariesViewModel.setCurrency(((CustomerProduct) object).getCurrency());
        beneficiariesViewModel.requestBeneficiariesList(TAG.hashCode());
        if (shouldLoadFavouriteFromPageData) {
            shouldLoadFavouriteFromPageData = false;
            PageData pageData = getPageData();
            Favourite favourite = pageData.getFavourite();
            if (favourite != null) {
                onFavouriteSelect(favourite);
                return;
            }
        }
        if (favoriteSourceAccountNumber != null) {
            String favoriteCopy = favoriteSourceAccountNumber;
            favoriteSourceAccountNumber = null;
            ProductChooserFragment fragment = getProductChooserFragment();
            fragment.setFavouriteClickedAccountNumber(favoriteCopy, ((CustomerProduct) object).getId(), true);
            return;
        }
        if (favoriteBeneficiaryInterface != null) {
            handleBeneficiary(favoriteBeneficiaryInterface);
            favoriteBeneficiaryInterface = null;
        }

        urgentPaymentCheckBox.setChecked(favoriteIsUrgent);
    }

    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
        if (paymentViewModel != null)
            paymentViewModel.onDateSelected(year, month, dayOfMonth);
    }

    /**
     * Shows the loader at once, while hiding it waits for the conditions in
     * handleHideLoadingEvent.
     */
    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        handleHideLoadingEvent(new BaseModelClient.HideLoadingEvent());
    }

    /**
     * Reads a saved operation's contact detail values into the form or into locals, by id, and
     * skips null values. The amount (5001), description (3) and fee type (4) go straight into the
     * form. Id 5 sets the urgent flag when its value is "yes" or "true" in any case, and 5002 is
     * the source account. Beneficiary values are wrapped in a BeneficiaryInterface with an empty
     * alias and id 0, and the chooser is asked to select the source account; onProductSelected
     * then applies the beneficiary.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        super.onGetOperationDetailsSuccess(responseOperationDetail);
        String beneficiaryName = null;
        String beneficiaryIban = null;
        String beneficiaryAddress = null;
        String beneficiaryCountry = null;
        String beneficiarySwiftCode = null;
        String beneficiaryBankName = null;
        String beneficiaryFiscalCode = null;
        String beneficiaryRoutingTransit = null;

        // Contact detail ids of the saved favourite operation
        for (ContactDetailValue contactDetailValue : responseOperationDetail.getResult().getContactDetailValues()) {
            String value = contactDetailValue.getLabelValue();
            if (value == null) {
                continue;
            }
            switch (contactDetailValue.getContactDetailValueId()) {
                case 5001:
                    amountEditText.setText(value);
                    break;
                case 36:
                    beneficiaryBankName = value;
                    break;
                case 30:
                    beneficiaryRoutingTransit = value;
                    break;
                case 24:
                    beneficiaryAddress = value;
                    break;
                case 21:
                    beneficiarySwiftCode = value;
                    break;
                case 11:
                    beneficiaryIban = value;
                    break;
                case 9:
                    beneficiaryName = value;
                    break;
                case 27:
                    beneficiaryCountry = value;
                    break;
                case 5:
                    favoriteIsUrgent = value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true");
                    break;
                case 3:
                    descriptionEditText.setText(value);
                    break;
                case 34:
                    beneficiaryFiscalCode = value;
                    break;
                case 4:
                    setPreselectedFeeType(value);
                    break;
                case 5002:
                    favoriteSourceAccountNumber = value;
                    break;
            }
        }

        // The switch reassigns these locals, so they are not effectively final and cannot be
        // captured by the anonymous class; final copies are made instead.
        final String finalBeneficiaryName = beneficiaryName;
        final String finalBeneficiaryIban = beneficiaryIban;
        final String finalBeneficiaryAddress = beneficiaryAddress;
        final String finalBeneficiaryCountry = beneficiaryCountry;
        final String finalBeneficiarySwiftCode = beneficiarySwiftCode;
        final String finalBeneficiaryBankName = beneficiaryBankName;
        final String finalBeneficiaryFiscalCode = beneficiaryFiscalCode;
        final String finalBeneficiaryRoutingTransit = beneficiaryRoutingTransit;

        favoriteBeneficiaryInterface = new BeneficiaryInterface() {
            @Override
            public String getBeneficiaryName() {
                return finalBeneficiaryName;
            }

            @Override
            public String getBeneficiaryIban() {
                return finalBeneficiaryIban;
            }

            @Override
            public String getBeneficiaryAddress() {
                return finalBeneficiaryAddress;
            }

            @Override
            public String getBeneficiaryCountryISOCode() {
                return finalBeneficiaryCountry;
            }

            @Override
            public String getSwiftCode() {
                return finalBeneficiarySwiftCode;
            }

            @Override
            public String getBeneficiaryBankName() {
                return finalBeneficiaryBankName;
            }

            @Override
            public String getFiscalCode() {
                return finalBeneficiaryFiscalCode;
            }

            @Override
            public String getRoutingTransit() {
                return finalBeneficiaryRoutingTransit;
            }

            @Override
            public String getAlias() {
                return "";
            }

            @Override
            public long getBeneficiaryId() {
                return 0;
            }
        };
        getProductChooserFragment().setFavouriteClickedAccountNumber(favoriteSourceAccountNumber, null, true);
    }

    /**
     * Fills the alias and the IBAN and hands the beneficiary to the view model; null clears both
     * instead. Either way, the view model is then told to ignore the beneficiary update.
     */
    private void handleBeneficiary(BeneficiaryInterface beneficiaryInterface) {
        if (beneficiaryInterface != null) {
            favouriteAliasEditText.setText(beneficiaryInterface.getAlias());
            setupBeneficiaryIban(beneficiaryInterface.getBeneficiaryIban());
            paymentViewModel.setFavouriteBeneficiary(beneficiaryInterface);
        } else {
            favouriteAliasEditText.setText(null);
            setupBeneficiaryIban(null);
        }
        paymentViewModel.setNeedToIgnoreBeneficiaryUpdate(true);
    }

    /**
     * Attached in onResume and onActivityResult and removed in onPause, so focus loss only reaches
     * onFocusChange while the fragment is active.
     */
    private void setOnFocusChangeListeners() {
        beneficiaryAccountEditText.setOnFocusChangeListener(this);
        amountEditText.setOnFocusChangeListener(this);
        bankSwiftCodeEditText.setOnFocusChangeListener(this);
    }

    private void clearOnFocusChangeListener() {
        beneficiaryAccountEditText.setOnFocusChangeListener(null);
        amountEditText.setOnFocusChangeListener(null);
        bankSwiftCodeEditText.setOnFocusChangeListener(null);
    }

    /**
     * Handles three groups of types. The foreign transfers and VictoriaBankPayment show the
     * country, address and bank fields; the local, budget and BtToBt types hide them along with
     * routing. A null type resets the UI and hides them, and an unlisted type keeps the current
     * visibility. Every call then reruns the per-type setups, disables bank country and swift when
     * SEPA details exist, and enables bank name only for a null type or a real non-SEPA payment.
     */
    private void setupFieldsVisibility(String paymentType) {

        if (paymentType != null) {
            switch (paymentType) {
                case "VictoriaBankPayment":
                    beneficiaryCountryPicker.setVisibility(View.VISIBLE);
                    beneficiaryAddressEditText.setVisibility(View.VISIBLE);
                    beneficiaryAddressInfo.setVisibility(View.VISIBLE);
                    bankCountryPicker.setVisibility(View.VISIBLE);
                    bankSwiftCodeEditText.setVisibility(View.VISIBLE);
                    paymentVictoriaBankInfoMessage.setVisibility(View.VISIBLE);
                    break;
                case "ForeignCurrencyTransferSepa":
                case "ForeignCurrencyTransfersNonSepa.It":
                case "ForeignCurrencyTransfersNonSepa.Ro":
                    paymentVictoriaBankInfoMessage.setVisibility(View.GONE);
                    beneficiaryCountryPicker.setVisibility(View.VISIBLE);
                    beneficiaryAddressEditText.setVisibility(View.VISIBLE);
                    beneficiaryAddressInfo.setVisibility(View.VISIBLE);
                    bankCountryPicker.setVisibility(View.VISIBLE);
                    bankSwiftCodeEditText.setVisibility(View.VISIBLE);
                    break;
                case "LocalTransfer":
                case "TransfersToLocalBank.HighValue":
                case "TransfersToLocalBank.LowValue":
                case "BudgetTransfers.HighValue":
                case "BudgetTransfers.LowValue":
                case "ForeignCurrencyTransfersBtToBt.ItIt":
                case "ForeignCurrencyTransfersBtToBt.ItRo":
                case "ForeignCurrencyTransfersBtToBt.RoIt":
                case "ForeignCurrencyTransfersBtToBt.RoRo":
                    paymentVictoriaBankInfoMessage.setVisibility(View.GONE);
                    beneficiaryCountryPicker.setVisibility(View.GONE);
                    beneficiaryAddressEditText.setVisibility(View.GONE);
                    beneficiaryAddressInfo.setVisibility(View.GONE);
                    bankCountryPicker.setVisibility(View.GONE);
                    bankSwiftCodeEditText.setVisibility(View.GONE);
                    routingNumberEditText.setVisibility(View.GONE);
                    break;

            }
        } else {
            resetUI();
            beneficiaryCountryPicker.setVisibility(View.GONE);
            beneficiaryAddressEditText.setVisibility(View.GONE);
            beneficiaryAddressInfo.setVisibility(View.GONE);
            bankCountryPicker.setVisibility(View.GONE);
            bankSwiftCodeEditText.setVisibility(View.GONE);
            routingNumberEditText.setVisibility(View.GONE);
        }

        setupBeneficiaryNameMaxLength(paymentType);

        setupDescriptionValidation(paymentType);
        setupFiscalCodeViewValidation(paymentType);
        setupPaymentReferenceNumberViewValidation(paymentType);

        setupUrgentPaymentView(paymentType);
        setupBeneficiaryAddressValidation(paymentType);

        boolean hasSepaDetails = paymentViewModel.hasSepaDetails();
        bankCountryPicker.setDisabled(hasSepaDetails);
        bankSwiftCodeEditText.setDisabled(hasSepaDetails);
        bankNameEditText.setEnabled((paymentType == null || paymentViewModel.isRealNONSepa()));

        // Uses the EMS resource TRXB0124/InfoDisclaimer, or a single space while resources are not
        // loaded.
        beneficiaryAddressInfo.setText(getEMSResource("TRXB0124", "InfoDisclaimer"));
    }

    /**
     * Starts at 70; an EMS SEPA limit replaces it as given. The non-SEPA types and
     * VictoriaBankPayment use 105, or a positive EMS non-SEPA limit. Any result of 0 or less falls
     * back to 70; for example, an EMS SEPA limit of 0 with LocalTransfer gives 0, then 70. The
     * filter caps typing, and the tagged rule also requires text that is not blank.
     */
    private void setupBeneficiaryNameMaxLength(String paymentType) {
        int length = BENEFICIARY_NAME_DEFAULT_MAX_LENGTH;
        if (emsLimits != null && emsLimits.getMaxLengthBeneficiaryNameSepa() != null) {
            length = emsLimits.getMaxLengthBeneficiaryNameSepa().intValue();
        }

        if (paymentType != null &&
                (paymentType.equalsIgnoreCase("ForeignCurrencyTransfersNonSepa.Ro")
                        || paymentType.equals("VictoriaBankPayment")
                        || paymentType.equalsIgnoreCase("ForeignCurrencyTransfersNonSepa.It"))) {
            length = BENEFICIARY_NAME_NON_SEPA_MAX_LENGTH;
            if (emsLimits != null && emsLimits.getMaxLengthBeneficiaryNameNonSepa() != null && emsLimits.getMaxLengthBeneficiaryNameNonSepa().compareTo(BigDecimal.ZERO) > 0) {
                length = emsLimits.getMaxLengthBeneficiaryNameNonSepa().intValue();
            }
        }

        if (length <= 0) {
            length = BENEFICIARY_NAME_DEFAULT_MAX_LENGTH;
        }

        beneficiaryNameEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // A copy for the lambda below, because length is reassigned above.
        int finalLength = length;
        beneficiaryNameEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
            String beneficiaryName = beneficiaryNameEditText.getText();
            return StringUtils.isNotNullNotEmptyNotWhiteSpaceOnly(beneficiaryName) && beneficiaryName.length() <= finalLength;
        }, getString(R.string.payment_transfers_beneficiary_name_error_android, length), BENEFICIARY_NAME_VALIDATION_TAG), BENEFICIARY_NAME_VALIDATION_TAG);
        beneficiaryNameEditText.addExtraValidation(new ValidationObject(view -> {
            String beneficiaryName = beneficiaryNameEditText.getText();
            return StringUtils.isCorrectBeneficiaryNameCharacterInput(beneficiaryName);
        }, getString(R.string.payment_transfers_characters_input_error_android, beneficiaryNameAllowedSpecialCharacterSet)));
        beneficiaryNameEditText.addExtraValidation(new ValidationObject(view -> {
            String beneficiaryName = beneficiaryNameEditText.getText();
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(beneficiaryName);
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));
    }

    /**
     * The account must be non-empty and use only accepted IBAN characters. The country length rule
     * is added separately, by the IBAN length events.
     */
    private void setupBeneficiaryAccountValidation() {
        beneficiaryAccountEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.payment_transfers_iban_error)));
        beneficiaryAccountEditText.addExtraValidation(new ValidationObject(view -> {
            String beneficiaryAccount = beneficiaryAccountEditText.getText();
            return StringUtils.isCorrectIBANCharacterInput(beneficiaryAccount);
        }, getString(R.string.payment_transfers_characters_input_error_android, beneficiaryAccountAllowedSpecialCharacterSet)));
    }

    private void setupBeneficiaryAddressValidation(String paymentType) {
        // The address may be at most 140 characters, and the character and space rules both allow
        // an empty address. The tagged rule below makes the address required only for a non-empty
        // account that PaymentsHelper.isVictoriaBankIban recognises.
        beneficiaryAddressEditText.replaceExtraValidationForTag(new ValidationObject(view -> beneficiaryAddressEditText.getText().length() <= BENEFICIARY_ADDRESS_MAX_LENGTH, getString(R.string.payment_transfers_beneficiary_address_error_android, BENEFICIARY_ADDRESS_MAX_LENGTH), BENEFICIARY_ADDRESS_VALIDATION_TAG), BENEFICIARY_ADDRESS_VALIDATION_TAG);
        beneficiaryAddressEditText.addExtraValidation(new ValidationObject(view -> {
            String beneficiaryAddress = beneficiaryAddressEditText.getText();
            return beneficiaryAddress.length() == 0 || StringUtils.isCorrectBeneficiaryAddressCharacterInput(beneficiaryAddress);
        }, getString(R.string.payment_transfers_characters_input_error_android, beneficiaryAddressAllowedSpecialCharacterSet)));

        beneficiaryAddressEditText.addExtraValidation(new ValidationObject(view -> {
            String beneficiaryAddress = beneficiaryAddressEditText.getText();
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(beneficiaryAddress);
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));

        // Address is mandatory for Victoria Bank IBANs
        beneficiaryAddressEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
            String beneficiaryAddress = beneficiaryAddressEditText.getText();
            String beneficiaryAccount = beneficiaryAccountEditText.getText();
            return !TextUtils.isEmpty(beneficiaryAddress) || TextUtils.isEmpty(beneficiaryAccount) || !PaymentsHelper.isVictoriaBankIban(beneficiaryAccount);
        }, getString(R.string.general_is_mandatory), BENEFICIARY_ADDRESS_VICTORIA_TAG), BENEFICIARY_ADDRESS_VICTORIA_TAG);
    }

    /**
     * The filter allows 11 raw characters, while the rule counts digits after removing "." and
     * ",". For example, "12,345.67" counts 7 and passes; empty text fails.
     */
    private void setupAmountValidation() {
        amountEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(AMOUNT_MAX_LENGTH)});
        amountEditText.replaceExtraValidationForTag(new ValidationObject(
                        view -> {
                            int amountLength = amountEditText.getText().replace(".", "").replace(",", "").length();
                            return !TextUtils.isEmpty(amountEditText.getText()) && amountLength <= AMOUNT_MAX_LENGTH;
                        },
                        getString(R.string.payment_transfers_amount_error_android,
                                AMOUNT_MAX_LENGTH),
                        AMOUNT_MAX_VALIDATION_TAG),
                AMOUNT_MAX_VALIDATION_TAG);
    }

    /**
     * Budget types get 70, or a positive EMS treasury limit. SEPA, non-SEPA and
     * VictoriaBankPayment get 110, and every other type, null included, gets 105. The old length
     * watcher is removed before the new one is added, so only the current length applies; the
     * tagged rule requires text that is not blank and fits the length.
     */
    private void setupDescriptionValidation(String paymentType) {
        int length = DESCRIPTION_DEFAULT_LENGTH;
        if (paymentType != null) {
            if (paymentType.equals("BudgetTransfers.HighValue")
                    || paymentType.equals("BudgetTransfers.LowValue")) {
                length = DESCRIPTION_TREASURY_LENGTH;
                if (emsLimits != null && emsLimits.getMaxLengthDescriptionTreasury() != null) {
                    int lengthFromEmsResource = emsLimits.getMaxLengthDescriptionTreasury().intValue();
                    if (lengthFromEmsResource > 0) {
                        length = lengthFromEmsResource;
                    }
                }
            } else if (paymentType.equals("ForeignCurrencyTransferSepa")
                    || paymentType.equals("ForeignCurrencyTransfersNonSepa.Ro")
                    || paymentType.equals("VictoriaBankPayment")
                    || paymentType.equals("ForeignCurrencyTransfersNonSepa.It")) {
                length = DESCRIPTION_SEPA_OR_NON_SEPA_LENGTH;
            } else {
                length = DESCRIPTION_DEFAULT_LENGTH;
            }
        }

        descriptionEditText.removeCurrentTextWatcher();
        descriptionEditText.getEditText().addTextChangedListener(descriptionEditText.getDescriptionWatcher(length));

        int finalLength = length;
        descriptionEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                    int currentLength = descriptionEditText.getText().length();
                    return StringUtils.isNotNullNotEmptyNotWhiteSpaceOnly(descriptionEditText.getText()) && currentLength <= finalLength;
                }, getString(R.string.payment_transfers_description_error_android, length),
                DESCRIPTION_VALIDATION_TAG), DESCRIPTION_VALIDATION_TAG);

        descriptionEditText.addExtraValidation(new ValidationObject(view -> {
            String description = descriptionEditText.getText();
            return StringUtils.isCorrectDescriptionCharacterInput(description);
        }, getString(R.string.payment_transfers_characters_input_error_android, descriptionAllowedSpecialCharacterSet)));

        descriptionEditText.addExtraValidation(new ValidationObject(view -> {
            String description = descriptionEditText.getText();
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(description);
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));
    }

    /**
     * Budget types show the fiscal code field with a 13-character cap and add rules built from the
     * EMS resources JS/BTCnpValidation and JS/BTFiscalCodeValidation, which read as a single space
     * until loaded. Other types hide the field.
     */
    private void setupFiscalCodeViewValidation(String paymentType) {
        if (paymentType != null &&
                (paymentType.equals("BudgetTransfers.HighValue") || paymentType.equals("BudgetTransfers.LowValue"))) {
            fiscalCodeEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(FISCAL_CODE_MAX_LENGTH)});
            fiscalCodeEditText.setVisibility(View.VISIBLE);
            fiscalCodeEditText.addExtraValidation(ValidationClass.textFieldValidateCNP(getEMSResource("JS", "BTCnpValidation")));
            fiscalCodeEditText.addExtraValidation(ValidationClass.textFieldValidateCUI(getEMSResource("JS", "BTFiscalCodeValidation")));
        } else {
            fiscalCodeEditText.setVisibility(View.GONE);

        }
    }

    /**
     * Shown only for budget types. For other types the field is cleared before it is hidden, so
     * getPaymentReference does not return an old value.
     */
    private void setupPaymentReferenceNumberViewValidation(String paymentType) {
        if (paymentType != null &&
                (paymentType.equals("BudgetTransfers.HighValue") || paymentType.equals("BudgetTransfers.LowValue"))) {
            paymentReferenceNumberEditText.setVisibility(View.VISIBLE);
            paymentReferenceNumberEditText.replaceExtraValidationForTag(new ValidationObject(view -> paymentReferenceNumberEditText.getText().length() == 0 || paymentReferenceNumberEditText.getText().length() == PAYMENT_REFERENCE_LENGTH,
                    getString(R.string.payment_transfers_payment_reference_error_android, PAYMENT_REFERENCE_LENGTH),
                    PAYMENT_REFERENCE_VALIDATION_TAG), PAYMENT_REFERENCE_VALIDATION_TAG);
        } else {
            paymentReferenceNumberEditText.setText(null);
            paymentReferenceNumberEditText.setVisibility(View.GONE);
        }
    }

    /**
     * The urgent box is shown only for the listed types. LocalTransfer, the BtToBt types and a
     * null type hide it.
     */
    private void setupUrgentPaymentView(String paymentType) {
        if (paymentType != null &&
                (paymentType.equals("TransfersToLocalBank.LowValue")
                        || paymentType.equals("TransfersToLocalBank.HighValue")
                        || paymentType.equals("BudgetTransfers.LowValue")
                        || paymentType.equals("BudgetTransfers.HighValue")
                        || paymentType.equals("ForeignCurrencyTransferSepa")
                        || paymentType.equals("ForeignCurrencyTransfersNonSepa.Ro")
                        || paymentType.equals("VictoriaBankPayment")
                        || paymentType.equals("ForeignCurrencyTransfersNonSepa.It"))) {
            urgentPaymentCheckBox.setVisibility(View.VISIBLE);
        } else {
            urgentPaymentCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only a character cap; the content rules are set on each edit by
     * setupBankSwiftCodeValidation.
     */
    private void setupBankSwiftCodeLengthValidation() {
        bankSwiftCodeEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(SWIFT_MAX_LENGTH)});
    }

    /**
     * An empty swift code drops the country and format rules, so an empty value triggers neither.
     * Otherwise the format rule is reinstalled under its tag, and the info message is shown only
     * for the exact code compared below.
     */
    private void setupBankSwiftCodeValidation() {
        String swiftCode = bankSwiftCodeEditText.getText();
        if (TextUtils.isEmpty(swiftCode)) {
            bankSwiftCodeEditText.removeAllExtraValidationsForTag(SWIFT_COUNTRY_VALIDATION_TAG);
            bankSwiftCodeEditText.removeAllExtraValidationsForTag(SWIFT_CODE_FORMAT_VALIDATION_TAG);
        } else {
            bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                String swiftCodeValue = bankSwiftCodeEditText.getText();
                return StringUtils.isCorrectBankSwiftCharacterInput(swiftCodeValue);
            }, getString(R.string.payment_transfers_alpha_num_characters_input_error_android), SWIFT_CODE_FORMAT_VALIDATION_TAG), SWIFT_CODE_FORMAT_VALIDATION_TAG);

            if ("VICBMD2XXXX".equals(swiftCode)) {
                paymentVictoriaBankInfoMessage.setVisibility(View.VISIBLE);
            } else {
                paymentVictoriaBankInfoMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each edit stores the amount, which is ZERO when it cannot be parsed. The instant box is
     * refreshed only when the amount is valid for instant; hiding it for an invalid amount happens
     * on focus loss.
     */
    private void setupInstantRadioVisibility() {
        BigDecimal amount = getAmount();
        paymentViewModel.setAmount(amount);
        if (paymentViewModel.isValidInstantPaymentAmount(amount)) {
            Boolean isSupportingInstant = paymentViewModel.supportsInstantPayment().getValue();
            setupVisibilityOfInstantPaymentCheckBox(isSupportingInstant != null ? isSupportingInstant : false);
        }
    }

    /**
     * The bank name must be non-empty, use accepted characters, and pass the consecutive-space
     * rule.
     */
    private void setupBankNameValidation() {
        bankNameEditText.addExtraValidation(new ValidationObject(view -> {
            String value = bankNameEditText.getText();
            return !TextUtils.isEmpty(value);
        }, getString(R.string.payment_transfers_bank_name_error), BANK_NAME_VALIDATION_TAG));

        bankNameEditText.addExtraValidation(new ValidationObject(view -> {
            String value = bankNameEditText.getText();
            return StringUtils.isCorrectBankNameCharacterInput(value);
        }, getString(R.string.payment_transfers_characters_input_error_android, bankNameAllowedSpecialCharacterSet)));

        bankNameEditText.addExtraValidation(new ValidationObject(view -> {
            String value = bankNameEditText.getText();
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(value);
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));
    }

    /**
     * The order number field is shown only for corporate users, and it is valid with 1 to 11
     * characters.
     */
    private void setupOrderNumberMaxValidation() {
        orderNumberEditText.setVisibility(MobilePersistentData.getSingleton().isCorporate() ? View.VISIBLE : View.GONE);
        orderNumberEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
            int length = orderNumberEditText.getText().length();
            return length > 0 && length <= ORDER_NUMBER_MAX_LENGTH;
        }, getString(R.string.payment_transfers_order_number_error, ORDER_NUMBER_MAX_LENGTH), ORDER_NUMBER_VALIDATION_TAG), ORDER_NUMBER_VALIDATION_TAG);
    }

    /**
     * Details that exist and are not isEmptyFC14 fill the bank name and the swift code. Otherwise
     * the bank name is cleared and the swift text is left as it is. The view model always receives
     * the bank name, null included.
     */
    private void setupBankViewForBicDetails(BicDetailsResponse.Item sepaBankDetail) {
        String bankName = null;
        if (sepaBankDetail != null && !sepaBankDetail.isEmptyFC14()) {
            bankName = sepaBankDetail.getBankName();
            bankSwiftCodeEditText.setText(sepaBankDetail.getBicCode());
        }
        bankNameEditText.setText(bankName);
        paymentViewModel.setBankName(bankName);
    }

    /**
     * Skipped once the fragment is no longer added, because observer results can arrive late.
     */
    private void redirectToScreen(String tag, PageData data) {
        if (isAdded() && !isDetached())
            MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()), tag, data);
    }

    /**
     * Back always switches to the more-menu fragment for "Payment" and reports the press as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment"));
        return true;
    }

    /**
     * Returns the chooser child added in onCreate, found by its container id;
     * getCustomerProductList depends on it.
     */
    private ProductChooserFragment getProductChooserFragment() {
        return (ProductChooserFragment) getChildFragmentManager().findFragmentById(R.id.contentFrameLayout);
    }

    private List<CustomerProduct> getCustomerProductList() {
        return getProductChooserFragment().getCustomerProductsList();
    }

    /**
     * A null beneficiary clears the address, swift code, bank name, fiscal code and routing
     * number, but leaves the name and account fields unchanged.
     */
    private void setupViewsWithBeneficiaryData(BeneficiaryInterface beneficiaryInterface) {
        String address = null;
        String swiftCode = null;
        String bankName = null;
        String fiscalCode = null;
        String routingTransit = null;
        if (beneficiaryInterface != null) {
            beneficiaryNameEditText.setText(beneficiaryInterface.getBeneficiaryName());

            address = beneficiaryInterface.getBeneficiaryAddress();

            swiftCode = beneficiaryInterface.getSwiftCode();
            bankName = beneficiaryInterface.getBeneficiaryBankName();
            fiscalCode = beneficiaryInterface.getFiscalCode();
            routingTransit = beneficiaryInterface.getRoutingTransit();

            beneficiaryAccountEditText.setText(beneficiaryInterface.getBeneficiaryIban());
            bankSwiftCodeEditText.setText(swiftCode);
        }
        beneficiaryAddressEditText.setText(address);
        bankSwiftCodeEditText.setText(swiftCode);
        bankNameEditText.setText(bankName);
        fiscalCodeEditText.setText(fiscalCode);
        routingNumberEditText.setText(routingTransit);
    }

    /**
     * Matches ISO codes ignoring case and selects the first match by its index. With no match, the
     * picker keeps its current items and selection.
     */
    private void setCountryDropDownSelectedPosition(String selectedCountryIso, List<GetPaymentCountriesResponse.Item> countries, SearchablePiker piker) {
        for (int i = 0; i <= countries.size() - 1; i++) {
            if (selectedCountryIso.equalsIgnoreCase(countries.get(i).getIsoCode())) {
                piker.setItems(countries, new int[]{i}, getChildFragmentManager());
                break;
            }
        }
    }

    /**
     * Builds the workflow object from the request, the details list and the labels, then starts
     * the confirmation; its result is handled in onActivityResult under CODE_REQUEST.
     */
    private void navigateToConfirmation() {
        BasePaymentFeeRequest request = paymentViewModel.getPaymentRequest().getValue();
        Bundle bundle = new Bundle();
        if (request != null) {
            MobileTransactionWorkflowObject simplePaymentFragmentObject = SimplePaymentPresenter.buildSimplePaymentFragmentObject(request, generateDetailsList(request, paymentViewModel.getSourceAccount()), generateLabelsHashMap(request));
            bundle.putSerializable("genericOperationBundleObject", simplePaymentFragmentObject);
            Intent i = new Intent(getActivity(), NewGenericConfirmationActivity.class);
            i.putExtras(bundle);
            startActivityForResult(i, NewGenericConfirmationActivity.CODE_REQUEST);
        }
    }


    /**
     * Builds the confirmation sections in order: the "from" product, the "to" beneficiary, then
     * the transfer details. The details come from the payment type's generator, plus optional rows
     * for fee type, instant, urgent, value date, processing date, order number and notification. A
     * recurrent payment adds a separate scheduled section from the schedule child.
     */
    private ArrayList<Object> generateDetailsList(BasePaymentFeeRequest paymentFeeRequest, CustomerProduct customerProduct) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> operationDataList = new ArrayList<>();

        operationDataList.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_from_label), customerProduct));
        operationDataList.add(new KeyValueObjectLogo(paymentFeeRequest.getBeneficiaryName(), paymentFeeRequest.getDestAccountIban(), resources.getString(R.string.transactions_to_label), null, R.color.main_color));

        BasePaymentDetailsGenerator paymentDetailsGenerator = new PaymentDetailsFactory().getPaymentDetailsGenerator(paymentFeeRequest);
        paymentDetailsGenerator.initWithMoreDetailsInterface(this);

        List<KeyValueObject> transferDetailsList = paymentDetailsGenerator.getPaymentDetails(resources, paymentFeeRequest, paymentViewModel.getEmsResources());

        String feeType = getChargeByWho();

        if (feeType != null) {
            getSelectedFeeType();
            // A fee type of "SHA" adds no row; any other non-null fee type adds a row.
            if (!feeType.equals("SHA")) {
                transferDetailsList.add(new KeyValueObject(resources.getString(R.string.payment_transfers_fee_type), feeType));
            }
        }

        // A row is added only when the box is shown and checked, so the instant row always reads
        // yes.
        if (instantPaymentCheckBox.getVisibility() == View.VISIBLE && instantPaymentCheckBox.isChecked()) {
            String isInstant = instantPaymentCheckBox.isChecked() ? getString(R.string.general_yes) : getString(R.string.general_no);
            transferDetailsList.add(new KeyValueObject(resources.getString(R.string.payment_transfers_instant_payment), isInstant));
        }

        if (urgentPaymentCheckBox.getVisibility() == View.VISIBLE && paymentViewModel.isUrgent()) {
            String isUrgent = paymentViewModel.isUrgent() ? getString(R.string.general_yes) : getString(R.string.general_no);
            transferDetailsList.add(new KeyValueObject(resources.getString(R.string.payment_transfers_urgent), isUrgent));
        }

        // A one-time payment adds the schedule child's conclusion rows and its value date.
        boolean oneTimePayment = isOneTimePayment();
        if (oneTimePayment && scheduledPaymentInterface != null) {
            transferDetailsList.addAll(scheduledPaymentInterface.getConclusionDetails(resources));
            transferDetailsList.add(new KeyValueObject(resources.getString(R.string.payment_transfers_value_date), scheduledPaymentInterface.getTransactionDate()));
        }

        // The processing date is skipped for instant payments, and also when it cannot be parsed
        // into a Date.
        String processingDate = paymentViewModel.getProcessingDate();
        if (processingDate != null && !instantPaymentCheckBox.isChecked()) {
            Date date = DateUtils.getDateFromString(processingDate);
            if (date != null) {
                transferDetailsList.add(new KeyValueObject(resources.getString(R.string.payment_transfers_processing_date), DateUtils.getFormattedDate(date)));
            }
        }

        if (MobilePersistentData.getSingleton().isCorporate()) {
            Long orderNumber = paymentViewModel.getOrderNumber().getValue();
            if (orderNumber != null) {
                transferDetailsList.add(new KeyValueObject(resources.getString(R.string.payment_transfers_order_number), orderNumber + ""));
            }
        }

        // The notification row needs a visible notification area, an active notification on the
        // request, and a one-time payment.
        if (scheduledPaymentInterface != null && scheduledPaymentInterface.isNotificationAreaVisible() && paymentFeeRequest.notificationScheduledActive && oneTimePayment) {
            transferDetailsList.add(new KeyValueObject(scheduledPaymentInterface.getLabelConfirmation(), paymentFeeRequest.notificationScheduledActive ? getString(R.string.general_yes) : getString(R.string.general_no)));
        }

        operationDataList.add(new KeyValueObjectList(resources.getString(R.string.payment_transfers_transfer_details_header), transferDetailsList));

        if (!oneTimePayment) {
            operationDataList.add(new KeyValueObjectList(resources.getString(R.string.payment_transfers_transfer_details_header_scheduled), scheduledPaymentInterface.getConclusionDetails(resources)));
        }

        return operationDataList;
    }

    /**
     * The keys mirror the contact-detail ids read in onGetOperationDetailsSuccess: "5001" holds
     * the amount formatted for its currency, "11" the IBAN and "9" the beneficiary name. "5003"
     * adds the currency.
     */
    private HashMap<String, String> generateLabelsHashMap(@NonNull BasePaymentFeeRequest paymentFeeRequest) {
        final HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put("5001", FormatterClass.formatAmount(String.valueOf(paymentFeeRequest.getAmount()), paymentFeeRequest.getCurrency()));
        labelsHashMap.put("5003", paymentFeeRequest.getCurrency());
        labelsHashMap.put("11", paymentFeeRequest.getDestAccountIban());
        labelsHashMap.put("9", paymentFeeRequest.getBeneficiaryName());
        return labelsHashMap;
    }

    /**
     * Hiding the box also unchecks it, so a hidden box cannot leave instant selected.
     */
    private void setupVisibilityOfInstantPaymentCheckBox(boolean isSupportingInstant) {
        int visibility = isSupportingInstant ? View.VISIBLE : View.GONE;
        instantPaymentCheckBox.setVisibility(visibility);
        if (!isSupportingInstant) {
            instantPaymentCheckBox.setChecked(false);
        }
    }

    /**
     * A favourite reset runs the base reset, then resets the view model, then does a full UI reset
     * that also empties the beneficiary name and account.
     */
    @Override
    protected void resetFavourite() {
        super.resetFavourite();
        reset();
        resetUI(true);
    }

    private void reset() {
        if (paymentViewModel != null)
            paymentViewModel.reset();
    }

    private void resetUI() {
        resetUI(false);
    }

    /**
     * During a full reset, the account watcher is removed while the account is emptied, so the
     * empty text does not call reset() again, and then a new watcher is attached. The swift
     * watcher is swapped the same way. The checkbox listeners are detached while urgent is set to
     * the favourite flag and instant is set to false, so the view model is not notified of those
     * changes.
     */
    private void resetUI(boolean resetAll) {
        if (resetAll) {
            beneficiaryNameEditText.setText(null);
            beneficiaryNameEditText.clearError();
            beneficiaryAccountEditText.getEditText().removeTextChangedListener(beneficiaryAccountEditTextTextWatcher);
            beneficiaryAccountEditText.setText(null);
            beneficiaryAccountEditText.clearError();
            beneficiaryAccountEditText.removeAllExtraValidationsForTag(BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG);
            beneficiaryAccountEditText.getEditText().addTextChangedListener(getBeneficiaryAccountEditTextTextWatcher());
        }

        beneficiaryShortName.setText("");
        beneficiaryShortName.clearFakeError();
        beneficiaryShortName.setVisibility(View.GONE);
        beneficiaryShortNameInfoMessage.setVisibility(View.GONE);
        beneficiaryCountryPicker.resetSpinner();
        beneficiaryCountryPicker.setError(null);
        beneficiaryAddressEditText.setText(null);
        beneficiaryAddressEditText.clearError();
        bankCountryPicker.resetSpinner();
        bankCountryPicker.setError(null);
        bankSwiftCodeEditText.getEditText().removeTextChangedListener(bankSwiftCodeEditTextTextWatcher);
        bankSwiftCodeEditText.clearError();
        bankSwiftCodeEditText.removeExtraValidation(SWIFT_COUNTRY_VALIDATION_TAG);
        bankSwiftCodeEditText.removeExtraValidation(SWIFT_LENGTH_VALIDATION_TAG);
        bankSwiftCodeEditText.getEditText().addTextChangedListener(getBankSwiftCodeEditTextTextWatcher());
        bankNameEditText.setText(null);
        bankNameEditText.clearError();
        routingNumberEditText.setText(null);
        routingNumberEditText.clearError();
        saveToFavouritesCheckBox.setChecked(false);
        paymentViewModel.setNeedToIgnoreBeneficiaryUpdate(true);
        userIsChangingFavourite = false;

        amountEditText.clearError();
        descriptionEditText.clearError();
        paymentReferenceNumberEditText.setText(null);
        paymentReferenceNumberEditText.clearError();
        fiscalCodeEditText.setText(null);
        fiscalCodeEditText.clearError();
        instantPaymentCheckBox.setOnCheckedChangeListener(null);
        urgentPaymentCheckBox.setOnCheckedChangeListener(null);
        urgentPaymentCheckBox.setChecked(favoriteIsUrgent);
        instantPaymentCheckBox.setChecked(false);
        instantPaymentCheckBox.setOnCheckedChangeListener(this);
        urgentPaymentCheckBox.setOnCheckedChangeListener(this);
        setPreselectedFeeType(null);
        paymentVictoriaBankInfoMessage.setVisibility(View.GONE);

        if (clearErrorsInterface != null) {
            clearErrorsInterface.clearErrors();
        }
    }

    /**
     * Searches linearly for a matching module and name, and returns a single space when resources
     * are missing or no item matches.
     */
    private String getEMSResource(String module, String key) {
        final GenericEMSResourceResponse emsResource = paymentViewModel.getEmsResources();
        if (emsResource != null && emsResource.getResult() != null && emsResource.getResult().getItems() != null) {
            List<GenericEMSResourceItem> result = emsResource.getResult().getItems();
            for (GenericEMSResourceItem item : result) {
                if (item.getModule().equals(module) && item.getName().equals(key)) {
                    return item.getValue();
                }
            }
        }
        return " ";
    }

    /**
     * Clears whichever view in the activity currently has focus, if any.
     */
    private void clearInputFieldsFocus() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        }
    }


    @Override
    public String getBeneficiaryName() {
        return beneficiaryNameEditText.getText();
    }

    /**
     * This getter and the other visibility-gated getters below return null while their field is
     * hidden, so values of fields the current payment type hides are not returned.
     */
    @Override
    public String getBeneficiaryAddress() {
        return beneficiaryAddressEditText.getVisibility() == View.VISIBLE ? beneficiaryAddressEditText.getText() : null;
    }

    /**
     * Parses the raw field text. For example, "12.50" gives 12.50, while empty text throws
     * NumberFormatException and gives ZERO.
     */
    @Override
    public BigDecimal getAmount() {
        try {
            return new BigDecimal(amountEditText.getText());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    public String getDescription() {
        return descriptionEditText.getText();
    }

    @Override
    public String getBeneficiaryShortName() {
        return beneficiaryShortName.getText();
    }

    @Override
    public String getFiscalCode() {
        return fiscalCodeEditText.getText();
    }

    @Override
    public String getPaymentReference() {
        return paymentReferenceNumberEditText.getText();
    }

    /**
     * Reads the selected country item's name; its ISO code is read by the getter below. Both
     * require a selected object while the picker is visible.
     */
    @Override
    public String getBeneficiaryCountry() {
        if (beneficiaryCountryPicker.getVisibility() == View.VISIBLE) {
            return ((GetPaymentCountriesResponse.Item) beneficiaryCountryPicker.getSelectedObject()).getName();
        }
        return null;
    }

    @Override
    public String getBeneficiaryCountryISO() {
        if (beneficiaryCountryPicker.getVisibility() == View.VISIBLE) {
            return ((GetPaymentCountriesResponse.Item) beneficiaryCountryPicker.getSelectedObject()).getIsoCode();
        }
        return null;
    }

    @Override
    public String getBeneficiaryBank() {
        if (bankNameEditText.getVisibility() == View.VISIBLE) {
            return bankNameEditText.getText();
        }
        return null;
    }

    @Override
    public boolean isOneTimePayment() {
        return oneTimePaymentRadioButton.isChecked();
    }

    /**
     * For example, a fee of 12.5 in EUR gives formatAmount("12.5", "EUR") followed by " EUR".
     * toPlainString keeps the amount out of exponent notation.
     */
    @Override
    public String getCommissionAmount() {
        FeeResponse.Item fee = paymentViewModel.getCommission().getValue();
        if (fee != null) {
            BigDecimal amount = BigDecimal.valueOf(fee.getAmount());
            String currency = fee.getCurrency();
            return FormatterClass.formatAmount(amount.toPlainString(), currency) + " " + currency;
        }
        return null;
    }

    @Override
    public String getBeneficiaryBankCountry() {
        if (bankCountryPicker.getVisibility() == View.VISIBLE) {
            return ((GetPaymentCountriesResponse.Item) bankCountryPicker.getSelectedObject()).getName();
        }
        return null;
    }

    /**
     * Unlike getBeneficiaryBank, this returns the bank name text even while the field is hidden.
     */
    @Override
    public String getBeneficiaryBankName() {
        return bankNameEditText.getText();
    }

    @Override
    public String getBeneficiaryBankCountryISO() {
        if (bankCountryPicker.getVisibility() == View.VISIBLE) {
            return ((GetPaymentCountriesResponse.Item) bankCountryPicker.getSelectedObject()).getIsoCode();
        }
        return null;
    }

    /**
     * Reads the fee type selected in the base fragment, and returns null when nothing is selected.
     */
    @Override
    public String getChargeByWho() {
        final FeeTypeResponse.Item selectedFeeType = getSelectedFeeType();
        if (selectedFeeType != null) return selectedFeeType.getFeeType();
        return null;
    }

    @Override
    public String getRoutingNumber() {
        if (routingNumberEditText.getVisibility() == View.VISIBLE) {
            return routingNumberEditText.getText();
        }
        return null;
    }

    /**
     * Empty text gives 0, and text that Long.parseLong rejects also gives 0. For example, "42"
     * gives 42.
     */
    @Override
    public long getEMSOrderNumber() {
        if (TextUtils.isEmpty(orderNumberEditText.getText())) {
            return 0;
        }
        try {
            return Long.parseLong(orderNumberEditText.getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean saveToFavourites() {
        return saveToFavouritesCheckBox.isChecked();
    }

    @Override
    public String getAlias() {
        return favouriteAliasEditText.getText();
    }

    @Override
    public String getAliasOfBeneficiarySelectedFromList() {
        return alisOfBeneficiarySelectedFromList;
    }

    /**
     * Delegates to the beneficiaries view model, which holds the list requested in
     * onProductSelected.
     */
    @Override
    public List<BeneficiariesResponse.Item> getAllActiveBeneficiaries() {
        return beneficiariesViewModel.getAllActiveBeneficiariesList();
    }
}
