/*
 * Holds the answer listing operations that match a filter. The envelope goes to ResponseObject,
 * and the JSON key "Result" fills a ResponseGetOperationsResult whose list of Operation comes from
 * the key "OperationList". The nested type has the same fields as ResponsePendingOperationsResult
 * but is a separate class, so a value of one cannot be passed where the other is expected.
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
 * Operations matching a filter.
 */
public class ResponseGetOperations extends ResponseObject implements Serializable {

    /**
     * Serialization version for this answer type.
     */
    private static final long serialVersionUID = 2127379066908359096L;

    /**
     * Gson fills this from "Result"; a missing key leaves it null.
     */
    @SerializedName("Result")
    private ResponseGetOperationsResult result;

    /**
     * Passes the envelope to ResponseObject and keeps the result unchanged.
     */
    public ResponseGetOperations(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGetOperationsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGetOperationsResult getResult() {
        return result;
    }

    public void setResult(ResponseGetOperationsResult result) {
        this.result = result;
    }

    /**
     * Prints only the nested result, which lists every Operation.
     */
    @Override
    public String toString() {
        return "ResponseGetOperations{" +
                "result=" + result +
                '}';
    }

    public static class ResponseGetOperationsResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the nested result.
         */
        private static final long serialVersionUID = 7291458157281977152L;

        /**
         * Bound to "OperationList". Null when the key is absent, and empty when the server sends
         * an empty array.
         */
        @SerializedName("OperationList")
        private List<Operation> operationList;

        /**
         * extendedProperties goes to ResponseResultObject, and the list is stored by reference.
         */
        public ResponseGetOperationsResult(List<ExtendedPropertie> extendedProperties, List<Operation> operationList) {
            super(extendedProperties);
            this.operationList = operationList;
        }

        /**
         * Returns the stored list itself; callers that sort or filter it in place change this
         * object.
         */
        public List<Operation> getOperationList() {
            return operationList;
        }

        public void setOperationList(List<Operation> operationList) {
            this.operationList = operationList;
        }

        /**
         * Two operations print as operationList=[op1, op2], each through Operation.toString().
         */
        @Override
        public String toString() {
            return "ResponseGetOperationsResult{" +
                    "operationList=" + operationList +
                    '}';
        }
    }
}
