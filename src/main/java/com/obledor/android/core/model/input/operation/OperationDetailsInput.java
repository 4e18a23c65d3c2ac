/*
 * Holds one operation id String beside the BaseInput fields; it is set at construction and has no
 * setter.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the details of one operation.
 */
public class OperationDetailsInput extends BaseInput {

    private String operationId;

    public OperationDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

    /**
     * The output holds only the id, for example OperationDetailsInput{operationId='42'}.
     */
    @Override
    public String toString() {
        return "OperationDetailsInput{" +
                "operationId='" + operationId + '\'' +
                '}';
    }
}
