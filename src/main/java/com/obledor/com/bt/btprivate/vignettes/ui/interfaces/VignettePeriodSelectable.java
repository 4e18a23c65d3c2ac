/*
 * Receives the chosen vignette period and, separately, the chassis number entered for it.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

import com.obledor.com.bt.btprivate.vignettes.model.PeriodSelectorModel;

public interface VignettePeriodSelectable {
    void onPeriodSelected(PeriodSelectorModel item);

    void setChassisNumber(String chassisNumber);
}
