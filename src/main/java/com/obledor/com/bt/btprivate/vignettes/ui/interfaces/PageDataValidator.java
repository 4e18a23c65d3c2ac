/*
 * Lets a page report whether its entered data is currently valid.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

public interface PageDataValidator {

    boolean isDataValid();

}
