package com.obledor.com.bt.objects;

/**
 * A key/value row that also carries the currency code whose logo is shown beside it.
 */
public class KeyValueObjectCurrency extends KeyValueObject {
    private String currency;

    public KeyValueObjectCurrency(String key, String value, String headerText, String currency) {
        super(key, value, headerText);
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }
}
