/*
 * Holds the parsed reply that lists investment fund types: the common envelope from
 * ResponseObject, plus one Result under the "Result" key. That Result carries a success flag, a
 * message, three label strings and a list of Items under "Items". Gson fills the fields through
 * their @SerializedName keys, and the constructors let the same graph be built by hand. The outer
 * class and both nested types implement Serializable.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvestmentFundsTypesResponse extends ResponseObject implements Serializable {

    /**
     * Stays null if the JSON has no "Result" key, so callers of getResult must check it before
     * reading items or labels.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Passes the eight envelope values straight to ResponseObject and stores result by reference.
     */
    public InvestmentFundsTypesResponse(ErrorObj error, List<ApiMessages> apiMessage, MetaInfoObj metaInfo, String externalRef, String endpointId, ProgressObj progress, Boolean success, String compressContent, Result result) {
        super(error, apiMessage, metaInfo, externalRef, endpointId, progress, success, compressContent);
        this.result = result;
    }

    /**
     * One fund type row. The primitive fields default to false or 0 when their keys are missing,
     * so a zero investmentid or sequenceOrder cannot be told apart from an absent value.
     */
    public static class Items implements Serializable {

        @Expose
        @SerializedName("Status")
        private boolean status;

        @Expose
        @SerializedName("IBAN")
        private String iban;

        @Expose
        @SerializedName("Code")
        private String code;

        @Expose
        @SerializedName("Description")
        private String description;

        @Expose
        @SerializedName("InvestmentID")
        private int investmentid;

        @Expose
        @SerializedName("SequenceOrder")
        private int sequenceOrder;

        /**
         * Unlike every other field here, content has no Gson annotations and is not a constructor
         * parameter; it is attached afterwards through addContent.
         */
        private ResponseContent.ResponseContentResult content;

        /**
         * Sets the six JSON-mapped fields only; content is left at null.
         */
        public Items(boolean status, String iban, String code, String description, int investmentid, int sequenceOrder) {
            this.status = status;
            this.iban = iban;
            this.code = code;
            this.description = description;
            this.investmentid = investmentid;
            this.sequenceOrder = sequenceOrder;
        }

        public boolean getStatus() {
            return status;
        }
        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getIban() {
            return iban;
        }
        public void setIban(String iban) {
            this.iban = iban;
        }

        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }
        public void setDescription(String description) {
            this.description = description;
        }

        public int getInvestmentid() {
            return investmentid;
        }
        /**
         * The parameter is named differently from the field, but the value is stored as
         * investmentid.
         */
        public void setInvestmentid(int accountId) {
            this.investmentid = accountId;
        }

        public int getSequenceOrder() {
            return sequenceOrder;
        }
        public void setSequenceOrder(int sequenceOrder) {
            this.sequenceOrder = sequenceOrder;
        }

        /**
         * Replaces any content set before rather than adding to it, so each item holds at most one
         * ResponseContentResult.
         */
        public void addContent(ResponseContent.ResponseContentResult content) {
            this.content = content;
        }
        public ResponseContent.ResponseContentResult getContent() {
            return content;
        }
    }

    public static class Result implements Serializable {

        @Expose
        @SerializedName("Success")
        private boolean success;

        @Expose
        @SerializedName("Message")
        private String message;

        @Expose
        @SerializedName("Items")
        private List<Items> items;

        @Expose
        @SerializedName("ReportBtamFundPdfLabel")
        private String reportBtamFundPdfLabel;

        @Expose
        @SerializedName("ViewBtamFundPdfLabel")
        private String viewBtamFundPdfLabel;

        @Expose
        @SerializedName("ApplyForInvestmentBtnResource")
        private String applyForInvestmentBtnResource;


        /**
         * Only success, message and items are set here; the three label strings stay null until
         * Gson fills them or their setters run.
         */
        public Result(boolean success, String message, List<Items> items) {
            this.success = success;
            this.message = message;
            this.items = items;
        }

        public boolean getSuccess() {
            return success;
        }
        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }
        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the stored list itself, so a caller's changes show up in this Result; it is null
         * if "Items" was absent.
         */
        public List<Items> getItems() {
            return items;
        }
        public void setItems(List<Items> items) {
            this.items = items;
        }

        public String getApplyForInvestmentBtnResource() {
            return applyForInvestmentBtnResource;
        }

        public void setApplyForInvestmentBtnResource(String applyForInvestmentBtnResource) {
            this.applyForInvestmentBtnResource = applyForInvestmentBtnResource;
        }

        public String getViewBtamFundPdfLabel() {
            return viewBtamFundPdfLabel;
        }

        public void setViewBtamFundPdfLabel(String viewBtamFundPdfLabel) {
            this.viewBtamFundPdfLabel = viewBtamFundPdfLabel;
        }

        public String getReportBtamFundPdfLabel() {
            return reportBtamFundPdfLabel;
        }

        public void setReportBtamFundPdfLabel(String reportBtamFundPdfLabel) {
            this.reportBtamFundPdfLabel = reportBtamFundPdfLabel;
        }
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
