/*
 * Holds the answer with the detail of an operation awaiting authorization. The envelope goes to
 * ResponseObject, and the JSON key "Result" fills a ResponseOperationAuthorizeDetailResult holding
 * one OperationDetail read from the key "OperationDetail". The detail sits one level deeper than
 * in ResponseMessage, so the path is getResult().getOperationDetail(), and either step can be null
 * when its key is absent.
 */
package com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of an operation waiting for authorization.
 */
public class ResponseOperationAuthorizeDetail extends ResponseObject implements Serializable {

    /**
     * Serialization version. Changing it makes stored copies unreadable.
     */
    private static final long serialVersionUID = 6901829960157135929L;

    /**
     * Bound to the JSON key "Result"; null when missing.
     */
    @SerializedName("Result")
    private ResponseOperationAuthorizeDetailResult result;

    /**
     * Stores the envelope through ResponseObject and the result as given.
     */
    public ResponseOperationAuthorizeDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseOperationAuthorizeDetailResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseOperationAuthorizeDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationAuthorizeDetailResult result) {
        this.result = result;
    }

    /**
     * Prints only the nested result and, through it, the OperationDetail.
     */
    @Override
    public String toString() {
        return "ResponseOperationAuthorizeDetail{" +
                "result=" + result +
                '}';
    }

    public static class ResponseOperationAuthorizeDetailResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the nested result.
         */
        private static final long serialVersionUID = -3179628173059136942L;

        /**
         * Bound to the key "OperationDetail", whose JSON must match OperationDetail's shape; null
         * when the key is absent.
         */
        @SerializedName("OperationDetail")
        private OperationDetail operationDetail;

        /**
         * extendedProperties goes to ResponseResultObject, and the detail is kept by reference,
         * not copied.
         */
        public ResponseOperationAuthorizeDetailResult(List<ExtendedPropertie> extendedProperties, OperationDetail operationDetail) {
            super(extendedProperties);
            this.operationDetail = operationDetail;
        }

        /**
         * Returns the stored OperationDetail itself, so changes made through it show in this
         * result.
         */
        public OperationDetail getOperationDetail() {
            return operationDetail;
        }

        public void setOperationDetail(OperationDetail operationDetail) {
            this.operationDetail = operationDetail;
        }

        /**
         * Delegates to OperationDetail.toString(); a missing detail prints as
         * operationDetail=null.
         */
        @Override
        public String toString() {
            return "ResponseOperationAuthorizeDetailResult{" +
                    "operationDetail=" + operationDetail +
                    '}';
        }
    }
}
