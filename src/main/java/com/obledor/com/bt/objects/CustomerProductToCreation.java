package com.obledor.com.bt.objects;

import java.io.Serializable;

/**
 * Placeholder item shown in a product list where the customer has no product of a type yet: a
 * text, a button label and an image inviting them to open one. type is the product type code.
 */
public class CustomerProductToCreation implements Serializable {
    private int type;
    private String txt;
    private String nameButton;
    private String resUrl;

    public CustomerProductToCreation(int type, String txt, String nameButton, String resUrl) {
        this.type = type;
        this.txt = txt;
        this.nameButton = nameButton;
        this.resUrl = resUrl;
    }

    public int getType() {
        return type;
    }

    public String getTxt() {
        return txt;
    }

    public String getNameButton() {
        return nameButton;
    }

    public String getResUrl() {
        return resUrl;
    }
}
