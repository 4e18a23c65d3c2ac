/*
 * Combines a ResponseCartProcess, handed to BaseTransactionOutput, with a list of CartProcessItem
 * that the caller supplies separately.
 */
package com.obledor.android.core.model.output.cart;

import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

/**
 * Outcome of the checkout of the cart, with the result of each processed cart item.
 */
public class CartCheckoutPresenterOutput extends BaseTransactionOutput {

    private List<CartProcessItem> items;

    public CartCheckoutPresenterOutput(ResponseCartProcess response, List<CartProcessItem> items) {
        super(response);
        // Only the extended properties come from the result; if the response or the result is null
        // they are left unset.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
        // Assigned outside the null check, so the items are kept even when the response is null.
        this.items = items;
    }

    public List<CartProcessItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "CartCheckoutPresenterOutput{" +
                "items=" + items +
                '}';
    }
}
