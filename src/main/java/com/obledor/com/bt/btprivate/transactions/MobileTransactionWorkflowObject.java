/*
 * Static builders that assemble the MobileTransactionWorkflowObject carried through a mobile
 * transaction's confirmation flow. Every builder creates a fresh object and attaches the caller's
 * request, details list and labels map. It also stamps the transaction id taken from the matching
 * TransactionsConstants.TransactionsValues entry. Most builders also blank the header amount and
 * currency and set the entry's image, and three of them copy an identifier out of the typed
 * request into the origin account number. NewGenericConfirmationFragment later reads the details
 * list and transaction id from the finished object to build its screen.
 */
package com.obledor.com.bt.btprivate.transactions;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.objects.request.ChangeCardPinRequest;
import com.obledor.com.bt.network.objects.request.ChangeCardStatusRequest;
import com.obledor.com.bt.network.objects.request.DeleteScheduledTransactionRequest;
import com.obledor.com.bt.network.objects.request.RequestChequesRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serializable because NewGenericConfirmationFragment.newInstance stores the whole object in a
 * fragment arguments Bundle with putSerializable, and onCreateView reads it back with
 * getSerializable.
 */
public class MobileTransactionWorkflowObject extends TransactionWorkflowBaseObject implements Serializable {

    /**
     * Builds the PIN-change object; requestObject must actually be a ChangeCardPinRequest, because
     * its card number is read through a cast further down.
     */
    public static MobileTransactionWorkflowObject buildCardChangePinObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.CHANGE_CARD_PIN.getTrxId();

        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        // No amount is passed to this builder, so the header amount and currency are set to empty
        // strings instead of keeping the base-class defaults.
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.CHANGE_CARD_PIN.getTrxImg());

        // The cast throws ClassCastException if any other RequestObject subtype is passed; the
        // card number becomes the origin account number.
        obj.setOriginAccountNumber((((ChangeCardPinRequest) requestObject).getCardNumber()));
        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }

    /**
     * The smallest builder: only details, request, transaction id and labels are set, so header
     * amount, currency, image and origin account keep whatever defaults the base class gives them.
     */
    public static MobileTransactionWorkflowObject buildStarPointsTransaction(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.STAR_POINT_TRANSACTION.getTrxId();

        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setDetailsList(detailsList);
        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setLabelsHashMap(labelsHashMap);
        return obj;
    }


    /**
     * Same minimal shape as the star-points builder: no header blanking, no image and no origin
     * account.
     */
    public static MobileTransactionWorkflowObject buildChangeContactObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.CHANGE_CONTACT_TRANSACTION.getTrxId();

        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setDetailsList(detailsList);
        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setLabelsHashMap(labelsHashMap);
        return obj;
    }

    /**
     * Same shape as the PIN-change builder, but requestObject must be a ChangeCardStatusRequest
     * for the card-number cast to succeed.
     */
    public static MobileTransactionWorkflowObject buildCardChangeStatusObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.CHANGE_CARD_STATUS_TRANSACTIONS.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");
        obj.setDetailsList(detailsList);
        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.CHANGE_CARD_STATUS_TRANSACTIONS.getTrxImg());
        // Origin account number is the card number of the status-change request.
        obj.setOriginAccountNumber((((ChangeCardStatusRequest) requestObject).getCardNumber()));
        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }

    /**
     * Builds the cheque-request object; requestObject must be a RequestChequesRequest or the cast
     * further down throws ClassCastException.
     */
    public static MobileTransactionWorkflowObject buildRequestChequesObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.REQUEST_CHEQUES_TRANSACTION.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.REQUEST_CHEQUES_TRANSACTION.getTrxImg());

        // Here the origin account number field receives the request's phone number, not a card or
        // account number.
        obj.setOriginAccountNumber(((RequestChequesRequest )requestObject).getPhonenumber());
        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }

    /**
     * Blanks the header amount and currency but, unlike the card builders, sets no image and no
     * origin account number.
     */
    public static MobileTransactionWorkflowObject buildWestrenUnionReceivedObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.WESTERN_UNION_RECEIVE_MONEY.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);

        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }

    /**
     * Header blanked and image set from LOAN_REPAYMENT; no origin account number is derived from
     * the request.
     */
    public static MobileTransactionWorkflowObject buildLoanRepaymentObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.LOAN_REPAYMENT.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.LOAN_REPAYMENT.getTrxImg());

        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }

    /**
     * Same shape as the loan builder, plus the two output options set just below.
     */
    public static MobileTransactionWorkflowObject buildApplayForInvestmentFundsObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.APPLY_FOR_INVESTMENT_FUNDS.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.APPLY_FOR_INVESTMENT_FUNDS.getTrxImg());
        // This is the only builder here that enables the send-email and export-PDF options; every
        // other builder leaves both at their defaults.
        obj.setSendEmailOption(true);
        obj.setExportPdfOption(true);

        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }


    /**
     * Header blanked and image set from CREATE_ACCOUNT; the request is stored untyped and nothing
     * is read out of it.
     */
    public static MobileTransactionWorkflowObject buildCreateAccountObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.CREATE_ACCOUNT.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.CREATE_ACCOUNT.getTrxImg());

        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }

    /**
     * Header blanked and image set from CHANGE_ACCESS_CODE; the request is stored without any
     * cast.
     */
    public static MobileTransactionWorkflowObject buildChangeIBAccessCodeObject(RequestObject requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.CHANGE_ACCESS_CODE.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.CHANGE_ACCESS_CODE.getTrxImg());

        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }


    /**
     * Takes a DeleteScheduledTransactionRequest directly, so the request type is checked at
     * compile time and no cast is needed; nothing is read from it.
     */
    public static MobileTransactionWorkflowObject buildDeleteScheduleObject(DeleteScheduledTransactionRequest requestObject, ArrayList<Object> detailsList, HashMap<String, String> labelsHashMap) {

        int trxId = TransactionsConstants.TransactionsValues.DELETE_SCHEDULE_PAYMENT.getTrxId();;
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setHeaderAmount("");
        obj.setHeaderCurrency("");

        obj.setDetailsList(detailsList);

        obj.setRequestObject(requestObject);
        obj.setTransactionId(trxId);
        obj.setImageResource(TransactionsConstants.TransactionsValues.DELETE_SCHEDULE_PAYMENT.getTrxImg());

        obj.setLabelsHashMap(labelsHashMap);

        return obj;
    }
}
