/*
 * Asks for customer interest rates for a product and component, both plain Strings sent under the
 * Product and Component keys, along with the extended properties passed up to RequestObject.
 */
package com.obledor.android.core.model.network.request.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCustomerInterestRates extends RequestObject implements Serializable {

    private static final long serialVersionUID = 3661784756857299416L;

    /**
     * Sent exactly as given; no lookup or validation of the product happens here.
     */
    @SerializedName("Product")
    private String product;

    @SerializedName("Component")
    private String component;

    /**
     * product and component are adjacent Strings, so swapping them compiles but asks for a
     * different rate.
     */
    public RequestCustomerInterestRates(List<ExtendedPropertie> extendedProperties, String product, String component) {
        super(extendedProperties);
        this.product = product;
        this.component = component;
    }

    public String getProduct() {
        return product;
    }

    public String getComponent() {
        return component;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * Only the two own fields are printed.
     */
    @Override
    public String toString() {
        return "RequestCustomerInterestRates{" +
                "product='" + product + '\'' +
                ", component='" + component + '\'' +
                '}';
    }
}
