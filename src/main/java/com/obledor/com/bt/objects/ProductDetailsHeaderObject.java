/*
 * Key-value entry whose header text lives in its own field, which the overridden getter and setter
 * use instead of the parent's header.
 */
package com.obledor.com.bt.objects;

public class ProductDetailsHeaderObject extends KeyValueObject {
    private String headerText;
    public ProductDetailsHeaderObject(String key, String value, String headerText) {
        super(key, value);
        this.headerText = headerText;
    }

    @Override
    public String getHeaderText() {
        return headerText;
    }

    @Override
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

}
