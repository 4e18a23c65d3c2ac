/*
 * Models the JSON body of an add-money call so Gson can turn it into objects. ResponseObject
 * carries the common envelope (error, messages, meta info, HTTP status, progress, status), and
 * this class adds one "Result" node. That node holds flags, identifiers, a Bank description, a
 * MissingStep and a StepResult with its Header. Each class maps JSON keys to fields through
 * @SerializedName, so a key the server renames leaves the matching field null instead of failing.
 * Nothing here validates or derives values, so callers walk the tree from getResult() downward and
 * must expect null at every level.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The constructor only forwards its eight arguments to ResponseObject. The Result node is not
 * among them, so an instance built this way has a null result until deserialization fills it.
 */
public class AddMoneyResponse extends ResponseObject {

    /**
     * The field is private and has no setter, so only reflective deserialization can set it. A
     * body without a "Result" key leaves it null, so callers must null-check getResult().
     */
    @SerializedName("Result")
    @Expose
    private AddMoneyResult result;

    public AddMoneyResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String httpStatusCode, String httpStatusMessage, ProgressObj progress, Boolean timestampIgnored, String status) {
        super(error, messages, metaInfo, httpStatusCode, httpStatusMessage, progress, timestampIgnored, status);
    }

    public AddMoneyResult getResult() {
        return result;
    }

    /**
     * Holds the payload of one add-money call. Its flags are Boolean wrappers, so a missing key
     * gives null and unboxing, as in if (getSuccess()), throws NullPointerException.
     * Boolean.TRUE.equals(getSuccess()) avoids that.
     */
    public static class AddMoneyResult {

        private static final long serialVersionUID = -2480866421404069639L;

        @SerializedName("Success")
        @Expose
        private Boolean success;
        @SerializedName("Requeued")
        @Expose
        private Boolean requeued;
        /**
         * Kept as the raw string the server sends. Nothing here parses or checks it.
         */
        @SerializedName("UmbracoContent")
        @Expose
        private String umbracoContent;
        /**
         * Stored as text only. No URL parsing or validation happens here, so a malformed value
         * reaches callers unchanged.
         */
        @SerializedName("Url")
        @Expose
        private String url;
        @SerializedName("IdentifierId")
        @Expose
        private String identifierId;
        @SerializedName("OperationId")
        @Expose
        private String operationId;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        @SerializedName("Completed")
        @Expose
        private Boolean completed;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * getItems and setItems hand over the same list object. A change made through one holder
         * is seen by every other holder of this result.
         */
        @SerializedName("Items")
        @Expose
        private List<GenericItem> items;

        /**
         * Refers to the top-level Bank class in this package, not to a nested type. It stays null
         * when "BankInfo" is absent.
         */
        @SerializedName("BankInfo")
        @Expose
        private Bank bankInfo;

        @SerializedName("MissingStep")
        @Expose
        private MissingStep missingStep;

        @SerializedName("StepResult")
        @Expose
        private StepResult stepResult;

        public StepResult getStepResult() {
            return stepResult;
        }

        public void setStepResult(StepResult stepResult) {
            this.stepResult = stepResult;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public MissingStep getMissingStep() {
            return missingStep;
        }

        public void setMissingStep(MissingStep missingStep) {
            this.missingStep = missingStep;
        }

        public Bank getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(Bank bankInfo) {
            this.bankInfo = bankInfo;
        }

        public String getIdentifierId() {
            return identifierId;
        }

        public void setIdentifierId(String identifierId) {
            this.identifierId = identifierId;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public Boolean getRequeued() {
            return requeued;
        }

        public void setRequeued(Boolean requeued) {
            this.requeued = requeued;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public Boolean getCompleted() {
            return completed;
        }

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public String getUmbracoContent() {
            return umbracoContent;
        }

        public void setUmbracoContent(String umbracoContent) {
            this.umbracoContent = umbracoContent;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

    }

    /**
     * Implements Serializable. Writing it with ObjectOutputStream needs every non-transient field
     * value to be serializable too. String, Integer and Data all are.
     */
    public static class MissingStep implements Serializable {

        private static final long serialVersionUID = -3504186977590878677L;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * Integer, so an absent "Order" gives null, and assigning it to an int throws
         * NullPointerException.
         */
        @SerializedName("Order")
        @Expose
        private Integer order;
        @SerializedName("Data")
        @Expose
        private Data data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getOrder() {
            return order;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

    }

    /**
     * Serializable like its sibling classes. The Header it holds is serializable, and the result
     * value must be as well when the object is written out.
     */
    public static class StepResult implements Serializable {

        private static final long serialVersionUID = 7567826341593441964L;
        @SerializedName("header")
        @Expose
        private Header header;
        @SerializedName("result")
        @Expose
        private Result result;

        public Header getHeader() {
            return header;
        }

        public void setHeader(Header header) {
            this.header = header;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

    }

    /**
     * Keeps status and both execution times as raw strings. Nothing here parses them, so ordering
     * or duration checks need the caller to parse them first.
     */
    public static class Header implements Serializable {

        private static final long serialVersionUID = 6444220842346166820L;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("executionStart")
        @Expose
        private String executionStart;
        @SerializedName("executionEnd")
        @Expose
        private String executionEnd;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExecutionStart() {
            return executionStart;
        }

        public void setExecutionStart(String executionStart) {
            this.executionStart = executionStart;
        }

        public String getExecutionEnd() {
            return executionEnd;
        }

        public void setExecutionEnd(String executionEnd) {
            this.executionEnd = executionEnd;
        }

    }
}
