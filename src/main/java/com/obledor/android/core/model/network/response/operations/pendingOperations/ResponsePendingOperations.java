/*
 * Holds the answer listing operations waiting on the customer. The envelope goes to
 * ResponseObject, and the JSON key "Result" fills a ResponsePendingOperationsResult whose list of
 * Operation comes from the key "OperationList". It has the same JSON shape as
 * ResponseGetOperations, but the two types are separate, so code handling both must treat each on
 * its own.
 */
package com.obledor.android.core.model.network.response.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Operations waiting for the customer.
 */
public class ResponsePendingOperations extends ResponseObject implements Serializable {

    /**
     * Serialization version. Stored instances written under another value are rejected.
     */
    private static final long serialVersionUID = -4146498770696299610L;

    /**
     * Bound to the JSON key "Result"; null if the answer has none.
     */
    @SerializedName("Result")
    private ResponsePendingOperationsResult result;

    /**
     * Hands the envelope to ResponseObject and stores the result as passed.
     */
    public ResponsePendingOperations(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePendingOperationsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePendingOperationsResult getResult() {
        return result;
    }

    public void setResult(ResponsePendingOperationsResult result) {
        this.result = result;
    }

    /**
     * Prints only the nested result, leaving out the superclass fields.
     */
    @Override
    public String toString() {
        return "ResponsePendingOperations{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePendingOperationsResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the nested result.
         */
        private static final long serialVersionUID = -50083181110494693L;

        /**
         * Read from "OperationList". A missing key leaves null, and an empty array gives an empty
         * list, so a count of pending work should treat null as zero.
         */
        @SerializedName("OperationList")
        private List<Operation> operationList;

        /**
         * extendedProperties goes to ResponseResultObject, and the list is kept by reference, not
         * copied.
         */
        public ResponsePendingOperationsResult(List<ExtendedPropertie> extendedProperties, List<Operation> operationList) {
            super(extendedProperties);
            this.operationList = operationList;
        }

        /**
         * Returns the stored list itself, so changes through it show in this object.
         */
        public List<Operation> getOperationList() {
            return operationList;
        }

        public void setOperationList(List<Operation> operationList) {
            this.operationList = operationList;
        }

        /**
         * An empty pending list prints as operationList=[], and a missing one as
         * operationList=null.
         */
        @Override
        public String toString() {
            return "ResponsePendingOperationsResult{" +
                    "operationList=" + operationList +
                    '}';
        }
    }
}
