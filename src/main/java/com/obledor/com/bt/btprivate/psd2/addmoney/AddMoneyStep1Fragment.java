/*
 * Runs the first input step of moving money from a linked account at another bank into one of the
 * user's own accounts. On view creation it asks the get-all-info presenter for screen texts,
 * limits, source accounts, banks and target accounts, and also asks for favourite details when a
 * favourite was passed in. Each reply comes back through the view callbacks, which set up
 * validators, the source account chooser and the destination chooser. Picking a destination
 * repeats the request for that account while ignoring the lists in the reply, and the first pick
 * may open the source chooser too. Confirm builds an AddMoneyRequest and a details list, then
 * opens the confirmation activity; an OK result switches to the done screen. A LoadingManager
 * keyed by the SERVICE_* names keeps the loading view up while requests are pending.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.chooser.OtherBanksAccountChooserConfig;
import com.obledor.com.bt.components.chooser.OtherBanksAccountChooserFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ToolbarActionInterface;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Account;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Bank;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.GetAllInfoResponse;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.SourceAccounts;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.TargetAccountsAvailable;
import com.obledor.com.bt.network.presenters.AddMoneyGetAllInfoPresenter;
import com.obledor.com.bt.network.presenters.AddMoneyPresenter;
import com.obledor.com.bt.network.views.AddMoneyGetAllInfoInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.ResourcesUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Add Money - Step 01
 */
public class AddMoneyStep1Fragment extends NewGenericInputFragment implements OtherBanksAccountChooserFragment.OnAccountSelectedInterface, AddMoneyGetAllInfoInputView, ToolbarActionInterface {

    /**
     * Identifies this screen's requests to the presenter. It comes from the Class object's
     * identity hash, so every instance in one process shares it, but the value is not fixed across
     * runs.
     */
    public static final Integer COMPONENT_TAG = AddMoneyStep1Fragment.class.hashCode();

    /**
     * Only inserted into the description error message to tell the user which special characters
     * are accepted.
     */
    private static final String descriptionAllowedSpecialCharacterSet = "/-?().,'+ ";

    /**
     * Placeholder in the BankUsername label, replaced by the selected bank's name when the
     * username hint is built.
     */
    public static final String BANK_NAME_REPLACE = "{{BANK}}";

    /**
     * These keys look up server-provided labels in genericItemList through ResourcesUtils.
     */
    public static final String TitleTransferFrom = "TitleTransferFrom";
    public static final String SelectSourceAccount = "SelectSourceAccount";
    public static final String TitleTargetAccount = "TitleTargetAccount";
    public static final String Amount = "Amount";
    public static final String Description = "Description";
    public static final String TitlePayerAccountDetails = "TitlePayerAccountDetails";
    public static final String PayerName = "PayerName";
    public static final String TitleTransferDetails = "TitleTransferDetails";
    public static final String ScreenTitle = "ScreenTitle";
    public static final String ProcessingHours = "ProcessingHours";
    public static final String LinkProcessingHours = "LinkProcessingHours";
    public static final String TransactionDate = "TransactionDate";
    public static final String TargetBankName = "TargetBankName";
    public static final String PayerBankName = "PayerBankName";
    public static final String BeneficiaryName = "BeneficiaryName";
    public static final String BankUsername = "BankUsername";
    public static final String PsuIdMandatory = "PsuIdMandatory";
    public static final String DescriptionMandatory = "DescriptionMandatory";
    public static final String PayerNameMandatory = "PayerNameMandatory";
    public static final String AmountMandatory = "AmountMandatory";
    public static final String InfoTooltipPayerName = "InfoTooltipPayerName";
    public static final String InfoTooltipInfo = "InfoTooltipInfo";
    public static final String NO_ACCOUNTS_TITLE = "NoAccounts_Title";
    public static final String NO_ACCOUNTS_BTN_TITLE = "NoAccounts_BtnTitle";
    public static final String NO_ACCOUNTS_SUB_TITLE = "NoAccounts_SubTitle";
    public static final String FEE = "Fee";
    /**
     * Length cap for both the description field and the payer name field, applied as an
     * InputFilter.
     */
    private static final int PAYMENT_REFERENCE_MAX_CHARS = 140;

    /**
     * Key under which the add-account flow receives a SkillTypeEnum value in PageData.otherData.
     */
    public static final String SKILL_TYPE = "SKILL_TYPE";

    /**
     * Keys for LoadingManager. Each waitFor is paired with a stopWaitingFor under the same key in
     * the matching success or failure callback.
     */
    public static final String SERVICE_ORDER_NUMBER = "SERVICE_ORDER_NUMBER";
    public static final String SERVICE_FAVOURITES = "SERVICE_FAVOURITES";
    public static final String SERVICE_FAVOURITE_DETAILS = "SERVICE_FAVOURITE_DETAILS";
    public static final String SERVICE_ALL_INFO = "SERVICE_ALL_INFO";

    /**
     * String codes sent as SKILL_TYPE. This screen only uses BTAccountAggregationPaymentInitiation
     * ("2"), from the no-accounts button.
     */
    public enum SkillTypeEnum {
        BTAccountAggregationAll("0"),
        BTAccountAggregationAccountInformation("1"),
        BTAccountAggregationPaymentInitiation("2");

        private String value;

        SkillTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private String accountSkill;

    @InjectPresenter
    AddMoneyGetAllInfoPresenter addMoneyGetAllInfoPresenter;

    @BindView(R.id.no_accounts_message_title)
    TextView noAccountsMessageTitle;
    @BindView(R.id.no_accounts_text_info)
    TextView noAccountsTextInfo;
    @BindView(R.id.no_accounts_add_account_btn)
    MyButton noAccountsAddAccountBtn;
    @BindView(R.id.no_accounts_root_view)
    ViewGroup noAccountsRootView;
    @BindView(R.id.add_money_main_ll)
    ViewGroup addMoneyMainLl;
    @BindView(R.id.add_money_step01_header_trf_details)
    TextView addMoneyStep01HeaderTrfDetails;
    @BindView(R.id.add_money_header_payer_details)
    TextView addMoneyHeaderPayerDetails;
    @BindView(R.id.add_money_step01_amount_ft)
    FloatLabelEditText addMoneyStep01AmountFt;
    @BindView(R.id.add_money_step01_username_et)
    FloatLabelEditText addMoneyStep01UsernameEt;
    @BindView(R.id.add_money_step01_payer_bank_ft)
    FloatLabelEditText addMoneyStep01PayerBankFt;
    @BindView(R.id.add_money_step01_description_ft)
    FloatLabelEditText addMoneyStep01DescriptionFt;
    @BindView(R.id.add_money_step01_name)
    FloatLabelEditText addMoneyStep01Name;
    @BindView(R.id.add_money_step01_start_date_picker_dtp)
    FloatLabelDatePiker addMoneyStep01StartDatePickerDtp;
    @BindView(R.id.add_money_step01_processing_hours_tv)
    TextView addMoneyStep01ProcessingHoursTv;
    @BindView(R.id.order_number_tv)
    FloatLabelEditText orderNumberTv;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    @BindView(R.id.add_money_step01_info_tooltip_name_tv)
    BTTextView addMoneyStep01InfoTooltipNameTv;
    @BindView(R.id.add_money_step01_arrow_tooltip_name)
    ImageView add_moneyStep01ArrowTooltipName;
    @BindView(R.id.add_money_step01_info_tooltip_description_tv)
    BTTextView addMoneyStep01InfoTooltipDescriptionTv;
    @BindView(R.id.add_money_step01_arrow_tooltip_description)
    ImageView add_moneyStep01ArrowTooltipDescription;


    Unbinder unbinder;
    private SuperRelativeLayout rootView;

    private LoadingManager loadingManager;

    /**
     * Source accounts and banks from the last full reply. initProductChooser, getSourceAccountById
     * and getSelectedBank read them.
     */
    private List<Account> accountList;
    private ArrayList<Bank> bankList;
    /**
     * Server label items, filled once by initValidations. Every label lookup in this class reads
     * from it.
     */
    private List<GenericItem> genericItemList;
    private BigDecimal instantLimit;
    private OtherBanksAccountChooserFragment productChooserSourceAccount;
    private String favouriteAccountNumber;
    private String favouriteSelectedDestNumber;
    private String navigationBack;
    /**
     * Latest reply. goToInputStep2, resetDates and generateDetails read limits, dates and names
     * from it.
     */
    private GetAllInfoResponse getAllInfoResponse;
    private boolean canBeInstant;
    private ArrayList<CustomerProduct> destinationAccounts;
    private CustomerProduct selectedProductDest;
    /**
     * Makes initValidations run only on the first reply that carries a result.
     */
    private boolean uiInitialized;
    /**
     * Becomes false on the first destination pick. After that, every all-info reply ends the
     * loading wait and account selection clears isFirstTimeOpenAccountSelector.
     */
    private boolean isFirstTimeOnScreen = true;
    /**
     * While true, the chooser's back action leaves the screen. Favourite clicks and account
     * selections after the first destination pick clear it.
     */
    private boolean isFirstTimeOpenAccountSelector = true;
    private Bank selectedBank;
    /**
     * True while a per-destination request is in flight, so its reply does not rebuild the source
     * or destination lists. The no-argument getAllInfo resets it.
     */
    private boolean isToIgnoreResponseAccountList;
    private OtherBanksAccount selectedOtherBanksAccount;
    /**
     * Lets a destination pick open the source chooser automatically only once.
     */
    private boolean shouldOpenAccountSelector = true;

    /**
     * Optional goto action from page data (NAVIGATION_BACK) used by onBackPressed. It is null when
     * absent.
     */
    private String backOption;
    /**
     * Registered in onCreate because AndroidX only accepts activity-result registrations before
     * the fragment is started.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result moves on to the done screen. Cancelled or other results leave this
            // step as it is.
            if (result.getResultCode() == Activity.RESULT_OK){
                gotoConclusionScreen(result.getData());
            }
        });

        verifyTransactionId(addMoneyGetAllInfoPresenter.getTrx().getTrxId(), COMPONENT_TAG);

        // Page data is optional. When present, it may carry a favourite to prefill from and the
        // account number to preselect in the source chooser.
        PageData pageData = getPageData();
        if (pageData != null) {
            selectedFavourite = pageData.getFavourite();
            favouriteAccountNumber = pageData.getSelectedProductNumber();
        }

    }

    /**
     * Marks the all-info request as pending before sending it. The reply arrives in
     * onGetAllInfoSuccess or onGetAllInfoFailed, which clear the wait. Passing a target account id
     * asks for data specific to that destination.
     */
    private void getAllInfo(boolean includeSourceAccount, boolean includeDestinationAccounts, String targetAcountId) {
        loadingManager.waitFor(SERVICE_ALL_INFO);
        addMoneyGetAllInfoPresenter.getAllInfo(COMPONENT_TAG, includeSourceAccount, includeDestinationAccounts, targetAcountId);
    }

    private void requestUpdateOrderNumber() {
        if (!StringUtils.isEmpty(orderNumberTv.getText())) {
            addMoneyGetAllInfoPresenter.requestUpdateOrderNumber(COMPONENT_TAG, Integer.parseInt(orderNumberTv.getText()));
        }
    }

    private void callGetEMSOrderNumber() {
        loadingManager.waitFor(SERVICE_ORDER_NUMBER);
        addMoneyGetAllInfoPresenter.getEMSOrderNumber(COMPONENT_TAG);
    }

    /**
     * Full reload of source and destination accounts. It clears the ignore flag so the reply's
     * lists are applied, and retry alerts also call it.
     */
    private void getAllInfo() {
        isToIgnoreResponseAccountList=false;
        getAllInfo(true, true, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root layout is the SuperRelativeLayout that shows and hides the loading overlay for
        // LoadingManager.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_money_step_1, container, false);
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        // Views must be bound before the LoadingManager and the requests below, because their
        // callbacks write to these views.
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

        // backOption is read before any request, so the back action works even while loading.
        PageData pageData = getPageData();

        if (pageData != null && pageData.getOtherData() != null && pageData.getOtherData().containsKey("NAVIGATION_BACK")) {
            backOption = (String) pageData.getOtherData().get("NAVIGATION_BACK");
        }

        // Requests go out before initUI, but their replies arrive through callbacks after this
        // method has returned the view.
        requestInitialData();

        initUI();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {

        // With no back option, back returns to the more menu's "Payment" section. Both branches
        // return true, so the back event is always consumed here.
        if (TextUtils.isEmpty(backOption)) {
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment"));
            return true;
        }

        MobileApplicationWorkFlow.parseGotoAction((BaseActivity)getActivity(), backOption, null);

        return true;
    }

    private void initUI() {
        initConfirmButton();
    }

    private void initOrderNumber() {
        if (MobilePersistentData.getSingleton().isCorporate()){
            orderNumberTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or null list shows a retry alert that reruns the full reload. Its config, including
     * the preselected account, only applies at creation, so the chooser is recreated while a
     * favourite account is preselected; otherwise later calls reattach the same instance.
     */
    private void initProductChooser(List<Account> accountList, ArrayList<Bank> bankList) {
        // A null or empty list shows a retry alert instead of a chooser.
        if (!CollectionUtils.isEmpty(accountList)) {

            // Converts server accounts to chooser items. Their image depends on the current
            // dark-theme state.
            ArrayList<OtherBankItem> mapedAccountList = mapAccountObjects(accountList);

            OtherBanksAccountChooserConfig productChooserConfig = new OtherBanksAccountChooserConfig()
                    .setOtherBanksNames(bankList)
                    .setTitleAboveSelector(ResourcesUtils.getLabelFomGenericItem(genericItemList, TitleTransferFrom))
                    .setTitleOfDialog(ResourcesUtils.getLabelFomGenericItem(genericItemList, SelectSourceAccount))
                    .setProductsListWithoutCallingService(mapedAccountList)
                    .setProductNumberSelected(favouriteAccountNumber);

            // A chooser built with a favourite account number is replaced on every call, because
            // its preselection is fixed at creation.
            if (productChooserSourceAccount == null || favouriteAccountNumber != null) {
                productChooserSourceAccount = OtherBanksAccountChooserFragment.newInstance(productChooserConfig);

                productChooserSourceAccount.setOnAccountSelectedInterface(this);
                productChooserSourceAccount.setToolbarActionInterface(this);
            }


            // replace swaps whatever is in the source frame for this chooser, so repeated calls
            // never stack fragments.
            getChildFragmentManager().beginTransaction().replace(R.id.source_account_frame_layout, productChooserSourceAccount).commit();

        }else{
            showAlertOfRetry(getString(R.string.error_generic_server_error_message), this::getAllInfo);
        }
    }

    /**
     * Runs once, on the first reply with a result. It sets the title, section headers, hints,
     * validators, length filters and default texts from the server labels.
     */
    private void initValidations(GetAllInfoResponse getAllInfoResponse) {
        if (!uiInitialized && getAllInfoResponse != null && getAllInfoResponse.getResult() != null) {
            genericItemList = getAllInfoResponse.getResult().getResources();
            setActionBarTitle(ResourcesUtils.getLabelFomGenericItem(genericItemList, ScreenTitle));
            initProcessingHoursLink();
            addMoneyStep01HeaderTrfDetails.setText(ResourcesUtils.getLabelFomGenericItem(genericItemList, TitleTransferDetails));
            addMoneyHeaderPayerDetails.setText(ResourcesUtils.getLabelFomGenericItem(genericItemList, TitlePayerAccountDetails));

            // Validators are cleared first so each field ends up with exactly the set added below.
            addMoneyStep01AmountFt.clearExtraValidations();
            addMoneyStep01AmountFt.setHint(ResourcesUtils.getLabelFomGenericItem(genericItemList, Amount));
            addMoneyStep01AmountFt.addExtraValidation(ValidationClass.textFieldEmptyValidation(ResourcesUtils.getLabelFomGenericItem(genericItemList, AmountMandatory)));
            // The maximum comes from the server reply. Amounts above it show the generic
            // invalid-amount error.
            addMoneyStep01AmountFt.addExtraValidation(ValidationClass.maxAmountValidation(getAllInfoResponse.getResult().getMaxAmount(), getString(R.string.error_invalid_amount)));

            // When the amount field loses focus, its text is reformatted with the selected source
            // account's currency.
            addMoneyStep01AmountFt.setOnFocusChangeListener((view, b) -> {
                if (!b && addMoneyStep01AmountFt != null) {
                    addMoneyStep01AmountFt.setText(FormatterClass.formatAmount(addMoneyStep01AmountFt.getText(), selectedOtherBanksAccount.getCurrency()));
                }
            });

            addMoneyStep01DescriptionFt.clearExtraValidations();
            addMoneyStep01DescriptionFt.setHint(ResourcesUtils.getLabelFomGenericItem(genericItemList, Description));
            addMoneyStep01DescriptionFt.addExtraValidation(ValidationClass.textFieldEmptyValidation(ResourcesUtils.getLabelFomGenericItem(genericItemList, DescriptionMandatory)));

            // Allowed characters only, and no run of four or more spaces
            addMoneyStep01DescriptionFt.addExtraValidation(ValidationClass.regexValidation("^(?!.* {4})[A-Za-z0-9\\/?:().,'+ -]*$", getString(R.string.payment_transfers_characters_input_error_android, descriptionAllowedSpecialCharacterSet)));
            // Caps typing at 140 characters. Pasted text is cut by the same filter.
            addMoneyStep01DescriptionFt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(PAYMENT_REFERENCE_MAX_CHARS)});
            addMoneyStep01DescriptionFt.setText(getAllInfoResponse.getResult().getDescription());


            addMoneyStep01Name.clearExtraValidations();
            addMoneyStep01Name.addExtraValidation(ValidationClass.descriptionValidation(ResourcesUtils.getLabelFomGenericItem(genericItemList, PayerNameMandatory)));
            addMoneyStep01Name.addExtraValidation(ValidationClass.textFieldEmptyValidation(ResourcesUtils.getLabelFomGenericItem(genericItemList, PayerNameMandatory)));
            addMoneyStep01Name.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(PAYMENT_REFERENCE_MAX_CHARS)});
            // The payer name starts as the user's login name from the reply, and the user can
            // still edit it.
            addMoneyStep01Name.setText(getAllInfoResponse.getResult().getUserLoginName());
            addMoneyStep01Name.setHint(ResourcesUtils.getLabelFomGenericItem(genericItemList, PayerName));
            addMoneyStep01Name.setImageAction(R.drawable.ic_info_blue, this::handleInfoClickName);
            addMoneyStep01InfoTooltipNameTv.setText(ResourcesUtils.getLabelFomGenericItem(genericItemList, InfoTooltipPayerName));


            uiInitialized = true;
        }
    }

    /**
     * Toggles the payer-name tooltip. It fades the arrow and text in only when the tapped view is
     * the field's left image and the arrow is currently GONE; any other tap fades both out.
     */
    private void handleInfoClickName(View v) {
        ImageView infoIcon = add_moneyStep01ArrowTooltipName;
        BTTextView tooltipText = addMoneyStep01InfoTooltipNameTv;
        boolean show = false;

        if (v.getId() == R.id.floating_label_image_left) {
            show = add_moneyStep01ArrowTooltipName.getVisibility() == View.GONE;
            infoIcon = add_moneyStep01ArrowTooltipName;
            tooltipText = addMoneyStep01InfoTooltipNameTv;
        }

        if (show) {
            AnimatorUtils.fadeInAnimation(infoIcon);
            AnimatorUtils.fadeInAnimation(tooltipText);
        } else {
            AnimatorUtils.fadeOutAnimation(infoIcon);
            AnimatorUtils.fadeOutAnimation(tooltipText);
        }

    }

    private void handleInfoClickDescription (View v) {
        ImageView infoIcon = add_moneyStep01ArrowTooltipDescription;
        BTTextView tooltipText = addMoneyStep01InfoTooltipDescriptionTv;
        boolean show = false;

        if (v.getId() == R.id.floating_label_image_left) {
            show = add_moneyStep01ArrowTooltipDescription.getVisibility() == View.GONE;
            infoIcon = add_moneyStep01ArrowTooltipDescription;
            tooltipText = addMoneyStep01InfoTooltipDescriptionTv;
        }

        if (show) {
            AnimatorUtils.fadeInAnimation(infoIcon);
            AnimatorUtils.fadeInAnimation(tooltipText);
        } else {
            AnimatorUtils.fadeOutAnimation(infoIcon);
            AnimatorUtils.fadeOutAnimation(tooltipText);
        }

    }

    /**
     * Builds one OtherBanksAccount per server account, in order. A null or empty input gives an
     * empty list.
     */
    private ArrayList<OtherBankItem> mapAccountObjects(List<Account> accountList) {
        ArrayList<OtherBankItem> destinationAccounts = new ArrayList<>();

        if (!CollectionUtils.isEmpty(accountList)) {
            for (Account customerProduct : accountList) {
                OtherBanksAccount otherBanksAccount = new OtherBanksAccount(customerProduct.getName(),
                        customerProduct.getId(),
                        customerProduct.getIban(),
                        customerProduct.getBicfi(),
                        customerProduct.getCurrency(),
                        customerProduct.getAvailableBalance(),
                        customerProduct.getSkill(),
                        UiUtils.isDarkThemeOn()?customerProduct.getImageDarkMode():customerProduct.getImage());
                destinationAccounts.add(otherBanksAccount);
            }
        }

        return destinationAccounts;
    }

    /**
     * The processing-hours text becomes clickable only when the server's link label is a URL that
     * URLUtil accepts. Otherwise it stays plain text.
     */
    private void initProcessingHoursLink() {
        addMoneyStep01ProcessingHoursTv.setText(ResourcesUtils.getLabelFomGenericItem(genericItemList, ProcessingHours));
        final String link = ResourcesUtils.getLabelFomGenericItem(genericItemList, LinkProcessingHours);
        if (URLUtil.isValidUrl(link)) {
            addMoneyStep01ProcessingHoursTv.setOnClickListener(v -> IntentUtils.openUrl(getContext(), link));
        }
    }

    /**
     * The click always goes on to goToInputStep2, which reads the form and opens the confirmation
     * screen.
     */
    private void initConfirmButton() {
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setOnClickListener(v -> {
            BigDecimal amount=new BigDecimal(0);

            goToInputStep2(amount);
        });
    }

    /**
     * Sets the minimum, selected and maximum dates to the same day, so the user cannot pick
     * another date. The day is the server's transaction date, or today when that date cannot be
     * parsed.
     */
    private void resetDates() {
        String transactionDate = getAllInfoResponse.getResult().getTransactionDate();
        Calendar today = Calendar.getInstance();
        Date date = com.obledor.com.bt.utils.DateUtils.getDateFromString(transactionDate);
        if(date !=null)
            today.setTime(date);
        else
            today.setTime(com.obledor.com.bt.utils.DateUtils.todayDate());

        addMoneyStep01StartDatePickerDtp.setHint(ResourcesUtils.getLabelFomGenericItem(genericItemList, TransactionDate));

        // The minimum is set before the selected date so the selection falls inside the allowed
        // range.
        addMoneyStep01StartDatePickerDtp.setMinDate(today);
        addMoneyStep01StartDatePickerDtp.setSelectedDate(today.getTime());
        addMoneyStep01StartDatePickerDtp.setMaxDate(today);

    }

    /**
     * With true, clears both favourite preselections and rebuilds the source chooser without one.
     * Amount and description are cleared either way.
     */
    private void resetUI(boolean includeFavoriteAccounts) {
        if (includeFavoriteAccounts) {
            favouriteAccountNumber = null;
            favouriteSelectedDestNumber = null;
            initProductChooser(accountList, bankList);
        }

        addMoneyStep01AmountFt.setText("");
        addMoneyStep01DescriptionFt.setText("");
    }

    /**
     * The favourite request is sent first when a favourite exists. The full info request is always
     * sent.
     */
    private void requestInitialData() {
        if (selectedFavourite != null) {
            getFavoriteDetails();
        }
        getAllInfo();
    }

    private void callGetFavourites() {
        loadingManager.waitFor(SERVICE_FAVOURITES);
        super.getFavourite();
    }

    @Override
    protected void getFavouriteDetails(String operationId) {
        loadingManager.waitFor(SERVICE_FAVOURITE_DETAILS);
        super.getFavouriteDetails(operationId);
    }

    /**
     * Each favourites callback, success or failure, clears the SERVICE_FAVOURITES wait after the
     * base class handles the response.
     */
    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        super.onFavoritesSuccess(response);
        loadingManager.stopWaitingFor(SERVICE_FAVOURITES);
    }

    @Override
    public void onFavoritesFailed(String errorMessage, ErrorObj errorObj) {
        super.onFavoritesFailed(errorMessage, errorObj);
        loadingManager.stopWaitingFor(SERVICE_FAVOURITES);
    }

    /**
     * Prefills the form from a saved favourite's contact detail values. Ids 1 and 3 set source and
     * destination numbers for preselection, 2 sets the payer name, 4 the description and 6 the
     * amount. Other ids and values with null labels are skipped.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        super.onGetOperationDetailsSuccess(response);
        if (response.getResult() != null) {
            if (!response.getResult().getContactDetailValues().isEmpty()) {
                // Amount and description are cleared first, so a favourite without ids 4 or 6
                // leaves those fields empty.
                resetUI(false);
                for (ContactDetailValue detail : response.getResult().getContactDetailValues()) {
                    if (detail.getLabelValue() == null) {
                        continue;
                    }
                    switch (detail.getContactDetailValueId()) {
                        case 1:
                            favouriteAccountNumber = detail.getLabelValue().trim();
                            break;
                        case 2:
                            addMoneyStep01Name.setText(detail.getLabelValue().trim());
                            break;
                        case 3:
                            favouriteSelectedDestNumber= detail.getLabelValue().trim();
                            break;
                        case 4:
                            addMoneyStep01DescriptionFt.setText(detail.getLabelValue().trim());
                            break;
                        case 6:
                            addMoneyStep01AmountFt.setText(detail.getLabelValue().trim());
                            break;
                    }
                }
                // Both choosers are rebuilt so the preselected numbers take effect. If the source
                // accounts haven't loaded yet, the source chooser is built when they arrive.
                initDestinationAccountsProductChooser();
                if (accountList != null) {
                    initProductChooser(accountList, bankList);
                }
            }
        }
        // Runs whether or not the result held values, so the favourite-details wait always ends.
        loadingManager.stopWaitingFor(SERVICE_FAVOURITE_DETAILS);
    }

    /**
     * A failure only ends the wait. The form keeps its current content.
     */
    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_FAVOURITE_DETAILS);
    }


    @Override
    public void onGetEMSOrderNumberSuccess(int orderNumber) {
        orderNumberTv.setText(String.valueOf(orderNumber));
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
    }

    @Override
    public void onGetEMSOrderNumberFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
    }


    /**
     * The caller passes true when the reply has no source accounts. true shows the no-accounts
     * panel and hides the main form, and false does the reverse.
     */
    private void initNoAccountsLayout(boolean hasAccounts,GetAllInfoResponse getAllInfoResponse) {
        noAccountsRootView.setVisibility(hasAccounts ? View.VISIBLE : View.GONE);

        // Opens the add-other-bank-account flow with SKILL_TYPE "2" and moves the bottom
        // navigation to the accounts tab.
        noAccountsRootView.findViewById(R.id.no_accounts_add_account_btn).setOnClickListener(v -> {
            PageData pageData = new PageData(new HashMap<String, Object>());
            pageData.getOtherData().put(SKILL_TYPE, SkillTypeEnum.BTAccountAggregationPaymentInitiation.getValue());
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK", pageData);
            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        });
        addMoneyMainLl.setVisibility(hasAccounts ? View.GONE : View.VISIBLE);


        // The three no-accounts texts come from the source accounts' own resources, looked up by
        // key.
        if (getAllInfoResponse != null && getAllInfoResponse.getResult()!=null && getAllInfoResponse.getResult().getResources()!=null) {
            noAccountsTextInfo.setText(ResourcesUtils.getLabelsByKey(getAllInfoResponse.getResult().getSourceAccounts().getResources(), NO_ACCOUNTS_SUB_TITLE));
            noAccountsMessageTitle.setText(ResourcesUtils.getLabelsByKey(getAllInfoResponse.getResult().getSourceAccounts().getResources(), NO_ACCOUNTS_TITLE));
            noAccountsAddAccountBtn.setText(ResourcesUtils.getLabelsByKey(getAllInfoResponse.getResult().getSourceAccounts().getResources(), NO_ACCOUNTS_BTN_TITLE));

        }
    }

    /**
     * Skipped for replies to per-destination requests. Otherwise a non-empty target list replaces
     * destinationAccounts and rebuilds the destination chooser. A missing or empty list keeps the
     * previous list and chooser.
     */
    private void mapDestinationAccounts(GetAllInfoResponse getAllInfoResponse) {
        if(!isToIgnoreResponseAccountList) {
            if (getAllInfoResponse.getResult() != null && getAllInfoResponse.getResult().getTargetAccounts() != null && !CollectionUtils.isEmpty(getAllInfoResponse.getResult().getTargetAccounts().getTargetAccountsAvailable())) {
                destinationAccounts = new ArrayList<>();
                for (TargetAccountsAvailable targetAccount : getAllInfoResponse.getResult().getTargetAccounts().getTargetAccountsAvailable()) {
                    // The display account number fills all three number slots, and order fills two
                    // slots.
                    destinationAccounts.add(new CustomerProduct(targetAccount.getAccountName(),
                            targetAccount.getId(),
                            targetAccount.getDisplayAccountNumber(),
                            targetAccount.getDisplayAccountNumber(),
                            targetAccount.getDisplayAccountNumber(),
                            targetAccount.getBalance(),
                            targetAccount.getAvailableBalance(),
                            targetAccount.getCurrency(),
                            targetAccount.getAccountType(),
                            targetAccount.getOrder(),
                            targetAccount.getIsDefault(),
                            targetAccount.getIsVisible(),
                            targetAccount.getRelatedAccountNumber(),
                            targetAccount.getOrder(),
                            targetAccount.getBranchId(),
                            targetAccount.getAccountStatus(),
                            targetAccount.getExtendedProperties()));
                }

                initDestinationAccountsProductChooser();
            }
        }
    }

    /**
     * Builds a new destination chooser from destinationAccounts, preselecting
     * favouriteSelectedDestNumber when set, and puts it in the destination frame under the tag
     * "CHOOSER".
     */
    private void initDestinationAccountsProductChooser(){

        ProductChooserConfig dynamicObject = new ProductChooserConfig()
                .setTitle(ResourcesUtils.getLabelFomGenericItem(genericItemList, TitleTargetAccount))
                .setProductTypes(new ArrayList<>(18))
                .setSelectorTitle(ResourcesUtils.getLabelFomGenericItem(genericItemList, TitleTargetAccount))
                .setProductsListWithoutCallingService(destinationAccounts)
                .setProductNumberSelected(favouriteSelectedDestNumber)
                .setEmptyChooserMessage(getResources().getString(R.string.internal_transfers_notEnoughAccount));

        if (favouriteSelectedDestNumber != null){
            dynamicObject.setProductNumberSelected(favouriteSelectedDestNumber);
        }


        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(dynamicObject);
        // On each pick it stores the destination, sets the amount field's currency, may open the
        // source chooser, then asks for info for that account. The ignore flag is set before the
        // request, so the reply updates texts, limits and dates but not the account lists.
        productChooserFragment.setProductChooserInterface(item -> {
            isFirstTimeOnScreen = false;
            selectedProductDest = (CustomerProduct) item;
            addMoneyStep01AmountFt.setCurrency(selectedProductDest.getCurrency());

            openSourceAccountsProductChooserIfNeeded();

            isToIgnoreResponseAccountList=true;
            getAllInfo(false, false, selectedProductDest.getNumber());
        });

        getChildFragmentManager().beginTransaction().replace(R.id.destination_account_frame_layout, productChooserFragment, "CHOOSER").commit();
    }

    /**
     * Opens the source chooser by simulating a click on its container, only once. If the container
     * does not exist yet, the flag stays set and a later pick tries again.
     */
    private void openSourceAccountsProductChooserIfNeeded(){
        if(shouldOpenAccountSelector && productChooserSourceAccount.getProductChooserContainer() != null) {
            shouldOpenAccountSelector = false;
            productChooserSourceAccount.getProductChooserContainer().performClick();
        }
    }

    /**
     * Reads the workflow object back from the result under the same key used at launch. It turns
     * off the favourites, email and PDF options for the done screen, then switches to it.
     */
    private void gotoConclusionScreen(Intent intent) {

        MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) intent.getExtras().getSerializable("genericOperationBundleObject");
        if(workflowObject!=null) {
            workflowObject.setFavoritesOption(false);
            workflowObject.setSendEmailOption(false);
            workflowObject.setExportPdfOption(false);
        }
        NewGenericDoneFragment newGenericDoneFragment = NewGenericDoneFragment.newInstance(workflowObject);
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), newGenericDoneFragment);
    }

    /**
     * Handles both full and per-destination replies. The stored reply and dates are refreshed
     * every time, validators only the first time, and the account lists and choosers only when not
     * ignored.
     */
    @Override
    public void onGetAllInfoSuccess(GetAllInfoResponse getAllInfoResponse) {
        this.getAllInfoResponse = getAllInfoResponse;
        initValidations(getAllInfoResponse);
        if (!isToIgnoreResponseAccountList) {
            if (getAllInfoResponse.getResult() != null && getAllInfoResponse.getResult().getSourceAccounts() != null) {
                SourceAccounts sourceAccounts = getAllInfoResponse.getResult().getSourceAccounts();
                // This runs before the list checks, so a full reply always updates the no-accounts
                // panel.
                initNoAccountsLayout(!sourceAccounts.getHasAccounts(), getAllInfoResponse);
                if (sourceAccounts.getHasAccounts()) {
                    accountList = sourceAccounts.getAccounts();
                    bankList = sourceAccounts.getBanks();
                    initProductChooser(accountList, bankList);
                }else{
                    // Without source accounts, this is where the first load's wait ends. The stop
                    // at the end of the method only runs once isFirstTimeOnScreen is false.
                    loadingManager.stopWaitingFor(SERVICE_ALL_INFO);

                }
            }
        }

        // mapDestinationAccounts checks the ignore flag itself.
        mapDestinationAccounts(getAllInfoResponse);
        resetDates();
        // Replies to requests made after the first destination pick end the wait here.
        if (!isFirstTimeOnScreen) {
            loadingManager.stopWaitingFor(SERVICE_ALL_INFO);
        }
    }

    @Override
    public void onGetAllInfoFailed(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_ALL_INFO);
        // Retrying reruns the full reload, which clears the ignore flag even if a per-destination
        // request failed.
        showAlertOfRetry(errorMessage, this::getAllInfo);
    }

    /**
     * Left empty because loading here goes through loadingManager and rootView.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Clearing the favourite also drops its preselected accounts, rebuilds the source chooser and
     * empties amount and description.
     */
    @Override
    protected void resetFavourite() {
        super.resetFavourite();
        resetUI(true);
    }


    /**
     * Needs a selected source account, a selected destination and a stored reply. The amount text
     * is parsed with new BigDecimal, which throws NumberFormatException on text it cannot parse,
     * such as an empty field.
     */
    private void goToInputStep2(BigDecimal amount) {
        AddMoneyRequest.Configurations configurations = new AddMoneyRequest.Configurations();
        // Limits come from the latest reply, so after a destination pick they are that
        // destination's values.
        configurations.setMaxAmount(getAllInfoResponse.getResult().getMaxAmount());
        configurations.setInstantLimit(getAllInfoResponse.getResult().getInstantLimit());
        configurations.setMinAmount(getAllInfoResponse.getResult().getMinAmount());
        // Takes the date picker's displayed text, reformats it, and converts it to the server's
        // start-date format.
        String startDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(DateUtils.formatDate(addMoneyStep01StartDatePickerDtp.getEditText().getText().toString()));

        // Both the amount currency and the transfer currency use the destination account's
        // currency. The target IBAN comes from the destination's extended properties.
        AddMoneyRequest addMoneyRequest = new AddMoneyRequest(selectedOtherBanksAccount.getName(),
                selectedOtherBanksAccount.getAccountNumber(),
                selectedOtherBanksAccount.getIban(),
                addMoneyStep01PayerBankFt.getText(),
                selectedOtherBanksAccount.getSkill(),
                null,
                getIBANFromAccountExtendedProperties(selectedProductDest),
                selectedProductDest.getDisplayNumber(),
                selectedProductDest.getName(),
                selectedProductDest.getCurrency(),
                new BigDecimal(addMoneyStep01AmountFt.getText()),
                selectedProductDest.getCurrency(),
                addMoneyStep01Name.getText(),
                addMoneyStep01DescriptionFt.getText(),
                orderNumberTv.getText(),
                null,
                startDate,
                configurations,
                selectedBank,
                addMoneyStep01UsernameEt.getText(),
                getAllInfoResponse.getResult().getTargetBankName());


        // The details shown on confirmation are built here with a zero fee.
        MobileTransactionWorkflowObject workflowObject = AddMoneyPresenter.buildTransactionWorkflowObject(addMoneyRequest,
                generateDetails(addMoneyRequest,
                        selectedOtherBanksAccount,
                        selectedProductDest,
                        orderNumberTv.getText(),
                        BigDecimal.ZERO));

        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", workflowObject);

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);

        // The confirmation result comes back to the callback registered in onCreate.
        activityResultLauncher.launch(intent);

    }

    /**
     * Reads the "IBAN" entry from the product's extended properties through the inherited helper.
     */
    private String getIBANFromAccountExtendedProperties(CustomerProduct customerProduct) {
         return getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN");
    }

    /**
     * Produces three entries in order: the source account row, the destination product block, and
     * a grouped list with amount, description, target bank, beneficiary and date.
     */
    private ArrayList<Object> generateDetails(AddMoneyRequest addMoneyRequest, OtherBanksAccount otherBanksAccount, CustomerProduct selectedDestinationAccount, String orderNumber, BigDecimal fee) {
        ArrayList<Object> details = new ArrayList<>();
        ArrayList<KeyValueObject> subDetails = new ArrayList<>();

        details.add(new KeyValueProductAccount("", "", ResourcesUtils.getLabelFomGenericItem(genericItemList, TitleTransferFrom),
                otherBanksAccount.getName(), MobileCurrencyUtils.getLogoByCurrency(otherBanksAccount.getCurrency()), otherBanksAccount.getBalance().toString(),
                otherBanksAccount.getIban(), otherBanksAccount.getCurrency(), false, otherBanksAccount.getBankLogoUrl()));

        // The destination is deep-copied through serialization, so the details hold a separate
        // object from the one the chooser selected.
        details.add(AccountsHelper.buildProductDetails(ResourcesUtils.getLabelFomGenericItem(genericItemList, TitleTargetAccount), SerializationUtils.clone(selectedDestinationAccount), false));

        KeyValueObjectList main = new KeyValueObjectList(ResourcesUtils.getLabelFomGenericItem(genericItemList, TitleTransferDetails), null);

        TextAppearanceUtils.addSubKeyValue(subDetails, ResourcesUtils.getLabelFomGenericItem(genericItemList, Amount), TextAppearanceUtils.amountValue(addMoneyRequest.getAmount(), selectedDestinationAccount.getCurrency()));

        TextAppearanceUtils.addSubKeyValue(subDetails, ResourcesUtils.getLabelFomGenericItem(genericItemList, Description), addMoneyRequest.getDescription());

        TextAppearanceUtils.addSubKeyValue(subDetails, ResourcesUtils.getLabelFomGenericItem(genericItemList, TargetBankName), getAllInfoResponse.getResult().getTargetBankName());
        // The beneficiary shown is the user's login name from the reply, not the payer name typed
        // in the form.
        TextAppearanceUtils.addSubKeyValue(subDetails, ResourcesUtils.getLabelFomGenericItem(genericItemList, BeneficiaryName), getAllInfoResponse.getResult().getUserLoginName());
        TextAppearanceUtils.addSubKeyValue(subDetails, ResourcesUtils.getLabelFomGenericItem(genericItemList, TransactionDate), DateUtils.getFormattedDate(addMoneyStep01StartDatePickerDtp.getSelectedDate()));

        main.setKeyValueObjects(subDetails);
        details.add(main);

        return details;
    }

    /**
     * Linear search of the loaded source accounts by id. It returns the first match or null.
     */
    private Account getSourceAccountById(String number){
        for (Account currentAccount : accountList) {
            if (currentAccount.getId().equals(number)){
                return currentAccount;
            }

        }
        return null;
    }

    private void fillOtherBankInfoOnScreen(OtherBanksAccount otherBanksAccount) {

        //initialize name account

        Account foundAccount = getSourceAccountById(otherBanksAccount.getAccountNumber());
        // The payer bank field is filled only when the chosen account is among the loaded source
        // accounts.
        if (foundAccount != null) {
            addMoneyStep01PayerBankFt.setHint(ResourcesUtils.getLabelFomGenericItem(genericItemList, PayerBankName));
            addMoneyStep01PayerBankFt.setText(foundAccount.getBankName());
        }


        //initialize username

        if (selectedBank != null && selectedBank.getRequiresPsuId()) {
            // The username field is shown, with the bank name put into its hint and an empty-field
            // validator added, only for banks that require a PSU id. Otherwise the field is hidden
            // and its hint and text are cleared.
            addMoneyStep01UsernameEt.setVisibility(selectedBank.getRequiresPsuId() ? View.VISIBLE : View.GONE);
            String bankUserName = ResourcesUtils.getLabelFomGenericItem(genericItemList, BankUsername);
            if (!TextUtils.isEmpty(bankUserName)) {
                addMoneyStep01UsernameEt.setHint(bankUserName.replace(BANK_NAME_REPLACE, selectedBank.getName()));
            }
            addMoneyStep01UsernameEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(ResourcesUtils.getLabelFomGenericItem(genericItemList, PsuIdMandatory)));

        } else {
            addMoneyStep01UsernameEt.setHint("");
            addMoneyStep01UsernameEt.setVisibility(View.GONE);
            addMoneyStep01UsernameEt.setText("");
        }


    }

    /**
     * The selected bank must be resolved before fillOtherBankInfoOnScreen, which reads it to
     * decide whether to show the username field.
     */
    @Override
    public void onAccountSelected(OtherBanksAccount otherBanksAccount) {
        // Before the first destination pick, selecting an account keeps the chooser's back action
        // able to leave the screen.
        if (!isFirstTimeOnScreen) {
            isFirstTimeOpenAccountSelector = false;
        }


        selectedOtherBanksAccount = otherBanksAccount;
        selectedBank = getSelectedBank(otherBanksAccount);
        fillOtherBankInfoOnScreen(otherBanksAccount);
    }

    /**
     * Returns the first bank whose skill equals the account's skill, or null when none matches.
     */
    private Bank getSelectedBank(OtherBanksAccount otherBanksAccount) {
        for (Bank bank : bankList) {
            if (bank.getSkill().equals(otherBanksAccount.getSkill())) {
                return bank;
            }
        }
        return null;
    }

    /**
     * Account-loading errors from the source chooser appear as a warning on this screen.
     */
    @Override
    public void onGetAccountsError(String message, ErrorObj errorObj) {
        showWarningMessage(rootView, message);
    }

    /**
     * Asks the inherited check whether favourites exist for this presenter's transaction id.
     */
    @Override
    public boolean isFavoriteOption() {
        return checkHaveFavForTransaction(addMoneyGetAllInfoPresenter.getTrx().getTrxId());
    }

    /**
     * Leaves the screen only while isFirstTimeOpenAccountSelector is true, and clears it first, so
     * later back clicks from the chooser do nothing here.
     */
    @Override
    public void onBackClicked() {
        if (isFirstTimeOpenAccountSelector) {
            isFirstTimeOpenAccountSelector = false;
            onBackPressed();
        }

    }

    /**
     * A favourite click also ends the chooser's ability to leave the screen on back.
     */
    @Override
    public void onFavouriteClicked() {
        isFirstTimeOpenAccountSelector = false;
        onToolbarFavouriteClick();
    }

}
