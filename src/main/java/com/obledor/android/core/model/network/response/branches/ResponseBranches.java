/*
 * Models the answer that lists branches. The superclass takes the envelope fields, and the nested
 * "Result" object carries a "ListBranches" array that Gson turns into Branch objects. Callers read
 * it with getResult().getListBranches() and must guard each step against null.
 */
package com.obledor.android.core.model.network.response.branches;

import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Branches and ATMs of the bank.
 */
public class ResponseBranches extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -3068236989585148567L;

    @SerializedName("Result")
    private ResponseBranchesResult result;

    public ResponseBranches(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseBranchesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseBranchesResult getResult() {
        return result;
    }

    public void setResult(ResponseBranchesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseBranches{" +
                "result=" + result +
                '}';
    }

    public static class ResponseBranchesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 6582002409503374972L;

        /**
         * JSON shape: {"Result": {"ListBranches": [ ... ]}}; each array entry becomes one Branch,
         * and an empty array yields an empty list rather than null.
         */
        @SerializedName("ListBranches")
        private List<Branch> listBranches;

        public ResponseBranchesResult(List<ExtendedPropertie> extendedProperties, List<Branch> listBranches) {
            super(extendedProperties);
            this.listBranches = listBranches;
        }

        /**
         * Returns the live list held by this object, so sorting or filtering it in place changes
         * what later callers see.
         */
        public List<Branch> getListBranches() {
            return listBranches;
        }

        /**
         * Keeps the passed reference without copying; null is accepted.
         */
        public void setListBranches(List<Branch> listBranches) {
            this.listBranches = listBranches;
        }

        @Override
        public String toString() {
            // Each Branch prints through its own toString, so a long list gives a long string.
            return "ResponseBranchesResult{" +
                    "listBranches=" + listBranches +
                    '}';
        }
    }
}
