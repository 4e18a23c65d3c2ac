/*
 * Pairs an int type with a Predicate over ProductsSection, so callers can keep a test together
 * with its type; both parts can be replaced through setters, and the predicate may be null.
 */
package com.obledor.com.bt.objects;

import com.obledor.com.bt.btprivate.products.otherbank.ProductsSection;

public class ProductSectionPredicate {
    int type;
    Predicate<ProductsSection> predicate;

    public ProductSectionPredicate(int type, Predicate<ProductsSection> predicate) {
        this.type = type;
        this.predicate = predicate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Predicate<ProductsSection> getPredicate() {
        return predicate;
    }

    public void setPredicate(Predicate<ProductsSection> predicate) {
        this.predicate = predicate;
    }
}
