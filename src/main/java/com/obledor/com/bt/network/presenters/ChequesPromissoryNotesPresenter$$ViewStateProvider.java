/*
 * Supplies the view state object for ChequesPromissoryNotesPresenter, so that its commands reach a
 * ChequesPromissoryNotesView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ChequesPromissoryNotesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChequesPromissoryNotesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state instance is returned on every call.
        return new ChequesPromissoryNotesView$$State();
    }
}
