/*
 * Carries an email address, a customer name and an operation id as three JSON string keys beside
 * the inherited ExtendedProperties list; none of the three has its format checked here.
 */
package com.obledor.android.core.model.network.request.email;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestSendEmailOperation extends RequestObject implements Serializable {

    private static final long serialVersionUID = 2728587687106155142L;

    @SerializedName("EmailTo")
    private String emailTo;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("OperationId")
    private String operationId;

    /**
     * Passes the extended properties up to the base class before storing the three strings; a null
     * argument is kept as null rather than rejected.
     */
    public RequestSendEmailOperation(List<ExtendedPropertie> extendedProperties, String emailTo, String customerName, String operationId) {
        super(extendedProperties);
        this.emailTo = emailTo;
        this.customerName = customerName;
        this.operationId = operationId;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Prints quoted strings, so a null operation id shows as operationId='null'; the inherited
     * extended properties are not printed.
     */
    @Override
    public String toString() {
        return "RequestSendEmailOperation{" +
                "emailTo='" + emailTo + '\'' +
                ", customerName='" + customerName + '\'' +
                ", operationId='" + operationId + '\'' +
                '}';
    }
}
