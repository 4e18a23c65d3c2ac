/*
 * Callback for a change of period, given a boolean isTablet flag.
 */
package com.obledor.com.bt.btprivate.vignettes.model;

public interface PeriodInterfaceChangeListner {
    void onPeriodChanged(boolean isTablet);
}
