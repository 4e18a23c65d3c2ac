/*
 * Formats an amount string for display by passing it to FormatterClass.formatAmount with an
 * optional currency. If formatting throws, it returns the raw text instead.
 */
package com.obledor.com.bt.btprivate.generic.details.formatters;

import com.obledor.com.bt.utils.FormatterClass;

public class ContactDetailValueAmountFormatter implements ContactDetailValueFormatter {

    private final String amount;
    private final String currency;

    protected ContactDetailValueAmountFormatter(String amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * The factory uses this constructor, so the currency is null when formatAmount is called.
     */
    public ContactDetailValueAmountFormatter(String amount) {
        this(amount, null);
    }


    @Override
    public String format() {
        try {
            return FormatterClass.formatAmount(amount, currency);
        } catch (Exception ignored) {
            return amount;
        }
    }
}
