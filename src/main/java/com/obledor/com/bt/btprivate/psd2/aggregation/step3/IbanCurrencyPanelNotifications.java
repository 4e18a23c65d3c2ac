package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

/**
 * Notifications for event classes which use
 * {@link IbanCurrencyPanel} to display a panel for
 * iban input field and the currency input field.
 *
 */
public interface IbanCurrencyPanelNotifications {
    
    /**
     * Called if currency was changed.
     */
    void notifyCurrencyChanged();
    
    /**
     * Called if iban was changed.
     */
    void notifyIbanChanged();
    
    /**
     * Called when the list of added items changes.
     */
    void notifyDataSetListChanged();
    
}
