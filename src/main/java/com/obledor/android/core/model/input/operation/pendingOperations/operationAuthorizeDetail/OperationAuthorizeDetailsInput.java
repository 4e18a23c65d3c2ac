/*
 * Holds one operation id beside the BaseInput fields; it has the same shape as
 * OperationDetailsInput but is a separate class, so one cannot be passed where the other is
 * expected.
 */
package com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the authorization details of one pending operation.
 */
public class OperationAuthorizeDetailsInput extends BaseInput {

    /**
     * Set once by the constructor and never changed afterwards; no check for null or empty is
     * made.
     */
    private String operationId;

    public OperationAuthorizeDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

    /**
     * Prints only the operation id, quoted, under this class's own name.
     */
    @Override
    public String toString() {
        return "OperationAuthorizeDetailsInput{" +
                "operationId='" + operationId + '\'' +
                '}';
    }
}
