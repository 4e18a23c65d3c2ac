/*
 * Maps a Gson-parsed response whose "Result" object holds a "ChequeBooks" array into a list of
 * ChequeBook. The outer constructor forwards the envelope values to ResponseObject, and the nested
 * constructor forwards extended properties to ResponseResultObject. Each class keeps one field of
 * its own. Callers go through getResult() and then getChequeBooks(), and either call returns null
 * when its key is missing.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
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
 * Chequebooks issued for an account.
 */
public class ResponseAccountCheques extends ResponseObject implements Serializable {

    /**
     * This is the serialization version; a different value makes earlier serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 6539628341490351451L;

    /**
     * The field is filled only from the exact key "Result".
     */
    @SerializedName("Result")
    private ResponseAccountChequesResult result;

    /**
     * Gson never calls this constructor during parsing, because no no-arg constructor exists.
     */
    public ResponseAccountCheques(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseAccountChequesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseAccountChequesResult getResult() {
        return result;
    }

    public void setResult(ResponseAccountChequesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAccountCheques{" +
                "result=" + result +
                '}';
    }

    /**
     * The class is static so Gson can build it without an outer instance.
     */
    public static class ResponseAccountChequesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 4472316706909653551L;

        @SerializedName("ChequeBooks")
        private List<ChequeBook> chequeBooks;

        public ResponseAccountChequesResult(List<ExtendedPropertie> extendedProperties, List<ChequeBook> chequeBooks) {
            super(extendedProperties);
            // The list reference is stored as passed, so the caller and this object share it.
            this.chequeBooks = chequeBooks;
        }

        public List<ChequeBook> getChequeBooks() {
            return chequeBooks;
        }

        public void setChequeBooks(List<ChequeBook> chequeBooks) {
            this.chequeBooks = chequeBooks;
        }

        @Override
        public String toString() {
            // Each chequebook is rendered by its own toString, and a null list shows as
            // "chequeBooks=null".
            return "ResponseAccountChequesResult{" +
                    "chequeBooks=" + chequeBooks +
                    '}';
        }
    }
}
