/*
 * Input for deleting cart transactions. It holds the UUIDs to remove, plus the component tag,
 * extended properties and, in one constructor, the custom parameters kept by BaseInput. The
 * no-argument constructor leaves the UUID list empty.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CartTransactionsPresenterDeleteInput extends BaseInput {

    /**
     * Empty by default only with the no-argument constructor. The other constructors and the
     * setter store whatever list they get, null included.
     */
    private List<UUID> cartTransaction = new ArrayList<>();

    public CartTransactionsPresenterDeleteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String,String> customParameters,List<UUID> cartTransaction) {
        super(componentTag, extendedProperties, customParameters);
        this.cartTransaction = cartTransaction;
    }

    public CartTransactionsPresenterDeleteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,List<UUID> cartTransaction) {
        super(componentTag, extendedProperties);
        this.cartTransaction = cartTransaction;
    }

    public CartTransactionsPresenterDeleteInput() {
    }

    /**
     * Returns the stored list itself, not a copy made here.
     */
    public List<UUID> getCartTransaction() {
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    @Override
    public String toString() {
        // Prints only the UUID list, not the BaseInput fields.
        return "CartTransactionsPresenterDeleteInput{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}
