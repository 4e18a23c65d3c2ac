/*
 * Maps a Gson-parsed response whose "Result" object holds a "ChequeBookTypes" array into a list of
 * ChequeBookType. The outer class forwards the envelope values to ResponseObject and keeps the
 * result. The nested class forwards extended properties to ResponseResultObject and keeps the
 * list. Callers read getResult() and then getChequeBookTypes(). A missing key at either level
 * gives null, and an empty array gives an empty list.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.cheques.ChequeBookType;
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
 * Kinds of chequebook that can be ordered.
 */
public class ResponseChequeTypes extends ResponseObject implements Serializable {

    /**
     * This is the Java serialization version; altering it breaks loading previously stored
     * instances.
     */
    private static final long serialVersionUID = -2402005340480145059L;

    /**
     * The JSON key is case-sensitive, and the field stays null when the key is absent.
     */
    @SerializedName("Result")
    private ResponseChequeTypesResult result;

    /**
     * Gson allocates this class without running this constructor, because no no-arg constructor
     * exists.
     */
    public ResponseChequeTypes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseChequeTypesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseChequeTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseChequeTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseChequeTypes{" +
                "result=" + result +
                '}';
    }

    public static class ResponseChequeTypesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 5528392425141942490L;

        /**
         * Gson expects an array under this exact key; a single object here makes parsing throw
         * JsonSyntaxException.
         */
        @SerializedName("ChequeBookTypes")
        private List<ChequeBookType> chequeBookTypes;

        public ResponseChequeTypesResult(List<ExtendedPropertie> extendedProperties, List<ChequeBookType> chequeBookTypes) {
            super(extendedProperties);
            this.chequeBookTypes = chequeBookTypes;
        }

        public List<ChequeBookType> getChequeBookTypes() {
            // Returns the stored list itself, so changes made by the caller alter this object.
            return chequeBookTypes;
        }

        public void setChequeBookTypes(List<ChequeBookType> chequeBookTypes) {
            this.chequeBookTypes = chequeBookTypes;
        }

        @Override
        public String toString() {
            // An empty ArrayList prints "chequeBookTypes=[]", while a null list prints
            // "chequeBookTypes=null".
            return "ResponseChequeTypesResult{" +
                    "chequeBookTypes=" + chequeBookTypes +
                    '}';
        }
    }
}
