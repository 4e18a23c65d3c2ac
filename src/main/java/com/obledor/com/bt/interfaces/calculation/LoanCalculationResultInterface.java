package com.obledor.com.bt.interfaces.calculation;

/**
 * Callback with one no-argument method for the loan result adjust button click.
 */
public interface LoanCalculationResultInterface {
    void onAdjustButtonClick();
}
