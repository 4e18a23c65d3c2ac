/*
 * Bundles one action call on a subscription instance: the ids pick the instance and action, body
 * is an untyped payload and documents are the files sent with it. Values are set once and read
 * back through getters.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;

import java.util.List;

/**
 * Runs an action of a subscription process instance with the given body and documents; instance
 * and action are mandatory.
 */
public class ProductExecuteInput extends BaseInput {

    private Integer instanceId;
    private Integer actionId;
    /**
     * Declared as Object, so any payload type is accepted and its form is left to whatever reads
     * it; toString relies on that object's own toString.
     */
    private Object body;
    private List<RequestProductDocument> documents;

    public ProductExecuteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer actionId, Object body, List<RequestProductDocument> documents) {
        super(componentTag, extendedProperties);
        this.instanceId = instanceId;
        this.actionId = actionId;
        this.body = body;
        this.documents = documents;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public Integer getActionId() {
        return actionId;
    }

    public Object getBody() {
        return body;
    }

    /**
     * Returns the list given to the constructor, not a copy, so changes made to it elsewhere are
     * seen here.
     */
    public List<RequestProductDocument> getDocuments() {
        return documents;
    }

    @Override
    public String toString() {
        return "ProductExecuteInput{" +
                "instanceId=" + instanceId +
                ", actionId=" + actionId +
                ", body=" + body +
                ", documents=" + documents +
                '}';
    }
}
