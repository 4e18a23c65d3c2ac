/*
 * Models a JSON reply whose "Result" object carries an "Entities" list of payment Entity items,
 * next to the common reply fields passed to ResponseObject. The nested result class adds the list
 * to the extended properties held by ResponseResultObject. Callers reach the list through
 * getResult().getEntities(). Gson fills each field from the key in its @SerializedName.
 */
package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entities that payments of one type can go to.
 */
public class ResponsePaymentEntities extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -4947731316223741052L;

    /**
     * Null when the reply has no "Result" key, since Gson leaves absent fields unset.
     */
    @SerializedName("Result")
    private ResponsePaymentEntitiesResult result;

    public ResponsePaymentEntities(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePaymentEntitiesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePaymentEntitiesResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentEntities{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePaymentEntitiesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 9019020132570401616L;

        /**
         * Null if "Entities" is missing and empty if the JSON array is empty, so callers that
         * handle the case of no entities test for both.
         */
        @SerializedName("Entities")
        private List<Entity> entities;

        public ResponsePaymentEntitiesResult(List<ExtendedPropertie> extendedProperties, List<Entity> entities) {
            super(extendedProperties);
            // Keeps the caller's list, not a copy; getEntities returns the same reference, so
            // edits through either side are shared.
            this.entities = entities;
        }

        public List<Entity> getEntities() {
            return entities;
        }

        public void setEntities(List<Entity> entities) {
            this.entities = entities;
        }

        @Override
        public String toString() {
            // Uses the list's own toString, which for a standard list prints each entity in order.
            return "ResponsePaymentEntitiesResult{" +
                    "entities=" + entities +
                    '}';
        }
    }
}
