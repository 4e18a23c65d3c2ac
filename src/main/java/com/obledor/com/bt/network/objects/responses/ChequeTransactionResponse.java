/*
 * Models the JSON reply to a cheque and note transaction query as a three-level tree that Gson
 * fills from the keys named in @SerializedName. The response's Result holds Success, Message and
 * TotalCount plus a list of Items pages. Each page holds its own list of ChequeNotesTransactions
 * together with Index, Count and HasMorePages. The shared error, message, meta, progress and
 * logout data travel through the ResponseObject constructor, and this class adds only the Result.
 * Every transaction field, amounts and dates included, is kept as the raw String the server sent,
 * and no method here derives or checks anything.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChequeTransactionResponse extends ResponseObject implements Serializable {

    /**
     * Stays null when the reply has no Result key or sends a JSON null there, so a caller must
     * check getResult() before reading Items.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Hands the eight shared values to ResponseObject unchanged and stores result as given. A
     * default Gson instance does not run this constructor because there is no no-argument one, so
     * it only matters when building a response in code.
     */
    public ChequeTransactionResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
                                     String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
                                     String requestLabel, Result result) {
        super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * One cheque or note movement with every field held as a String. A value such as "1500.00"
     * must be parsed by the caller, and an absent key leaves the field null rather than zero.
     */
    public static class ChequeNotesTransactions {
        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("Currency")
        @Expose
        private String currency;
        @SerializedName("RefusalAmount")
        @Expose
        private String refusalamount;
        @SerializedName("Refusal")
        @Expose
        private String refusal;
        @SerializedName("IBAN")
        @Expose
        private String iban;
        @SerializedName("ChannelType")
        @Expose
        private String channeltype;
        @SerializedName("PayerName")
        @Expose
        private String payername;
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("DocumentType")
        @Expose
        private String documenttype;
        @SerializedName("ClientID")
        @Expose
        private String clientid;
        @SerializedName("ChequeNotesID")
        @Expose
        private String chequenotesid;


        /**
         * All eleven parameters are Strings, so two passed in the wrong order still compile and
         * land in the wrong fields. The order is date, currency, refusalamount, refusal, iban,
         * channeltype, payername, amount, documenttype, clientid, chequenotesid.
         */
        public ChequeNotesTransactions(String date, String currency, String refusalamount, String refusal, String iban, String channeltype, String payername, String amount, String documenttype, String clientid, String chequenotesid) {
            this.date = date;
            this.currency = currency;
            this.refusalamount = refusalamount;
            this.refusal = refusal;
            this.iban = iban;
            this.channeltype = channeltype;
            this.payername = payername;
            this.amount = amount;
            this.documenttype = documenttype;
            this.clientid = clientid;
            this.chequenotesid = chequenotesid;
        }


        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getRefusalamount() {
            return refusalamount;
        }

        public void setRefusalamount(String refusalamount) {
            this.refusalamount = refusalamount;
        }

        public String getRefusal() {
            return refusal;
        }

        public void setRefusal(String refusal) {
            this.refusal = refusal;
        }

        public String getIban() {
            return iban;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public String getChanneltype() {
            return channeltype;
        }

        public void setChanneltype(String channeltype) {
            this.channeltype = channeltype;
        }

        public String getPayername() {
            return payername;
        }

        public void setPayername(String payername) {
            this.payername = payername;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDocumenttype() {
            return documenttype;
        }

        public void setDocumenttype(String documenttype) {
            this.documenttype = documenttype;
        }

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getChequenotesid() {
            return chequenotesid;
        }

        public void setChequenotesid(String chequenotesid) {
            this.chequenotesid = chequenotesid;
        }

    }

    /**
     * One page of transactions. Index is kept as the String the server sent, not as a number.
     */
    public static class Items {

        @SerializedName("ChequeNotesTransactions")
        @Expose
        private List<ChequeNotesTransactions> chequenotestransactions;
        @SerializedName("Index")
        @Expose
        private String index;
        /**
         * Must be a whole number within int range, because a fractional JSON value fails
         * deserialization. A missing key leaves 0, and nothing here compares it with the size of
         * the transaction list.
         */
        @SerializedName("Count")
        @Expose
        private int count;
        /**
         * An absent key leaves false, which reads the same as an explicit false.
         */
        @SerializedName("HasMorePages")
        @Expose
        private boolean hasmorepages;

        public Items(List<ChequeNotesTransactions> chequenotestransactions, String index, int count, boolean hasmorepages) {
            this.chequenotestransactions = chequenotestransactions;
            this.index = index;
            this.count = count;
            this.hasmorepages = hasmorepages;
        }

        public List<ChequeNotesTransactions> getChequenotestransactions() {
            return chequenotestransactions;
        }

        public void setChequenotestransactions(List<ChequeNotesTransactions> chequenotestransactions) {
            this.chequenotestransactions = chequenotestransactions;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean getHasmorepages() {
            return hasmorepages;
        }

        public void setHasmorepages(boolean hasmorepages) {
            this.hasmorepages = hasmorepages;
        }

    }

    /**
     * Top level of the payload: Success and Message describe the outcome, while TotalCount and
     * Items carry the data.
     */
    public static class Result {

        @SerializedName("Success")
        @Expose
        private boolean success;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Nothing ties this to the number of transactions in Items, so a TotalCount of 40
         * alongside a single page of 10 entries is kept as is.
         */
        @SerializedName("TotalCount")
        @Expose
        private int totalcount;
        @SerializedName("Items")
        @Expose
        private List<Items> items;

        public Result(boolean success, String message, int totalcount, List<Items> items) {
            this.success = success;
            this.message = message;
            this.totalcount = totalcount;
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

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

    }
}
