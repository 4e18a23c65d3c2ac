package com.obledor.com.bt.objects;

import java.io.Serializable;

/**
 * A document type the customer can request (cheques, bills, promissory notes, cash withdrawal),
 * with the quantity asked for.
 */
public class Document implements Serializable {
    private String name;
    private String id;
    private int quantity;

    public Document(String name, String id, int quantity) {
        this.name = name;
        this.id = id;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
