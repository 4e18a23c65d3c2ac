/*
 * Asks for a product to be created by its id, along with a force flag, and passes the extended
 * properties up to RequestObject. Gson writes the two fields under ProductId and Force.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestProductCreate extends RequestObject implements Serializable {

    private static final long serialVersionUID = 4899407949538740618L;

    @SerializedName("ProductId")
    private Integer productId;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the caller leaves it unset.
     */
    @SerializedName("Force")
    private Boolean force;

    /**
     * Both arguments are stored as given; a null productId is not rejected here.
     */
    public RequestProductCreate(List<ExtendedPropertie> extendedProperties, Integer productId, Boolean force) {
        super(extendedProperties);
        this.productId = productId;
        this.force = force;
    }

    public Integer getProductId() {
        return productId;
    }

    public Boolean getForce() {
        return force;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    @Override
    public String toString() {
        return "RequestProductCreate{" +
                "productId=" + productId +
                ", force=" + force +
                '}';
    }
}
