/*
 * Describes a product as a key-value entry carrying name, icon, amount, number, currency and a
 * default flag. Instances come from the nine-argument constructor, from the Builder, or from
 * clone, which copies every field through that same constructor. All fields can be changed through
 * setters, and amount is kept as a string, not a number.
 */
package com.obledor.com.bt.objects;

public class KeyValueProduct extends KeyValueObject {
    private String name;
    private int icon;
    private String amount;
    private String number;
    private String currency;
    private boolean isDefault;

    public KeyValueProduct(String key, String value, String headerText, String name, int icon, String amount, String number, String currency, boolean isDefault) {
        super(key, value, headerText);
        this.name = name;
        this.icon = icon;
        this.amount = amount;
        this.number = number;
        this.currency = currency;
        this.isDefault = isDefault;
    }

    /**
     * Fills the parent fields through super(builder) first, then copies the six product fields
     * from the builder; any that were never set arrive as null, 0 or false.
     */
    public KeyValueProduct(Builder builder) {
        super(builder);
        name = builder.name;
        icon = builder.icon;
        amount = builder.amount;
        number = builder.number;
        currency = builder.currency;
        isDefault = builder.isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Always returns a plain KeyValueProduct, even when given a KeyValueProductCard, so card
     * fields such as typeCard are not carried over. A null argument throws NullPointerException at
     * the first getter call.
     */
    public static KeyValueProduct clone(KeyValueProduct toClone) {
        return new KeyValueProduct(
                toClone.getKey(),
                toClone.value,
                toClone.headerText,
                toClone.name,
                toClone.icon,
                toClone.amount,
                toClone.number,
                toClone.currency,
                toClone.isDefault
        );
    }


    /**
     * Each setter returns this typed as KeyValueProduct.Builder, so a subclass builder that calls
     * one of them loses its own setters in the chain; build is still dispatched to the subclass
     * override at run time.
     */
    public static class Builder extends KeyValueObject.Builder {
        private String name;
        private int icon;
        private String amount;
        private String number;
        private String currency;
        private boolean isDefault;


        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setDefault(boolean aDefault) {
            isDefault = aDefault;
            return this;
        }

        @Override
        public KeyValueProduct build() {
            return new KeyValueProduct(this);
        }
    }
}
