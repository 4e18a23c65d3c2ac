package com.obledor.com.bt.btprivate.products.otherbank;

import android.view.View;

import java.util.List;

/**
 * One collapsible section of the products list: a product type, its title and its products. Null
 * products mean the section is still loading. errorMessage and clickListener are set by the
 * adapter when loading failed; the listener retries.
 */
public class ProductsSection {
    private int prodType;
    private String description;
    private List<Object> products;
    String errorMessage;
    View.OnClickListener clickListener;

    public ProductsSection(int prodType, String description, List<Object> products) {
        this.prodType = prodType;
        this.description = description;
        this.products = products;
    }

    public int getProdType() {
        return prodType;
    }

    public String getDescription() {
        return description;
    }

    public List<Object> getProducts() {
        return products;
    }

    public void setProducts(List<Object> products) {
        this.products = products;
    }
}
