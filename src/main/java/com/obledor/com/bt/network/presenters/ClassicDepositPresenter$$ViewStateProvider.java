/*
 * Supplies the view state object for ClassicDepositPresenter by returning a new
 * ClassicDepositView$$State.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ClassicDepositView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ClassicDepositPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A fresh state object is created each time this is asked for.
        return new ClassicDepositView$$State();
    }
}
