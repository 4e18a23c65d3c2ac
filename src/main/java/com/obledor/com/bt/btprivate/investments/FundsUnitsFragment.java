/*
 * Collects the input for buying or redeeming investment fund units, then passes a prepared request
 * to the generic confirmation screen and, once that succeeds, to the done screen. onCreate reads
 * the fund, the operation type and the contract-checkbox flag from the page data, and it requests
 * content whose links may reveal a fund document. onCreateView wires up the account chooser and
 * the form. Choosing an account starts a chain of minimum-amount and text-resource requests, and
 * their callbacks finally install the amount validations. The confirm button packs the request, a
 * details list and labels into a workflow object for the confirmation activity, and
 * onActivityResult moves on when that activity reports success.
 */
package com.obledor.com.bt.btprivate.investments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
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
import com.obledor.com.bt.components.expandable.ReadMoreTextView;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.request.BuyRedeemInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.TransactionLimitsPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.TransactionLimitsView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ResourcesUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class FundsUnitsFragment extends NewGenericInputFragment implements ProductChooserInterface, ContentGroupView,
        TransactionLimitsView, GenericEMSResourceView {
    /**
     * These are the values of the TYPE page-data entry. Most branches test for REDEEM_TYPE and
     * treat anything else as a purchase. updateResources and onActivityResult instead test for
     * INVESTMENTS_TYPE, so a value that is neither gets purchase behaviour in most places but the
     * redemption info texts.
     */
    public static final String INVESTMENTS_TYPE = "INVESTMENTS";
    public static final String REDEEM_TYPE = "REDEMPTIONS";
    /**
     * These keys are read from the page data's other-data map in onCreate. The
     * SHOW_AGREE_CONTRACT_CHECKBOX entry must be present, because its value is cast and unboxed to
     * a primitive boolean.
     */
    public static final String INVESTMENT_ITEM = "investmentObject";
    public static final String SHOW_AGREE_CONTRACT_CHECKBOX = "SHOW_AGREE_CONTRACT_CHECKBOX";
    public static final String TYPE = "type";
    /**
     * Resource keys inside EMS_RESOURCE_MODULE. getListOfEmsResourcesNeeded requests exactly these
     * four, and getMinAmountEMSResource and updateResources look them up again by the same keys.
     */
    private static final String InvalidMinimumAmountEUR = "InvalidMinimumAmountEUR";
    private static final String InvalidMinimumAmountRON = "InvalidMinimumAmountRON";
    private static final String InvalidMinimumAmountUSD = "InvalidMinimumAmountUSD";
    private static final String WarningResource = "Warning";
    /**
     * Loading-manager key that marks the minimum-amount request as pending, from
     * getMinAmountForValidations until either limits callback stops the wait.
     */
    private static final String SERVICE_LIMITS = "SERVICE_LIMITS";
    private static final String EMS_RESOURCE_MODULE = "TRXB1904";
    /**
     * Static so that the static buildFundsRedeemObject can stamp it on the workflow object; it
     * holds the same id that trx reports.
     */
    private static int transactionId = TransactionsConstants.TransactionsValues.BUY_REDEEM_INVESTMENT_FUNDS.getTrxId();
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.BUY_REDEEM_INVESTMENT_FUNDS;
    @BindView(R.id.amount_tv)
    FloatLabelEditText amountTv;
    @BindView(R.id.date_dp)
    FloatLabelDatePiker dateDp;
    @BindView(R.id.options_call_btn)
    MyButton optionsCallBtn;
    @BindView(R.id.options_confirm_btn)
    MyButton optionsConfirmBtn;
    @BindView(R.id.partialRedeemRb)
    RadioButtonWithObject partialRedeemRb;
    @BindView(R.id.fullRedeemRb)
    RadioButtonWithObject fullRedeemRb;
    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;
    @BindView(R.id.iagreeCondRG)
    AgreeTermsAndConditionsCheckBox iagreeCondRG;
    @BindView(R.id.redeem_type_rg)
    RadioGroupWithObjects redeemTypeRg;
    @BindView(R.id.pdf_ll)
    LinearLayout pdfLl;
    @BindView(R.id.viewDetailsPdfTv)
    TextView viewDetailsPdfTv;
    @BindView(R.id.miFID)
    TextView mifid;
    @BindView(R.id.info_rmtv)
    ReadMoreTextView infoRMTV;
    @BindView(R.id.signContract)
    AgreeTermsAndConditionsCheckBox signContract;
    /**
     * Copied from the page data in onCreate. When it is true, the second contract checkbox is
     * shown and links to the secondary terms URL.
     */
    private boolean showSignContractCheckbox;
    private SuperRelativeLayout rootView;
    @InjectPresenter
    ContentGroupPresenter contentPresenter;
    private Unbinder unbinder;
    private LoadingManager loadingManager;
    private String type;
    /**
     * The fund being bought or redeemed. Its currency filters the account chooser, and its total
     * value drives full redemptions and the zero-balance minimum-amount rule.
     */
    private InvestmentFundsResponse.InvestmentFundItem investmentFundItem;
    /**
     * The account picked in the chooser. It is null until onProductSelected runs, and
     * initValidations and buildRequest both read it.
     */
    private CustomerProduct selectedAccount;
    @InjectPresenter
    TransactionLimitsPresenter transactionLimitsPresenter;
    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    /**
     * The texts from the last successful resource request. The field is null before that request
     * succeeds, and while it is null or empty onProductSelected always fetches the limits again.
     */
    private List<GenericEMSResourceItem> genericEMSResourceItems;

    public static FundsUnitsFragment newInstance() {
        return new FundsUnitsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments before the view exists, so loadAccounts and loadUi can use the fund
        // and the type. If the page data or its map is missing, both stay null.
        PageData pageData = getPageData();
        if (pageData != null) {
            HashMap<String, Object> othersData = pageData.getOtherData();
            if (othersData != null) {
                investmentFundItem = (InvestmentFundsResponse.InvestmentFundItem) othersData.get(INVESTMENT_ITEM);
                type = (String) othersData.get(TYPE);
                showSignContractCheckbox = (boolean) othersData.get(SHOW_AGREE_CONTRACT_CHECKBOX);
            }
        }
        // The content request is sent here, before the view exists. Its callbacks only show or
        // hide the PDF row, which is bound in onCreateView.
        getUmbracoData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_funds_units, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Used only for the SERVICE_LIMITS wait; its two callbacks toggle the same overlay that
        // showLoading and hideLoading toggle directly.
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
        formatToolbarIcons();
        // loadAccounts must run before loadUi finishes only in the sense that both read type and
        // investmentFundItem, which onCreate must already have set.
        loadAccounts();
        loadUi();
        iagreeCondRG.setMandatory(true);
        // Ticking the terms box is mandatory; its link opens the primary terms URL stored for this
        // transaction id.
        iagreeCondRG.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(transactionId).getUrl()));
        // Hands the root view to the confirm button as the group to validate. beforeValidation
        // below adds a terms check first, returning false with an error message while the box is
        // unchecked.
        optionsConfirmBtn.setTargetGroup(rootView);
        showLoading();
        optionsConfirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                if (!iagreeCondRG.isChecked()) {
                    showDialogTopErrorMessage(getResources().getString(R.string.general_term_required_accepted));
                    return false;
                }
                return true;
            }

            @Override
            public void afterValidation() {
            }
        });
        // The contract checkbox is shown only when the page data asks for it. It gets its own
        // texts and a link to the secondary URL of the same transaction's terms, and it is not
        // marked mandatory here.
        if (showSignContractCheckbox) {
            signContract.setVisibility(View.VISIBLE);
            signContract.setCustomTextResId(R.string.investment_funds_contract_prefix);
            signContract.setCustomTermsAndCondResId(R.string.investment_funds_contract);
            signContract.refreshTexts();
            signContract.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.BUY_REDEEM_INVESTMENT_FUNDS.getTrxId()).getSecondaryurl()));
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume: redemptions use the transaction's own name, and
        // anything else uses the acquisition title.
        if (type.equalsIgnoreCase(REDEEM_TYPE)) {
            setActionBarTitle(getResources().getString(TransactionsConstants.TransactionsValues.BUY_REDEEM_INVESTMENT_FUNDS.getTrxName()));
        } else {
            setActionBarTitle(getResources().getString(R.string.investment_funds_fund_acquisition_title));
        }
    }

    private void initEMSResource() {
        // Second step of the limits chain, called after the minimum amounts arrive; the result
        // lands in onGetGenericEMSResourceSuccess or onGetGenericEMSResourceFail.
        genericEMSResourcePresenter.getGenericEMSResource(true, getListOfEmsResourcesNeeded());
    }

    /**
     * Builds the four module/key pairs requested; the same pairs are resolved later with
     * ResourcesUtils.getEMSResourceByKey.
     */
    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> list = new ArrayList<>();
        list.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InvalidMinimumAmountEUR));
        list.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InvalidMinimumAmountRON));
        list.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InvalidMinimumAmountUSD));
        list.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, WarningResource));
        return list;
    }

    private void getUmbracoData() {
        // Requests the content group whose entries onGetContentGroupSuccess later matches against
        // the fund's investment code.
        contentPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, "ANDROIDPHONE", "Apply_Investment_Funds", null, null, null));
    }

    private void loadUi() {
        // This check matches case exactly, while onResume and loadAccounts ignore case, so the
        // redeem type group appears only for the exact REDEEM_TYPE spelling.
        if (type.equals(REDEEM_TYPE)) {
            redeemTypeRg.setVisibility(View.VISIBLE);
        }
        // Choosing full redemption hides the amount field and fills it with the fund's total
        // value, so the mandatory-field check still passes. Switching back clears the field for
        // manual entry.
        fullRedeemRb.setOnCheckedListener(isChecked -> {
            if (isChecked) {
                amountTv.setVisibility(View.GONE);
                amountTv.setText(investmentFundItem.getTotalValue().toString());
            } else {
                amountTv.setVisibility(View.VISIBLE);
                amountTv.setText("");
            }
        });
        // The date cannot be edited and shows the localized "today" text; goToInputStep2 copies
        // that text into the details list as the value date.
        dateDp.setTextEditable(false);
        dateDp.getEditText().setText(getResources().getString(R.string.general_today));
        viewDetailsPdfTv.setText(String.format(getResources().getString(R.string.investment_funds_pdu_document_android), investmentFundItem.getFundName()));
        // A MiFID value of 0 shows the "no" string, and any other value shows "yes".
        mifid.setText(investmentFundItem.getMiFID() == 0 ? getResources().getString(R.string.general_no) : getResources().getString(R.string.general_yes));
        // This first call runs before any text resources have arrived;
        // onGetGenericEMSResourceSuccess calls it again with the loaded list.
        updateResources();
    }

    private void loadAccounts() {
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(18);

        // The chooser offers only the listed product type, in the fund's currency and enabled for
        // this transaction. Its title uses the transfer-to text for redemptions and the
        // transfer-from text otherwise.
        ProductChooserConfig chooserConfig = new ProductChooserConfig()
                .setTransactionId(trx.getTrxId())
                .setTitle(this.type.equalsIgnoreCase(REDEEM_TYPE) ? getResources().getString(R.string.investment_funds_units_transfer_to) : getResources().getString(R.string.investment_funds_units_transfer_from))
                .setSelectorTitle(getResources().getString(R.string.payments_utility_select_account))
                .setCurrencyToShow(investmentFundItem.getCurrency())
                .setProductTypes(productTypes)
                .setAccountEnablingForTransaction(trx.getTrxId());
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        final ProductChooserFragment fragment = ProductChooserFragment.newInstance(chooserConfig);
        // When the chooser reports a product error, the alert's single button leaves the screen
        // through onBackPressed, because no account can be chosen.
        fragment.setOnProductErrorListener(() -> {
            AlertButtonClickInterface btnInterface = () -> onBackPressed();

            showAlertWithOneButton(null, getResources().getString(R.string.investment_funds_units_not_have_product_authorized_currency),
                    new AlertButtonObject(getResources().getString(R.string.general_back), btnInterface), 1, true);
        });
        // replace rather than add keeps a single chooser in the frame if the view, and with it
        // loadAccounts, is created again.
        ft.replace(R.id.chooser_frame, fragment).commit();
    }

    private void initValidations() {
        // Clearing first keeps validations from piling up, since this method runs again on each
        // account selection and after each resource callback.
        amountTv.clearExtraValidations();
        amountTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(amountTv.getHint() + " " + getResources().getString(R.string.general_is_mandatory)));
        // The minimum-amount check applies only to a purchase into a fund whose total value is
        // exactly zero, and only when a limit is known for the account's currency. compareTo
        // ignores scale, so 0.00 also counts. For example, a holding worth 150 gets only the
        // mandatory check. selectedAccount is read only if the earlier conditions pass.
        if (investmentFundItem != null && investmentFundItem.getTotalValue() != null
                && investmentFundItem.getTotalValue().compareTo(BigDecimal.ZERO) == 0 && !REDEEM_TYPE.equals(type) && transactionLimitsPresenter.getMinimumAmountForCurrency(selectedAccount.getCurrency()) != null) {
            amountTv.addExtraValidation(ValidationClass.minAmountValidation(transactionLimitsPresenter.getMinimumAmountForCurrency(selectedAccount.getCurrency()),
                    getMinAmountEMSResource(selectedAccount.getCurrency())));
        }

    }


    private void updateResources() {
        // The text updates always run on the UI thread, whichever thread calls this method.
        getActivity().runOnUiThread(() -> {
            infoRMTV.onGlobalLayoutLineEndIndex();
            // A purchase shows the EMS warning text, which is not yet loaded on the first call
            // from loadUi. Any other type shows fixed sell texts.
            if (type.equals(INVESTMENTS_TYPE)) {
                infoRMTV.setText(ResourcesUtils.getEMSResourceByKey(genericEMSResourceItems, EMS_RESOURCE_MODULE, WarningResource));
                infoRMTV.setTrimCollapsedText(getString(R.string.investment_funds_buy_more));
                infoRMTV.setTrimExpandedText(getString(R.string.investment_funds_buy_less));
            } else {
                infoRMTV.setText(getString(R.string.investment_funds_sell_info));
                infoRMTV.setTrimCollapsedText(getString(R.string.investment_funds_sell_more));
                infoRMTV.setTrimExpandedText(getString(R.string.investment_funds_sell_less));
            }
        });
    }

    private String getMinAmountEMSResource(String currency) {
        // Picks the minimum-amount message for the three supported currencies. Any other currency
        // code, or null, falls back to the generic invalid-amount string.
        if ("EUR".equals(currency)) {
            return ResourcesUtils.getEMSResourceByKey(genericEMSResourceItems, EMS_RESOURCE_MODULE, InvalidMinimumAmountEUR);
        } else if ("USD".equals(currency)) {
            return ResourcesUtils.getEMSResourceByKey(genericEMSResourceItems, EMS_RESOURCE_MODULE, InvalidMinimumAmountUSD);
        } else if ("RON".equals(currency)) {
            return ResourcesUtils.getEMSResourceByKey(genericEMSResourceItems, EMS_RESOURCE_MODULE, InvalidMinimumAmountRON);
        } else return getString(R.string.error_invalid_amount);
    }

    private void getMinAmountForValidations() {
        // The wait is registered before the request is sent, so the overlay stays up until
        // onGetMinimumAmountSuccess or onGetMinimumAmountFail calls stopWaitingFor.
        loadingManager.waitFor(SERVICE_LIMITS);
        transactionLimitsPresenter.getMinimumAmount(COMPONENT_TAG, String.valueOf(trx.getTrxId()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings created in onCreateView, because the view
        // hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onProductSelected(Object object) {
        // A null selection is ignored, which leaves the previous account and validations in place.
        if (object != null) {
            selectedAccount = ((CustomerProduct) object);
            amountTv.setCurrency(selectedAccount.getCurrency());
            // && binds tighter than ||, so limits are fetched for a purchase whose currency has no
            // known limit, or for any type while the text list is null or empty. Examples: a
            // redemption with texts loaded goes straight to initValidations; a purchase in EUR
            // with EUR limits and texts loaded does the same; a redemption before the texts arrive
            // fetches the limits.
            if (!REDEEM_TYPE.equals(type) && !transactionLimitsPresenter.isAvailableCurrency(selectedAccount.getCurrency()) || CollectionUtils.isEmpty(genericEMSResourceItems)) {
                getMinAmountForValidations();
            } else {
                initValidations();
            }
        }
    }

    @OnClick({R.id.options_call_btn, R.id.options_confirm_btn})
    public void onViewClicked(View view) {
        // The confirm button goes to the confirmation step, and the call button opens the dialer
        // with a fixed number.
        switch (view.getId()) {
            case R.id.options_confirm_btn:
                goToInputStep2();
                break;
            case R.id.options_call_btn:
                IntentUtils.dialerNumber(getContext(), "0200000000");
                break;
        }
    }

    private void goToInputStep2() {

        // This starts as full (integral) unless the partial button is checked, which makes
        // purchases integral too; for a purchase, buildRequest still sends the typed amount
        // because its total-value branch needs REDEEM_TYPE.
        boolean integral = !partialRedeemRb.isChecked();
        String textField = amountTv.getText();
        if (type.equals(REDEEM_TYPE)) {
            // Example of the partial rule: a total value of 100.004 rounds up to 100.01, so a
            // typed 100.01 or more counts as full and 100.00 stays partial. The typed text must
            // parse as a BigDecimal.
            if (partialRedeemRb.isChecked()) {
                // a partial amount that reaches the total value is treated as a full redeem
                integral = investmentFundItem.getTotalValue().setScale(2, RoundingMode.CEILING).compareTo(new BigDecimal(amountTv.getText())) <= 0;
            } else {
                // For a full redemption, the field text is replaced by the total value;
                // buildRequest sends the total value in that case anyway.
                textField = investmentFundItem.getTotalValue().toString();
            }
        }

        BuyRedeemInvestmentFundsRequest request = buildRequest(textField, investmentFundItem.getFundName(), integral);
        Bundle bundle = new Bundle();
        // The details list and the labels are built from the finished request, so they show the
        // same amount that is sent.
        final MobileTransactionWorkflowObject workflowObject = buildFundsRedeemObject(request, generateDetailsList(request, dateDp.getEditText().getText().toString(), selectedAccount), generateLabelsHashMap(request));
        workflowObject.setForceTitle(type.equalsIgnoreCase(REDEEM_TYPE) ? getResources().getString(TransactionsConstants.TransactionsValues.BUY_REDEEM_INVESTMENT_FUNDS.getTrxName()) : getResources().getString(R.string.investment_funds_fund_acquisition_title));
        // onActivityResult reads the workflow object back under this same key.
        bundle.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The confirmation activity answers in onActivityResult with
        // NewGenericConfirmationActivity.CODE_REQUEST.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    private ArrayList<Object> generateDetailsList(BuyRedeemInvestmentFundsRequest request,
                                                  String date, CustomerProduct account) {

        // The strings come from the application's top activity rather than from this fragment's
        // context.
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();

        ArrayList<Object> details = new ArrayList<>();
        // The first entry is the chosen account, titled with the same transfer-to or transfer-from
        // text as the chooser.
        final Object productDetails = AccountsHelper.buildProductDetails(type.equalsIgnoreCase(REDEEM_TYPE) ? res.getString(R.string.investment_funds_units_transfer_to) : res.getString(R.string.investment_funds_units_transfer_from), account);
        details.add(productDetails);
        KeyValueObjectList flightDetailsKVOL = new KeyValueObjectList(res.getString(R.string.investment_funds_units_transactions_details), null, null);
        List<KeyValueObject> flightDetailsKVO = new ArrayList<>();
        // The redeem-type row appears only for redemptions and reads full or partial from the
        // request's integral flag.
        if (type.equals(REDEEM_TYPE)) {
            flightDetailsKVO.add(new KeyValueObject(res.getString(R.string.investment_funds_redeem_type), request.getIntegral() ? res.getString(R.string.investment_funds_redeem_fund_units_full_redeem) : res.getString(R.string.investment_funds_redeem_fund_units_partial_redeem)));
        }
        flightDetailsKVO.add(new KeyValueObject(res.getString(R.string.investment_funds_units_amount), FormatterClass.formatNumberToDisplay(request.getAmount()) + " " + investmentFundItem.getCurrency()));
        flightDetailsKVO.add(new KeyValueObject(res.getString(R.string.investment_funds_units_value_date), date));
        // The commission row always shows zero in the fund's currency; nothing here computes a
        // fee.
        flightDetailsKVO.add(new KeyValueObject(res.getString(R.string.investment_funds_commission_fee), FormatterClass.formatNumberToDisplay(BigDecimal.ZERO) + " " + investmentFundItem.getCurrency()));
        flightDetailsKVOL.setKeyValueObjects(flightDetailsKVO);
        details.add(flightDetailsKVOL);
        return details;
    }

    private BuyRedeemInvestmentFundsRequest buildRequest(String amount, String fundName, boolean integral) {
        // The amount is the fund's total value for a full redemption and the parsed text
        // otherwise. The buy flag is true for any non-redeem type. If the fund has no contract
        // signature date, today's date formatted as dd/MM/yyyy is sent instead.
        BuyRedeemInvestmentFundsRequest request = new BuyRedeemInvestmentFundsRequest(null,
                //investment
                investmentFundItem.getInvestmentAccount().getAccountNumber(),
                //accountNumber
                selectedAccount.getNumber(),
                //integral
                integral,
                //amount
                type.equals(REDEEM_TYPE) && integral ? investmentFundItem.getTotalValue() : new BigDecimal(amount),
                //buyFund
                !type.equals(REDEEM_TYPE),
                //idClientBtam
                investmentFundItem.getIDClientBtam(),
                //fundName
                fundName,
                //idFund
                investmentFundItem.getIDFund(),
                //contractSignature
                investmentFundItem.getSignatureDateIntermediationContract().isEmpty() ? DateUtils.getFormattedDate(new Date(), "dd/MM/yyyy") : investmentFundItem.getSignatureDateIntermediationContract(),
                //fullAmount
                investmentFundItem.getTotalValue()
        );
        return request;
    }

    /**
     * The map is keyed by position: "0" holds the request amount and "1" the request's account
     * number, for the workflow object's labels.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        BuyRedeemInvestmentFundsRequest request = (BuyRedeemInvestmentFundsRequest) requestObject;
        HashMap<String, String> labels = new HashMap<>();
        labels.put("0", request.getAmount().toString());
        labels.put("1", request.getAccountNumber());
        return labels;

    }

    /**
     * Static and fed only by its arguments plus the static transactionId, which serves as both the
     * transaction id and the image resource; the header amount and currency are left empty.
     */
    public static MobileTransactionWorkflowObject buildFundsRedeemObject(RequestObject baseRequest,
                                                                         ArrayList<Object> details,
                                                                         HashMap<String, String> labelsHashMap) {
        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setHeaderAmount("");
        workflowObject.setHeaderCurrency("");
        workflowObject.setDetailsList(details);
        workflowObject.setRequestObject(baseRequest);
        workflowObject.setTransactionId(transactionId);
        workflowObject.setImageResource(transactionId);
        workflowObject.setLabelsHashMap(labelsHashMap);
        return workflowObject;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the confirmation request continues; cancellation leaves
        // the user on this input screen.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
            if (workflowObject != null) {
                // Only purchases offer a favourite; email and PDF export are enabled for every
                // type.
                if (type.equalsIgnoreCase(INVESTMENTS_TYPE)) {
                    workflowObject.setFavoritesOption(true);
                }
                workflowObject.setSendEmailOption(true);
                workflowObject.setExportPdfOption(true);
            }
            NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(workflowObject);
            MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), fragment);
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // A null response or empty content counts as a failure and hides the PDF row. Otherwise
        // the first entry whose id matches the fund's investment code, ignoring case, is used, and
        // a non-empty link makes the row visible and clickable.
        if (responseContentGroup != null && !responseContentGroup.getResult().getContent().isEmpty()) {
            for (ResponseContent.ResponseContentResult fund : responseContentGroup.getResult().getContent()) {
                if (fund.getContentId().equalsIgnoreCase(investmentFundItem.getInvestmentCode())) {
                    if (fund.getLink() != null && !fund.getLink().isEmpty()) {
                        pdfLl.setVisibility(View.VISIBLE);
                        pdfLl.setOnClickListener(view -> {
                            IntentUtils.openUrl(getContext(), fund.getLink());
                        });
                    }
                    // The loop stops at the first match even when its link is empty; the row then
                    // keeps whatever visibility it already had.
                    break;
                }
            }
        } else {
            onGetContentGroupFailed("", null);
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        pdfLl.setVisibility(View.GONE);
    }

    @Override
    public void onGetMinimumAmountSuccess(HashMap<String, BigDecimal> hashMap) {
        // Ends the limits wait and requests the EMS texts; the minimum amounts are later read back
        // through transactionLimitsPresenter rather than from this map.
        loadingManager.stopWaitingFor(SERVICE_LIMITS);
        initEMSResource();
    }

    @Override
    public void onGetMinimumAmountFail(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(SERVICE_LIMITS);
        // The retry button repeats the whole limits request, registering the wait again.
        showAlertOfRetry(message, () -> getMinAmountForValidations());
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> genericEMSResourceItems) {
        // The texts are stored before updateResources and initValidations run, because both look
        // the texts up in this list.
        this.genericEMSResourceItems = genericEMSResourceItems;
        updateResources();
        initValidations();
    }

    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj error) {
        // Even when the texts fail to load, validations are installed, so the amount field at
        // least keeps its mandatory check before the error is shown.
        initValidations();
        showDialogTopErrorMessage(message);
    }
}
