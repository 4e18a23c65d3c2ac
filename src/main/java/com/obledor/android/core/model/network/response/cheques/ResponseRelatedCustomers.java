/*
 * Maps a Gson-parsed response whose "Result" object holds a "RelatedCustomers" array into a list
 * of GenericItem. The envelope values pass through the outer constructor to ResponseObject, and
 * the extended properties pass through the nested constructor to ResponseResultObject. Callers
 * reach the list through getResult().getRelatedCustomers(). Both steps can return null when the
 * JSON lacks the matching key.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Customers related to the logged-in one.
 */
public class ResponseRelatedCustomers extends ResponseObject implements Serializable {

    /**
     * This is the serialization version; changing it makes stored copies written under the old
     * number fail to read.
     */
    private static final long serialVersionUID = 597655257907357821L;

    /**
     * The field is set only from the exact key "Result" and is otherwise null.
     */
    @SerializedName("Result")
    private ResponseRelatedCustomersResult result;

    /**
     * Parsed responses skip this constructor, since Gson allocates classes without a no-arg
     * constructor directly.
     */
    public ResponseRelatedCustomers(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseRelatedCustomersResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseRelatedCustomersResult getResult() {
        return result;
    }

    public void setResult(ResponseRelatedCustomersResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseRelatedCustomers{" +
                "result=" + result +
                '}';
    }

    /**
     * The class is static, so Gson can instantiate it without an enclosing
     * ResponseRelatedCustomers.
     */
    public static class ResponseRelatedCustomersResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -7059565398162956062L;

        /**
         * A missing key leaves the field null, while an empty array gives an empty list; callers
         * must handle both.
         */
        @SerializedName("RelatedCustomers")
        private List<GenericItem> relatedCustomers;

        public ResponseRelatedCustomersResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> relatedCustomers) {
            super(extendedProperties);
            // The list is kept by reference, not copied.
            this.relatedCustomers = relatedCustomers;
        }

        public List<GenericItem> getRelatedCustomers() {
            return relatedCustomers;
        }

        public void setRelatedCustomers(List<GenericItem> relatedCustomers) {
            this.relatedCustomers = relatedCustomers;
        }

        @Override
        public String toString() {
            // Each element is printed by its own toString inside the list's brackets.
            return "ResponseRelatedCustomersResult{" +
                    "relatedCustomers=" + relatedCustomers +
                    '}';
        }
    }
}
