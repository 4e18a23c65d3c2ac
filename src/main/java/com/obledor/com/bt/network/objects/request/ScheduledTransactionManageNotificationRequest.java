/*
 * Holds a request body that turns notifications on or off for one operation and transaction id,
 * with the extended-property list passed to RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduledTransactionManageNotificationRequest extends RequestObject {

    /**
     * Fixed serialization id; it applies only if RequestObject makes this class Serializable.
     */
    private static final long serialVersionUID = 2858590943549313784L;

    @Expose
    @SerializedName("OperationID")
    private String operationID;
    /**
     * Boxed Boolean, so null is allowed. A null value is left out of the JSON unless the Gson
     * instance serializes nulls.
     */
    @Expose
    @SerializedName("NotificationEnabled")
    private Boolean notificationEnabled;
    /**
     * Primitive long: always sent, and 0 when unset.
     */
    @Expose
    @SerializedName("TransactionID")
    private long transactionID;

    public ScheduledTransactionManageNotificationRequest(List<ExtendedPropertie> extendedPropertie, String operationID, Boolean notificationEnabled, long transactionID) {
        super(extendedPropertie);
        this.operationID = operationID;
        this.notificationEnabled = notificationEnabled;
        this.transactionID = transactionID;
    }

    public String getOperationID() {
        return operationID;
    }

    public void setOperationID(String operationID) {
        this.operationID = operationID;
    }

    public Boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(Boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public long getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(long transactionID) {
        this.transactionID = transactionID;
    }
}
