package com.obledor.com.bt.objects;

import java.io.Serializable;

/**
 * A cheque or promissory-note instrument filter: the code sent to the server and its display name.
 */
public class Instrument implements Serializable {
    private String id;
    private String name;

    public Instrument(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
