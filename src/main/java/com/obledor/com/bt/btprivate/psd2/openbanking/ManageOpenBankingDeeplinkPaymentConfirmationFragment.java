/*
 * Shows a payment request that arrived through a deep link and lets the user confirm it. The
 * payment item and the deep-link action come from the page data. From them the fragment draws the
 * bank info texts, the detail rows and the commission radio buttons, plus an account chooser when
 * the payment has no source account. Picking an account requests commissions for that account's
 * IBAN, and the commission callbacks write the result into itemSelected and redraw the radio
 * buttons. The next button checks that a commission and a source account are present, then
 * launches the generic confirmation activity. When that activity returns RESULT_OK, confirmAccess
 * sends the confirm request; success opens any redirect URL and moves to the success screen.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentCommissionsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingAuthorizationsPresenter;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingDeeplinkConfirmPaymentPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingAuthorizationsView;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkPaymentConfirmView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManageOpenBankingDeeplinkPaymentConfirmationFragment extends BaseFragment implements ManageOpenBankingDeeplinkPaymentConfirmView, ManageOpenBankingAuthorizationsView, ProductChooserInterface {

    public static final String TAG = ManageOpenBankingDeeplinkPaymentConfirmationFragment.class.getSimpleName();
    /**
     * Supplies the toolbar title and the transaction id handed to the confirmation workflow.
     */
    private static final TransactionsConstants.TransactionsValues trx =
            TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING_DEEPLINK_CONFIRMATION;

    /**
     * These are matched against the display field of the payment's resource entries. The header
     * value is a format string that takes the bank name, the footer value is HTML, and the picker
     * label becomes the chooser title.
     */
    private static final String RESOURCE_INFO_HEADER = "HEADER";
    private static final String RESOURCE_INFO_FOOTER = "FOOTER";
    private static final String RESOURCE_LABEL_PICKER_CHOOSE_ACCOUNT = "LABEL_PICKER_CHOOSE_ACCOUNT";

    /**
     * Keys for loadingManager. Each request calls waitFor with its own key, and the matching
     * success or fail callback calls stopWaitingFor with that same key.
     */
    private static final String SERVICE_GET_DETAILS = "SERVICE_GET_DETAILS";
    private static final String SERVICE_GET_COMMISSION = "SERVICE_GET_COMMISSION";
    private static final String SERVICE_CONFIRMATION = "SERVICE_CONFIRMATION";

    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;
    @BindView(R.id.detailsLl)
    LinearLayout detailsLl;

    /**
     * onViewClicked reads these three buttons in the order standard, urgent, instant to decide the
     * commission sent with the confirmation.
     */
    @BindView(R.id.standard_radio_btn)
    RadioButton standardRb;
    @BindView(R.id.urgent_radio_btn)
    RadioButton urgentRb;
    @BindView(R.id.instant_radio_btn)
    RadioButton instantRb;

    @BindView(R.id.bankInfoHeader)
    TextView bankInfoHeader;
    @BindView(R.id.bankInfo_middle)
    TextView bankInfoMiddle;

    /**
     * Assigned by the generated presenter binder, not by this class.
     */
    @InjectPresenter
    ManageOpenBankingAuthorizationsPresenter manageOpenBankingAuthorizationsPresenter;

    @InjectPresenter
    ManageOpenBankingDeeplinkConfirmPaymentPresenter manageOpenBankingDeeplinkConfirmPaymentPresenter;

    /**
     * This is a class-level hash, so every instance of this fragment passes the same tag with its
     * presenter requests.
     */
    private static final Integer COMPONENT_TAG = ManageOpenBankingDeeplinkPaymentConfirmationFragment.class.hashCode();
    private Unbinder unbinder;
    private SuperRelativeLayout rootView;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * The payment being confirmed. It is set from page data in onCreateView and replaced by
     * getPaymentConfirmationInfoSuccess, and its commissions are overwritten by the commission
     * callbacks.
     */
    private ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result itemSelected;
    /**
     * The account picked in the chooser, null until onProductSelected runs. When the payment has
     * no source account, its IBAN extended property is used as the source account instead.
     */
    private CustomerProduct customerProduct;
    /**
     * Holds "standard", "urgent" or "instant". onViewClicked sets it just before authorization,
     * and confirmAccess sends it.
     */
    private String commissionSelected = null;
    private LoadingManager loadingManager;

    /**
     * Taken from page data and passed through unchanged to the confirm request.
     */
    PaymentsDeepLinkAction deepLinkAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AndroidX requires result launchers to be registered while the fragment is being created.
        // Registering here keeps the launcher valid for gotoAuthorization.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any result other than RESULT_OK sends nothing, so the user stays on this
                    // screen and can try again.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        confirmAccess(result);
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast to SuperRelativeLayout gives access to the loading view that loadingManager
        // shows and hides.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_open_banking_payment_confirmation_deeplink, container, false);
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


        // Both objects must be in the page data under these keys, because initUI dereferences
        // itemSelected straight away.
        itemSelected = (ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result) getPageData().getOtherData().get("PAGE_DATA_ITEM");
        deepLinkAction = (PaymentsDeepLinkAction) getPageData().getOtherData().get("PAGE_DATA_DEEP_LINK_ACTION_OBJ");

        // Must run after ButterKnife.bind, because it writes into the bound views.
        initUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and back arrow are restored after returning from the
        // confirmation activity.
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the open banking entry screen, and returning true consumes the
        // press.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_ENTRY", null);
        return true;
    }

    @Override
    public void onConfirmSuccess(ManageOpenBankingDeeplinkResponse.Result result) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);

        // The redirect URL, when present, is opened first, and the conclusion screen is still
        // shown afterwards.
        if (!TextUtils.isEmpty(result.getURLRedirect())) {
            IntentUtils.openUrl(getContext(), result.getURLRedirect());
        }
        gotoConclusionScreen(result.getMessage());
    }

    @Override
    public void onConfirmFail(String message) {
        showDialogTopErrorMessage(message);
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
    }

    /**
     * The step-2 credential type and token are read only when the result carries
     * SKIP_STEP2_TOKEN_VALUE; otherwise both stay null. The source account is the payment's own,
     * or else the IBAN of the chosen product. onViewClicked has already checked that one of the
     * two exists.
     */
    private void confirmAccess(ActivityResult result) {
        loadingManager.waitFor(SERVICE_CONFIRMATION);

        String credentialType = null;
        String step2TokenValue = null;
        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            credentialType = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            step2TokenValue = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        }

        manageOpenBankingDeeplinkConfirmPaymentPresenter.confirm(COMPONENT_TAG,
                itemSelected.getTransactionid(),
                itemSelected.getAmount(),
                !TextUtils.isEmpty(itemSelected.getSourceaccount()) ? itemSelected.getSourceaccount() :
                        AccountsHelper.getValuefromExtendedPropertiesDefaultName(
                                customerProduct.getExtendedProperties(),
                                "IBAN"),
                itemSelected.getBeneficiaryaccount(),
                itemSelected.getBeneficiaryName(),
                itemSelected.getBankName(),
                itemSelected.getDescription(),
                commissionSelected,
                credentialType,
                step2TokenValue,
                deepLinkAction
        );
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(trx.getTrxName()));
        formatToolbarIcons();
        // The arrow only goes back while the fragment is still attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * Used as the retry action. Without a source account it asks again for commissions on the
     * chosen account, which needs a chosen account to exist. With a source account it reloads the
     * full payment details.
     */
    private void getPaymentConfirmationDetails() {
        if (TextUtils.isEmpty(itemSelected.getSourceaccount())) {
            if (itemSelected != null && customerProduct != null) {
                loadingManager.waitFor(SERVICE_GET_COMMISSION);
                manageOpenBankingAuthorizationsPresenter.getDeeplinkPaymentCommissions(COMPONENT_TAG, itemSelected.getTransactionid(), AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN"));
            }
        } else {
            loadingManager.waitFor(SERVICE_GET_DETAILS);
            manageOpenBankingAuthorizationsPresenter.getDeeplinkPaymentDetails(COMPONENT_TAG, itemSelected.getTransactionid());
        }
    }

    private void initUI() {
        // The bank name fills the header's format string. If the format is invalid, the error is
        // only logged and the header keeps its layout text.
        String valueFromResources = ManageOpenBankingAuthorizationsEntryFragment.getInfoResourceLabels(itemSelected.getResources(), RESOURCE_INFO_HEADER);
        if (!TextUtils.isEmpty(valueFromResources)) {
            try {
                String value = String.format(valueFromResources, itemSelected.getBankName());
                bankInfoHeader.setText(value);
            } catch (IllegalFormatException e) {
                L.d(TAG, e.getMessage());
            }
        }

        valueFromResources = ManageOpenBankingAuthorizationsEntryFragment.getInfoResourceLabels(itemSelected.getResources(), RESOURCE_INFO_FOOTER);
        if (!TextUtils.isEmpty(valueFromResources)) {
            // The footer is parsed as HTML, and LinkMovementMethod makes any links in it
            // clickable.
            bankInfoMiddle.setText(TextAppearanceUtils.trim(Html.fromHtml(valueFromResources)));
            bankInfoMiddle.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Passing null makes any retry alert use the default empty-commission message.
        initCommissions(null);
        initDetails();
        initChooser();
    }

    /**
     * Each option with a non-empty amount is shown as "label - amount" with the currency after the
     * amount. An option with no amount is hidden and unchecked, so a hidden button can never
     * remain selected. If all three amounts are empty, or the commissions object is null, a retry
     * alert calls getPaymentConfirmationDetails.
     */
    private void initCommissions(String errorMessage) {
        if (itemSelected.getComissions() != null) {
            if (!TextUtils.isEmpty(itemSelected.getComissions().getStandard())) {
                standardRb.setVisibility(View.VISIBLE);
                String text = String.format("%s - %s",
                        getString(R.string.manage_open_banking_payment_confirmation_transaction_details_standard),
                        FormatterClass.formatAmountAddCurrencyAtEnd(itemSelected.getComissions().getStandard(), itemSelected.getCurrency()));
                standardRb.setText(text);
            } else {
                standardRb.setVisibility(View.GONE);
                standardRb.setChecked(false);
            }

            if (!TextUtils.isEmpty(itemSelected.getComissions().getUrgent())) {
                urgentRb.setVisibility(View.VISIBLE);
                String text = String.format("%s - %s",
                        getString(R.string.manage_open_banking_payment_confirmation_transaction_details_urgent),
                        FormatterClass.formatAmountAddCurrencyAtEnd(itemSelected.getComissions().getUrgent(), itemSelected.getCurrency()));
                urgentRb.setText(text);
            } else {
                urgentRb.setVisibility(View.GONE);
                urgentRb.setChecked(false);
            }

            if (!TextUtils.isEmpty(itemSelected.getComissions().getInstant())) {
                instantRb.setVisibility(View.VISIBLE);
                String text = String.format("%s - %s",
                        getString(R.string.manage_open_banking_payment_confirmation_transaction_details_instant),
                        FormatterClass.formatAmountAddCurrencyAtEnd(itemSelected.getComissions().getInstant(), itemSelected.getCurrency()));
                instantRb.setText(text);
            } else {
                instantRb.setVisibility(View.GONE);
                instantRb.setChecked(false);
            }

            if (TextUtils.isEmpty(itemSelected.getComissions().getInstant())
                    && TextUtils.isEmpty(itemSelected.getComissions().getUrgent())
                    && TextUtils.isEmpty(itemSelected.getComissions().getStandard())) {
                showAlertOfRetry(getErrorMessage(errorMessage), this::getPaymentConfirmationDetails);
            }
        } else {
            standardRb.setVisibility(View.GONE);
            standardRb.setChecked(false);

            urgentRb.setVisibility(View.GONE);
            urgentRb.setChecked(false);

            instantRb.setVisibility(View.GONE);
            instantRb.setChecked(false);
            showAlertOfRetry(getErrorMessage(errorMessage), this::getPaymentConfirmationDetails);
        }
    }

    private String getErrorMessage(String errorMessage) {
        // A server message is preferred; an empty or null one falls back to the default text.
        return TextUtils.isEmpty(errorMessage) ? getString(R.string.manage_open_banking_payment_confirmation_empty_comission_message) : errorMessage;
    }

    /**
     * Builds the rows in this order: source, beneficiary, amount, currency and description. Amount
     * and currency are always shown; the others only when non-empty.
     */
    private void initDetails() {
        List<KeyValueObject> details = new ArrayList<>();

        if (!TextUtils.isEmpty(itemSelected.getSourceaccount())) {
            details.add(new KeyValueObject(
                    getString(R.string.manage_open_banking_payment_confirmation_transaction_details_source_account),
                    itemSelected.getSourceaccount()));
        }

        if (!TextUtils.isEmpty(itemSelected.getBeneficiaryaccount())) {
            details.add(new KeyValueObject(
                    getString(R.string.manage_open_banking_payment_confirmation_transaction_details_benef_account),
                    itemSelected.getBeneficiaryaccount()));
        }

        details.add(new KeyValueObject(
                getString(R.string.manage_open_banking_payment_confirmation_transaction_details_amount),
                FormatterClass.formatAmount(itemSelected.getAmount(), itemSelected.getCurrency())));

        details.add(new KeyValueObject(
                getString(R.string.manage_open_banking_payment_confirmation_transaction_details_currency),
                itemSelected.getCurrency()));

        if (!TextUtils.isEmpty(itemSelected.getDescription())) {
            details.add(new KeyValueObject(
                    getString(R.string.manage_open_banking_payment_confirmation_transaction_details_description),
                    itemSelected.getDescription()));
        }

        // Cleared first so that a repeated initUI, for example after fresh details arrive, does
        // not duplicate rows.
        detailsLl.removeAllViews();
        int i = 0;
        for (KeyValueObject detail : details) {
            LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);
            ((TextView) item.findViewById(R.id.key_tv)).setText(detail.getKey());
            ((TextView) item.findViewById(R.id.value_tv)).setText(detail.getValue());
            // The index drives alternating row backgrounds: with four rows, rows 0 and 2 share one
            // colour and rows 1 and 3 the other.
            UiUtils.setAlternatingBackgroundColorByIndex(item.getContext(), item, i);
            detailsLl.addView(item);
            i++;
        }
    }

    /**
     * Shows the account chooser only when the payment has no source account, titled with the
     * LABEL_PICKER_CHOOSE_ACCOUNT resource, or null if that resource is absent. When
     * availableAccounts is null, the frame becomes visible but no chooser fragment is added.
     */
    private void initChooser() {
        if (TextUtils.isEmpty(itemSelected.getSourceaccount())) {
            String accounts = null;
            if (itemSelected.getResources() != null) {
                if (itemSelected.getResources() != null) {
                    for (GenericItemsTableNameResponse.GenericItemsEntity item : itemSelected.getResources()) {
                        if (RESOURCE_LABEL_PICKER_CHOOSE_ACCOUNT.equals(item.getDisplay())) {
                            accounts = item.getValue();
                            break;
                        }
                    }
                }
            }
            chooserFrame.setVisibility(View.VISIBLE);
            final ArrayList<CustomerProduct> productList = new ArrayList<>();
            if (itemSelected.getAvailableAccounts() != null) {
                for (ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Accounts account : itemSelected.getAvailableAccounts()) {
                    // Each offered account becomes a current-account CustomerProduct built from
                    // the response fields, with no service call.
                    CustomerProduct customerProduct = new CustomerProduct();
                    customerProduct.setDisplayNumber(account.getAccountnumber());
                    customerProduct.setAvaibleBalance(account.getAvailablebalance());
                    customerProduct.setCurrency(account.getCurrency());
                    customerProduct.setDefault(account.getIsmainaccount());
                    customerProduct.setName(account.getAccountname());
                    customerProduct.setType(AccountsHelper.TYPE_CURRENT_ACCOUNT);
                    customerProduct.setExtendedProperties(new ArrayList<>());
                    // Commission and confirm requests later look up this "IBAN" property to get
                    // the source account.
                    customerProduct.getExtendedProperties().add(new ExtendedPropertie("IBAN", "IBAN", null, account.getAccountiban()));
                    productList.add(customerProduct);
                }

                final String finalAccounts = accounts;

                // Passing the list directly keeps the chooser from loading products itself. The
                // product type list is empty.
                ProductChooserFragment chooserFragment = ProductChooserFragment.newInstance(new ProductChooserConfig()
                        .setTitle(finalAccounts)
                        .setProductTypes(new ArrayList<>(18))
                        .setSelectorTitle(finalAccounts)
                        .setProductsListWithoutCallingService(productList));
                // replace under a fixed tag swaps out any earlier chooser when initUI runs again,
                // instead of stacking a second one.
                getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, chooserFragment, "CHOOSER").commit();
            }

        } else {
            chooserFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the transaction id with skipStep2 set. The outcome returns through
     * activityResultLauncher to confirmAccess.
     */
    private void gotoAuthorization() {
        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setTransactionId(trx.getTrxId());
        workflowObject.setSkipStep2(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        activityResultLauncher.launch(intent);
    }

    private void gotoConclusionScreen(String message) {
        HashMap<String, Object> map = new HashMap<>();
        // The success screen receives the server message in the page data map under "MESSAGE".
        map.put("MESSAGE", message);

        PageData pageData = new PageData(null, "",null, map);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_SUCCESS", pageData);
    }

    @OnClick(R.id.bt_button_next)
    public void onViewClicked() {
        // Reset on every click, so a stale choice from an earlier attempt is never sent. If
        // several buttons were checked, standard would win, then urgent.
        commissionSelected = null;
        if (standardRb.isChecked())
            commissionSelected = "standard";
        else if (urgentRb.isChecked())
            commissionSelected = "urgent";
        else if (instantRb.isChecked())
            commissionSelected = "instant";

        if (TextUtils.isEmpty(commissionSelected)){
            showDialogTopErrorMessage(getString(R.string.manage_open_banking_payment_confirmation_error_no_checkbox_selected));
            return;
        }

        // A confirmation needs a source account, either on the payment itself or chosen in the
        // picker.
        if (customerProduct == null && TextUtils.isEmpty(itemSelected.getSourceaccount())){
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
            return;
        }

        gotoAuthorization();
    }

    @Override
    public void onProductSelected(Object selectedProduct) {
        // Every new selection fetches commissions again, and the reply replaces the commissions
        // shown.
        this.customerProduct = (CustomerProduct) selectedProduct;
        if (itemSelected != null && customerProduct != null) {
            loadingManager.waitFor(SERVICE_GET_COMMISSION);
            manageOpenBankingAuthorizationsPresenter.getDeeplinkPaymentCommissions(COMPONENT_TAG, itemSelected.getTransactionid(), AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN"));
        }
    }

    /**
     * Does nothing; this screen uses only the payment callbacks of this view.
     */
    @Override
    public void getRequiredAuthorizationsManageOpenBankingSuccess(ManageOpenBankingAuthorizationsResponse.Result result) {
    }

    @Override
    public void getRequiredAuthorizationsManageOpenBankingFail(String message) {
    }

    @Override
    public void getPaymentConfirmationInfoSuccess(ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result itemSelected) {
        // The fresh payment replaces the old one and the whole UI is redrawn, including details
        // and chooser, before the loading wait ends.
        this.itemSelected = itemSelected;
        initUI();
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
    }

    @Override
    public void getPaymentConfirmationInfoFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
        // Redrawing with the server message shows a retry alert if the current item has no
        // commissions.
        initCommissions(message);
    }

    @Override
    public void getPaymentConfirmationCommissionSuccess(ManageOpenBankingDeeplinkGetPaymentCommissionsResponse result) {
        loadingManager.stopWaitingFor(SERVICE_GET_COMMISSION);
        // Stored on itemSelected, so the redraw and any later retry use the new amounts.
        itemSelected.setComissions(result.getResult().getComissions());
        initCommissions(null);
    }

    @Override
    public void getPaymentConfirmationCommissionFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_GET_COMMISSION);
        // Clearing the commissions makes initCommissions hide every option and offer a retry with
        // the server message.
        itemSelected.setComissions(null);
        initCommissions(message);
    }

    /**
     * Does nothing; account and balance results are not used on this screen.
     */
    @Override
    public void getAccountInformationInfoSuccess(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result) {

    }

    @Override
    public void getAccountInformationInfoFail(String message) {

    }

    @Override
    public void getBalanceCheckInfoSuccess(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result) {

    }

    @Override
    public void getBalanceCheckInfoFail(String message) {

    }

    /**
     * Does nothing; this fragment shows its loading view through loadingManager instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
