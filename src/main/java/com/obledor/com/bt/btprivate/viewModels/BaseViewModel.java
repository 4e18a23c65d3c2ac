/*
 * View model base that takes its event bus provider from the application instance at construction.
 * It remembers the last component tag given to retrieveData, which getComponentTag returns, and
 * that value is 0 before any call.
 */
package com.obledor.com.bt.btprivate.viewModels;

import androidx.lifecycle.ViewModel;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.btprivate.EventBusProvider;

public abstract class BaseViewModel extends ViewModel implements BaseViewModelInterface {
    protected EventBusProvider eventBusProvider;
    private int componentTag;

    public BaseViewModel() {
        eventBusProvider = MobileApplicationClass.getInstance();
    }

    @Override
    public void retrieveData(int componentTag) {
        this.componentTag = componentTag;
    }

    public int getComponentTag() {
        return componentTag;
    }
}
