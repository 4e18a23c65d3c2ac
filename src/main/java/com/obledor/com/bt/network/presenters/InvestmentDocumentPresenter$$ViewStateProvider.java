/*
 * Moxy view-state provider for InvestmentDocumentPresenter: each getViewState call returns a new
 * InvestmentDocumentView$$State instance for the presenter to send its view commands through.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.InvestmentDocumentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InvestmentDocumentPresenter$$ViewStateProvider extends ViewStateProvider {
    public InvestmentDocumentPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InvestmentDocumentView$$State();
    }
}
