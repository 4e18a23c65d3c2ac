/*
 * Sends account codes as one ordered list under the AccountOrder key. The list reference is
 * stored, not copied, so later changes made by the caller appear in the request.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomizeProductsRequest extends RequestObject {

    @SerializedName("AccountOrder")
    private List<String> accountOrder;

    public CustomizeProductsRequest(List<String> accountOrder) {
        this.accountOrder = accountOrder;
    }

    public List<String> getAccountOrder() {
        return accountOrder;
    }

    public void setAccountOrder(List<String> accountOrder) {
        this.accountOrder = accountOrder;
    }
}
