/*
 * Card variant of KeyValueProduct adding card type, product type, a start point and a blocked
 * flag, all read-only once built. It can be made from the thirteen-argument constructor, whose
 * order puts isDefault after the three new strings and before isBlocked, or from its Builder,
 * which extends the product builder.
 */
package com.obledor.com.bt.objects;

public class KeyValueProductCard extends KeyValueProduct {
    private String typeCard;
    private String typeProduct;
    private String startPoint;
    private boolean isBlocked;

    public KeyValueProductCard(String key, String value, String headerText, String name, int icon, String amount, String number, String currency, String typeCard, String typeProduct, String startPoint, boolean isDefault, boolean isBlocked) {
        super(key, value, headerText, name, icon, amount, number, currency, isDefault);
        this.typeCard = typeCard;
        this.typeProduct = typeProduct;
        this.startPoint = startPoint;
        this.isBlocked = isBlocked;
    }

    /**
     * Product and base fields come from super(builder); the four card fields are then copied, and
     * any left unset default to null or false.
     */
    public KeyValueProductCard(Builder builder) {
        super(builder);
        typeCard = builder.typeCard;
        typeProduct = builder.typeProduct;
        startPoint = builder.startPoint;
        isBlocked = builder.isBlocked;
    }

    public String getTypeCard() {
        return typeCard;
    }

    public String getTypeProduct() {
        return typeProduct;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public boolean isBlocked() {
        return isBlocked;
    }


    /**
     * Call these setters before any inherited one, because the inherited setters return
     * KeyValueProduct.Builder; for example new Builder().setTypeCard(t).setName(n).build() still
     * yields a KeyValueProductCard at run time, but its static type is KeyValueProduct.
     */
    public static class Builder extends KeyValueProduct.Builder {
        private String typeCard;
        private String typeProduct;
        private String startPoint;
        private boolean isBlocked;


        public Builder setTypeCard(String typeCard) {
            this.typeCard = typeCard;
            return this;
        }

        public Builder setTypeProduct(String typeProduct) {
            this.typeProduct = typeProduct;
            return this;
        }

        public Builder setStartPoint(String startPoint) {
            this.startPoint = startPoint;
            return this;
        }

        public Builder setBlocked(boolean blocked) {
            isBlocked = blocked;
            return this;
        }

        @Override
        public KeyValueProductCard build() {
            return new KeyValueProductCard(this);
        }
    }

}
