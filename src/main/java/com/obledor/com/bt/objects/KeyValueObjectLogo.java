/*
 * Key-value entry that also carries a logo string and an int color, built either by constructors
 * or through a Builder that extends the parent Builder.
 */
package com.obledor.com.bt.objects;

public class KeyValueObjectLogo extends KeyValueObject {
    private String logo;
    /**
     * Stays 0 when the four-argument constructor is used.
     */
    private int color = 0;

    public KeyValueObjectLogo(String key, String value, String headerText, String logo) {
        super(key, value, headerText);
        this.logo = logo;
    }

    public KeyValueObjectLogo(String key, String value, String headerText, String logo, int color) {
        super(key, value, headerText);
        this.logo = logo;
        this.color = color;
    }

    public KeyValueObjectLogo(Builder builder) {
        super(builder);
        logo = builder.logo;
        this.color = builder.color;
    }


    public String getLogo() {
        return logo;
    }

    public int getColor() {
        return color;
    }


    /**
     * Setters return this for chaining; leaving setColor uncalled gives 0, the same value as the
     * field default in the outer class.
     */
    public static class Builder extends KeyValueObject.Builder {
        private String logo;
        private int color;


        public Builder setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        @Override
        public KeyValueObjectLogo build() {
            return new KeyValueObjectLogo(this);
        }
    }

}
