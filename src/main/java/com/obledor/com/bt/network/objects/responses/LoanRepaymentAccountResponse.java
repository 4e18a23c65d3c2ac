/*
 * Models the JSON reply that lists accounts usable to repay a loan, adding a Result to the common
 * fields of ResponseObject. Result carries a success flag, a message, a total count reported by
 * the server and a list of Items. Each Items states, for one account number, whether total and
 * partial repayment are allowed. The classes only hold what Gson fills in by the keys named in
 * @SerializedName.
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

public class LoanRepaymentAccountResponse extends ResponseObject implements Serializable {

    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Forwards the eight common fields to ResponseObject and keeps result exactly as passed, null
     * included.
     */
    public LoanRepaymentAccountResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String status, String statusMessage, ProgressObj progress, Boolean completed, String transactionId, Result result) {
        super(error, apiMessages, metaInfoObj, status, statusMessage, progress, completed, transactionId);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Has no explicit constructor, so Java supplies a no-argument one, and the fields start as
     * false, false and null. The two flags are independent: nothing here stops both being true or
     * both false.
     */
    public static class Items implements Serializable {
        @SerializedName("TotalRepaymentAllowed")
        @Expose
        private boolean totalrepaymentallowed;
        @SerializedName("PartialRepaymentAllowed")
        @Expose
        private boolean partialrepaymentallowed;
        @SerializedName("AccountNumber")
        @Expose
        private String accountnumber;

        public boolean getTotalrepaymentallowed() {
            return totalrepaymentallowed;
        }

        public void setTotalrepaymentallowed(boolean totalrepaymentallowed) {
            this.totalrepaymentallowed = totalrepaymentallowed;
        }

        public boolean getPartialrepaymentallowed() {
            return partialrepaymentallowed;
        }

        public void setPartialrepaymentallowed(boolean partialrepaymentallowed) {
            this.partialrepaymentallowed = partialrepaymentallowed;
        }

        public String getAccountnumber() {
            return accountnumber;
        }

        public void setAccountnumber(String accountnumber) {
            this.accountnumber = accountnumber;
        }

    }

    public static class Result implements Serializable {
        @SerializedName("Success")
        @Expose
        private boolean success;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Read from JSON and not derived from items, so it may not equal items.size(). As an int
         * it reads 0 when the key is missing.
         */
        @SerializedName("TotalCount")
        @Expose
        private int totalcount;
        @SerializedName("Items")
        @Expose
        private List<Items> items;

        public Result(boolean success, String message, int totalcount,
                      List<Items> items) {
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
