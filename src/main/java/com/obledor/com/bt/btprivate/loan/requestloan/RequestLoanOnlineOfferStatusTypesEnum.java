/*
 * Offer status values, each tied to a fixed integer id from 0 to 3 in declaration order.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

public enum RequestLoanOnlineOfferStatusTypesEnum {
    NOT_PROCESSED(0),
    NO_OFFER(1),
    ACCEPTED(2),
    COUNTER_OFFER(3);

    private final int id;

    RequestLoanOnlineOfferStatusTypesEnum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
