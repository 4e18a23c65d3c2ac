/*
 * Asks for one history transaction, named by its id, to be sent to an email address; both values
 * travel under PascalCase keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CIPHistorySendEmailRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("TransactionId")
    private String transactionId;
    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * No extended properties are taken, so RequestObject's no-argument constructor runs. Neither
     * string is checked.
     */
    public CIPHistorySendEmailRequest(String transactionId, String email) {
        this.transactionId = transactionId;
        this.email = email;
    }
}
