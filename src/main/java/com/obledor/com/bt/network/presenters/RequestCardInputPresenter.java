/*
 * Fetches the debit card commission for a card type and builds the workflow object that carries a
 * card request to its confirmation step. The commission call shows loading when no task is pending
 * for the tag. The model's callbacks hide loading once none remain and forward the response or a
 * visible error message. buildWorkflowObject chains three helpers: it builds the
 * RequestCardRequest, turns it into a display summary and a numbered label map, then wraps all
 * three in a MobileTransactionWorkflowObject.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CommissionDebitCardModel;
import com.obledor.com.bt.network.objects.request.RequestCardRequest;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.network.objects.responses.CommissionDebitCardResponse;
import com.obledor.com.bt.network.views.RequestCardInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectNewCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestCardInputPresenter extends BasePresenter<RequestCardInputView> implements CommissionDebitCardModel.CommissionDebitCardInterface {

    /**
     * Tag of the latest commission request, reused by both callbacks for the pending-task check.
     */
    private Integer componentTag;

    public void getCommissionDebitCard(int componentTag, String cardTypeId) {
        CommissionDebitCardModel mModel = new CommissionDebitCardModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        mModel.getCommissionDebitCard(componentTag, true, cardTypeId, null);
    }


    @Override
    public void onCommissionDebitCardSuccess(CommissionDebitCardResponse commissionDebitCardResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (NetworkErrorManagement.getInstance().validateResponse(commissionDebitCardResponse)) {
            getViewState().onCommissionDebitCardSuccess(commissionDebitCardResponse);
        } else {
            // An invalid response goes down the failure path with an empty tag and no error
            // object, so getVisibleMessage picks the message.
            onCommissionDebitCardFailed("", null);
        }
    }

    @Override
    public void onCommissionDebitCardFailed(String requestTag, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        final String errorCode = NetworkErrorManagement.getInstance().getVisibleMessage(requestTag, error);
        getViewState().onCommissionDebitCardFailed(errorCode);
    }

    /**
     * Maps position keys to request fields: "0" is the account number, "1" the phone number and
     * "2" the card type id. The argument must be a RequestCardRequest or the cast throws
     * ClassCastException.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        HashMap<String, String> map = new HashMap<>();
        RequestCardRequest requestCardRequest = (RequestCardRequest) requestObject;

        map.put("0", requestCardRequest.getAccountnumber());
        map.put("1", requestCardRequest.getPhonenumber());
        map.put("2", requestCardRequest.getCardtypeid());

        return map;
    }

    /**
     * Builds the confirmation list: first the new-card item, then one titled group with six rows
     * in fixed order (customer name, card type, phone, delivery branch, pick-up date and issuance
     * fee). Labels come from the top activity's resources, so an activity must be on top when this
     * runs.
     */
    private ArrayList<Object> generateDetailsList(String customerName, String cardTypeName, RequestCardRequest requestCardRequest, String deliveryDate, String cardIssuanceCustisionValue, BranchesAccountResponse.Branch branch, KeyValueObjectNewCard keyValueObjectNewCard) {
        final Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        ArrayList<Object> details = new ArrayList<>();
        details.add(keyValueObjectNewCard);

        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(resources.getString(R.string.request_card_confirm_the_card), null, null);

        List<KeyValueObject> keyValueObjectsList = new ArrayList<>();
        keyValueObjectsList.add(new KeyValueObject(resources.getString(R.string.request_card_name_of_the_customer), customerName));
        keyValueObjectsList.add(new KeyValueObject(resources.getString(R.string.request_card_card_type), cardTypeName));
        keyValueObjectsList.add(new KeyValueObject(resources.getString(R.string.request_card_phone_number), requestCardRequest.getPhonenumber()));
        // The branch row joins name and address with spaced brackets, so name "Central" and
        // address "Road 5" show as "Central ( Road 5 ) " with a trailing space.
        keyValueObjectsList.add(new KeyValueObject(resources.getString(R.string.request_card_delivery_branch), branch.getBranchname() + " ( " + branch.getFulladdress() + " ) "));
        keyValueObjectsList.add(new KeyValueObject(resources.getString(R.string.request_card_pick_up_date), deliveryDate));
        keyValueObjectsList.add(new KeyValueObject(resources.getString(R.string.request_card_card_issuance_fee), cardIssuanceCustisionValue));

        keyValueObjectList.setKeyValueObjects(keyValueObjectsList);
        details.add(keyValueObjectList);

        return details;
    }

    /**
     * The constructor takes the reference branch code before the card type, so its argument order
     * differs from this method's parameters; its first argument is always null.
     */
    private RequestCardRequest buildRequest(String accountNumber, String cardTypeId, String phoneNumber, String deliveryDate, String createCardReferenceBranchCode) {
        return new RequestCardRequest(null, accountNumber, createCardReferenceBranchCode, cardTypeId, phoneNumber, deliveryDate);
    }

    /**
     * Static, so it needs no presenter instance. Header amount and currency are empty strings and
     * the transaction id is REQUEST_DEB_CARD's. The origin account is read back from the request,
     * which must be a RequestCardRequest.
     */
    public static MobileTransactionWorkflowObject buildRequestChequesObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> transactionFields) {

        int transactionID = TransactionsConstants.TransactionsValues.REQUEST_DEB_CARD.getTrxId();
        MobileTransactionWorkflowObject transactionObject = new MobileTransactionWorkflowObject();
        transactionObject.setHeaderAmount("");
        transactionObject.setHeaderCurrency("");
        transactionObject.setDetailsList(detailsList);
        transactionObject.setRequestObject(requestObject);
        transactionObject.setTransactionId(transactionID);
        transactionObject.setOriginAccountNumber(((RequestCardRequest) requestObject).getAccountnumber());
        transactionObject.setLabelsHashMap(transactionFields);

        return transactionObject;
    }

    public MobileTransactionWorkflowObject buildWorkflowObject(String customerName, String cardTypeName, String cardTypeId, String phoneNumber, String deliveryDate, String cardIssuanceCustisionValue, String displayedDeliveryDate, BranchesAccountResponse.Branch branch, BranchesAccountResponse.Branch selectedBranch, KeyValueObjectNewCard keyValueObjectNewCard) {
        // The selected branch's code fills the request's account-number slot and the other
        // branch's code the reference branch code. That account-number value then becomes label
        // "0" and the origin account number.
        RequestCardRequest requestCardRequest = buildRequest(selectedBranch.getBranchcode(), cardTypeId, phoneNumber, deliveryDate, branch.getBranchcode());
        // The raw deliveryDate goes into the request while displayedDeliveryDate is what the
        // summary shows, and the summary's branch row is built from selectedBranch.
        ArrayList<Object> details = generateDetailsList(customerName, cardTypeName, requestCardRequest, displayedDeliveryDate, cardIssuanceCustisionValue, selectedBranch, keyValueObjectNewCard);
        HashMap<String, String> transactionFields = generateLabelsHashMap(requestCardRequest);
        return buildRequestChequesObject(requestCardRequest, details, transactionFields);
    }
}
