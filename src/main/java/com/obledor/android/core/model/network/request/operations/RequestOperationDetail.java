/*
 * Names one operation by its id under the JSON key "OperationId", with the extended properties
 * forwarded to RequestObject.
 */
package com.obledor.android.core.model.network.request.operations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestOperationDetail extends RequestObject implements Serializable {

    private static final long serialVersionUID = 5736879936578749219L;

    /**
     * A String, so the id goes out as text exactly as passed, with no parsing or check.
     */
    @SerializedName("OperationId")
    private String operationId;

    public RequestOperationDetail(List<ExtendedPropertie> extendedProperties, String operationId) {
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
     * Prints only the operation id; the inherited extended properties are not shown.
     */
    @Override
    public String toString() {
        return "RequestOperationDetail{" +
                "operationId='" + operationId + '\'' +
                '}';
    }
}
