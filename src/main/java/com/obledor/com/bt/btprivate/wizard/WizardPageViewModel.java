/*
 * Base view model for wizard pages, holding the host binding that setBind supplies before use.
 */
package com.obledor.com.bt.btprivate.wizard;

import com.obledor.com.bt.mvvm.BaseViewModel;

public class WizardPageViewModel<BIND extends WizardView> extends BaseViewModel {

    protected BIND bind;

    public void setBind(BIND bind) {
        this.bind = bind;
    }

}
