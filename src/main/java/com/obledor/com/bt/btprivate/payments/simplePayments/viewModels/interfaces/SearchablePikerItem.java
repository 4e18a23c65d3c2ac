package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces;

/**
 * An entry for a searchable picker: the text shown and a tag identifying the choice.
 */
public abstract class SearchablePikerItem {
    protected final String value;
    protected final int tag;

    public SearchablePikerItem(String value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
