/*
 * Asks for a customer's products, optionally narrowed to a list of integer product type codes,
 * with extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.customerProducts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestCustomerProducts extends RequestObject implements Serializable {

    private static final long serialVersionUID = 5820309348042026722L;

    /**
     * Sends no product type filter, so the server answers with the products of every type.
     */
    public static final ArrayList<Integer> ALL_TYPES_OF_PRODUCTS = null;

    /**
     * Declared as ArrayList, so a caller holding another List implementation must copy it into an
     * ArrayList first.
     */
    @SerializedName("ProductsTypes")
    private ArrayList<Integer> productsTypes;

    /**
     * Passing ALL_TYPES_OF_PRODUCTS stores null, so getProductsTypes() can return null and callers
     * must check before iterating; a non-null list is kept by reference, so later additions by the
     * caller also change this request.
     */
    public RequestCustomerProducts(List<ExtendedPropertie> extendedProperties, ArrayList<Integer> productsTypes) {
        super(extendedProperties);
        this.productsTypes = productsTypes;
    }

    public ArrayList<Integer> getProductsTypes() {
        return productsTypes;
    }

    public void setProductsTypes(ArrayList<Integer> productsTypes) {
        this.productsTypes = productsTypes;
    }

    @Override
    public String toString() {
        return "RequestCustomerProducts{" +
                "productsTypes=" + productsTypes +
                '}';
    }
}
