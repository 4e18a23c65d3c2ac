/*
 * Runs the single-payment entry screen. A child product chooser picks the source account; the user
 * then fills beneficiary, bank, amount and description fields. Three fragment-scoped view models
 * (PaymentViewModel, PrePaymentViewModel, BeneficiariesViewModel) hold the state. The fragment
 * observes their LiveData and reacts to EventBus events, while the payment view model reads the
 * entered values back through the data interfaces this class implements. The payment type string
 * from the view model decides which fields show and which length and character rules each field
 * enforces. A favourite's values are parked in fields until the chooser reports a source account,
 * then applied in onProductSelected. A built fee request opens a confirmation activity, and an OK
 * result from it switches to a done screen.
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
import com.obledor.com.bt.BaseFragment;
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
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.PaymentViewModel;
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

/**
 * Acts as the screen controller and as the data source the payment view model queries. The
 * *PaymentDataInterface getters near the end expose field values, and null is returned for fields
 * whose views are hidden. The listener interfaces route UI callbacks into the view models. The
 * favourite, order-number and more-details interfaces let the view model and the details generator
 * call back into this fragment.
 */
public class SimplePaymentFragment extends BasePaymentFeesFragment implements ProductChooserInterface,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener, FloatLabelDatePiker.DatePikerListener,
        SEPAPaymentDataInterface, InstantPaymentDataInterface, PCPaymentDataInterface,
        FTPaymentDataInterface, EMSOrderNumberInterface, SetFavoriteBeneficiaryInterface, MoreDetailsInterface {

    // region Constants

    private static final String TAG = SimplePaymentFragment.class.getSimpleName();
    /**
     * Each tag string below travels with a ValidationObject, so later calls can replace or remove
     * that one rule on its field by tag instead of adding another copy.
     */
    private static final String BENEFICIARY_ADDRESS_VALIDATION_TAG = "beneficiary_address_validation_tag";
    private static final String BENEFICIARY_ADDRESS_VICTORIA_TAG = "beneficiary_address_victoria_tag";
    private static final String BENEFICIARY_NAME_VALIDATION_TAG = "beneficiary_name_validation_tag";
    private static final String DESCRIPTION_VALIDATION_TAG = "description_validation_tag";
    private static final String FISCAL_CODE_VALIDATION_TAG = "fiscal_code_validation_tag";
    private static final String PAYMENT_REFERENCE_VALIDATION_TAG = "payment_reference_validation_tag";
    private static final String SWIFT_CODE_FORMAT_VALIDATION_TAG = "swift_code_format_validation_tag";
    private static final String SWIFT_COUNTRY_VALIDATION_TAG = "swift_country_validation_tag";
    private static final String SWIFT_LENGTH_VALIDATION_TAG = "swift_length_validation_tag";
    private static final String BANK_NAME_VALIDATION_TAG = "bank_name_validation_tag";
    private static final String ROUTING_NUMBER_VALIDATION_TAG = "routing_number_validation_tag";
    private static final String ORDER_NUMBER_VALIDATION_TAG = "order_number_validation_tag";
    private static final String AMOUNT_MAX_VALIDATION_TAG = "amount_validation_tag";
    private static final String CURRENCY_VALIDATION_TAG = "currency_validation_tag";
    private static final String BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG = "beneficiary_account_length_by_country_validation_tag";
    /**
     * Used as an input filter on the SWIFT field, so at most 11 characters can be typed.
     */
    private static final int SWIFT_MAX_LENGTH = 11;
    /**
     * A budget payment reference must be either empty or exactly this many characters, for example
     * 23 passes and 22 fails.
     */
    private static final int PAYMENT_REFERENCE_LENGTH = 23;
    /**
     * Applied as an input-length filter on the fiscal code field for budget transfer types only.
     */
    private static final int FISCAL_CODE_MAX_LENGTH = 13;
    private static final int FISCAL_CODE_MIN_LENGTH = 5;
    /**
     * Default beneficiary name limit. It is used when EMS limits are not loaded yet, or when the
     * resolved limit comes out zero or negative.
     */
    private static final int BENEFICIARY_NAME_DEFAULT_MAX_LENGTH = 70;
    /**
     * Fallback description limit for budget transfers when EMS gives no treasury limit, or gives
     * zero or less.
     */
    private static final int DESCRIPTION_TREASURY_LENGTH = 70;
    /**
     * Description limit for any payment type not matched by the budget or foreign-transfer
     * branches, and for a null type.
     */
    private static final int DESCRIPTION_DEFAULT_LENGTH = 105;
    /**
     * Fallback name limit for the non-SEPA and VictoriaBankPayment types when the EMS non-SEPA
     * limit is missing or not positive.
     */
    private static final int BENEFICIARY_NAME_NON_SEPA_MAX_LENGTH = 105;
    /**
     * Description limit applied to ForeignCurrencyTransferSepa, both
     * ForeignCurrencyTransfersNonSepa types and VictoriaBankPayment.
     */
    private static final int DESCRIPTION_SEPA_OR_NON_SEPA_LENGTH = 110;
    /**
     * The address is checked against this length only by a validation rule; no input filter caps
     * it while typing.
     */
    private static final int BENEFICIARY_ADDRESS_MAX_LENGTH = 140;
    /**
     * A routing number for US or Canada bank countries must be empty or exactly 9 characters; the
     * same value also caps typing.
     */
    private static final int ROUTING_MAX_LENGTH = 9;
    /**
     * The order number must have between 1 and 11 characters to pass validation.
     */
    private static final int ORDER_NUMBER_MAX_LENGTH = 11;
    /**
     * Serves two roles. It is the input filter on raw text, where separators count, and it is the
     * digit limit in the amount rule, which strips '.' and ','. Example: "1,234.56" uses 8 of the
     * 11 typed characters but counts as 6 digits in the rule.
     */
    private static final int AMOUNT_MAX_LENGTH = 11;
    /**
     * These special-character sets are only formatted into error messages; the actual character
     * checks are done by the StringUtils methods paired with each message.
     */
    private static final String bankNameAllowedSpecialCharacterSet = "/-?().,' +";
    private static final String descriptionAllowedSpecialCharacterSet = "/-?:().,'+ ";
    private static final String beneficiaryNameAllowedSpecialCharacterSet = "/-?().,'+ ";
    private static final String beneficiaryAddressAllowedSpecialCharacterSet = "/-?().,'+ ";
    private static final String beneficiaryAccountAllowedSpecialCharacterSet = "/-";
    /**
     * Formatted into the "too many spaces" error text shown with the
     * stringContainsLessThanFourConsecutiveSpaces rule.
     */
    private static final int inputFieldMaxAllowedSpaces = 3;

    /**
     * Request code for BeneficiariesActivity; onActivityResult only reads a "selected_beneficiary"
     * extra when this code comes back with RESULT_OK.
     */
    private static final int SELECT_BENEFICIARY_REQUEST_CODE = 234;

    // endregion

    // region Fields

    @BindView(R.id.rootView)
    protected SuperRelativeLayout rootView;
    @BindView(R.id.paymentReferenceNumberEditText)
    protected FloatLabelEditText paymentReferenceNumberEditText;
    @BindView(R.id.fiscalCodeEditText)
    protected FloatLabelEditText fiscalCodeEditText;
    /**
     * Disclaimer shown under the short name when the view model returns a non-error short name.
     */
    @BindView(R.id.beneficiary_shortName_info_message)
    protected BTTextView beneficiaryShortNameInfoMessage;
    /**
     * Shown instead of the disclaimer when the short-name info is flagged as an error; its HTML
     * links are made clickable.
     */
    @BindView(R.id.beneficiary_shortName_info_message_error)
    protected BTTextView beneficiaryShortNameInfoMessageError;
    @BindView(R.id.beneficiaryShortName)
    protected FloatLabelEditText beneficiaryShortName;
    @BindView(R.id.descriptionEditText)
    protected FloatLabelEditText descriptionEditText;
    @BindView(R.id.amountEditText)
    protected FloatLabelEditText amountEditText;
    @BindView(R.id.urgentPaymentCheckBox)
    protected AppCompatCheckBox urgentPaymentCheckBox;
    @BindView(R.id.instantPaymentCheckBox)
    protected AppCompatCheckBox instantPaymentCheckBox;
    @BindView(R.id.favouriteAliasEditText)
    protected FloatLabelEditText favouriteAliasEditText;
    @BindView(R.id.saveToFavouritesCheckBox)
    protected CustomCheckBox saveToFavouritesCheckBox;
    @BindView(R.id.routingNumberEditText)
    protected FloatLabelEditText routingNumberEditText;
    @BindView(R.id.favouriteLinearLayout)
    protected LinearLayout favouriteLinearLayout;
    @BindView(R.id.bankNameEditText)
    protected FloatLabelEditText bankNameEditText;
    @BindView(R.id.bankSwiftCodeEditText)
    protected FloatLabelEditText bankSwiftCodeEditText;
    @BindView(R.id.bankCountryPicker)
    protected SearchablePiker bankCountryPicker;
    @BindView(R.id.beneficiaryAccountEditText)
    protected FloatLabelEditText beneficiaryAccountEditText;
    /**
     * Autocomplete name field; its adapter and address-book action are rebuilt each time the
     * filtered beneficiary list changes.
     */
    @BindView(R.id.beneficiaryNameEditText)
    protected FloatLabelEditTextAutoComplete beneficiaryNameEditText;
    @BindView(R.id.beneficiaryAddressEditText)
    protected FloatLabelEditText beneficiaryAddressEditText;
    @BindView(R.id.beneficiaryAddressInfo)
    protected BTTextView beneficiaryAddressInfo;
    @BindView(R.id.beneficiaryCountryDropDown)
    protected SearchablePiker beneficiaryCountryPicker;
    @BindView(R.id.frequencyOfPaymentRadioGroup)
    protected RadioGroup frequencyOfPaymentRadioGroup;
    @BindView(R.id.oneTimePaymentRadioButton)
    protected RadioButton oneTimePaymentRadioButton;
    @BindView(R.id.recurrentPaymentRadioButton)
    protected RadioButton recurrentPaymentRadioButton;
    @BindView(R.id.continueButton)
    protected MyButton continueButton;
    @BindView(R.id.orderNumberEditText)
    protected FloatLabelEditText orderNumberEditText;
    @BindView(R.id.payment_victoria_bank_info_message)
    protected BTTextView paymentVictoriaBankInfoMessage;

    /**
     * Holds the ButterKnife binding made in onViewCreated; released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Beneficiary rebuilt from favourite operation details and parked here until onProductSelected
     * applies it once and sets it back to null.
     */
    private BeneficiaryInterface favoriteBeneficiaryInterface;
    private PaymentViewModelInterface paymentViewModel;
    private BeneficiariesViewModel beneficiariesViewModel;
    /**
     * Runs the destination-account eligibility check whose result drives
     * eligibleForExternalPaymentObserver.
     */
    private PrePaymentViewModelInterface prePaymentViewModelInterface;
    /**
     * Set in onAttachFragment from the one-time or recurrent child fragment. It stays null until
     * such a child attaches, and handleStartPayment does nothing while it is null.
     */
    private ScheduledPaymentInterface scheduledPaymentInterface;
    /**
     * Captured from an attached child so resetUI can clear that child's own field errors.
     */
    private ClearErrorsInterface clearErrorsInterface;
    /**
     * Alias of the last beneficiary picked from the list or autocomplete. Resets do not clear it;
     * only a later non-null pick overwrites it.
     */
    private String alisOfBeneficiarySelectedFromList;
    /**
     * Null until the limits observer fires. The length setup methods fall back to the class
     * constants while it is null, and they only pick up new limits the next time they run.
     */
    private PaymentLimitsResponse emsLimits;
    /**
     * The three watcher references are kept so resetUI can remove the exact instance that was
     * added before attaching a fresh one.
     */
    private TextWatcher bankAmountEditTextTextWatcher;
    private TextWatcher bankSwiftCodeEditTextTextWatcher;
    private TextWatcher beneficiaryAccountEditTextTextWatcher;
    /**
     * Filled from contact detail 5 of a favourite. It is applied to the urgent checkbox on every
     * product selection and UI reset, and defaults to false.
     */
    private boolean favoriteIsUrgent;
    /**
     * Source account number from a favourite (contact detail 5002). It is consumed once by
     * onProductSelected to ask the chooser to select that account.
     */
    private String favoriteSourceAccountNumber;
    /**
     * Derived from isOpenedAccount; while true the Continue button only shows a closed-account
     * error on the beneficiary account field.
     */
    private boolean isBtDestinationAccountClosed;
    /**
     * Set in onCreate when page data carries a favourite; the first product selection consumes it
     * and delegates to onFavouriteSelect.
     */
    private boolean shouldLoadFavouriteFromPageData;
    /**
     * Records on Continue whether save-to-favourites was checked. It gates the view model update
     * in the checkbox listener, and resetUI clears it.
     */
    private boolean userIsChangingFavourite;
    // endregion

    // region Methods

    @Override
    public void onProductSelected(Object object) {
        // The chooser is expected to deliver a CustomerProduct; any other object makes this cast
        // throw ClassCastException.
        CustomerProduct customerProduct = (CustomerProduct) object;

        // A new source account invalidates the entered beneficiary, so account and name are
        // cleared. An empty account text reaches the account watcher, which resets the view model.
        beneficiaryAccountEditText.setText(null);
        beneficiaryNameEditText.setText(null);

        // The source account must reach the view model before the beneficiary list request,
        // because the list is filtered by the selected account's currency.
        paymentViewModel.setupSelectedSourceAccount(customerProduct);

        beneficiariesViewModel.setCurrency(customerProduct.getCurrency());
        beneficiariesViewModel.requestBeneficiariesList(TAG.hashCode());

        // The first selection after a page-data favourite hands over to the base class's
        // onFavouriteSelect and returns. The parked beneficiary and the urgent flag are not
        // applied on this pass.
        if (shouldLoadFavouriteFromPageData) {
            shouldLoadFavouriteFromPageData = false;
            Favourite favourite = getPageData().getFavourite();
            if (favourite != null) {
                onFavouriteSelect(favourite);
                return;
            }
        }
        // A favourite's source account is still pending, so the chooser is asked to select it,
        // given the current product id. The field is cleared first, so when the chooser reports
        // the product again the next call falls through to applying the parked beneficiary.
        if (favoriteSourceAccountNumber != null) {
            final String oldFavouriteSourceAccountNumber = favoriteSourceAccountNumber;
            favoriteSourceAccountNumber = null;
            getProductChooserFragment().setFavouriteClickedAccountNumber(oldFavouriteSourceAccountNumber, customerProduct.getId(), true);
            return;
        }
        // Applies the parked favourite beneficiary exactly once: the IBAN check, the view model
        // favourite and the alias all run through handleBeneficiary.
        if (favoriteBeneficiaryInterface != null) {
            handleBeneficiary(favoriteBeneficiaryInterface);
            favoriteBeneficiaryInterface = null;
        }

        // Runs on every selection. With no favourite loaded, favoriteIsUrgent is false, so the box
        // is unchecked, and its listener passes that to onUrgentCheckedChanged.
        urgentPaymentCheckBox.setChecked(favoriteIsUrgent);
    }

    /**
     * Read-only BeneficiaryInterface built from favourite operation details. Any field is null
     * when its contact detail was absent or had a null label, and the id and alias are fixed
     * values rather than stored ones.
     */
    private static final class FavoriteBeneficiaryData implements BeneficiaryInterface {
        private final String name;
        private final String iban;
        private final String swift;
        private final String bankName;
        private final String address;
        private final String country;
        private final String fiscalCode;
        private final String routingTransit;

        public FavoriteBeneficiaryData(String name, String iban, String swift, String bankName, String address, String country, String fiscalCode, String routingTransit) {
            this.name = name;
            this.iban = iban;
            this.swift = swift;
            this.bankName = bankName;
            this.address = address;
            this.country = country;
            this.fiscalCode = fiscalCode;
            this.routingTransit = routingTransit;
        }

        @Override
        public long getBeneficiaryId() {
            return 0;
        }

        @Override
        public String getAlias() {
            return "";
        }

        @Override
        public String getBeneficiaryName() {
            return name;
        }

        @Override
        public String getBeneficiaryAddress() {
            return address;
        }

        @Override
        public String getBeneficiaryCountryISOCode() {
            return country;
        }

        @Override
        public String getBeneficiaryIban() {
            return iban;
        }

        @Override
        public String getSwiftCode() {
            return swift;
        }

        @Override
        public String getBeneficiaryBankName() {
            return bankName;
        }

        @Override
        public String getFiscalCode() {
            return fiscalCode;
        }

        @Override
        public String getRoutingTransit() {
            return routingTransit;
        }

    }

    /**
     * Date callback from OneTimePaymentFragment, whose listener is set in onAttachFragment. It is
     * ignored if the view model has not been created yet.
     */
    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        if (paymentViewModel != null) {
            paymentViewModel.onDateSelected(year, monthOfYear, dayOfMonth);
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    /**
     * Routes through the same handler as the EventBus hide event, so the overlay only drops once
     * no tasks are pending and the chooser has products.
     */
    @Override
    public void hideLoading() {
        handleHideLoadingEvent(new BaseModelClient.HideLoadingEvent());
    }

    /**
     * Rebuilds a favourite payment. Form fields such as description, fee type and amount are
     * filled at once, while beneficiary values are collected into FavoriteBeneficiaryData and the
     * source account number is stored. The chooser is then asked to select that account, and the
     * beneficiary is applied from onProductSelected.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        super.onGetOperationDetailsSuccess(responseOperationDetail);

        String beneficiaryName = null;
        String beneficiaryIban = null;
        String beneficiaryAddress = null;
        String beneficiaryCountryISOCode = null;
        String swiftCode = null;
        String bankName = null;
        String fiscalCode = null;
        String routingTransit = null;

        // Rebuild the favourite payment from its contact detail values
        for (ContactDetailValue contactDetailValue : responseOperationDetail.getResult().getContactDetailValues()) {
            // Null labels are skipped, so the matching local stays null and the favourite field is
            // later set to null.
            String labelValue = contactDetailValue.getLabelValue();
            if (labelValue == null) {
                continue;
            }
            // Maps contact detail ids to fields. Ids 3, 4 and 5001 write to the form at once; the
            // rest are stored for later. Ids not listed are ignored.
            switch (contactDetailValue.getContactDetailValueId()) {
                case 3:
                    descriptionEditText.setText(labelValue);
                    break;
                case 4:
                    setPreselectedFeeType(labelValue);
                    break;
                case 5:
                    // Accepts "yes" or "true" in any letter case; any other label, for example "1"
                    // or "no", makes the favourite not urgent.
                    favoriteIsUrgent = labelValue.equalsIgnoreCase("yes") || labelValue.equalsIgnoreCase("true");
                    break;
                case 9:
                    beneficiaryName = labelValue;
                    break;
                case 11:
                    beneficiaryIban = labelValue;
                    break;
                case 21:
                    swiftCode = labelValue;
                    break;
                case 24:
                    beneficiaryAddress = labelValue;
                    break;
                case 27:
                    beneficiaryCountryISOCode = labelValue;
                    break;
                case 30:
                    routingTransit = labelValue;
                    break;
                case 34:
                    fiscalCode = labelValue;
                    break;
                case 36:
                    bankName = labelValue;
                    break;
                case 5001:
                    amountEditText.setText(labelValue);
                    break;
                case 5002:
                    favoriteSourceAccountNumber = labelValue;
                    break;
                default:
                    break;
            }
        }

        // Built even when every value is null, so onProductSelected always has a beneficiary to
        // apply after a favourite load.
        favoriteBeneficiaryInterface = new FavoriteBeneficiaryData(beneficiaryName, beneficiaryIban, swiftCode, bankName,
                beneficiaryAddress, beneficiaryCountryISOCode, fiscalCode, routingTransit);

        // Passes a null product id; once the chooser selects the account, onProductSelected meets
        // the still-set favoriteSourceAccountNumber and repeats the call with the product id
        // before the beneficiary is applied.
        getProductChooserFragment().setFavouriteClickedAccountNumber(favoriteSourceAccountNumber, null, true);
    }

    /**
     * While loading, the autocomplete name field is told not to show its dialog; the hide handler
     * lifts this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShowLoadingEvent(BaseModelClient.ShowLoadingEvent event) {
        beneficiaryNameEditText.setPreventShowDialog(true);
        rootView.showLoadingView();
    }

    /**
     * Hides the overlay only when BaseModel reports no pending tasks for COMPONENT_TAG and the
     * chooser exists with a loaded product list; otherwise the overlay stays until a later hide
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHideLoadingEvent(BaseModelClient.HideLoadingEvent event) {
        ProductChooserFragment productChooserFragment = (ProductChooserFragment) getFragmentAtLayoutId(R.id.contentFrameLayout);
        if (!BaseModel.existPendingTasks(COMPONENT_TAG)) {
            if (productChooserFragment != null && productChooserFragment.getCustomerProductsList() != null) {
                rootView.hideLoadingView();
                beneficiaryNameEditText.setPreventShowDialog(false);
            }
        }
    }

    // endregion

    // region BT Fragment Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Verify transactionId
        verifyTransactionId(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId(), COMPONENT_TAG);

        getFavourite();

        // Build product chooser fragment
        String selectedProductNumber = null;
        // A favourite in page data is not applied here; the flag defers it to the first
        // onProductSelected, once a source account exists.
        final PageData pageData = getPageData();
        if (pageData != null) {
            final Favourite favourite = pageData.getFavourite();
            if (favourite != null) {
                shouldLoadFavouriteFromPageData = true;
            }
            selectedProductNumber = pageData.getSelectedProductNumber();
        }

        // The chooser is only created on a fresh start; after recreation the child fragment
        // manager restores the existing one, so adding another would duplicate it.
        if (savedInstanceState == null) {
            ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(
                    new ProductChooserConfig()
                            .setTitle(getResources().getString(R.string.payment_transfers_payments_from))
                            .setSelectorTitle(getString(R.string.payments_selected_account))
                            .setProductNumberSelected(selectedProductNumber)
                            .setTransactionId(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId())
                            .setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId())
            );

            replaceNowContentWithFragment(productChooserFragment, null, false);
        }

        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // outlive configuration changes along with their LiveData values.
        prePaymentViewModelInterface = new ViewModelProvider(this).get(PrePaymentViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        // Each module/name pair requested here is later read through getEMSResource. It feeds the
        // fiscal code rules, the address disclaimer and the short-name texts.
        List<GenericEMSResourceItem> resources = new ArrayList<>();
        resources.add(new GenericEMSResourceItem("JS", "BTCnpValidation"));
        resources.add(new GenericEMSResourceItem("JS", "BTFiscalCodeValidation"));
        resources.add(new GenericEMSResourceItem("TRXB0124", "InfoDisclaimer"));
        resources.add(new GenericEMSResourceItem("TRXB0124", "BenefShortName"));
        resources.add(new GenericEMSResourceItem("TRXB0124", "AbbrNameDisclaimer"));
        resources.add(new GenericEMSResourceItem("TRXB0124", "AbbrNameDisclaimerError"));
        // init must run before the requests below, and the data interfaces are registered so the
        // view model can read this fragment's fields when it builds requests.
        paymentViewModel.init(getContext(), TAG.hashCode());
        paymentViewModel.requestEMSResources(resources);
        paymentViewModel.setupPaymentDataInterface(this, this, this, this);
        paymentViewModel.setupEMSOrderNumberInterface(this);
        paymentViewModel.setupFavouriteBeneficiaryInterface(this);
        paymentViewModel.requestGetEMSOrderNumber();
        paymentViewModel.requestPaymentLimits();
        // Obtained last; it is first used by onProductSelected and by the observers added in
        // onActivityCreated.
        beneficiariesViewModel = new ViewModelProvider(this).get(BeneficiariesViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title, toolbar icons and back arrow are set again in onViewCreated; the back arrow
        // goes to onBackPressed only while attached to an activity.
        setActionBarTitle(getResources().getString(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxName()));
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        return inflater.inflate(R.layout.fragment_payments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any bound view is touched below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setActionBarTitle(getResources().getString(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxName()));
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });

        // The recurrent option is shown only when the payments transaction allows scheduling.
        boolean hasMultiOperation = getTransactionAllowSchedule(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId());

        recurrentPaymentRadioButton.setVisibility(hasMultiOperation ? View.VISIBLE : View.GONE);
        beneficiaryAccountEditText.getEditText().addTextChangedListener(getBeneficiaryAccountEditTextTextWatcher());
        bankSwiftCodeEditText.getEditText().addTextChangedListener(getBankSwiftCodeEditTextTextWatcher());
        amountEditText.getEditText().addTextChangedListener(getAmountEditTextTextWatcher());

        // A chosen bank country first clears focus from the SWIFT field. If that field had focus,
        // its focus handler sends the current BIC to the view model before the country is passed
        // on.
        bankCountryPicker.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object object) {
                if (paymentViewModel != null && object != null) {
                    bankSwiftCodeEditText.clearFocus();
                    paymentViewModel.onSelectedBankCountry((GetPaymentCountriesResponse.Item) object);
                }
            }

            @Override
            public void onNoItemSelected() {
            }
        });

        // Installs the default rules, which use null-type limits; setupFieldsVisibility reinstalls
        // the type-dependent ones whenever the payment type changes.
        setupBeneficiaryNameMaxLength(null);
        setupBeneficiaryAddressValidation(null);
        setupBankSwiftCodeLengthValidation();
        setupBankNameValidation();
        setupOrderNumberMaxValidation();
        setupAmountValidation();
        setupBeneficiaryAccountValidation();
        setupDescriptionValidation(null);

        // The listener is attached before the one-time button is checked below, so that check can
        // trigger onCheckedChanged and load OneTimePaymentFragment when the button was not already
        // checked.
        frequencyOfPaymentRadioGroup.setOnCheckedChangeListener(this);

        // Only after Continue has recorded the box as checked does toggling it tell the view model
        // to ignore the beneficiary update when the alias is empty. The alias field is shown only
        // while the box is checked.
        saveToFavouritesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (userIsChangingFavourite) {
                paymentViewModel.setNeedToIgnoreBeneficiaryUpdate(TextUtils.isEmpty(favouriteAliasEditText.getText()));
            }
            favouriteAliasEditText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Instant and urgent share one handler that keeps them mutually exclusive.
        instantPaymentCheckBox.setOnCheckedChangeListener(this);
        urgentPaymentCheckBox.setOnCheckedChangeListener(this);
        continueButton.setOnClickListener(this);
        continueButton.setTargetGroup((ViewGroup) view);

        oneTimePaymentRadioButton.setChecked(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is guarded here and again in onResume, because onPause unregisters and
        // these callbacks can come in either order.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each observer is removed before being observed again, so repeated calls never attach the
        // same observer twice. The view lifecycle owner stops delivery when the view is destroyed.
        this.prePaymentViewModelInterface.getIsDestinationAccountEligibleForExternalPayment().removeObserver(eligibleForExternalPaymentObserver);
        this.prePaymentViewModelInterface.getIsDestinationAccountEligibleForExternalPayment().observe(getViewLifecycleOwner(), eligibleForExternalPaymentObserver);
        this.paymentViewModel.getBicDetails().removeObserver(bicDetailsObserver);
        this.paymentViewModel.getBicDetails().observe(getViewLifecycleOwner(), bicDetailsObserver);
        this.paymentViewModel.getBeneficiaryCountriesList().removeObserver(beneficiaryCountriesListObserver);
        this.paymentViewModel.getBeneficiaryCountriesList().observe(getViewLifecycleOwner(), beneficiaryCountriesListObserver);
        this.paymentViewModel.getBankCountriesList().removeObserver(beneficiaryBankCountriesListObserver);
        this.paymentViewModel.getBankCountriesList().observe(getViewLifecycleOwner(), beneficiaryBankCountriesListObserver);
        this.paymentViewModel.getEMSLimits().removeObserver(emsLimitsObserver);
        this.paymentViewModel.getEMSLimits().observe(getViewLifecycleOwner(), emsLimitsObserver);
        this.paymentViewModel.isROBeneficiaryBankActive().removeObserver(isRoBankActiveObserver);
        this.paymentViewModel.isROBeneficiaryBankActive().observe(getViewLifecycleOwner(), isRoBankActiveObserver);
        this.paymentViewModel.getOrderNumber().removeObserver(orderNumberObserver);
        this.paymentViewModel.getOrderNumber().observe(getViewLifecycleOwner(), orderNumberObserver);
        this.paymentViewModel.getFeeTypes().removeObserver(feeTypesObserver);
        this.paymentViewModel.getFeeTypes().observe(getViewLifecycleOwner(), feeTypesObserver);
        this.paymentViewModel.getCanBeCredited().removeObserver(canBeCreditedObserver);
        this.paymentViewModel.getCanBeCredited().observe(getViewLifecycleOwner(), canBeCreditedObserver);
        this.paymentViewModel.getCurrency().removeObserver(currencyObserver);
        this.paymentViewModel.getCurrency().observe(getViewLifecycleOwner(), currencyObserver);
        this.paymentViewModel.getBeneficiaryShortNameInfo().removeObserver(beneficiaryShortNameInfoObserver);
        this.paymentViewModel.getBeneficiaryShortNameInfo().observe(getViewLifecycleOwner(), beneficiaryShortNameInfoObserver);
        // The favourite beneficiary LiveData fills the form through setupViewsWithBeneficiaryData
        // each time it changes.
        this.paymentViewModel.getFavoriteBeneficiary().removeObserver(favoriteBeneficiaryObserver);
        this.paymentViewModel.getFavoriteBeneficiary().observe(getViewLifecycleOwner(), favoriteBeneficiaryObserver);
        this.paymentViewModel.supportsInstantPayment().removeObserver(supportsInstantPaymentObserver);
        this.paymentViewModel.supportsInstantPayment().observe(getViewLifecycleOwner(), supportsInstantPaymentObserver);
        this.paymentViewModel.getPaymentType().removeObserver(paymentTypeObserver);
        this.paymentViewModel.getPaymentType().observe(getViewLifecycleOwner(), paymentTypeObserver);
        this.paymentViewModel.getCommission().removeObserver(commissionObserver);
        this.paymentViewModel.getCommission().observe(getViewLifecycleOwner(), commissionObserver);
        this.paymentViewModel.isOpenedAccount().removeObserver(isAccountOpened);
        this.paymentViewModel.isOpenedAccount().observe(getViewLifecycleOwner(), isAccountOpened);
        this.beneficiariesViewModel.getFilteredMutableLiveData().removeObserver(beneficiariesObserver);
        this.beneficiariesViewModel.getFilteredMutableLiveData().observe(getViewLifecycleOwner(), beneficiariesObserver);
        // A new payment request value leads straight to the confirmation screen through
        // paymentFeeRequestObserver.
        this.paymentViewModel.getPaymentRequest().removeObserver(paymentFeeRequestObserver);
        this.paymentViewModel.getPaymentRequest().observe(getViewLifecycleOwner(), paymentFeeRequestObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus listeners are restored here because onPause clears them.
        setOnFocusChangeListeners();
        // Events are delivered from onResume until onPause; while paused, handlers here do not run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearOnFocusChangeListener();
        // Unregistering while paused means Subscribe handlers here miss events posted until the
        // next onResume or onActivityResult.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder stays null if onViewCreated never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from another activity restores the overlay state, focus listeners and EventBus
        // registration, because onPause removed them.
        hideLoading();
        setOnFocusChangeListeners();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A beneficiary picked in BeneficiariesActivity goes through the same path as an
        // autocomplete pick.
        if (requestCode == SELECT_BENEFICIARY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && data.hasExtra("selected_beneficiary")) {
                    final BeneficiariesResponse.Item beneficiariesResponse = bundle.getParcelable("selected_beneficiary");
                    if (beneficiariesResponse != null) {
                        handleBeneficiarySelection(beneficiariesResponse);
                    }
                }
            }
        }

        // The confirmation activity finished OK. Its workflow object gets the favourites, PDF and
        // email options, the view model may update the EMS order number, and the flow moves to the
        // done fragment.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject parcelable = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
            if (parcelable != null) {
                parcelable.setFavoritesOption(true);
                parcelable.setExportPdfOption(true);
                parcelable.setSendEmailOption(true);
            }
            paymentViewModel.updateEMSOrderNumberIfNeeded();
            Fragment doneFragment = NewGenericDoneFragment.newInstance(parcelable);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), doneFragment);
        }

    }

    /**
     * Opens the payments terms and conditions URL stored in persistent data.
     */
    @OnClick(R.id.simple_payment_fee_selector_payment_details)
    public void onClickSeeProcessingHours() {
        IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId()).getUrl());
    }

    // endregion

    // region Live Data Observers

    private final Observer<PrePaymentViewModel.EligibleForExternalPayment> eligibleForExternalPaymentObserver = new Observer<PrePaymentViewModel.EligibleForExternalPayment>() {
        // Eligible accounts always reach the view model IBAN update below, and so do ineligible
        // ones whose tag is neither "OWN" nor "UTILITIES".
        @Override
        public void onChanged(PrePaymentViewModel.EligibleForExternalPayment object) {
            if (object != null) {
                if (!object.isEligible()) {
                    // An ineligible "OWN" account redirects to same-bank transfer from the chosen
                    // source account, with the matched product; "UTILITIES" redirects to utility
                    // payments. Any other result passes the IBAN on to the view model.
                    if (object.getTag().equals("OWN")) {
                        PageData pageData;
                        showDialogTopWarningMessage(getString(R.string.payment_transfers_internal_redirect));
                        // The redirect page data carries the current source account display number
                        // and the matched product from the result.
                        pageData = new PageData(null, paymentViewModel.getSourceAccount().getDisplayNumber(), (CustomerProduct) object.getData(), null);
                        redirectToScreen("sameBankTransferPage", pageData);
                        return;
                    } else if (object.getTag().equals("UTILITIES")) {
                        showDialogTopWarningMessage(getString(R.string.payment_transfers_utility_redirect));
                        redirectToScreen("utilityPaymentsPage", null);
                        return;
                    }
                }
                // Passes the field's current text, not the text checked earlier, so edits made
                // while the check ran are included.
                if (paymentViewModel != null) {
                    paymentViewModel.setBeneficiaryIBAN(beneficiaryAccountEditText.getText());
                }
            }
        }
    };

    /**
     * Each BIC details value fills the bank name and SWIFT fields through
     * setupBankViewForBicDetails.
     */
    private final Observer<BicDetailsResponse.Item> bicDetailsObserver = this::setupBankViewForBicDetails;

    /**
     * Sorts countries by name ignoring case before showing them. The filter lowercases each item's
     * text but uses the typed query as given. The preset country comes from the favourite
     * beneficiary, or else from BIC details when the view model has SEPA details; with neither,
     * the first item stays selected.
     */
    private final Observer<List<GetPaymentCountriesResponse.Item>> beneficiaryCountriesListObserver = new Observer<List<GetPaymentCountriesResponse.Item>>() {
        @Override
        public void onChanged(List<GetPaymentCountriesResponse.Item> items) {
            if (items != null) {
                Collections.sort(items, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
                beneficiaryCountryPicker.setFilterCondition((object, filterSequence) -> {
                    return object.toString().toLowerCase().contains(filterSequence);
                });
                beneficiaryCountryPicker.setItemsWithFirstItemSelected(items, getChildFragmentManager());
                String countryISO = null;
                BeneficiaryInterface beneficiary = paymentViewModel.getFavoriteBeneficiary().getValue();
                if (beneficiary != null) {
                    countryISO = beneficiary.getBeneficiaryCountryISOCode();
                } else {
                    BicDetailsResponse.Item item = paymentViewModel.getBicDetails().getValue();
                    if (item != null && paymentViewModel.hasSepaDetails()) {
                        countryISO = item.getCountryCode();
                    }
                }
                if (countryISO != null) {
                    setCountryDropDownSelectedPosition(countryISO, items, beneficiaryCountryPicker);
                }
            }
        }
    };

    /**
     * Sorted and filtered like the beneficiary list. The BIC country is preselected only when the
     * picker reports no selection and a favourite beneficiary exists.
     */
    private final Observer<List<GetPaymentCountriesResponse.Item>> beneficiaryBankCountriesListObserver = new Observer<List<GetPaymentCountriesResponse.Item>>() {
        @Override
        public void onChanged(List<GetPaymentCountriesResponse.Item> items) {
            if (items != null) {
                Collections.sort(items, (object, object2) -> object.getName().compareToIgnoreCase(object2.getName()));
                bankCountryPicker.setFilterCondition((object, filterSequence) -> {
                    return object.toString().toLowerCase().contains(filterSequence);
                });
                bankCountryPicker.setItemsWithFirstItemSelected(items, getChildFragmentManager());
                if (bankCountryPicker.getSelectedObject() == null && paymentViewModel.getFavoriteBeneficiary().getValue() != null) {
                    BicDetailsResponse.Item item = paymentViewModel.getBicDetails().getValue();
                    if (item != null) {
                        String countryISO = item.getCountryCode();
                        setCountryDropDownSelectedPosition(countryISO, items, bankCountryPicker);
                    }
                }
            }
        }
    };

    /**
     * A null value keeps the previous limits; the new limits take effect the next time the field
     * rules are set up.
     */
    private final Observer<PaymentLimitsResponse> emsLimitsObserver = new Observer<PaymentLimitsResponse>() {
        @Override
        public void onChanged(PaymentLimitsResponse limitsResponse) {
            if (limitsResponse != null) {
                emsLimits = limitsResponse;
            }
        }
    };

    /**
     * Continue follows the bank-active flag. An inactive bank also sets an error on the bank name,
     * and this observer does not clear that error when the flag turns true again.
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
     * Writes the latest order number as plain digits; getEMSOrderNumber parses it back.
     */
    private final Observer<Long> orderNumberObserver = new Observer<Long>() {
        @Override
        public void onChanged(Long recent) {
            if (recent != null) {
                orderNumberEditText.setText(String.valueOf(recent));
            }
        }
    };

    private final Observer<List<FeeTypeResponse.Item>> feeTypesObserver = this::setAvailableFeeTypes;

    /**
     * Only an explicit false shows the error; null or true do nothing.
     */
    private final Observer<Boolean> canBeCreditedObserver = (recentlyDetermined) -> {
        if (recentlyDetermined != null && !recentlyDetermined) {
            showDialogTopErrorMessage(getString(R.string.payment_transfers_destination_account_cannot_be_credited));
        }
    };

    /**
     * The currency must be a valid ISO code, since Currency.getInstance throws otherwise. Its
     * default fraction digits feed both the field setup and the error text, for example 2 for EUR
     * and 0 for JPY. The decimals rule is removed and added again under its tag, and any amount
     * already typed is reformatted.
     */
    private final Observer<String> currencyObserver = new Observer<String>() {
        @Override
        public void onChanged(String selectedCurrency) {
            amountEditText.setCurrency(selectedCurrency);
            amountEditText.setCurrentAccountCurrency(selectedCurrency, 9, Currency.getInstance(selectedCurrency).getDefaultFractionDigits());

            amountEditText.removeExtraValidation(CURRENCY_VALIDATION_TAG);
            amountEditText.addExtraValidation(new ValidationObject(v -> {
                return paymentViewModel.isCurrencyValid(amountEditText.getText());
            }, String.format(getResources().getString(R.string.payment_transfers_too_many_decimals_for_currency), selectedCurrency, Currency.getInstance(selectedCurrency).getDefaultFractionDigits()), CURRENCY_VALIDATION_TAG));

            if (!TextUtils.isEmpty(amountEditText.getText())) {
                amountEditText.setText(FormatterClass.formatAmount(amountEditText.getText(), amountEditText.getCurrency()));
            }
        }
    };

    /**
     * Hides all short-name views and clears the text when the info or its text is empty. Otherwise
     * a disabled short-name field appears: an error shows the HTML message and a fake error with
     * empty text, while a plain value fills the field and shows the EMS disclaimer.
     */
    private final Observer<BeneficiaryShortNameInfo> beneficiaryShortNameInfoObserver = new Observer<BeneficiaryShortNameInfo>() {
        @Override
        public void onChanged(BeneficiaryShortNameInfo beneficiaryShortNameInfo) {
            if (beneficiaryShortNameInfo != null && !TextUtils.isEmpty(beneficiaryShortNameInfo.getNameOrMessageToDisplay())) {
                beneficiaryShortName.setHint(getEMSResource("TRXB0124", "BenefShortName"));
                beneficiaryShortNameInfoMessage.setVisibility(View.GONE);
                beneficiaryShortNameInfoMessageError.setVisibility(View.GONE);

                beneficiaryShortName.clearFakeError();
                beneficiaryShortName.setVisibility(View.VISIBLE);
                beneficiaryShortName.setEnabled(false);

                if (beneficiaryShortNameInfo.isError()) {
                    beneficiaryShortName.setText("");
                    beneficiaryShortName.setFakeError("");
                    beneficiaryShortNameInfoMessageError.setVisibility(View.VISIBLE);
                    beneficiaryShortNameInfoMessageError.setText(TextAppearanceUtils.trim(Html.fromHtml(beneficiaryShortNameInfo.getNameOrMessageToDisplay())));
                    beneficiaryShortNameInfoMessageError.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    beneficiaryShortName.setText(beneficiaryShortNameInfo.getNameOrMessageToDisplay());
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

    private final Observer<BeneficiaryInterface> favoriteBeneficiaryObserver = this::setupViewsWithBeneficiaryData;

    /**
     * A null value counts as false, which hides the instant box and unchecks it.
     */
    private final Observer<Boolean> supportsInstantPaymentObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean shouldSupportInstantPayment) {
            setupVisibilityOfInstantPaymentCheckBox(shouldSupportInstantPayment != null && shouldSupportInstantPayment);
        }
    };

    /**
     * Every payment type change reruns the visibility and rule setup for that type.
     */
    private final Observer<String> paymentTypeObserver = this::setupFieldsVisibility;

    /**
     * A non-null commission triggers building the payment request with the child's schedule, which
     * is null before a scheduling child attaches.
     */
    private final Observer<FeeResponse.Item> commissionObserver = new Observer<FeeResponse.Item>() {
        @Override
        public void onChanged(FeeResponse.Item commission) {
            if (commission != null) {
                Schedule schedule = scheduledPaymentInterface != null ? scheduledPaymentInterface.getSchedule() : null;
                paymentViewModel.buildPaymentRequest(schedule);
            }
        }
    };

    /**
     * isBtDestinationAccountClosed is the negation of a non-null value; null keeps the previous
     * flag.
     */
    private final Observer<Boolean> isAccountOpened = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean != null) {
                isBtDestinationAccountClosed = !aBoolean;
            }
        }
    };

    /**
     * The address-book action appears only for a non-empty list and opens BeneficiariesActivity
     * with the current currency. The autocomplete adapter is rebuilt on every change, and an
     * autocomplete pick goes through handleBeneficiarySelection, just like a pick from the
     * activity.
     */
    private final Observer<List<BeneficiariesResponse.Item>> beneficiariesObserver = new Observer<List<BeneficiariesResponse.Item>>() {
        @Override
        public void onChanged(List<BeneficiariesResponse.Item> beneficiariesResponseItems) {
            if (beneficiariesResponseItems != null && !beneficiariesResponseItems.isEmpty()) {
                beneficiaryNameEditText.setImageAction(R.drawable.ic_address_book, beneficiaryNameEditText.getHint(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isAdded() && !isDetached()) {
                            Intent intent = new Intent(getContext(), BeneficiariesActivity.class);
                            intent.putExtra("selected_currency", paymentViewModel.getCurrency().getValue());
                            startActivityForResult(intent, SELECT_BENEFICIARY_REQUEST_CODE);
                        }
                    }
                });
            } else {
                beneficiaryNameEditText.removeImageAction();
            }

            BeneficiariesAutoCompleteAdapter adapter = new BeneficiariesAutoCompleteAdapter(getActivity(), R.layout.item_title_subtitle_beneficiaries, new ArrayList<>(beneficiariesResponseItems));
            beneficiaryNameEditText.setAutoCompleteAdapter(adapter, (parent, view, position, id) -> handleBeneficiarySelection((BeneficiariesResponse.Item) parent.getAdapter().getItem(position)));
        }
    };

    /**
     * Fires on any new value; navigateToConfirmation itself skips a null request.
     */
    private final Observer<BasePaymentFeeRequest> paymentFeeRequestObserver = paymentFeeRequest -> navigateToConfirmation();

    // endregion

    // region Text Watchers

    private TextWatcher getBankSwiftCodeEditTextTextWatcher() {
        // Each call creates a new watcher and overwrites the field, so the next removal in resetUI
        // targets the instance actually attached.
        bankSwiftCodeEditTextTextWatcher = TextWatcherUtils.generateAfterTextChanged(editable -> setupBankSwiftCodeValidation());
        return bankSwiftCodeEditTextTextWatcher;
    }

    private TextWatcher getBeneficiaryAccountEditTextTextWatcher() {
        // Clearing the account text resets the view model's payment state, for example when the
        // user deletes the whole IBAN.
        beneficiaryAccountEditTextTextWatcher = TextWatcherUtils.generateAfterTextChanged(editable -> {
            if (editable.toString().isEmpty()) {
                reset();
            }
        });
        return beneficiaryAccountEditTextTextWatcher;
    }

    private TextWatcher getAmountEditTextTextWatcher() {
        // Every amount edit recomputes the amount and may show the instant option; hiding it
        // happens on focus loss.
        bankAmountEditTextTextWatcher = TextWatcherUtils.generateAfterTextChanged(editable -> setupInstantRadioVisibility());
        return bankAmountEditTextTextWatcher;
    }

    // endregion

    // region Events Handlers

    @Subscribe
    public void handleErrorMessageEvent(PaymentViewModel.OnErrorMessage onErrorMessage) {
        // Subscribe with no thread mode runs on the posting thread. Empty messages are dropped, a
        // limits failure offers a retry of the limits request, a beneficiaries failure is silent,
        // and any other tag or a null tag shows the message.
        if (TextUtils.isEmpty(onErrorMessage.getErrorMessage())) {
            return;
        }

        if (onErrorMessage.getTag() != null) {
            switch (onErrorMessage.getTag()) {
                case "LIMITS_SERVICE_FAIL_TAG":
                    showAlertOfRetry(getString(R.string.error_generic_server_error_message), () -> {
                        paymentViewModel.requestPaymentLimits();
                    });
                    return;
                case "BENEFICIARIES_SERVICE_FAIL_TAG":
                    return;
            }
        }

        showDialogTopErrorMessage(onErrorMessage.getErrorMessage());
    }

    @Subscribe
    public void handleOnShortAccountFailed(PaymentViewModel.OnShortAccountNumberFailed event) {
        showDialogTopErrorMessage(event.getErrorMessage());
        String text = beneficiaryAccountEditText.getText();
        beneficiaryAccountEditText.setText(null);
        beneficiaryAccountEditText.setText(text);
    }

    /**
     * For US or Canada the routing field shows and must be empty or exactly 9 characters, for
     * example "12345678" fails. The SWIFT rule under SWIFT_LENGTH_VALIDATION_TAG then depends on
     * the country: Canada needs SWIFT; US with a USD amount passes when SWIFT or routing has text;
     * any other country needs SWIFT.
     */
    @Subscribe
    public void handleBankCountrySelection(PaymentViewModel.OnExceptionISOCountrySelected country) {
        if (country != null) {
            if (country.isUS() || country.isCanada()) {
                routingNumberEditText.getEditText().setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(ROUTING_MAX_LENGTH)
                });
                routingNumberEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                    String value = ((FloatLabelEditText) view).getText();
                    return TextUtils.isEmpty(value) || (!TextUtils.isEmpty(value) && value.length() == ROUTING_MAX_LENGTH);
                }, getString(R.string.payment_transfers_routing_number_error, ROUTING_MAX_LENGTH), ROUTING_NUMBER_VALIDATION_TAG), ROUTING_NUMBER_VALIDATION_TAG);
                routingNumberEditText.setVisibility(View.VISIBLE);
            } else {
                routingNumberEditText.setVisibility(View.GONE);
            }
            if (country.isCanada()) {
                bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                    String value = ((FloatLabelEditText) view).getText();
                    return !TextUtils.isEmpty(value);
                }, getString(R.string.payment_transfers_swift_error), SWIFT_LENGTH_VALIDATION_TAG), SWIFT_LENGTH_VALIDATION_TAG);
            } else {
                if (country.isUS() && PaymentsHelper.isUSDCurrency(amountEditText.getCurrency())) {
                    bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                        String value = ((FloatLabelEditText) view).getText();
                        String routingEditTextValue = routingNumberEditText.getText();
                        // The three alternatives together pass whenever at least one of SWIFT and
                        // routing is non-empty; both empty fails.
                        return ((TextUtils.isEmpty(value) && !TextUtils.isEmpty(routingEditTextValue)) || (!TextUtils.isEmpty(value) && TextUtils.isEmpty(routingEditTextValue)) || (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(routingEditTextValue)));
                    }, getString(R.string.payment_transfers_swift_us_error),
                            SWIFT_LENGTH_VALIDATION_TAG), SWIFT_LENGTH_VALIDATION_TAG);
                } else {
                    bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                        String value = ((FloatLabelEditText) view).getText();
                        return !TextUtils.isEmpty(value);
                    }, getString(R.string.payment_transfers_swift_error), SWIFT_LENGTH_VALIDATION_TAG), SWIFT_LENGTH_VALIDATION_TAG);
                }

            }
        }
    }

    /**
     * The rule captures the event's match result, and validations run at once so the error shows
     * without waiting for submit.
     */
    @Subscribe
    public void handleSwiftCountry(PaymentViewModel.OnSwiftCountryMatch event) {
        bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
            return event.swiftCountryMatches();
        }, getString(R.string.payment_transfers_swift_country_error), SWIFT_COUNTRY_VALIDATION_TAG), SWIFT_COUNTRY_VALIDATION_TAG);
        bankSwiftCodeEditText.executeValidations();
    }

    /**
     * Installs the country length rule and validates right away, so a mismatch shows its error
     * immediately.
     */
    @Subscribe
    public void handleSwiftCodeLengthMismatch(PaymentViewModel.OnIBANLengthMismatch event) {
        handleIBANLengthEvent(event);
        beneficiaryAccountEditText.executeValidations();
    }

    /**
     * Installs the same rule for a matching length but clears the visible error instead of
     * validating.
     */
    @Subscribe
    public void handleSwiftCodeLengthMatch(PaymentViewModel.OnIBANLengthMatch event) {
        handleIBANLengthEvent(event);
        beneficiaryAccountEditText.clearError();
    }

    /**
     * With no known length for the country, the length rule is dropped so any length passes that
     * check.
     */
    @Subscribe
    public void handleSwiftCodeLengthNotKnown(PaymentViewModel.OnIBANLengthNotKnown event) {
        beneficiaryAccountEditText.removeAllExtraValidationsForTag(BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG);
        beneficiaryAccountEditText.clearError();
    }

    @Subscribe
    public void handleOnNonSEPADueToUrgentSelected(PaymentViewModel.OnNonSEPADueToUrgentSelected onNonSEPADueToUrgentSelected) {
        showDialogTopWarningMessage(getString(R.string.payment_transfers_non_sepa_warning));
    }

    @Subscribe
    public void handleOnNonInstantPaymentDueToUrgentSelected(PaymentViewModel.OnNonInstantDueToUrgentSelected onNonInstantDueToUrgentSelected) {
        showDialogTopWarningMessage(getString(R.string.payment_transfers_insta_warning));
    }

    /**
     * Starts the payment only when an attached child provides a non-null schedule; otherwise this
     * event has no effect.
     */
    @Subscribe
    public void handleStartPayment(PaymentViewModel.OnBeneficiaryServiceReturned onBeneficiaryServiceReturned) {
        Schedule schedule = scheduledPaymentInterface != null ? scheduledPaymentInterface.getSchedule() : null;
        if (schedule != null) {
            paymentViewModel.setSchedule(schedule);
            paymentViewModel.startPayment(beneficiaryAccountEditText.getText());
        }
    }

    @Subscribe
    public void handleBeneficiaryAlreadyExists(PaymentViewModel.OnBeneficiaryAlreadyExists event) {
        favouriteAliasEditText.setError(event.getErrorMessage());
    }

    /**
     * Re-runs the trim, validation and eligibility check on the current account text.
     */
    @Subscribe
    public void handleOnDifferentBeneficiaryIbanDetected(PaymentViewModel.OnDifferentBeneficiaryIbanDetected event) {
        handleBeneficiaryIban();
    }

    // endregion

    // region Implemented Listeners Methods

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueButton:
                // Focus is cleared before the request because focus loss runs the handlers that
                // push the latest IBAN, amount and BIC to the view model.
                if (!isBtDestinationAccountClosed) {
                    clearInputFieldsFocus();

                    // Records the save-to-favourites state at submit time so the checkbox listener
                    // knows whether the user is changing it from now on.
                    userIsChangingFavourite = saveToFavouritesCheckBox.isChecked();
                    paymentViewModel.requestSaveBeneficiaryIfNeeded();
                } else {
                    beneficiaryAccountEditText.setError(getString(R.string.payment_transfers_bank_closed));
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.beneficiaryAccountEditText:
                // Leaving the account field triggers the IBAN trim, validation and eligibility
                // check.
                if (!hasFocus && beneficiaryAccountEditText != null) {
                    handleBeneficiaryIban();
                }
                break;
            case R.id.amountEditText:
                // On leaving the amount field the text is formatted and validated, and its value
                // is sent to the view model. The instant box then follows supportsInstantPayment
                // when the amount is empty or a valid instant amount, and is hidden otherwise.
                // getAmount returns zero when the text does not parse.
                if (!hasFocus && amountEditText != null) {
                    if (!TextUtils.isEmpty(amountEditText.getText())) {
                        amountEditText.setText(FormatterClass.formatAmount(amountEditText.getText(), amountEditText.getCurrency()));
                    }

                    amountEditText.executeValidations();

                    BigDecimal amount = getAmount();
                    paymentViewModel.setAmount(amount);
                    if (TextUtils.isEmpty(amountEditText.getText()) || (!TextUtils.isEmpty(amountEditText.getText()) && paymentViewModel.isValidInstantPaymentAmount(amount))) {
                        Boolean shouldSupportInstantPayment = paymentViewModel.supportsInstantPayment().getValue();
                        setupVisibilityOfInstantPaymentCheckBox(shouldSupportInstantPayment != null ? shouldSupportInstantPayment : false);
                    } else {
                        instantPaymentCheckBox.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.bankSwiftCodeEditText:
                if (!hasFocus && bankSwiftCodeEditText != null) {
                    // The SWIFT text reaches the view model only when the field loses focus, not
                    // on every keystroke.
                    paymentViewModel.setBicCode(bankSwiftCodeEditText.getText());
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseFragment fragment = null;
        String fragmentTag = null;

        // Replaces the child in paymentDetailsFrameLayout. The new child's interfaces are picked
        // up again in onAttachFragment.
        switch (checkedId) {
            case R.id.oneTimePaymentRadioButton:
                fragment = OneTimePaymentFragment.newInstance(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId(), getTransactionAllowSchedule(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId()));
                fragmentTag = OneTimePaymentFragment.TAG;
                break;
            case R.id.recurrentPaymentRadioButton:
                fragment = new RecurrentPaymentFragment();
                fragmentTag = RecurrentPaymentFragment.TAG;
                break;
        }

        replaceContentWithFragment(fragment, R.id.paymentDetailsFrameLayout, fragmentTag, false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps instant and urgent mutually exclusive. Checking instant while urgent is on first
        // unchecks urgent, which re-enters here and sends onUrgentCheckedChanged(false), and only
        // then sends onInstantCheckedChanged(true); the urgent case works the same way.
        switch (buttonView.getId()) {
            case R.id.instantPaymentCheckBox:
                if (isChecked) {
                    urgentPaymentCheckBox.setChecked(false);
                }
                if (paymentViewModel != null) {
                    paymentViewModel.onInstantCheckedChanged(isChecked);
                }
                break;
            case R.id.urgentPaymentCheckBox:
                if (isChecked) {
                    instantPaymentCheckBox.setChecked(false);
                }
                if (paymentViewModel != null) {
                    paymentViewModel.onUrgentCheckedChanged(isChecked);
                }
                break;
        }
    }

    // endregion

    // region Methods

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Each attached child is inspected. OneTimePaymentFragment gets this fragment as its date
        // listener, and any child implementing the scheduling or error-clearing interface replaces
        // the stored reference.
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
     * A beneficiary fills the alias, runs the IBAN check through setupBeneficiaryIban and becomes
     * the view model favourite. Null clears alias and account instead. In both cases the view
     * model is then told to ignore the beneficiary update.
     */
    private void handleBeneficiary(BeneficiaryInterface beneficiary) {
        if (beneficiary != null) {
            favouriteAliasEditText.setText(beneficiary.getAlias());
            setupBeneficiaryIban(beneficiary.getBeneficiaryIban());
            paymentViewModel.setFavouriteBeneficiary(beneficiary);
        } else {
            favouriteAliasEditText.setText(null);
            setupBeneficiaryIban(null);
        }
        paymentViewModel.setNeedToIgnoreBeneficiaryUpdate(true);
    }

    /**
     * The alias is remembered only for a non-null item; a null item still reaches
     * handleBeneficiary, which clears the fields.
     */
    private void handleBeneficiarySelection(BeneficiariesResponse.Item item) {
        if (item != null) {
            alisOfBeneficiarySelectedFromList = item.getAlias();
        }

        handleBeneficiary(item);
    }

    /**
     * Added again on resume and activity result; clearOnFocusChangeListener removes them on pause.
     */
    private void setOnFocusChangeListeners() {
        beneficiaryAccountEditText.setOnFocusChangeListener(this);
        amountEditText.setOnFocusChangeListener(this);
        bankSwiftCodeEditText.setOnFocusChangeListener(this);
    }

    /**
     * Focus listeners are removed in onPause and added again in onResume and onActivityResult.
     */
    private void clearOnFocusChangeListener() {
        beneficiaryAccountEditText.setOnFocusChangeListener(null);
        amountEditText.setOnFocusChangeListener(null);
        bankSwiftCodeEditText.setOnFocusChangeListener(null);
    }

    /**
     * Shows or hides beneficiary and bank views by payment type. A type not listed leaves
     * visibility unchanged but still reruns the rule setup, and a null type resets the UI and
     * hides the optional views. The foreign and VictoriaBankPayment branches leave the routing
     * field to the bank country event.
     */
    private void setupFieldsVisibility(String paymentType) {
        if (paymentType != null) {
            switch (paymentType) {
                case "VictoriaBankPayment":
                    // region Beneficiary fields visibility
                    beneficiaryCountryPicker.setVisibility(View.VISIBLE);
                    beneficiaryAddressEditText.setVisibility(View.VISIBLE);
                    beneficiaryAddressInfo.setVisibility(View.VISIBLE);
                    // endregion

                    // region Beneficiary bank fields visibility
                    bankCountryPicker.setVisibility(View.VISIBLE);
                    bankSwiftCodeEditText.setVisibility(View.VISIBLE);
                    paymentVictoriaBankInfoMessage.setVisibility(View.VISIBLE);
                    // endregion
                    break;
                case "ForeignCurrencyTransfersNonSepa.It":
                case "ForeignCurrencyTransfersNonSepa.Ro":
                case "ForeignCurrencyTransferSepa":
                    // region Beneficiary fields visibility
                    paymentVictoriaBankInfoMessage.setVisibility(View.GONE);
                    beneficiaryCountryPicker.setVisibility(View.VISIBLE);
                    beneficiaryAddressEditText.setVisibility(View.VISIBLE);
                    beneficiaryAddressInfo.setVisibility(View.VISIBLE);
                    // endregion

                    // region Beneficiary bank fields visibility
                    bankCountryPicker.setVisibility(View.VISIBLE);
                    bankSwiftCodeEditText.setVisibility(View.VISIBLE);
                    break;
                case "TransfersToLocalBank.HighValue":
                case "TransfersToLocalBank.LowValue":
                case "BudgetTransfers.HighValue":
                case "ForeignCurrencyTransfersBtToBt.ItIt":
                case "ForeignCurrencyTransfersBtToBt.ItRo":
                case "ForeignCurrencyTransfersBtToBt.RoIt":
                case "ForeignCurrencyTransfersBtToBt.RoRo":
                case "LocalTransfer":
                case "BudgetTransfers.LowValue":
                    // region Beneficiary fields visibility
                    paymentVictoriaBankInfoMessage.setVisibility(View.GONE);
                    beneficiaryCountryPicker.setVisibility(View.GONE);
                    beneficiaryAddressEditText.setVisibility(View.GONE);
                    beneficiaryAddressInfo.setVisibility(View.GONE);

                    // region Beneficiary bank fields visibility
                    bankCountryPicker.setVisibility(View.GONE);
                    bankSwiftCodeEditText.setVisibility(View.GONE);
                    routingNumberEditText.setVisibility(View.GONE);
                    // endregion
            }
        } else {
            resetUI();

            // region Beneficiary fields visibility
            beneficiaryCountryPicker.setVisibility(View.GONE);
            beneficiaryAddressEditText.setVisibility(View.GONE);
            beneficiaryAddressInfo.setVisibility(View.GONE);

            // region Beneficiary bank fields visibility
            bankCountryPicker.setVisibility(View.GONE);
            bankSwiftCodeEditText.setVisibility(View.GONE);
            routingNumberEditText.setVisibility(View.GONE);
            // endregion

        }

        setupBeneficiaryNameMaxLength(paymentType);
        setupDescriptionValidation(paymentType);
        setupFiscalCodeViewValidation(paymentType);
        setupPaymentReferenceNumberViewValidation(paymentType);
        setupUrgentPaymentView(paymentType);
        setupBeneficiaryAddressValidation(paymentType);

        // When the view model already has SEPA details, the bank country and SWIFT fields are
        // locked.
        boolean hasSepaDetails = paymentViewModel.hasSepaDetails();
        bankCountryPicker.setDisabled(hasSepaDetails);
        bankSwiftCodeEditText.setDisabled(hasSepaDetails);

        // Bank name is editable only with no payment type or for a real non-SEPA payment.
        bankNameEditText.setEnabled(paymentType == null || paymentViewModel.isRealNONSepa());

        // Falls back to a single space when the EMS disclaimer is not loaded.
        beneficiaryAddressInfo.setText(getEMSResource("TRXB0124", "InfoDisclaimer"));
    }

    /**
     * Resolves the name limit and applies it as both the input filter and the rule length.
     * Example: EMS SEPA limit 0 gives 0, which the guard turns into 70. A non-SEPA type with EMS
     * non-SEPA 140 gives 140, and with that value missing or 0 gives 105. intValue drops any
     * fraction.
     */
    private void setupBeneficiaryNameMaxLength(String paymentType) {
        int maxLength = BENEFICIARY_NAME_DEFAULT_MAX_LENGTH;

        if (emsLimits != null && emsLimits.getMaxLengthBeneficiaryNameSepa() != null) {
            maxLength = emsLimits.getMaxLengthBeneficiaryNameSepa().intValue();
        }

        if (paymentType != null && (paymentType.equalsIgnoreCase("ForeignCurrencyTransfersNonSepa.Ro")
                || paymentType.equals("VictoriaBankPayment")
                || paymentType.equalsIgnoreCase("ForeignCurrencyTransfersNonSepa.It"))) {

            // Unlike the SEPA value above, the non-SEPA EMS value is used only when it is strictly
            // positive.
            if (emsLimits != null && emsLimits.getMaxLengthBeneficiaryNameNonSepa() != null && emsLimits.getMaxLengthBeneficiaryNameNonSepa().compareTo(BigDecimal.ZERO) > 0) {
                maxLength = emsLimits.getMaxLengthBeneficiaryNameNonSepa().intValue();
            } else {
                maxLength = BENEFICIARY_NAME_NON_SEPA_MAX_LENGTH;
            }
        }

        // Catches a zero or negative SEPA limit from EMS, which would otherwise block all typing
        // through the length filter.
        if (maxLength <= 0) {
            maxLength = BENEFICIARY_NAME_DEFAULT_MAX_LENGTH;
        }

        beneficiaryNameEditText.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        final int validMaxLength = maxLength;
        // The length rule is replaced by tag, so its limit follows the latest payment type. It
        // also rejects empty and whitespace-only names.
        beneficiaryNameEditText.replaceExtraValidationForTag(new ValidationObject(v -> {
            String text = beneficiaryNameEditText.getText();
            return StringUtils.isNotNullNotEmptyNotWhiteSpaceOnly(text) && text.length() <= validMaxLength;
        }, getString(R.string.payment_transfers_beneficiary_name_error_android, validMaxLength), BENEFICIARY_NAME_VALIDATION_TAG), BENEFICIARY_NAME_VALIDATION_TAG);

        beneficiaryNameEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.isCorrectBeneficiaryNameCharacterInput(beneficiaryNameEditText.getText());
        }, getString(R.string.payment_transfers_characters_input_error_android, beneficiaryNameAllowedSpecialCharacterSet)));

        beneficiaryNameEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(beneficiaryNameEditText.getText());
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));
    }

    /**
     * Called once from onViewCreated: the account must be non-empty and use only accepted IBAN
     * characters.
     */
    private void setupBeneficiaryAccountValidation() {
        beneficiaryAccountEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.payment_transfers_iban_error)));

        beneficiaryAccountEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.isCorrectIBANCharacterInput(beneficiaryAccountEditText.getText());
        }, getString(R.string.payment_transfers_characters_input_error_android, beneficiaryAccountAllowedSpecialCharacterSet)));
    }

    /**
     * Address rules: at most 140 characters, allowed characters when non-empty, and the
     * consecutive-space check. The address is also mandatory when
     * PaymentsHelper.isVictoriaBankIban accepts the account. Example: empty address with empty
     * account passes, with any other IBAN passes, and with such an IBAN fails.
     */
    private void setupBeneficiaryAddressValidation(String paymentType) {
        beneficiaryAddressEditText.replaceExtraValidationForTag(new ValidationObject(v -> {
            return beneficiaryAddressEditText.getText().length() <= BENEFICIARY_ADDRESS_MAX_LENGTH;
        }, getString(R.string.payment_transfers_beneficiary_address_error_android, BENEFICIARY_ADDRESS_MAX_LENGTH), BENEFICIARY_ADDRESS_VALIDATION_TAG), BENEFICIARY_ADDRESS_VALIDATION_TAG);

        beneficiaryAddressEditText.addExtraValidation(new ValidationObject(v -> {
            return beneficiaryAddressEditText.getText().length() == 0 || StringUtils.isCorrectBeneficiaryAddressCharacterInput(beneficiaryAddressEditText.getText());
        }, getString(R.string.payment_transfers_characters_input_error_android, beneficiaryAddressAllowedSpecialCharacterSet)));

        beneficiaryAddressEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(beneficiaryAddressEditText.getText());
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));

        beneficiaryAddressEditText.replaceExtraValidationForTag(new ValidationObject(v -> {
            String address = beneficiaryAddressEditText.getText();
            String beneficiaryAccount = beneficiaryAccountEditText.getText();
            return !TextUtils.isEmpty(address) || TextUtils.isEmpty(beneficiaryAccount) || (!TextUtils.isEmpty(beneficiaryAccount) && !PaymentsHelper.isVictoriaBankIban(beneficiaryAccount));
        }, getString(R.string.general_is_mandatory), BENEFICIARY_ADDRESS_VICTORIA_TAG), BENEFICIARY_ADDRESS_VICTORIA_TAG);
    }

    private void setupAmountValidation() {
        amountEditText.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(AMOUNT_MAX_LENGTH)
        });
        // Checks that the amount is non-empty and counts only digits and other characters after
        // removing '.' and ','. Example: "12345678901.5" has 12 such characters and fails.
        amountEditText.replaceExtraValidationForTag(new ValidationObject(v -> {
            String tempAmount = amountEditText.getText().replace(".", "").replace(",", "");
            int length = tempAmount.length();
            String trimmedAmount = amountEditText.getText();
            return !TextUtils.isEmpty(trimmedAmount) && length <= AMOUNT_MAX_LENGTH;
        }, getString(R.string.payment_transfers_amount_error_android, AMOUNT_MAX_LENGTH), AMOUNT_MAX_VALIDATION_TAG), AMOUNT_MAX_VALIDATION_TAG);
    }

    /**
     * Budget types take the EMS treasury limit, or 70 when it is missing or not positive. The four
     * foreign types take 110, and everything else takes 105. The description watcher is swapped
     * for one built with that length before the length rule is replaced by tag.
     */
    private void setupDescriptionValidation(String paymentType) {
        int descriptionLength = DESCRIPTION_DEFAULT_LENGTH;

        if (paymentType != null) {
            if (paymentType.equals("BudgetTransfers.HighValue")
                    || paymentType.equals("BudgetTransfers.LowValue")) {
                if (emsLimits != null && emsLimits.getMaxLengthDescriptionTreasury() != null) {
                    descriptionLength = emsLimits.getMaxLengthDescriptionTreasury().intValue();
                } else {
                    descriptionLength = DESCRIPTION_TREASURY_LENGTH;
                }

                if (descriptionLength <= 0) {
                    descriptionLength = DESCRIPTION_TREASURY_LENGTH;
                }
            } else if (paymentType.equals("ForeignCurrencyTransferSepa")
                    || paymentType.equals("ForeignCurrencyTransfersNonSepa.Ro")
                    || paymentType.equals("VictoriaBankPayment")
                    || paymentType.equals("ForeignCurrencyTransfersNonSepa.It")) {
                descriptionLength = DESCRIPTION_SEPA_OR_NON_SEPA_LENGTH;
            }
        }

        final int finalDescriptionLength = descriptionLength;

        descriptionEditText.removeCurrentTextWatcher();
        descriptionEditText.getEditText().addTextChangedListener(descriptionEditText.getDescriptionWatcher(finalDescriptionLength));
        descriptionEditText.replaceExtraValidationForTag(new ValidationObject(v -> {
            String description = descriptionEditText.getText();
            int length = description.length();
            return StringUtils.isNotNullNotEmptyNotWhiteSpaceOnly(description) && length <= finalDescriptionLength;
        }, getString(R.string.payment_transfers_description_error_android, finalDescriptionLength), DESCRIPTION_VALIDATION_TAG), DESCRIPTION_VALIDATION_TAG);

        descriptionEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.isCorrectDescriptionCharacterInput(descriptionEditText.getText());
        }, getString(R.string.payment_transfers_characters_input_error_android,
                descriptionAllowedSpecialCharacterSet)));

        descriptionEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(descriptionEditText.getText());
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));
    }

    /**
     * Budget types show the fiscal code with a 13-character filter and the CNP/CUI rules built
     * from the EMS resources. Other types only hide it; the typed text is kept and getFiscalCode
     * still returns it.
     */
    private void setupFiscalCodeViewValidation(String paymentType) {
        if (paymentType != null && (paymentType.equals("BudgetTransfers.HighValue") || paymentType.equals("BudgetTransfers.LowValue"))) {
            fiscalCodeEditText.getEditText().setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(FISCAL_CODE_MAX_LENGTH)
            });
            fiscalCodeEditText.setVisibility(View.VISIBLE);

            fiscalCodeEditText.addExtraValidation(ValidationClass.textFieldValidateCNP(getEMSResource("JS", "BTCnpValidation")));
            fiscalCodeEditText.addExtraValidation(ValidationClass.textFieldValidateCUI(getEMSResource("JS", "BTFiscalCodeValidation")));
        } else {
            fiscalCodeEditText.setVisibility(View.GONE);
        }
    }

    /**
     * Budget types show the reference field and require it to be empty or exactly 23 characters.
     * Other types clear and hide it.
     */
    private void setupPaymentReferenceNumberViewValidation(String paymentType) {
        if (paymentType != null && (paymentType.equals("BudgetTransfers.HighValue") || paymentType.equals("BudgetTransfers.LowValue"))) {
            paymentReferenceNumberEditText.setVisibility(View.VISIBLE);
            paymentReferenceNumberEditText.replaceExtraValidationForTag(new ValidationObject(v -> {
                return paymentReferenceNumberEditText.getText().length() == 0 || paymentReferenceNumberEditText.getText().length() == PAYMENT_REFERENCE_LENGTH;
            }, getString(R.string.payment_transfers_payment_reference_error_android, PAYMENT_REFERENCE_LENGTH), PAYMENT_REFERENCE_VALIDATION_TAG), PAYMENT_REFERENCE_VALIDATION_TAG);
        } else {
            paymentReferenceNumberEditText.setText(null);
            paymentReferenceNumberEditText.setVisibility(View.GONE);
        }
    }

    /**
     * The urgent box is visible for the eight listed types and hidden otherwise, including for
     * null. Hiding does not change its checked state.
     */
    private void setupUrgentPaymentView(String paymentType) {
        if (paymentType != null && (paymentType.equals("TransfersToLocalBank.LowValue")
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

    private void setupBankSwiftCodeLengthValidation() {
        bankSwiftCodeEditText.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(SWIFT_MAX_LENGTH)
        });
    }

    /**
     * Runs after every SWIFT edit. An empty field drops the country and format rules. Otherwise
     * the format rule is installed, and the info message shows only when the text equals the exact
     * code below, with letter case counted.
     */
    private void setupBankSwiftCodeValidation() {
        String bankSwiftCodeText = bankSwiftCodeEditText.getText();
        if (TextUtils.isEmpty(bankSwiftCodeText)) {
            bankSwiftCodeEditText.removeAllExtraValidationsForTag(SWIFT_COUNTRY_VALIDATION_TAG);
            bankSwiftCodeEditText.removeAllExtraValidationsForTag(SWIFT_CODE_FORMAT_VALIDATION_TAG);
        } else {
            // The format rule is installed whenever the field has text and removed again when
            // the field is emptied.
            bankSwiftCodeEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
                return StringUtils.isCorrectBankSwiftCharacterInput(bankSwiftCodeEditText.getText());
            }, getString(R.string.payment_transfers_alpha_num_characters_input_error_android), SWIFT_CODE_FORMAT_VALIDATION_TAG), SWIFT_CODE_FORMAT_VALIDATION_TAG);

            if ("VICBMD2XXXX".equals(bankSwiftCodeText)) {
                paymentVictoriaBankInfoMessage.setVisibility(View.VISIBLE);
            } else {
                paymentVictoriaBankInfoMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the instant box only when the amount is a valid instant amount; for other
     * amounts the box keeps its current state until focus leaves the field.
     */
    private void setupInstantRadioVisibility() {
        BigDecimal amount = getAmount();
        paymentViewModel.setAmount(amount);
        if (paymentViewModel.isValidInstantPaymentAmount(amount)) {
            Boolean shouldSupportInstantPayment = paymentViewModel.supportsInstantPayment().getValue();
            setupVisibilityOfInstantPaymentCheckBox(shouldSupportInstantPayment != null ? shouldSupportInstantPayment : false);
        }
    }

    /**
     * The bank name must be non-empty, use the accepted characters and avoid long runs of spaces.
     */
    private void setupBankNameValidation() {
        bankNameEditText.addExtraValidation(new ValidationObject(view -> {
            return !TextUtils.isEmpty(bankNameEditText.getText());
        }, getString(R.string.payment_transfers_bank_name_error), BANK_NAME_VALIDATION_TAG));

        bankNameEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.isCorrectBankNameCharacterInput(bankNameEditText.getText());
        }, getString(R.string.payment_transfers_characters_input_error_android,
                bankNameAllowedSpecialCharacterSet)));

        bankNameEditText.addExtraValidation(new ValidationObject(v -> {
            return StringUtils.stringContainsLessThanFourConsecutiveSpaces(bankNameEditText.getText());
        }, getString(R.string.payment_transfers_spaces_input_error_android, inputFieldMaxAllowedSpaces)));
    }

    /**
     * The order number field is visible only for corporate users; its rule needs 1 to 11
     * characters.
     */
    private void setupOrderNumberMaxValidation() {
        orderNumberEditText.setVisibility(MobilePersistentData.getSingleton().isCorporate() ? View.VISIBLE : View.GONE);
        orderNumberEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
            String text = orderNumberEditText.getText();
            int length = text.length();

            return length > 0 && length <= ORDER_NUMBER_MAX_LENGTH;
        }, getString(R.string.payment_transfers_order_number_error, ORDER_NUMBER_MAX_LENGTH), ORDER_NUMBER_VALIDATION_TAG), ORDER_NUMBER_VALIDATION_TAG);
    }

    /**
     * Null or empty BIC details clear the bank name but leave the SWIFT text. The view model
     * always receives the same bank name the field shows.
     */
    private void setupBankViewForBicDetails(BicDetailsResponse.Item bicDetails) {
        String bankName = null;
        if (bicDetails != null && !bicDetails.isEmpty()) {
            bankName = bicDetails.getBankName();

            bankSwiftCodeEditText.setText(bicDetails.getBicCode());
        }
        bankNameEditText.setText(bankName);
        paymentViewModel.setBankName(bankName);
    }

    /**
     * Redirects only while attached to an activity, through a workflow goto action.
     */
    private void redirectToScreen(String destinationFragmentActivityName, PageData pageData) {
        if (isAdded() && !isDetached()) {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), destinationFragmentActivityName, pageData);
        }
    }

    /**
     * Looks up the chooser in contentFrameLayout; the result is null until the chooser is added.
     */
    private ProductChooserFragment getProductChooserFragment() {
        return (ProductChooserFragment) getChildFragmentManager().findFragmentById(R.id.contentFrameLayout);
    }

    /**
     * Dereferences the chooser, so it must already be attached when the IBAN eligibility check
     * runs.
     */
    private List<CustomerProduct> getCustomerProductList() {
        return getProductChooserFragment().getCustomerProductsList();
    }

    /**
     * A null beneficiary clears address, SWIFT, bank name, fiscal code and routing, but leaves the
     * name and account fields as they were.
     */
    private void setupViewsWithBeneficiaryData(BeneficiaryInterface beneficiaryInterface) {
        String address = null;
        String swift = null;
        String bankName = null;
        String fiscalCode = null;
        String routingTransit = null;
        if (beneficiaryInterface != null) {
            beneficiaryNameEditText.setText(beneficiaryInterface.getBeneficiaryName());
            address = beneficiaryInterface.getBeneficiaryAddress();
            swift = beneficiaryInterface.getSwiftCode();
            bankName = beneficiaryInterface.getBeneficiaryBankName();
            fiscalCode = beneficiaryInterface.getFiscalCode();
            routingTransit = beneficiaryInterface.getRoutingTransit();

            beneficiaryAccountEditText.setText(beneficiaryInterface.getBeneficiaryIban());
            bankSwiftCodeEditText.setText(swift);
        }
        beneficiaryAddressEditText.setText(address);
        bankSwiftCodeEditText.setText(swift);
        bankNameEditText.setText(bankName);
        fiscalCodeEditText.setText(fiscalCode);
        routingNumberEditText.setText(routingTransit);
    }

    /**
     * Selects the first country whose ISO code matches, ignoring case, so "ro" matches "RO". With
     * no match the picker keeps its current selection.
     */
    private void setCountryDropDownSelectedPosition(String benefSwiftttt, List<GetPaymentCountriesResponse.Item> countryList, SearchablePiker selectedCountry) {
        int position = 0;
        for (int i = 0; i <= countryList.size() - 1; i++) {
            if (benefSwiftttt.equalsIgnoreCase(countryList.get(i).getIsoCode())) {
                position = i;
                selectedCountry.setItems(countryList, new int[]{position}, getChildFragmentManager());
                break;
            }
        }
    }

    /**
     * Builds the workflow object from the current request, the details list and the labels map.
     * The confirmation activity's result comes back to onActivityResult under CODE_REQUEST.
     */
    private void navigateToConfirmation() {
        BasePaymentFeeRequest paymentFeeRequest = paymentViewModel.getPaymentRequest().getValue();
        Bundle bundle = new Bundle();
        if (paymentFeeRequest != null) {
            bundle.putSerializable("genericOperationBundleObject", SimplePaymentPresenter.
                    buildSimplePaymentFragmentObject(paymentFeeRequest,
                            generateDetailsList(paymentFeeRequest, paymentViewModel.getSourceAccount()),
                            generateLabelsHashMap(paymentFeeRequest)));
            Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
        }
    }

    /**
     * Builds the confirmation content in order: source account, beneficiary, a transfer-details
     * section, and a separate frequency section for recurring payments. The recurring branch reads
     * scheduledPaymentInterface, so a scheduling child must be attached.
     */
    private ArrayList<Object> generateDetailsList(BasePaymentFeeRequest paymentFeeRequest, CustomerProduct sourceAccount) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        ArrayList<Object> detailsList = new ArrayList<>();

        // Cont sursa
        detailsList.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_from_label), sourceAccount));

        // Beneficiar
        detailsList.add(new KeyValueObjectLogo(paymentFeeRequest.getBeneficiaryName(), paymentFeeRequest.getDestAccountIban(),
                resources.getString(R.string.transactions_to_label), null, R.color.main_color));

        // Detalii plata
        BasePaymentDetailsGenerator generator = new PaymentDetailsFactory().getPaymentDetailsGenerator(paymentFeeRequest);
        generator.initWithMoreDetailsInterface(this);

        List<KeyValueObject> feeDetails = generator.getPaymentDetails(resources, paymentFeeRequest, paymentViewModel.getEmsResources());

        // A fee type row is added unless the chosen fee type is "SHA"; with no fee type selected
        // there is no row.
        String chargeByWho = getChargeByWho();
        if (chargeByWho != null) {
            getSelectedFeeType();
            if (!chargeByWho.equals("SHA")) {
                feeDetails.add(new KeyValueObject(resources.getString(R.string.payment_transfers_fee_type), chargeByWho));
            }
        }

        // The instant row only appears when the box is visible and checked, so its value is always
        // the "yes" string.
        if (instantPaymentCheckBox.getVisibility() == View.VISIBLE && instantPaymentCheckBox.isChecked()) {
            String instantPaymentValue = instantPaymentCheckBox.isChecked() ? getString(R.string.general_yes) : getString(R.string.general_no);
            feeDetails.add(new KeyValueObject(resources.getString(R.string.payment_transfers_instant_payment), instantPaymentValue));
        }

        if (urgentPaymentCheckBox.getVisibility() == View.VISIBLE && paymentViewModel.isUrgent()) {
            String urgentPaymentValue = paymentViewModel.isUrgent() ? getString(R.string.general_yes) : getString(R.string.general_no);
            feeDetails.add(new KeyValueObject(resources.getString(R.string.payment_transfers_urgent), urgentPaymentValue));
        }

        // One-time payments add the child's conclusion details and value date to the transfer
        // section; recurring payments list those details in their own section.
        boolean isOneTimePayment = this.isOneTimePayment();
        if (isOneTimePayment && scheduledPaymentInterface != null) {
            feeDetails.addAll(scheduledPaymentInterface.getConclusionDetails(resources));
            feeDetails.add(new KeyValueObject(resources.getString(R.string.payment_transfers_value_date), scheduledPaymentInterface.getTransactionDate()));
        }

        String processingDate = paymentViewModel.getProcessingDate();
        // Instant payments show no processing date, and an unparsable date string is skipped.
        if (processingDate != null && !instantPaymentCheckBox.isChecked()) {
            Date date = DateUtils.getDateFromString(processingDate);
            if (date != null) {
                feeDetails.add(new KeyValueObject(resources.getString(R.string.payment_transfers_processing_date), DateUtils.getFormattedDate(date)));
            }
        }

        if (MobilePersistentData.getSingleton().isCorporate()) {
            Long orderNumber = paymentViewModel.getOrderNumber().getValue();
            if (orderNumber != null) {
                feeDetails.add(new KeyValueObject(resources.getString(R.string.payment_transfers_order_number), orderNumber + ""));
            }
        }

        // The notification row requires a scheduling child with its notification area visible, an
        // active notification flag on the request, and a one-time payment.
        if (scheduledPaymentInterface != null && scheduledPaymentInterface.isNotificationAreaVisible() && paymentFeeRequest.notificationScheduledActive && isOneTimePayment) {
            feeDetails.add(new KeyValueObject(scheduledPaymentInterface.getLabelConfirmation(),
                    paymentFeeRequest.notificationScheduledActive ? getString(R.string.general_yes) : getString(R.string.general_no)));
        }

        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(resources.getString(R.string.payment_transfers_transfer_details_header), feeDetails);
        detailsList.add(keyValueObjectList);

        if (!isOneTimePayment) {
            KeyValueObjectList keyValueObjectListFrequency = new KeyValueObjectList(resources.getString(R.string.payment_transfers_transfer_details_header_scheduled), scheduledPaymentInterface.getConclusionDetails(resources));
            detailsList.add(keyValueObjectListFrequency);
        }

        return detailsList;
    }

    /**
     * The label keys match contact detail ids used when a favourite is rebuilt in
     * onGetOperationDetailsSuccess: "5001" is the amount, "11" the IBAN and "9" the name. The
     * amount is formatted in the request currency.
     */
    private HashMap<String, String> generateLabelsHashMap(BasePaymentFeeRequest paymentRequest) {
        HashMap<String, String> labelsHashMap = new HashMap<>();

        labelsHashMap.put("5001", FormatterClass.formatAmount(String.valueOf(paymentRequest.getAmount()), paymentRequest.getCurrency()));
        labelsHashMap.put("5003", paymentRequest.getCurrency());
        labelsHashMap.put("11", paymentRequest.getDestAccountIban());
        labelsHashMap.put("9", paymentRequest.getBeneficiaryName());

        return labelsHashMap;
    }

    /**
     * A hidden instant box is also unchecked. If it was checked, its listener reports false to the
     * view model.
     */
    private void setupVisibilityOfInstantPaymentCheckBox(boolean shouldSupportInstantPayment) {
        instantPaymentCheckBox.setVisibility(shouldSupportInstantPayment ? View.VISIBLE : View.GONE);
        if (!shouldSupportInstantPayment) {
            instantPaymentCheckBox.setChecked(false);
        }
    }

    /**
     * Clears the favourite in the base class, resets the view model, then resets every field
     * including the beneficiary ones.
     */
    @Override
    protected void resetFavourite() {
        super.resetFavourite();
        reset();
        resetUI(true);
    }

    private void reset() {
        if (paymentViewModel != null) {
            paymentViewModel.reset();
        }
    }

    private void resetUI() {
        resetUI(false);
    }

    /**
     * With beneficiaryInfoReset the account watcher is detached while the account is cleared, so
     * it does not reset the view model a second time, and a fresh watcher is added afterwards. The
     * checkbox listeners are detached while urgent is restored to favoriteIsUrgent and instant is
     * unchecked, so the view model is not notified. Fee type, bank fields and the child's errors
     * are cleared too.
     */
    private void resetUI(boolean beneficiaryInfoReset) {
        if (beneficiaryInfoReset) {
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

        // The SWIFT watcher is replaced around the rule cleanup; only the country and length rules
        // are removed here, while the format rule stays until the text is emptied.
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
     * Writing the account text runs handleBeneficiaryIban at once; with null text the check does
     * nothing.
     */
    private void setupBeneficiaryIban(String beneficiaryAccount) {
        beneficiaryAccountEditText.setText(beneficiaryAccount);
        handleBeneficiaryIban();
    }

    /**
     * Trims and writes back the account text, for example "  RO49... " becomes "RO49...". The old
     * country length rule is removed first so it cannot fail the new IBAN. The eligibility check
     * runs only when the remaining rules pass, and its result arrives in
     * eligibleForExternalPaymentObserver.
     */
    private void handleBeneficiaryIban() {
        String text = beneficiaryAccountEditText.getText().trim();
        if (!TextUtils.isEmpty(text)) {
            beneficiaryAccountEditText.setText(text);
            beneficiaryAccountEditText.removeAllExtraValidationsForTag(BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG);
            boolean valid = beneficiaryAccountEditText.executeValidations();
            if (valid && prePaymentViewModelInterface != null) {
                prePaymentViewModelInterface.checkIsDestinationAccountEligibleForExternalPayment(getContext(), TAG.hashCode(), getCustomerProductList(), text);
            }
        }
    }

    /**
     * Installs a rule comparing the full text length to the country's expected length. Example: an
     * expected length of 24 with 23 characters fails, and the message carries 24.
     */
    private void handleIBANLengthEvent(PaymentViewModel.OnIbanLengthCheckInterface interface_) {
        beneficiaryAccountEditText.replaceExtraValidationForTag(new ValidationObject(view -> {
            return beneficiaryAccountEditText.getText().length() == interface_.ibanLength();
        }, getString(R.string.payment_transfers_iban_length_mismatch_android, interface_.ibanLength()), BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG), BENEFICIARY_ACCOUNT_LENGTH_BY_COUNTRY_VALIDATION_TAG);
    }

    /**
     * Returns the value of the first item whose module and name both match. When resources are
     * missing, not loaded, or unmatched it returns a single space.
     */
    private String getEMSResource(String moduleName, String resourceName) {
        GenericEMSResourceResponse EMSResourceResponse = paymentViewModel.getEmsResources();
        if (EMSResourceResponse != null && EMSResourceResponse.getResult() != null && EMSResourceResponse.getResult().getItems() != null) {
            for (GenericEMSResourceItem item : EMSResourceResponse.getResult().getItems()) {
                if (item.getModule().equals(moduleName) && item.getName().equals(resourceName)) {
                    return item.getValue();
                }
            }
        }

        return " ";
    }

    /**
     * Clears focus from whichever view has it, so that view's focus-loss handler runs before the
     * payment request starts.
     */
    private void clearInputFieldsFocus() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        }
    }

    // endregion

    // region Interface's Implementation

    @Override
    public String getBeneficiaryName() {
        return beneficiaryNameEditText.getText();
    }

    @Override
    public String getBeneficiaryAddress() {
        // Values of hidden optional fields are reported as null, so the view model sees only data
        // the current payment type shows.
        return beneficiaryAddressEditText.getVisibility() == View.VISIBLE ? beneficiaryAddressEditText.getText() : null;
    }

    @Override
    public BigDecimal getAmount() {
        // Any parse failure, including empty text, gives zero. Example: "12.50" gives 12.50, while
        // "" or "abc" give 0.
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

    @Override
    public String getBeneficiaryCountry() {
        // Both country getters cast the picker's selected object; they rely on a country being
        // selected whenever the picker is visible.
        return beneficiaryCountryPicker.getVisibility() == View.VISIBLE ? ((GetPaymentCountriesResponse.Item) beneficiaryCountryPicker.getSelectedObject()).getName() : null;
    }

    @Override
    public String getBeneficiaryCountryISO() {
        return beneficiaryCountryPicker.getVisibility() == View.VISIBLE ? ((GetPaymentCountriesResponse.Item) beneficiaryCountryPicker.getSelectedObject()).getIsoCode() : null;
    }

    @Override
    public String getBeneficiaryBank() {
        return bankNameEditText.getVisibility() == View.VISIBLE ? bankNameEditText.getText() : null;
    }

    @Override
    public boolean isOneTimePayment() {
        return oneTimePaymentRadioButton.isChecked();
    }

    /**
     * Formats the commission amount in its currency and appends the currency code, for example
     * amount 2.5 and EUR give the formatted amount followed by " EUR"; there is no value until a
     * commission arrives.
     */
    @Override
    public String getCommissionAmount() {
        FeeResponse.Item fee = paymentViewModel.getCommission().getValue();
        if (fee != null) {
            BigDecimal amount = BigDecimal.valueOf(fee.getAmount());
            String currency = fee.getCurrency();
            String formattedAmount = FormatterClass.formatAmount(amount.toPlainString(), currency) + " " + currency;
            return formattedAmount;
        }
        return null;
    }

    @Override
    public String getBeneficiaryBankCountry() {
        return bankCountryPicker.getVisibility() == View.VISIBLE ? ((GetPaymentCountriesResponse.Item) bankCountryPicker.getSelectedObject()).getName() : null;
    }

    @Override
    public String getBeneficiaryBankName() {
        return bankNameEditText.getText();
    }

    @Override
    public String getBeneficiaryBankCountryISO() {
        return bankCountryPicker.getVisibility() == View.VISIBLE ? ((GetPaymentCountriesResponse.Item) bankCountryPicker.getSelectedObject()).getIsoCode() : null;
    }

    /**
     * Returns the selected fee type's code, or null when none is selected; generateDetailsList
     * uses it to decide on the fee row.
     */
    @Override
    public String getChargeByWho() {
        FeeTypeResponse.Item selectedFeeType = getSelectedFeeType();
        if (selectedFeeType != null) {
            return selectedFeeType.getFeeType();
        }
        return null;
    }

    @Override
    public String getRoutingNumber() {
        return routingNumberEditText.getVisibility() == View.VISIBLE ? routingNumberEditText.getText() : null;
    }

    /**
     * Empty text gives 0, and so does text that is not a valid long, including values beyond
     * Long's range. Example: "00123" gives 123.
     */
    @Override
    public long getEMSOrderNumber() {
        if (TextUtils.isEmpty(orderNumberEditText.getText())) {
            return 0;
        } else {
            try {
                long orderNumber = Long.parseLong(orderNumberEditText.getText());
                return orderNumber;
            } catch (NumberFormatException e) {
                return 0;
            }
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

    @Override
    public List<BeneficiariesResponse.Item> getAllActiveBeneficiaries() {
        // Reads the full active list from the beneficiaries view model, not the currency-filtered
        // list shown in the autocomplete.
        return beneficiariesViewModel.getAllActiveBeneficiariesList();
    }

    // endregion

    // region Other Components' Lifecycle Callers

    @Override
    public boolean onBackPressed() {
        // Back always switches to the more menu with the "Payment" argument and returns true to
        // report the press as handled.
        Fragment fragment = MoreMenuFragment.newInstance("Payment");

        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);

        return true;
    }

    // endregion

}
