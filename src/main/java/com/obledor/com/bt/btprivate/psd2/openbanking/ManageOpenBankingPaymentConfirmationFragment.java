/*
 * Shows a pending open-banking payment and lets the user pick a commission type before confirming
 * it. onCreateView reads a PaymentConfirmationInfo from the page data under "PAGE_DATA_ITEM",
 * requests an HTML content block, and fills in the header, the commission radio buttons and the
 * detail rows. The continue button stores the chosen commission and launches
 * NewGenericConfirmationActivity through the launcher registered in onCreate. Only a RESULT_OK
 * result reaches confirmAccess, which sends the item, the commission and any returned token to the
 * confirm presenter. loadingManager tracks both requests by name, and on success the screen moves
 * to the success page with the server's message.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.GenericItemListResult;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingConfirmPaymentPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingConfirmPaymentView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class ManageOpenBankingPaymentConfirmationFragment extends BaseFragment
        implements ContentGroupView, ManageOpenBankingConfirmPaymentView {
    /**
     * trx supplies both the toolbar title and the transaction id given to the authorization
     * activity.
     */
    private static final TransactionsConstants.TransactionsValues trx =
            TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING;
    /**
     * Derived from the class object, so every instance sends the same tag in both presenter
     * requests.
     */
    private static final Integer COMPONENT_TAG = ManageOpenBankingPaymentConfirmationFragment.class.hashCode();
    /**
     * Used twice: as the key in the content request and as the content id looked for in the
     * response.
     */
    private static final String UMBRACO_KEY = "Payment_confirmation";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "AccountAgregation";
    /**
     * These names pair each waitFor with its stopWaitingFor. Both the success and the failure
     * callbacks stop the name that was started.
     */
    private static final String SERVICE_GET_UMBRACO_CONTENT = "SERVICE_GET_UMBRACO_CONTENT";
    private static final String SERVICE_CONFIRMATION = "SERVICE_CONFIRMATION";

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    ManageOpenBankingConfirmPaymentPresenter manageOpenBankingConfirmPaymentPresenter;

    @BindView(R.id.bankInfoHeader)
    TextView bankInfoHeader;
    @BindView(R.id.detailsLl)
    LinearLayout detailsLl;
    @BindView(R.id.standard_radio_btn)
    RadioButton standardRb;
    @BindView(R.id.urgent_radio_btn)
    RadioButton urgentRb;
    @BindView(R.id.instant_radio_btn)
    RadioButton instantRb;
    @BindView(R.id.umbraco_tv)
    TextView umbracoTV;
    /**
     * Read once in onCreateView and then used by initUI, initDetails and confirmAccess, so the
     * page data must hold a PaymentConfirmationInfo under "PAGE_DATA_ITEM".
     */
    private ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo itemSelected;
    private Unbinder unbinder;
    private SuperRelativeLayout rootView;
    private LoadingManager loadingManager;
    /**
     * Stays null until continue is pressed with a radio button checked. It then holds "standard",
     * "urgent" or "instant" and is passed to the presenter in confirmAccess.
     */
    private String commissionSelected = null;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started. Registering later, such as in a click handler, would fail.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code, such as a cancelled authorization, leaves the screen
                    // unchanged and sends nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        confirmAccess(result);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_open_banking_payment_confirmation, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // loadingManager drives rootView's loading overlay through these two callbacks, so
        // rootView must be assigned before any waitFor call.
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
        // Must run before initUI, which dereferences itemSelected immediately.
        itemSelected = ((ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo) (getPageData().getOtherData().get("PAGE_DATA_ITEM")));

        getUmbracoContent();
        initUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs in onResume, not onCreateView, so the title and back arrow are applied again each
        // time the fragment returns to the foreground.
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the GOTO_MANAGE_OPEN_BANKING_ENTRY action with no page data, and
        // then returns true.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_ENTRY", null);
        return true;
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);

        // Only the first item whose id equals UMBRACO_KEY is shown. If none matches, umbracoTV
        // keeps its layout text. LinkMovementMethod makes links in the HTML clickable.
        for (ResponseContent.ResponseContentResult result : responseContentGroup.getResult().getContent()) {
            if (UMBRACO_KEY.equals(result.getContentId())) {
                umbracoTV.setText(Html.fromHtml(result.getValueAsHtml()));
                umbracoTV.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);

        // The retry callback reruns getUmbracoContent, which calls waitFor again, so the overlay
        // comes back for the new attempt.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getUmbracoContent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onConfirmSuccess(GenericItemListResult result) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);

        // The server message becomes the text on the success screen.
        gotoConclusionScreen(result.getMessage());
    }

    @Override
    public void onConfirmFail(String errorMessage) {
        // The screen stays open after the error, so the user can press continue again and repeat
        // the authorization.
        showDialogTopErrorMessage(errorMessage);

        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
    }

    private void getUmbracoContent() {
        loadingManager.waitFor(SERVICE_GET_UMBRACO_CONTENT);

        // Only the tag, channel, model and key are filled in; the other ContentGroupInput
        // arguments are null.
        contentGroupPresenter.getContentGroup(new ContentGroupInput(
                COMPONENT_TAG,
                null,
                UMBRACO_CHANNEL,
                UMBRACO_MODEL,
                UMBRACO_KEY,
                null,
                null));
    }

    private void confirmAccess(ActivityResult result) {
        loadingManager.waitFor(SERVICE_CONFIRMATION);

        // Both values stay null unless the result carries SKIP_STEP2_TOKEN_VALUE. The credential
        // type is read only in that case.
        String tokenAutType = null;
        String tokenValue = null;
        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            tokenAutType = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            tokenValue = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        }

        // Sends the item from the page data, the commission picked in onViewClicked and the token
        // pair from the authorization result, in that order.
        manageOpenBankingConfirmPaymentPresenter.confirm(COMPONENT_TAG, this.itemSelected, commissionSelected, tokenAutType, tokenValue);
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(trx.getTrxName()));

        formatToolbarIcons();

        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        // The header string resource takes the bank name as its format argument.
        bankInfoHeader.setText(getString(R.string.manage_open_banking_payment_confirmation_header_android, itemSelected.getBankname()));

        // Each option is made visible only when its commission string is non-empty. For example,
        // with only a standard commission, the urgent and instant buttons keep their layout
        // visibility and the standard label reads "<standard label> - <amount formatted in the
        // item's currency>".
        if (!TextUtils.isEmpty(itemSelected.getComissions().getStandard())) {
            standardRb.setVisibility(View.VISIBLE);
            standardRb.setText(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_standard) + " - " + FormatterClass.formatAmount(itemSelected.getComissions().getStandard(), itemSelected.getCurrency()));
        }
        if (!TextUtils.isEmpty(itemSelected.getComissions().getUrgent())) {
            urgentRb.setVisibility(View.VISIBLE);
            urgentRb.setText(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_urgent) + " - " + FormatterClass.formatAmount(itemSelected.getComissions().getUrgent(), itemSelected.getCurrency()));
        }
        if (!TextUtils.isEmpty(itemSelected.getComissions().getInstant())) {
            instantRb.setVisibility(View.VISIBLE);
            instantRb.setText(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_instant) + " - " + FormatterClass.formatAmount(itemSelected.getComissions().getInstant(), itemSelected.getCurrency()));
        }

        initDetails();
    }

    private void initDetails() {
        // Builds five rows in a fixed order: source account, beneficiary account, formatted
        // amount, currency and description.
        ArrayList<KeyValueObject> details = new ArrayList<>();
        details.add(new KeyValueObject(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_source_account), itemSelected.getSourceaccount()));
        details.add(new KeyValueObject(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_benef_account), itemSelected.getBeneficiaryaccount()));
        details.add(new KeyValueObject(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_amount), FormatterClass.formatAmount(itemSelected.getAmount(), itemSelected.getCurrency())));
        details.add(new KeyValueObject(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_currency), itemSelected.getCurrency()));
        details.add(new KeyValueObject(getString(R.string.manage_open_banking_payment_confirmation_transaction_details_description), itemSelected.getPaymentdescription()));

        for (int i = 0; i < details.size(); i++) {
            KeyValueObject details_y = details.get(i);
            // Each row is inflated without a parent and then added to detailsLl. The index i is
            // passed to UiUtils so that neighbouring rows get alternating backgrounds.
            LinearLayout llRow = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);
            ((TextView) llRow.findViewById(R.id.key_tv)).setText(details_y.getKey());
            ((TextView) llRow.findViewById(R.id.value_tv)).setText(details_y.getValue());
            UiUtils.setAlternatingBackgroundColorByIndex(llRow.getContext(), llRow, i);
            detailsLl.addView(llRow);
        }
    }

    private void gotoAuthorization() {
        MobileTransactionWorkflowObject mTrxObj = new MobileTransactionWorkflowObject();
        mTrxObj.setTransactionId(trx.getTrxId());
        // With skip-step-2 set, confirmAccess looks for the SKIP_STEP2_* extras in the activity's
        // result.
        mTrxObj.setSkipStep2(true);

        Bundle bundle = new Bundle();
        // The workflow object travels under the key "genericOperationBundleObject".
        bundle.putSerializable("genericOperationBundleObject", mTrxObj);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);

        activityResultLauncher.launch(intent);
    }

    private void gotoConclusionScreen(String successMessage) {
        HashMap<String, Object> otherdata = new HashMap<>();
        otherdata.put(ManageOpenBankingSuccessFragment.MESSAGE, successMessage);
        // Only otherData carries content here; ManageOpenBankingSuccessFragment reads the MESSAGE
        // entry from it.
        PageData pageData = new PageData(null, "", null, otherdata);

        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_SUCCESS", pageData);
    }

    @OnClick(R.id.continue_btn)
    public void onViewClicked() {
        // The first checked button in the order standard, urgent, instant decides the commission.
        if (standardRb.isChecked()) {
            commissionSelected = "standard";
        } else if (urgentRb.isChecked()) {
            commissionSelected = "urgent";
        } else if (instantRb.isChecked()) {
            commissionSelected = "instant";
        }

        // Blocks authorization when no commission has been chosen, so the presenter is never
        // called with a null commission from this path.
        if (TextUtils.isEmpty(commissionSelected)) {
            showDialogTopErrorMessage(getString(R.string.manage_open_banking_payment_confirmation_error_no_checkbox_selected));
            return;
        }

        gotoAuthorization();
    }
}
