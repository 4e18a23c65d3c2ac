/*
 * Gson maps a branch lookup reply into the ResponseObject envelope plus a Result holding success,
 * message, TotalCount and a list of Items. Each Items element describes one branch: county, parent
 * branch, name, code, a FullAddress string, and a structured address using the Branchaddress type
 * from BranchesAccountResponse. Every field has a setter, so code can build or patch these objects
 * after parsing; none of the setters checks its input.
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

public class BranchDetailsResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * The result can be supplied here for objects built in code. When Gson parses, it fills the
     * field from "Result".
     */
    public BranchDetailsResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String sessionId, String callId, ProgressObj progress, Boolean showProgress, String correlationId, Result result) {
        super(error, apiMessages, metaInfo, sessionId, callId, progress, showProgress, correlationId);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * TotalCount comes from the server separately from the Items list, and nothing here keeps
         * the two in step. For example, a TotalCount of 25 can arrive with 10 items.
         */
        @Expose
        @SerializedName("TotalCount")
        private int totalcount;
        /**
         * Despite the plural name, each element of type Items describes one branch.
         */
        @Expose
        @SerializedName("Items")
        private List<Items> items;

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

    public static class Items {

        @Expose
        @SerializedName("County")
        private String county;
        @Expose
        @SerializedName("ParentBranch")
        private String parentbranch;
        /**
         * This reuses the address structure defined in BranchesAccountResponse instead of
         * declaring its own.
         */
        @Expose
        @SerializedName("BranchAddress")
        private BranchesAccountResponse.Branchaddress branchaddress;
        /**
         * This is the address as one string, kept separate from branchaddress. Changing one
         * through its setter does not update the other.
         */
        @Expose
        @SerializedName("FullAddress")
        private String fulladdress;
        @Expose
        @SerializedName("BranchName")
        private String branchname;
        @Expose
        @SerializedName("BranchCode")
        private String branchcode;

        /**
         * This constructor lets code create branch entries directly without JSON.
         */
        public Items(String county, String parentbranch, BranchesAccountResponse.Branchaddress branchaddress, String fulladdress, String branchname, String branchcode) {
            this.county = county;
            this.parentbranch = parentbranch;
            this.branchaddress = branchaddress;
            this.fulladdress = fulladdress;
            this.branchname = branchname;
            this.branchcode = branchcode;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getParentbranch() {
            return parentbranch;
        }

        public void setParentbranch(String parentbranch) {
            this.parentbranch = parentbranch;
        }

        public BranchesAccountResponse.Branchaddress getBranchaddress() {
            return branchaddress;
        }

        public void setBranchaddress(BranchesAccountResponse.Branchaddress branchaddress) {
            this.branchaddress = branchaddress;
        }

        public String getFulladdress() {
            return fulladdress;
        }

        public void setFulladdress(String fulladdress) {
            this.fulladdress = fulladdress;
        }

        public String getBranchname() {
            return branchname;
        }

        public void setBranchname(String branchname) {
            this.branchname = branchname;
        }

        public String getBranchcode() {
            return branchcode;
        }

        public void setBranchcode(String branchcode) {
            this.branchcode = branchcode;
        }
    }

}
