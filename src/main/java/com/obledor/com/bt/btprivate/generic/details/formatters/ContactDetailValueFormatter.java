/*
 * This is a one-method contract, so a lambda can serve as a formatter, as in the factory's default
 * case.
 */
package com.obledor.com.bt.btprivate.generic.details.formatters;

public interface ContactDetailValueFormatter {

    String format();
}
