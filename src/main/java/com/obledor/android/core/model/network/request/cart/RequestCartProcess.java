/*
 * Sends a list of cart transaction UUIDs under the key CartTransaction, with the extended
 * properties given to RequestObject. Gson writes each UUID in its standard string form.
 */
package com.obledor.android.core.model.network.request.cart;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RequestCartProcess extends RequestObject {
    @SerializedName("CartTransaction")
    private List<UUID> cartTransaction = new ArrayList<>();

    public RequestCartProcess(List<ExtendedPropertie> extendedProperties, List<UUID> cartTransaction) {
        super(extendedProperties);
        this.cartTransaction = cartTransaction;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in the request.
     */
    public List<UUID> getCartTransaction() {
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    @Override
    public String toString() {
        return "RequestCartProcess{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}
