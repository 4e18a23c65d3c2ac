/*
 * Holds the form state of a cardless withdrawal, runs its three lookups and builds the transaction
 * workflow object. The view fills in the card, amount, delivery method, destination, cash
 * availability, fee and receipt choice through the setters. getCashCodeAvailability,
 * getFeeCardlessWithdrawal and getLimitCardless each store the tag, show loading when no tasks are
 * pending and start a model request. Their callbacks hide loading when idle and forward results or
 * visible error messages. The three requests share one componentTag field. buildWorkFlowObject
 * returns null until the product, amount, availability and fee are all set.
 */
package com.obledor.com.bt.network.presenters;

import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CashCodeAvailabilityModel;
import com.obledor.com.bt.network.models.GetFeeCardlessWithdrawalModel;
import com.obledor.com.bt.network.models.LimitCardlessModel;
import com.obledor.com.bt.network.objects.request.CardlessWithdrawalRequest;
import com.obledor.com.bt.network.objects.responses.CardlessWithdrawalResponse;
import com.obledor.com.bt.network.objects.responses.CashCodeAvailabilityResponse;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.views.CardlessWithdrawalInputView;
import com.obledor.com.bt.objects.CashAvailability;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProductCard;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class CardlessWithdrawalInputPresenter extends BasePresenter<CardlessWithdrawalInputView> implements
        CashCodeAvailabilityModel.CashCodeAvailabilityListener, GetFeeCardlessWithdrawalModel.GetFeeCardlessWithdrawalListener {

    /**
     * Delivery method values; the chosen one is sent in the withdrawal request, and only
     * EMAIL_METHOD changes the destination label in the details.
     */
    public static final String MOBILE_METHOD = "mobile";
    public static final String EMAIL_METHOD = "email";

    /**
     * Shared by all three lookups; each start overwrites it, and every callback reads the latest
     * value.
     */
    private int componentTag;

    private CustomerProduct customerProduct;

    private String amount;

    /**
     * Starts as MOBILE_METHOD, so the request carries a method even if the view never sets one.
     */
    private String method = MOBILE_METHOD;

    /**
     * The destination that goes into the request, while sendToDisplay is what the confirmation
     * details show.
     */
    private String sendTo;

    private String sendToDisplay;

    private CashAvailability cashAvailability;

    private String feeAmount;

    /**
     * Sent inverted (!receipt) in both the fee request and the withdrawal request.
     */
    private boolean receipt;


    public CustomerProduct getCustomerProduct() {
        return customerProduct;
    }

    public void setCustomerProduct(CustomerProduct customerProduct) {
        this.customerProduct = customerProduct;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public String getSendToDisplay() {
        return sendToDisplay;
    }

    public void setSendToDisplay(String sendToDisplay) {
        this.sendToDisplay = sendToDisplay;
    }

    public CashAvailability getCashAvailabilitySelected() {
        return cashAvailability;
    }

    public void setCashAvailabilitySelected(CashAvailability cashAvailabilitySelected) {
        this.cashAvailability = cashAvailabilitySelected;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    //#############TRANSACTION#############//

    public MobileTransactionWorkflowObject buildWorkFlowObject() {

        // Returns null instead of a partial object; sendTo and method are not part of this check.
        if (!haveAllDataNeeded()) {
            return null;
        }

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();

        // Holds the raw, unformatted amount and the currency, while the details list shows the
        // formatted amount.
        mobileTransactionWorkflowObject.setLabelsHashMap(createSmsTokenLabels());

        mobileTransactionWorkflowObject.setDetailsList(createDetails());

        mobileTransactionWorkflowObject.setRequestObject(createRequest());

        mobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.CARDLESS_WITHDRAWAL_TRANSACTION.getTrxId());

        return mobileTransactionWorkflowObject;
    }

    /**
     * The first entry is the selected card summary, which is cast to KeyValueProductCard. The
     * second is a titled group with the amount and fee (each formatted and followed by the product
     * currency), the availability description, yes or no for the receipt, and the destination.
     * Depends on haveAllDataNeeded having passed, since it dereferences customerProduct and
     * cashAvailability.
     */
    private ArrayList<Object> createDetails() {
        ArrayList<Object> workflowDetails = new ArrayList<>();

        KeyValueProductCard selectedProduct = (KeyValueProductCard) AccountsHelper.buildProductDetails(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_selected_card), customerProduct);
        workflowDetails.add(selectedProduct);

        ArrayList<KeyValueObject> formDetails = new ArrayList<>();

        formDetails.add(new KeyValueObject(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_select_amount), FormatterClass.formatNumberToDisplay(amount) + " " + customerProduct.getCurrency()));

        formDetails.add(new KeyValueObject(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_commission), FormatterClass.formatNumberToDisplay(feeAmount) + " " + customerProduct.getCurrency()));

        formDetails.add(new KeyValueObject(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_cash_availability), cashAvailability.getDescription()));

        formDetails.add(new KeyValueObject(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_provision_receipt_conclusion), MobileApplicationClass.getInstance().getTopActivity().getResources().getString(receipt ? R.string.general_yes : R.string.general_no)));

        String sendToLabel = MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_cash_code_sent);

        // Any method other than EMAIL_METHOD, including the default, keeps the cash code sent
        // label.
        if (EMAIL_METHOD.equals(method)) {
            sendToLabel = MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_email);
        }

        formDetails.add(new KeyValueObject(sendToLabel, sendToDisplay));

        workflowDetails.add(new KeyValueObjectList(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.cardless_withdrawal_details), formDetails));

        return workflowDetails;
    }

    private HashMap<String, String> createSmsTokenLabels() {
        HashMap<String, String> smsTokenLabels = new HashMap<>();

        //Amount
        smsTokenLabels.put("9", amount);
        //Currency
        smsTokenLabels.put("22", customerProduct.getCurrency());

        return smsTokenLabels;
    }

    private CardlessWithdrawalRequest createRequest() {
        // Carries everything the fee request has plus method, sendTo and the fee that came back
        // from the fee lookup.
        return new CardlessWithdrawalRequest(null, this.customerProduct.getId(), amount, cashAvailability.getMinuteValue(), method, sendTo, feeAmount, !receipt);
    }

    /**
     * TextUtils.isEmpty counts both null and an empty string as missing, so an amount of "" fails
     * the check.
     */
    private boolean haveAllDataNeeded() {
        return customerProduct != null &&
                !TextUtils.isEmpty(amount) &&
                cashAvailability != null &&
                !TextUtils.isEmpty(feeAmount);
    }

    public void getCashCodeAvailability(int componentTag) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        this.componentTag = componentTag;

        CashCodeAvailabilityModel cashCodeAvailabilityModel = new CashCodeAvailabilityModel(this);
        cashCodeAvailabilityModel.getCashCodeAvailability(componentTag);
    }

    @Override
    public void onGetCashCodeAvailabilitySuccess(Response<CashCodeAvailabilityResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body is forwarded as it is, without validateResponse, so the view gets whatever the
        // response holds.
        getViewState().onGetCashCodeAvailabilitySuccess(response.body());
    }

    @Override
    public void onGetCashCodeAvailabilityFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        String errorMsg = NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj);
        getViewState().onGetCashCodeAvailabilityFailed(errorMsg);
    }

    /**
     * createFeeRequest reads customerProduct and cashAvailability, so both must be set before this
     * call or it throws NullPointerException.
     */
    public void getFeeCardlessWithdrawal(int componentTag) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        this.componentTag = componentTag;

        GetFeeCardlessWithdrawalModel getFeeCardlessWithdrawalModel = new GetFeeCardlessWithdrawalModel(this);

        getFeeCardlessWithdrawalModel.getFeeCardlessWithdrawal(componentTag, createFeeRequest());
    }

    /**
     * Uses the shorter constructor without method, destination or fee, since the fee is what this
     * request asks for.
     */
    private CardlessWithdrawalRequest createFeeRequest() {
        return new CardlessWithdrawalRequest(null, this.customerProduct.getId(), amount, cashAvailability.getMinuteValue(), !receipt);
    }

    @Override
    public void onGetFeeCardlessWithdrawalSuccess(Response<CardlessWithdrawalResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the fee amount from the result is passed on; the view is expected to hand it back
        // through setFeeAmount before the workflow object is built.
        getViewState().onGetFeeCardlessWithdrawalSuccess(response.body().getResult().getFeeAmount());
    }

    @Override
    public void onGetFeeCardlessWithdrawalFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        String errorMsg = NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj);
        getViewState().onGetFeeCardlessWithdrawalFailed(errorMsg);
    }

    /**
     * The limit model reports to the listener field below rather than to this class, which does
     * not implement its interface.
     */
    public void getLimitCardless(int componentTag) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        this.componentTag = componentTag;
        LimitCardlessModel sendLimitCardlessModel = new LimitCardlessModel(limitCardlessModelListener);
        sendLimitCardlessModel.getLimitCardless(componentTag, true, null);

    }

    /**
     * Created when the presenter is built; its callbacks read componentTag when they run, so they
     * see the tag of the latest lookup.
     */
    private LimitCardlessModel.LimitCardlessModelListener limitCardlessModelListener = new LimitCardlessModel.LimitCardlessModelListener() {
        @Override
        public void onSuccess(Response<MessagesGenericResponse> result) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // A body that fails validation is reported as a failure with null error and null error
            // object, and no message is read from it.
            if (!NetworkErrorManagement.getInstance().validateResponse(result.body())) {
                getViewState().onGetLimitCardlessFailed(null, null);
                return;
            }
            getViewState().onGetLimitCardlessSuccess(result.body().getResult().getMessage());

        }

        @Override
        public void onFail(String error, ErrorObj errorObj) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            getViewState().onGetLimitCardlessFailed(error, errorObj);
        }
    };


}
