/*
 * Contract for a period that offers its day count and its price as strings.
 */
package com.obledor.com.bt.btprivate.vignettes.model;

public interface PeriodInterface {
    String getNumberOfDays();

    String getPrice();
}
