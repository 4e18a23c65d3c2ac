/*
 * Carries the id of a pending operation to cancel, along with the component tag and extended
 * properties held by BaseInput.
 */
package com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CancelOperationInput extends BaseInput {

    private String operationId;

    /**
     * Passes no parameters map up to BaseInput, so that map is left as the two-argument BaseInput
     * constructor sets it.
     */
    public CancelOperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
    }

    /**
     * Same as the shorter constructor, but also hands a parameters map up to BaseInput.
     */
    public CancelOperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String operationId) {
        super(componentTag, extendedProperties, parameters);
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "CancelOperationInput{" +
                "operationId='" + operationId + '\'' +
                '}';
    }
}
