/*
 * Holds a product's code and reference. Gson fills both from JSON, but a caller can only set the
 * code, so reference stays null on an instance built by hand.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product of a payment entity.
 */
public class PaymentEntityProduct implements Serializable {

    @SerializedName("Code")
    private Integer code;

    @SerializedName("Reference")
    private String reference;

    public PaymentEntityProduct() {
    }

    public String getReference() {
        return reference;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
