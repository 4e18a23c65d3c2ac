/*
 * Backs the loan repayment input screen: it loads the loan account, the list of repayment reasons
 * and the repayment fee, and turns the entered values into a MobileTransactionWorkflowObject for
 * confirmation. The presenter is its own listener for all three models. Each request method stores
 * its requestId in the shared componentTag and shows loading when nothing is pending for that id,
 * and each callback hides loading under the same check. The success callbacks validate the reply
 * and pass null to the view's success method when the data is invalid or missing, so the view must
 * treat a null success as no data.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CustomerDetailsModel;
import com.obledor.com.bt.network.models.LoanRepaymentCalculatorFeeModel;
import com.obledor.com.bt.network.models.LoanRepaymentReasonModel;
import com.obledor.com.bt.network.models.RepaymentLoanAccountModel;
import com.obledor.com.bt.network.objects.request.LoanRepaymentCalculateFeeRequest;
import com.obledor.com.bt.network.objects.request.LoanRepaymentRequest;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentAccountResponse;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentCalculatorFeeResponse;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentReasonsResponse;
import com.obledor.com.bt.network.views.LoanRepaymentInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class LoanRepaymentInputPresenter extends BasePresenter<LoanRepaymentInputView> implements LoanRepaymentReasonModel.ReasonsListener, RepaymentLoanAccountModel.LoanAccountListener, LoanRepaymentCalculatorFeeModel.LoanPaymentCalculatorFeeListener {

    /**
     * Latest request id. Each request method overwrites it, and all six callbacks check pending
     * tasks against it.
     */
    private Integer componentTag;

    private CustomerDetailsModel customerDetailsModel;

    /**
     * Fetches the loan account; the reply arrives in onGetLoanAccountSuccess or
     * onGetLoanAccountFailed.
     */
    public void getData(int requestId) {
        RepaymentLoanAccountModel loanAccountModel = new RepaymentLoanAccountModel(this);
        this.componentTag = requestId;
        if(!BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        loanAccountModel.getLoanAccount(requestId, true);
    }

    /**
     * Fetches the repayment reasons; the reply arrives in onGetReasonsSuccess or
     * onGetReasonsFailed.
     */
    public void getReasonRepayment(int requestId) {
        LoanRepaymentReasonModel loanRepaymentReasonModel = new LoanRepaymentReasonModel(this);
        this.componentTag = requestId;
        if(!BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        loanRepaymentReasonModel.getReasons(requestId, true);
    }

    /**
     * Asks the fee calculator using the given request. Unlike the other two fetches, no boolean
     * flag is passed to the model.
     */
    public void calculateFee(int requestId, LoanRepaymentCalculateFeeRequest loanRepaymentCalculateFeeRequest) {
        LoanRepaymentCalculatorFeeModel loanRepaymentCalculatorFeeModel = new LoanRepaymentCalculatorFeeModel(this);
        this.componentTag = requestId;
        if(!BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        loanRepaymentCalculatorFeeModel.calculatorFee(requestId, loanRepaymentCalculateFeeRequest);
    }

    /**
     * Maps each reason item to a SpinnerDictionary that holds the item itself, with its
     * description as the text, keeping the server's order. The caller has already checked that the
     * result and its item list are present.
     */
    private List<SpinnerDictionary> bluidDictionary(LoanRepaymentReasonsResponse loanRepaymentReasonsResponse) {
        List<SpinnerDictionary> spinnerDictionaries = new ArrayList<>();
        for (LoanRepaymentReasonsResponse.Items items : loanRepaymentReasonsResponse.getResult().getItems()) {
            spinnerDictionaries.add(new SpinnerDictionary(items, items.getDescription()));
        }
        return spinnerDictionaries;
    }

    /**
     * Builds the confirmation rows: the source account block, the destination account block, a
     * general details group, and last a standalone notification email row. Inside the group, the
     * amount due, amount to reimburse and fee rows appear only when their value is non-null; a
     * null fee, for example, simply drops that row. Each of these amounts is formatted and
     * followed by the destination account's currency. Resources come from the top activity, which
     * must exist when this runs.
     */
    private ArrayList<Object> generateDetailsList(int stringTypeOfRepaymentId, BigDecimal amountDue, BigDecimal amountToReimburse, BigDecimal fee, String info, String repaymentReason, String currentDateTime, String notification, CustomerProduct accountTo, CustomerProduct accountFrom) {
        MobileApplicationClass application = MobileApplicationClass.getInstance();
        Resources res = application.getTopActivity().getResources();

        ArrayList<Object> detailList = new ArrayList<>();

        detailList.add(AccountsHelper.buildProductDetails(res.getString(R.string.loan_repayment_transfer_from), accountFrom));
        detailList.add(AccountsHelper.buildProductDetails(res.getString(R.string.loan_repayment_transfer_to), accountTo));

        KeyValueObjectList repaymentLoanDetails = new KeyValueObjectList(res.getString(R.string.general_details), null);
        List<KeyValueObject> values = new ArrayList<>();
        // The repayment type label is the string resource that buildWorkflowObject picked.
        values.add(new KeyValueObject(res.getString(R.string.loan_repayment_type_of_repayment), res.getString(stringTypeOfRepaymentId)));
        if (amountDue != null)
            values.add(new KeyValueObject(res.getString(R.string.loan_repayment_amount_due), FormatterClass.formatNumberToDisplay(amountDue.toString()) + " " + accountTo.getCurrency()));
        if (amountToReimburse != null)
            values.add(new KeyValueObject(res.getString(R.string.loan_repayment_amount_to_reimburse), FormatterClass.formatNumberToDisplay(amountToReimburse.toString()) + " " + accountTo.getCurrency()));
        if (fee != null)
            values.add(new KeyValueObject(res.getString(R.string.loan_repayment_fee), FormatterClass.formatNumberToDisplay(fee.toString()) + " " + accountTo.getCurrency()));
        values.add(new KeyValueObject(res.getString(R.string.loan_repayment_info), info));
        values.add(new KeyValueObject(res.getString(R.string.loan_repayment_reason_of_repayment), repaymentReason));
        values.add(new KeyValueObject(res.getString(R.string.loan_repayment_current_date), FormatterClass.formatDateToDisplay(currentDateTime)));
        // The terms row always shows the localized yes.
        values.add(new KeyValueObject(res.getString(R.string.loan_repayment_term_cond_ag), res.getString(R.string.general_yes)));
        repaymentLoanDetails.setKeyValueObjects(values);
        detailList.add(repaymentLoanDetails);

        // Added after the group is closed, so it appears as its own entry rather than inside the
        // general details.
        detailList.add(new KeyValueObject(res.getString(R.string.loan_repayment_notidication_email), notification));
        return detailList;
    }

    /**
     * Labels for the workflow: key "0" holds the refund account and key "1" the credit account.
     * The cast holds because buildWorkflowObject passes a LoanRepaymentRequest.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        LoanRepaymentRequest loanRepaymentRequest = (LoanRepaymentRequest) requestObject;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("0", loanRepaymentRequest.getRefundaccount());
        hashMap.put("1", "" + loanRepaymentRequest.getCreditaccount());
        return hashMap;
    }

    /**
     * Passes null as the request's first constructor argument and forwards the other values in the
     * order given.
     */
    private LoanRepaymentRequest buildRequest(String refundaccount, String notificationemail, BigDecimal loanFee, String repaymentreason, String creditaccount, String remarks, String typeofrepayment, BigDecimal amount, String deviceid) {

        return new LoanRepaymentRequest(null, refundaccount, notificationemail, loanFee, repaymentreason, creditaccount, remarks, typeofrepayment, amount, deviceid);
    }

    /**
     * Assembles the repayment workflow. The request carries the reason's description, and the
     * detail list shows amount as the amount to reimburse, next to amountDue and loanFee.
     * typeofrepayment must not be null, because equals is called on it.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(String refundaccount, String info, String notificationemail, BigDecimal loanFee, LoanRepaymentReasonsResponse.Items repaymentreason, String creditaccount, String remarks, String typeofrepayment, BigDecimal amount, BigDecimal amountDue, String currentDate, String deviceid, CustomerProduct accountTo, CustomerProduct accountFrom) {

        LoanRepaymentRequest request = buildRequest(refundaccount, notificationemail, loanFee, String.valueOf(repaymentreason.getDescription()), creditaccount, remarks, typeofrepayment, amount, deviceid);

        int stringTypeOfRepaymentId;
        // Only the exact code "P" selects the partial repayment label; any other value falls
        // through to total repayment.
        if (typeofrepayment.equals("P"))
            stringTypeOfRepaymentId = R.string.loan_repayment_partial_repayment;
        else
            stringTypeOfRepaymentId = R.string.loan_repayment_total_repayment;

        return MobileTransactionWorkflowObject.buildLoanRepaymentObject(request, generateDetailsList(stringTypeOfRepaymentId, amountDue, amount, loanFee, info, repaymentreason.getDescription(), currentDate, notificationemail, accountTo, accountFrom), generateLabelsHashMap(request));
    }

    @Override
    public void onGetReasonsSuccess(LoanRepaymentReasonsResponse loanRepaymentReasonsResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Reasons are shown only when the body validates and has a non-empty item list. An invalid
        // or empty reply is reported as a success with null.
        if (NetworkErrorManagement.getInstance().validateResponse(loanRepaymentReasonsResponse) && loanRepaymentReasonsResponse.getResult() != null && loanRepaymentReasonsResponse.getResult().getItems() != null && !loanRepaymentReasonsResponse.getResult().getItems().isEmpty()) {
            getViewState().onGetReasonRepaymentSuccess(bluidDictionary(loanRepaymentReasonsResponse));
        } else {
            getViewState().onGetReasonRepaymentSuccess(null);
        }
    }

    @Override
    public void onGetReasonsFailed(String message, ErrorObj errorObject) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetReasonRepaymentFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObject), errorObject);
    }

    @Override
    public void onGetLoanAccountSuccess(LoanRepaymentAccountResponse loanRepaymentAccountResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // An invalid body is reported as a success with null, not through the failure callback.
        if(NetworkErrorManagement.getInstance().validateResponse(loanRepaymentAccountResponse))
            getViewState().onGetLoanAccountSuccess(loanRepaymentAccountResponse);
        else
            getViewState().onGetLoanAccountSuccess(null);
    }

    @Override
    public void onGetLoanAccountFailed(String message, ErrorObj errorObject) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoanAccountFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObject), errorObject);
    }

    @Override
    public void onCalculatorFeeSuccess(Response<LoanRepaymentCalculatorFeeResponse> loanRepaymentCalculatorFeeResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The fee item is passed only when the body validates and both the result and the item
        // exist; otherwise the view gets null.
        if(NetworkErrorManagement.getInstance().validateResponse(loanRepaymentCalculatorFeeResponse.body()) && loanRepaymentCalculatorFeeResponse.body().getResult() != null && loanRepaymentCalculatorFeeResponse.body().getResult().getItem() != null) {
            getViewState().onCalculateFeeSuccess(loanRepaymentCalculatorFeeResponse.body().getResult().getItem());
        } else {
            getViewState().onCalculateFeeSuccess(null);
        }
    }

    @Override
    public void onCalculatorFeeFailed(String message, ErrorObj errorObject) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Only the visible message is passed on.
        getViewState().onCalculateFeeFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObject));
    }
}
