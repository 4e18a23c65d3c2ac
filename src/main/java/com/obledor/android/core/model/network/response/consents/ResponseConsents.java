/*
 * Holds the reply listing consents. The inherited envelope carries the error, messages, success
 * and meta info. The JSON "Result" object maps to the nested result type, whose "ListConsents"
 * array becomes a list of Consent. Either getResult() or getListConsents() can return null when
 * its key is absent, so readers check both before looping.
 */
package com.obledor.android.core.model.network.response.consents;

import com.obledor.android.core.model.network.objects.consents.Consent;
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
 * Consents shown to, or given by, the customer.
 */
public class ResponseConsents extends ResponseObject implements Serializable {

    /**
     * Version of the serialized form. If it changes, instances written earlier can no longer be
     * deserialized.
     */
    private static final long serialVersionUID = 7767093342988047047L;

    /**
     * Mapped from "Result". Gson leaves it null when the key is absent, and the base envelope's
     * fields are filled independently of it.
     */
    @SerializedName("Result")
    private ResponseConsentsResult result;

    public ResponseConsents(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseConsentsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseConsentsResult getResult() {
        return result;
    }

    public void setResult(ResponseConsentsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseConsents{" +
                "result=" + result +
                '}';
    }

    public static class ResponseConsentsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 457383485712632132L;

        /**
         * An empty JSON array gives an empty list, while a missing key gives null. The constructor
         * and setter keep the caller's list reference, so later changes to that list show here.
         */
        @SerializedName("ListConsents")
        private List<Consent> listConsents;

        public ResponseConsentsResult(List<ExtendedPropertie> extendedProperties, List<Consent> listConsents) {
            super(extendedProperties);
            this.listConsents = listConsents;
        }

        public List<Consent> getListConsents() {
            return listConsents;
        }

        public void setListConsents(List<Consent> listConsents) {
            this.listConsents = listConsents;
        }

        @Override
        public String toString() {
            // Relies on the list's own toString, so a long consent list yields a long string.
            return "ResponseConsentsResult{" +
                    "listConsents=" + listConsents +
                    '}';
        }
    }
}
