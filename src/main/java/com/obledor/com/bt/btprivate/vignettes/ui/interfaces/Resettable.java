/*
 * Contract for components that can clear their state back to defaults.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

public interface Resettable {

    void reset();
}
