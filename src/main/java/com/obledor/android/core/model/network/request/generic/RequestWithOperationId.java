/*
 * Carries a single OperationId string beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestWithOperationId extends RequestObject implements Serializable {

    private static final long serialVersionUID = 8184748952809157447L;

    @SerializedName("OperationId")
    private String operationId;

    /**
     * Stores the id unchanged; a null id stays null here rather than failing.
     */
    public RequestWithOperationId(List<ExtendedPropertie> extendedProperties, String operationId) {
        super(extendedProperties);
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * For example, an id of "42" prints as RequestWithOperationId{operationId='42'}, and a null id
     * as operationId='null'.
     */
    @Override
    public String toString() {
        return "RequestWithOperationId{" +
                "operationId='" + operationId + '\'' +
                '}';
    }
}
