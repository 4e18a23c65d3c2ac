/*
 * Carries the filter for a products request: lists of product type codes and status codes, a
 * visibility flag and a transaction id, on top of the tag and properties held by BaseInput. The
 * two constructors differ only in whether common properties are passed to BaseInput. Afterwards
 * the fields are read and replaced through plain getters and setters.
 */
package com.obledor.android.core.model.input.products;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductsInput extends BaseInput {

    /**
     * Both lists are stored as given, not copied, so later changes the caller makes to them show
     * through the getters.
     */
    private ArrayList<Integer> productsTypes;
    private ArrayList<Integer> productStatus;
    /**
     * This is a boxed Boolean, so null means not set. A caller that unboxes the result of
     * getProductVisible must check for null first.
     */
    private Boolean isProductVisible;
    private Integer transactionId;

    public ProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ArrayList<Integer> productsTypes, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId) {
        // BaseInput gets only the tag and extended properties here; common properties are passed
        // only by the second constructor.
        super(componentTag, extendedProperties);
        this.productsTypes = productsTypes;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
    }

    public ProductsInput(Integer componentTag,
                         List<ExtendedPropertie> extendedProperties,
                         HashMap<String, String> commonProperties,
                         ArrayList<Integer> productsTypes,
                         ArrayList<Integer> productStatus,
                         Boolean isProductVisible,
                         Integer transactionId) {
        super(componentTag, extendedProperties, commonProperties);
        this.productsTypes = productsTypes;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public Boolean getProductVisible() {
        return isProductVisible;
    }

    public ArrayList<Integer> getProductsTypes() {
        return productsTypes;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductVisible(Boolean productVisible) {
        // The getter and setter drop the "is" prefix of the field name, so a serializer working
        // from accessor names may see "productVisible" rather than the field name.
        isProductVisible = productVisible;
    }

    public void setProductsTypes(ArrayList<Integer> productsTypes) {
        this.productsTypes = productsTypes;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Prints only this class's four fields; the tag and properties from BaseInput are left
        // out.
        return "ProductsInput{" +
                "productsTypes=" + productsTypes +
                ", productStatus=" + productStatus +
                ", isProductVisible=" + isProductVisible +
                ", transactionId=" + transactionId +
                "}";
    }
}
