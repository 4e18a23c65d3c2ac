/*
 * Models a response that reports the status of a list of operations. The inherited fields,
 * including a ProgressObj, come from ResponseObject, and Gson maps the "Result" object into
 * ResponseOperationStatusInResult, which holds OperationStatusIn entries under "Operations".
 * Callers read getResult() and then getOperations(), and both can return null.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.OperationStatusIn;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseOperationStatusIn extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 3921726086156412474L;

    @SerializedName("Result")
    private ResponseOperationStatusInResult result;

    /**
     * Unlike the other response classes here, this one passes progress to a six-argument base
     * constructor. After message the argument order is progress and then result, so the last two
     * must not be swapped.
     */
    public ResponseOperationStatusIn(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ProgressObj progress, ResponseOperationStatusInResult result) {
        super(error, messages, success, metaInfo, message, progress);
        this.result = result;
    }

    public ResponseOperationStatusInResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationStatusInResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseOperationStatusIn{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance holds an implicit reference to an
     * enclosing ResponseOperationStatusIn. Building one by hand needs outer.new
     * ResponseOperationStatusInResult(...), and serializing it also writes that outer object.
     */
    public class ResponseOperationStatusInResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 750116366729061514L;

        /**
         * The list can be null or empty, and these differ: null means the key was absent or the
         * constructor got null, while an empty list means the key was present with no entries.
         */
        @SerializedName("Operations")
        private List<OperationStatusIn> operations;

        public ResponseOperationStatusInResult(List<ExtendedPropertie> extendedProperties, List<OperationStatusIn> operations) {
            super(extendedProperties);
            this.operations = operations;
        }

        /**
         * This returns the stored list itself, so callers that modify it change this result
         * object.
         */
        public List<OperationStatusIn> getOperations() {
            return operations;
        }

        public void setOperations(List<OperationStatusIn> operations) {
            this.operations = operations;
        }

        @Override
        public String toString() {
            return "ResponseOperationStatusInResult{" +
                    "operations=" + operations +
                    '}';
        }
    }
}
