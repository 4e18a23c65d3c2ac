/*
 * Pairs an int type with a Predicate over CustomerProduct so the two can be passed around
 * together. Both fields are package-private and can be changed through the setters.
 */
package com.obledor.com.bt.objects;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

public class CustomerProductsPredicate {
    int type;
    Predicate<CustomerProduct> predicate;

    public CustomerProductsPredicate(int type, Predicate<CustomerProduct> predicate) {
        this.type = type;
        this.predicate = predicate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Predicate<CustomerProduct> getPredicate() {
        return predicate;
    }

    public void setPredicate(Predicate<CustomerProduct> predicate) {
        this.predicate = predicate;
    }
}
