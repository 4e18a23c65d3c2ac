/*
 * Callback with one no-argument method for the loan calculate button click.
 */
package com.obledor.com.bt.interfaces.calculation;

public interface LoanCalculationDetailsInterface {
    void onCalculateButtonClick();
}
