/*
 * Supplies the view state for the delete scheduled payment presenter: each getViewState call
 * returns a new DeleteScheduledPaymentBt24View$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.DeleteScheduledPaymentBt24View$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DeleteScheduledPaymentBt24Presenter$$ViewStateProvider extends ViewStateProvider {
    public DeleteScheduledPaymentBt24Presenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new DeleteScheduledPaymentBt24View$$State();
    }
}
