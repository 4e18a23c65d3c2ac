/*
 * Maps a JSON response about a corporate customer onto Java objects through Gson, using the keys
 * named in @SerializedName. The top-level class inherits the shared error, message, meta and
 * status fields from ResponseObject and adds a "Result" member. Result carries a commission
 * amount, a currency, company and contact strings, one Branch and two paged branch lists. Both
 * list wrappers reuse BranchesAccountResponse.Branch for their entries and have the same four
 * fields: items, an index string, a count and a more-pages flag. Result is not a constructor
 * argument; Gson or setResult fills it.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class CustomerInfoCorporateIMMResponse extends ResponseObject {
    /**
     * Forwards the eight shared fields to ResponseObject. When this constructor is used, result
     * starts null until setResult is called.
     */
    public CustomerInfoCorporateIMMResponse(ErrorObj errorObj, List<ApiMessages> apiMessagesList, MetaInfoObj metaInfoObj, String apiVersion, String rId, ProgressObj progress, Boolean isValidCode, String codeSuccess) {
        super(errorObj, apiMessagesList, metaInfoObj, apiVersion, rId, progress, isValidCode, codeSuccess);
    }

    @Expose
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Wrapper for the "BranchList" key. Count and hasmorepages are taken as sent, and nothing here
     * derives them from items or checks them against its size. Index is kept as a String, not a
     * number.
     */
    public static class Branchlist{
        @Expose
        @SerializedName("Items")
        private List<BranchesAccountResponse.Branch> items;

        public List<BranchesAccountResponse.Branch> getItems() {
            return items;
        }

        public void setItems(List<BranchesAccountResponse.Branch> items) {
            this.items = items;
        }

        @Expose
        @SerializedName("Index")
        private String index;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        @Expose
        @SerializedName("Count")
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Expose
        @SerializedName("HasMorePages")
        private boolean hasmorepages;

        public boolean getHasmorepages() {
            return hasmorepages;
        }

        public void setHasmorepages(boolean hasmorepages) {
            this.hasmorepages = hasmorepages;
        }
    }

    /**
     * Same fields as Branchlist but read from the separate "DeliveryBranchList" key. The two are
     * distinct types, so a value of one cannot be passed where the other is expected, even though
     * their fields match.
     */
    public static class Deliverybranchlist{
        @Expose
        @SerializedName("Items")
        private List<BranchesAccountResponse.Branch> items;

        public List<BranchesAccountResponse.Branch> getItems() {
            return items;
        }

        public void setItems(List<BranchesAccountResponse.Branch> items) {
            this.items = items;
        }

        @Expose
        @SerializedName("Index")
        private String index;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        @Expose
        @SerializedName("Count")
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Expose
        @SerializedName("HasMorePages")
        private boolean hasmorepages;

        public boolean getHasmorepages() {
            return hasmorepages;
        }

        public void setHasmorepages(boolean hasmorepages) {
            this.hasmorepages = hasmorepages;
        }
    }

    /**
     * Payload of the "Result" key. Every field here is a reference type, so any key missing from
     * the JSON leaves its field null, and each getter can return null.
     */
    public static class Result{

        /**
         * Resources has a getter but no setter, so it is only filled by deserialization. Its type
         * comes from the requestloan package.
         */
        @Expose
        @SerializedName("Resources")
        private Resources resources;

        public Resources getResources() {
            return resources;
        }

        /**
         * A BigDecimal keeps the commission exactly as the JSON number text, without the binary
         * rounding a double would add. A value Gson cannot read as a number makes the whole parse
         * fail.
         */
        @Expose
        @SerializedName("ComissionValue")
        private BigDecimal comissionValue;

        public BigDecimal getComissionValue() {
            return comissionValue;
        }

        public void setComissionValue( BigDecimal comissionValue) {
            this.comissionValue = comissionValue;
        }

        @Expose
        @SerializedName("Currency")
        private String currency;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        @Expose
        @SerializedName("DeliveryBranchList")
        private Deliverybranchlist deliverybranchlist;

        public Deliverybranchlist getDeliverybranchlist() {
            return deliverybranchlist;
        }

        public void setDeliverybranchlist(Deliverybranchlist deliverybranchlist) {
            this.deliverybranchlist = deliverybranchlist;
        }

        @Expose
        @SerializedName("BranchList")
        private Branchlist branchlist;

        public Branchlist getBranchlist() {
            return branchlist;
        }

        public void setBranchlist(Branchlist branchlist) {
            this.branchlist = branchlist;
        }

        /**
         * A single branch held apart from the two lists. Nothing here links it to their entries.
         */
        @Expose
        @SerializedName("Branch")
        private BranchesAccountResponse.Branch branch;

        public BranchesAccountResponse.Branch getBranch() {
            return branch;
        }

        public void setBranch(BranchesAccountResponse.Branch branch) {
            this.branch = branch;
        }


        /**
         * This string and the name and phone strings below are stored as sent, with no trimming or
         * validation.
         */
        @Expose
        @SerializedName("CompanyAddress")
        private String companyaddress;

        public String getCompanyaddress() {
            return companyaddress;
        }

        public void setCompanyaddress(String companyaddress) {
            this.companyaddress = companyaddress;
        }

        @Expose
        @SerializedName("CustomerName")
        private String customername;

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        @Expose
        @SerializedName("CompanyName")
        private String companyName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        @Expose
        @SerializedName("PhoneNumber")
        private String phonenumber;

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }
    }
}
