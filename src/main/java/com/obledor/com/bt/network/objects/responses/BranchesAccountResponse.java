/*
 * Describes a branches response as Gson parses it. ResponseObject holds the common status data,
 * and Result wraps a list of Items, each carrying its own list of Branch entries with county,
 * name, code, full address and a nested address holding the city. Callers walk result, then items,
 * then branches, and any level missing from the JSON comes back null from its getter. Every nested
 * type implements Serializable, which Java serialization of the response requires for each object
 * it holds.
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

public class BranchesAccountResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Passes the common error, messages, meta info, operation id, next security token, progress,
     * refresh flag and status to ResponseObject, and keeps only Result here.
     */
    public BranchesAccountResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        /**
         * There are two levels of lists: collecting all branches means iterating the items and
         * then each item's branches, checking each list for null.
         */
        @Expose
        @SerializedName("Items")
        private List<Items> items;

        public List<Items> getItems() {
            return items;
        }
    }

    public static class Items implements Serializable {

        @Expose
        @SerializedName("Branches")
        private List<Branch> branches;

        public List<Branch> getBranches() {
            return branches;
        }
    }

    public static class Branch implements Serializable {

        @Expose
        @SerializedName("County")
        private String county;
        /**
         * The JSON object under BranchAddress is parsed into Branchaddress, which reads only City.
         * Gson ignores any other keys inside it.
         */
        @Expose
        @SerializedName("BranchAddress")
        private Branchaddress branchaddress;
        @Expose
        @SerializedName("FullAddress")
        private String fulladdress;
        @Expose
        @SerializedName("BranchName")
        private String branchname;
        @Expose
        @SerializedName("BranchCode")
        private String branchcode;

        public String getCounty() {
            return county;
        }

        public Branchaddress getBranchaddress() {
            return branchaddress;
        }

        public String getFulladdress() {
            return fulladdress;
        }

        public String getBranchname() {
            return branchname;
        }

        public String getBranchcode() {
            return branchcode;
        }
    }

    public static class Branchaddress implements Serializable {

        @Expose
        @SerializedName("City")
        private String city;

        public String getCity() {
            return city;
        }
    }
}
