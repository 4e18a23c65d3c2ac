/*
 * Collects a cardless withdrawal: a RON card whose status property is "0", an amount that is a
 * multiple of 10, an SMS or email target, a receipt choice and a cash-availability period picked
 * from a list. onCreateView starts four loads: limits, content texts, customer products and cash
 * availability. Each load registers a key with loadingManager through waitFor, and each of its
 * callbacks releases the key with stopWaitingFor; loadingManager's hooks show and hide the root
 * loading view. Confirm copies the inputs into CardlessWithdrawalInputPresenter and asks for the
 * fee. On success the presenter's workflow object goes to NewGenericConfirmationActivity, and an
 * OK result from it swaps in the done fragment.
 */
package com.obledor.com.bt.btprivate.cardlessWithdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.CashCodeAvailabilityResponse;
import com.obledor.com.bt.network.presenters.CardlessWithdrawalInputPresenter;
import com.obledor.com.bt.network.views.CardlessWithdrawalInputView;
import com.obledor.com.bt.objects.CashAvailability;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class CardlessWithdrawalFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface, CardlessWithdrawalInputView, ContentGroupView {

    /**
     * Keys for loadingManager, one per request; GET_FEES is registered only when the fee is
     * requested from confirm.
     */
    private static final String GET_LIMITS_CARDLESS = "GET_LIMITS_CARDLESS";
    private static final String GET_UMBRACO_CONTENT = "GET_UMBRACO_CONTENT";
    private static final String GET_CUSTOMER_PRODUCTS = "GET_CUSTOMER_PRODUCTS";
    private static final String GET_CASH_AVAILABILITY = "GET_CASH_AVAILABILITY";
    private static final String GET_FEES = "GET_FEES";
    private static final String GET_CUSTOMER_EMAIL = "GET_CUSTOMER_EMAIL";

    /**
     * Model and channel select the content group; the four keys below are content ids chosen by
     * delivery method and receipt choice.
     */
    private static final String UMBRACO_MODEL = "CardlessWithdrawal";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_KEY_SMS_WITHOUT_BALANCE = "ReceiptNoAndSMS";
    private static final String UMBRACO_KEY_EMAIL_WITHOUT_BALANCE = "ReceiptNoAndEmail";
    private static final String UMBRACO_KEY_SMS_WITH_BALANCE = "ReceiptYesAndSMS";
    private static final String UMBRACO_KEY_EMAIL_WITH_BALANCE = "ReceiptYesAndEmail";


    /**
     * Its transaction id is checked in onCreate and passed to the product chooser config.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CARDLESS_WITHDRAWAL_TRANSACTION;

    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    @BindView(R.id.amount_et)
    FloatLabelEditText amountEt;

    @BindView(R.id.sms_rb)
    RadioButtonWithObject smsRb;

    @BindView(R.id.email_rb)
    RadioButtonWithObject emailRb;

    @BindView(R.id.provisionEt)
    FloatLabelEditText provisionEt;

    @BindView(R.id.recycler_periods)
    RecyclerView recyclerPeriods;

    @BindView(R.id.limit_amount_info_tv)
    TextView limitAmountInfoTv;

    @BindView(R.id.receipt_no_rb)
    RadioButtonWithObject receiptNoRb;

    @BindView(R.id.receipt_yes_rb)
    RadioButtonWithObject receiptYesRb;

    @BindView(R.id.info_message_sms_email_yes_no)
    TextView info_message_sms_email_yes_no;

    @InjectPresenter
    CardlessWithdrawalInputPresenter presenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    private LoadingManager loadingManager;

    private CashAvailabilityAdapter adapter;
    private String cardNumber;
    private SuperRelativeLayout rootView;
    private CustomerProduct selectedProduct;
    private Unbinder unbinder;
    /**
     * Maps content id to text, filled in onGetContentGroupSuccess; until then every lookup returns
     * null, and that null is what gets set on the info text.
     */
    private HashMap<String, String> receiptMessageSMSEmail = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A product number from page data is kept only if non-empty, and later preselects the card
        // in the chooser.
        if (getPageData() != null && !TextUtils.isEmpty(getPageData().getSelectedProductNumber())) {
            cardNumber = getPageData().getSelectedProductNumber();
        }
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_cardless_withdrawal, container, false);
        setActionBarTitle(getString(R.string.cardless_withdrawal_title));
        // The views must be bound before initUI touches them; unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, rootView);

        // loadingManager has to exist before initUI, because initProductChooser already calls
        // waitFor on it.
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

        // All four keys are registered before any request starts; the request methods register
        // their own key again, so a retry through them registers it anew.
        loadingManager.waitFor(GET_LIMITS_CARDLESS);
        loadingManager.waitFor(GET_UMBRACO_CONTENT);
        loadingManager.waitFor(GET_CUSTOMER_PRODUCTS);
        loadingManager.waitFor(GET_CASH_AVAILABILITY);

        initUI();
        callGetCashCodeAvailability();
        getLimitCardless();
        getUmbracoContent();
        return rootView;
    }

    private void initUI() {
        initProductChooser(cardNumber);
        initConfirmButton();

        // The amount must be a multiple of 10
        amountEt.addExtraValidation(new ValidationObject(view -> {
            FloatLabelEditText fle = (FloatLabelEditText) view;
            if (!TextUtils.isEmpty(fle.getText())) {
                BigDecimal divRest = new BigDecimal(fle.getText()).remainder(BigDecimal.TEN);
                return divRest.compareTo(BigDecimal.ZERO) == 0;
            }
            // An empty field fails this check.
            return false;
        }, getResources().getString(R.string.cardless_withdrawal_total_amount)));

        initRadioButtons();
    }

    private void getUmbracoContent() {
        loadingManager.waitFor(GET_UMBRACO_CONTENT);
        contentGroupPresenter.getContentGroup(new ContentGroupInput(CardlessWithdrawalFragment.class.hashCode(), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Later results with the same content id overwrite earlier ones.
        for (ResponseContent.ResponseContentResult result : responseContentGroup.getResult().getContent()) {
            receiptMessageSMSEmail.put(result.getContentId(), result.getValueAsText());
        }

        // Re-evaluated here because the radio listeners may have run before the texts arrived.
        updateMessageReceiptProvision();
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);
        // The retry goes through getUmbracoContent, so the key is registered again before the new
        // request.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj), this::getUmbracoContent);
    }

    /**
     * Picks one of four texts: SMS with no receipt gives ReceiptNoAndSMS, SMS with a receipt gives
     * ReceiptYesAndSMS, and the same pairs hold for email. Any state where smsRb is unchecked,
     * even with neither method checked, uses the email texts.
     */
    private void updateMessageReceiptProvision() {
        if (smsRb.isChecked()) {
            info_message_sms_email_yes_no.setText(receiptNoRb.isChecked() ? receiptMessageSMSEmail.get(UMBRACO_KEY_SMS_WITHOUT_BALANCE) : receiptMessageSMSEmail.get(UMBRACO_KEY_SMS_WITH_BALANCE));
        } else {
            info_message_sms_email_yes_no.setText(receiptNoRb.isChecked() ? receiptMessageSMSEmail.get(UMBRACO_KEY_EMAIL_WITHOUT_BALANCE) : receiptMessageSMSEmail.get(UMBRACO_KEY_EMAIL_WITH_BALANCE));
        }

        // Called from every radio listener, so the presenter's receipt flag follows receiptYesRb
        // on each change.
        presenter.setReceipt(receiptYesRb.isChecked());
    }

    private void initProductChooser(String prodCode) {
        // This key is released in onProductSelected, which this fragment implements as its
        // ProductChooserInterface callback.
        loadingManager.waitFor(GET_CUSTOMER_PRODUCTS);
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(2);
        productTypes.add(3);

        ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
        predicates.add(ValidationClass.getCardTypeValidation());
        // Keeps only products whose currency is "RON", ignoring case; any exception, such as a
        // null currency or an object that is not a CustomerProduct, excludes the product.
        predicates.add(new CustomerProductsPredicate(-1, object -> {
            try {
                CustomerProduct customerProduct = (CustomerProduct) object;
                return customerProduct.getCurrency().equalsIgnoreCase("RON");
            } catch (Exception ex) {
                return false;
            }

        }));

        // Keeps only products whose "BTCardStatus" extended property equals "0"; a missing or
        // empty status excludes the product.
        predicates.add(new CustomerProductsPredicate(-1, object -> {
            CustomerProduct customerProduct = (CustomerProduct) object;

            String cardStatus = getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "BTCardStatus");
            return !TextUtils.isEmpty(cardStatus) && cardStatus.equalsIgnoreCase(String.valueOf(0));
        }));

        ProductChooserFragment chooser = ProductChooserFragment.newInstance(
                (new ProductChooserConfig())
                        .setTransactionId(trx.getTrxId())
                        .setProductTypes(productTypes)
                        .setProductNumberSelected(prodCode, getPageData() != null && getPageData().getSelectedProduct() != null ? getPageData().getSelectedProduct().getId() : null)
                        .setPredicates(predicates));
        chooser.setCurrency("RON");
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, chooser).commit();
    }

    private void initRadioButtons() {
        // Fires on check and on uncheck. Only a check resets provisionEt to an empty phone field
        // with no extra validations and sets the presenter method to "mobile"; both cases refresh
        // the bold label and the info text.
        smsRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.setMethod("mobile");
                provisionEt.setText("");
                provisionEt.removeCurrentTextWatcher();
                provisionEt.clearExtraValidations();
                provisionEt.setInputType(FloatLabelEditText.INPUT_TYPE_MOBILE_PHONE);
                provisionEt.setHint(getResources().getString(R.string.cardless_withdrawal_phone));
            }

            smsRb.addBoldLabel(isChecked);
            updateMessageReceiptProvision();
        });

        // Like the SMS listener, but after clearing the old validations it adds the email check,
        // so switching back to SMS drops that check again.
        emailRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.setMethod("email");
                provisionEt.setText("");
                provisionEt.removeCurrentTextWatcher();
                provisionEt.clearExtraValidations();
                provisionEt.setInputType(FloatLabelEditText.INPUT_TYPE_EMAIL);
                provisionEt.addExtraValidation(ValidationClass.emailValidation(getResources().getString(R.string.error_invalid_email)));
                provisionEt.setHint(getResources().getString(R.string.cardless_withdrawal_email));
            }

            emailRb.addBoldLabel(isChecked);
            updateMessageReceiptProvision();
        });

        // The receipt listeners only refresh the info text, and with it the presenter's receipt
        // flag, plus the bold label.
        receiptNoRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateMessageReceiptProvision();
            receiptNoRb.addBoldLabel(isChecked);
        });

        receiptYesRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateMessageReceiptProvision();
            receiptYesRb.addBoldLabel(isChecked);
        });
    }

    private void initConfirmButton() {
        confirmBtn.setTargetGroup(rootView);

        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Blocks validation, with a warning, when the availability list never loaded
                // (adapter is null) or no period is selected.
                CashAvailability cashAvailability = adapter != null ? (CashAvailability) adapter.getSelectedItem() : null;
                if (cashAvailability == null) {
                    showDialogTopWarningMessage(getResources().getString(R.string.cardless_withdrawal_availability_not_selected));
                    return false;
                }

                return true;
            }

            @Override
            public void afterValidation() {
            }
        });

        // The fee request reads all its inputs from the current views and adapter at click time.
        confirmBtn.setOnClickListener(view -> callGetFeeCashlessWithdrawal());
    }

    @Override
    public void onProductSelected(Object obj) {
        if (obj != null) {
            selectedProduct = (CustomerProduct) obj;
            setSelectedProductBack(selectedProduct);
            amountEt.setCurrency(selectedProduct.getCurrency());
        }

        loadingManager.stopWaitingFor(GET_CUSTOMER_PRODUCTS);
    }

    private void callGetCashCodeAvailability() {
        loadingManager.waitFor(GET_CASH_AVAILABILITY);
        presenter.getCashCodeAvailability(COMPONENT_TAG);
    }

    @Override
    public void onGetCashCodeAvailabilitySuccess(CashCodeAvailabilityResponse cashCodeAvailabilityResponse) {
        loadingManager.stopWaitingFor(GET_CASH_AVAILABILITY);

        if (NetworkErrorManagement.getInstance().validateResponse(cashCodeAvailabilityResponse) && cashCodeAvailabilityResponse.getResult().getItems() != null
                && cashCodeAvailabilityResponse.getResult().getItems().size() > 0) {
            recyclerPeriods.setNestedScrollingEnabled(false);
            recyclerPeriods.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new CashAvailabilityAdapter(cashCodeAvailabilityResponse.getResult().getItems());
            recyclerPeriods.setAdapter(adapter);
        } else {
            onGetCashCodeAvailabilityFailed(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onGetCashCodeAvailabilityFailed(String message) {
        loadingManager.stopWaitingFor(GET_CASH_AVAILABILITY);
        // The retry goes through callGetCashCodeAvailability, so the key is registered again.
        showAlertOfRetry(message, this::callGetCashCodeAvailability);
    }

    private void callGetFeeCashlessWithdrawal() {
        loadingManager.waitFor(GET_FEES);

        presenter.setCustomerProduct(selectedProduct);
        presenter.setAmount(amountEt.getText());
        presenter.setCashAvailabilitySelected((CashAvailability) adapter.getSelectedItem());
        // For the mobile method the target gets a leading "4": an entry of "0123" is sent as
        // "40123" and displayed as "0123". Email text is sent unchanged.
        presenter.setSendTo("mobile".equals(presenter.getMethod()) ? "4" + provisionEt.getText() : provisionEt.getText());
        presenter.setSendToDisplay(provisionEt.getText());
        presenter.getFeeCardlessWithdrawal(COMPONENT_TAG);
    }

    @Override
    public void onGetFeeCardlessWithdrawalSuccess(String fee) {
        loadingManager.stopWaitingFor(GET_FEES);
        gotoStep2(fee);
    }

    @Override
    public void onGetFeeCardlessWithdrawalFailed(String message) {
        loadingManager.stopWaitingFor(GET_FEES);
        // The retry reuses the inputs already stored in the presenter and does not register
        // GET_FEES again.
        showAlertOfRetry(message, () -> presenter.getFeeCardlessWithdrawal(COMPONENT_TAG));
    }

    private void getLimitCardless() {
        loadingManager.waitFor(GET_LIMITS_CARDLESS);
        presenter.getLimitCardless(COMPONENT_TAG);
    }

    @Override
    public void onGetLimitCardlessSuccess(String amount) {
        loadingManager.stopWaitingFor(GET_LIMITS_CARDLESS);
        // The limit text is shown exactly as the presenter returns it.
        limitAmountInfoTv.setText(amount);
    }

    @Override
    public void onGetLimitCardlessFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_LIMITS_CARDLESS);
        // A failed limit load just hides the limit line; unlike the other loads, it offers no
        // retry.
        limitAmountInfoTv.setVisibility(View.GONE);
    }

    private void gotoStep2(String fee) {
        // The fee is stored before buildWorkFlowObject so the object built next can carry it.
        presenter.setFeeAmount(fee);
        Bundle args = new Bundle();
        // The same extra key is read back from the result intent in onActivityResult.
        args.putSerializable("genericOperationBundleObject", presenter.buildWorkFlowObject());
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and any non-OK result are ignored, which leaves the user on this
        // form.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
                // The PDF and email options are enabled only when the result carries an object; a
                // null object is still passed to the done fragment.
                if (workflowObject != null) {
                    workflowObject.setExportPdfOption(true);
                    workflowObject.setSendEmailOption(true);
                }

                NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(workflowObject);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone; the fragment itself can outlive its
        // view.
        unbinder.unbind();
    }

    /**
     * Empty because the loading view is driven through loadingManager, not by these view
     * callbacks.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
