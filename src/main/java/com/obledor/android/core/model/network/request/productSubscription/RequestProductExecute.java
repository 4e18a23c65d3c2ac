/*
 * Requests that an action run on a product instance. InstanceId and ActionId pick the target, Body
 * carries a free-form payload, and Documents attaches RequestProductDocument entries, a type taken
 * from the accountOpening request package. The constructor passes the extended properties up to
 * RequestObject and stores the rest as given. Gson writes each field under its @SerializedName
 * key.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestProductExecute extends RequestObject implements Serializable {

    private static final long serialVersionUID = -5726137762760611790L;

    @SerializedName("InstanceId")
    private Integer instanceId;

    @SerializedName("ActionId")
    private Integer actionId;

    /**
     * Typed as Object, so Gson serializes the body by the runtime class of whatever the caller
     * stores.
     */
    @SerializedName("Body")
    private Object body;

    /**
     * Stored as the caller's own list reference, not copied, so adding to that list later also
     * changes this request.
     */
    @SerializedName("Documents")
    private List<RequestProductDocument> documents;

    /**
     * instanceId and actionId are both Integer and sit next to each other, so swapping them
     * compiles but targets the wrong instance or action.
     */
    public RequestProductExecute(List<ExtendedPropertie> extendedProperties, Integer instanceId, Integer actionId, Object body, List<RequestProductDocument> documents) {
        super(extendedProperties);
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

    public List<RequestProductDocument> getDocuments() {
        return documents;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setDocuments(List<RequestProductDocument> documents) {
        this.documents = documents;
    }

    /**
     * The body and documents parts come from those objects' own toString methods; the superclass's
     * extended properties are left out.
     */
    @Override
    public String toString() {
        return "RequestProductExecute{" +
                "instanceId=" + instanceId +
                ", actionId=" + actionId +
                ", body=" + body +
                ", documents=" + documents +
                '}';
    }
}
