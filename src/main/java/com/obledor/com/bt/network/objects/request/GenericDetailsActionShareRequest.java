/*
 * Wraps any request object for a share action. It stores a type string taken from the enum and the
 * request converted to a JSON string, so the outer payload carries a nested, escaped JSON
 * document.
 */
package com.obledor.com.bt.network.objects.request;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericDetailsActionShareRequest implements Serializable {

    public enum TypeEnum {
        CARD_TRANSACTION_PRINT("CardTransactionPrint"),
        LOGIN_FAILED("LoginFailed");

        private final String type;

        TypeEnum(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("JSONRequest")
    private String jsonrequest;

    public GenericDetailsActionShareRequest(TypeEnum type, Object request) {
        this.type = type.getType();
        // Passing Object.class lets Gson choose the adapter from the runtime class. A fresh
        // default Gson is used here, so Expose marks on the inner request are not enforced.
        this.jsonrequest = new GsonBuilder().create().toJson(request, Object.class);
    }
}
