/*
 * Maps the reply to creating a new CIP request for Gson. ResponseObject takes the envelope fields
 * through the constructor, while the "Result" object carries the commission, its currency, a
 * processing date, the created CIP items and an execution outcome. CIPItemsEntity holds one item,
 * with the same row keys as the history response except responseCode. ExecutiondetailsEntity holds
 * Success, Completed and Requeued flags plus a transaction id, a message and string items. Its
 * Success flag is separate from the envelope's success value, and the two are read through
 * different getters.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class CIPOnlineNewRequestCreationResponse extends ResponseObject {

    /**
     * Left null by the constructor and filled by deserialization from "Result", or by setResult.
     */
    @SerializedName("Result")
    @Expose
    private ResultEntity result;

    /**
     * Passes the envelope values to ResponseObject unchanged and leaves result null.
     */
    public CIPOnlineNewRequestCreationResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String country, String language, ProgressObj progressObj, Boolean success, String validationId) {
        super(errorObj, apiMessages, metaInfoObj, country, language, progressObj, success, validationId);
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * A BigDecimal keeps the amount's exact decimal digits and scale, so 2.50 stays 2.50
         * instead of becoming a binary double. The key is spelled Comission and must match the
         * JSON exactly.
         */
        @SerializedName("Comission")
        @Expose
        private BigDecimal comission;
        @SerializedName("ComissionCurrency")
        @Expose
        private String comissioncurrency;
        /**
         * Stored as the raw server string, with no date parsing. The top-level keys here start
         * with a capital letter while the CIPItems keys are camelCase, and each must match its
         * JSON key exactly.
         */
        @SerializedName("ProcessingDate")
        @Expose
        private String processingDate;
        /**
         * Null if the key is missing and empty if the server sends an empty array, so code that
         * iterates it has to handle both.
         */
        @SerializedName("CIPItems")
        @Expose
        private List<CIPItemsEntity> cipitems;
        /**
         * The execution outcome is nested inside the result. It is null when the key is absent, so
         * its flags can only be read after a null check.
         */
        @SerializedName("ExecutionDetails")
        @Expose
        private ExecutiondetailsEntity executiondetails;

        public ExecutiondetailsEntity getExecutiondetails() {
            return executiondetails;
        }

        public void setExecutiondetails(ExecutiondetailsEntity executiondetails) {
            this.executiondetails = executiondetails;
        }

        public String getComissioncurrency() {
            return comissioncurrency;
        }

        public void setComissioncurrency(String comissioncurrency) {
            this.comissioncurrency = comissioncurrency;
        }

        public BigDecimal getComission() {
            return comission;
        }

        public void setComission(BigDecimal comission) {
            this.comission = comission;
        }

        public List<CIPItemsEntity> getCipitems() {
            return cipitems;
        }

        public void setCipitems(List<CIPItemsEntity> cipitems) {
            this.cipitems = cipitems;
        }

        public String getProcessingDate() {
            return processingDate;
        }

        public void setProcessingDate(String processingDate) {
            this.processingDate = processingDate;
        }
    }

    /**
     * One created item. Its int fields default to 0 when a key is missing, and its dates stay as
     * server strings.
     */
    public static class CIPItemsEntity {
        @SerializedName("questionType")
        @Expose
        private int questiontype;
        @SerializedName("reqNr")
        @Expose
        private int reqnr;
        @SerializedName("reqDate")
        @Expose
        private String reqdate;
        @SerializedName("insDate")
        @Expose
        private String insdate;
        @SerializedName("responseDate")
        @Expose
        private String responsedate;
        @SerializedName("rowNumber")
        @Expose
        private int rownumber;
        @SerializedName("sendDate")
        @Expose
        private String senddate;
        /**
         * The key is sendMsgID with a capital ID, the same spelling as in the history row type.
         */
        @SerializedName("sendMsgID")
        @Expose
        private int sendmsgid;
        @SerializedName("statusType")
        @Expose
        private int statustype;
        @SerializedName("id")
        @Expose
        private int id;

        public int getStatustype() {
            return statustype;
        }

        public void setStatustype(int statustype) {
            this.statustype = statustype;
        }

        public int getSendmsgid() {
            return sendmsgid;
        }

        public void setSendmsgid(int sendmsgid) {
            this.sendmsgid = sendmsgid;
        }

        public String getSenddate() {
            return senddate;
        }

        public void setSenddate(String senddate) {
            this.senddate = senddate;
        }

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }

        public String getResponsedate() {
            return responsedate;
        }

        public void setResponsedate(String responsedate) {
            this.responsedate = responsedate;
        }

        public int getReqnr() {
            return reqnr;
        }

        public void setReqnr(int reqnr) {
            this.reqnr = reqnr;
        }

        public String getReqdate() {
            return reqdate;
        }

        public void setReqdate(String reqdate) {
            this.reqdate = reqdate;
        }

        public int getQuestiontype() {
            return questiontype;
        }

        public void setQuestiontype(int questiontype) {
            this.questiontype = questiontype;
        }

        public String getInsdate() {
            return insdate;
        }

        public void setInsdate(String insdate) {
            this.insdate = insdate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class ExecutiondetailsEntity {
        @SerializedName("Items")
        @Expose
        private List<String> items;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Success, Completed and Requeued are primitive booleans, so an absent key reads as false
         * and cannot be told apart from an explicit false.
         */
        @SerializedName("Success")
        @Expose
        private boolean success;
        @SerializedName("Completed")
        @Expose
        private boolean completed;
        @SerializedName("Requeued")
        @Expose
        private boolean requeued;
        /**
         * TransactionID is a String here, while CardlessWithdrawalResponse stores its
         * TransactionID as an Integer. Nothing converts between the two.
         */
        @SerializedName("TransactionID")
        @Expose
        private String transactionid;

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * These boolean accessors use a get prefix rather than is. Gson reads fields directly, so
         * the prefix has no effect on parsing.
         */
        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public boolean getCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public boolean getRequeued() {
            return requeued;
        }

        public void setRequeued(boolean requeued) {
            this.requeued = requeued;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }
    }
}
