package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

/**
 * Adds the list's continue click to the IBAN/currency notifications. AccountInfoAggregationPanel
 * casts its callbacks to this type.
 */
public interface AccountInfoAggregationPanelNotifications extends IbanCurrencyPanelNotifications {
    
    /**
     * Called when the continue button of the account list is clicked.
     */
    void onListContinueButtonClicked();
    
}
