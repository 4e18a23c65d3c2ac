/*
 * Bundles what a page receives: an optional favourite, a selected product and its number, and a
 * free-form map of other data keyed by string. hasOtherData and containsInOtherData let callers
 * probe the map without first checking it for null.
 */
package com.obledor.com.bt.objects;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.HashMap;

public class PageData {
    private Favourite favourite;
    /**
     * The empty default survives only in the map-only constructor; the four-argument one
     * overwrites it, even with null.
     */
    private String selectedProductNumber = "";
    private CustomerProduct selectedProduct;
    private HashMap<String, Object> otherData;

    public PageData(Favourite favourite, String selectedProductNumber, CustomerProduct selectedProduct, HashMap<String, Object> otherData) {
        this.favourite = favourite;
        this.selectedProductNumber = selectedProductNumber;
        this.selectedProduct = selectedProduct;
        this.otherData = otherData;
    }

    /**
     * Favourite and product are null here, and selectedProductNumber keeps its "" default.
     */
    public PageData(HashMap<String, Object> otherData) {
        this.favourite = null;
        this.selectedProduct = null;
        this.otherData = otherData;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    public String getSelectedProductNumber() {
        return selectedProductNumber;
    }

    public void setSelectedProductNumber(String selectedProductNumber) {
        this.selectedProductNumber = selectedProductNumber;
    }

    public CustomerProduct getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(CustomerProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public HashMap<String, Object> getOtherData() {
        return otherData;
    }

    public void setOtherData(HashMap<String, Object> otherData) {
        this.otherData = otherData;
    }

    public boolean hasOtherData() {
        // False for both a null map and an empty one.
        return (otherData != null && otherData.size() > 0);
    }

    public boolean containsInOtherData(String key) {
        // hasOtherData runs first, so a null map gives false instead of a NullPointerException; a
        // key mapped to null still counts as present, because containsKey is used rather than get.
        if (hasOtherData() && otherData.containsKey(key)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "PageData{" +
                "favourite=" + favourite +
                ", selectedProductNumber='" + selectedProductNumber + '\'' +
                ", selectedProduct=" + selectedProduct +
                ", otherData=" + otherData +
                '}';
    }
}
