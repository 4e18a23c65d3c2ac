/*
 * Relays the presenter's investment type lookup results to every attached
 * ChooserInvestmentTypeInputView screen and keeps them in Moxy's command queue while no screen is
 * attached. Each method wraps its arguments in a ViewCommand, calls beforeApply, calls the same
 * method on each view in views, and then calls afterApply. Since all four commands use
 * OneExecutionStateStrategy, a call that was missed is replayed once on the next attach and then
 * dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Acts as the view for the presenter; the real screens are held in the views set inherited from
 * MvpViewState.
 */
public class ChooserInvestmentTypeInputView$$State extends MvpViewState<ChooserInvestmentTypeInputView> implements ChooserInvestmentTypeInputView {

    @Override
    public void onGetInvestmentTypesSuccess(InvestmentFundsTypesResponse.Result transfersPP) {
        ChooserInvestmentTypeInputView$$State.OnGetInvestmentTypesSuccessCommand onGetInvestmentTypesSuccessCommand
                = new ChooserInvestmentTypeInputView$$State.OnGetInvestmentTypesSuccessCommand(transfersPP);
        // Queues the result before checking for views, so a lookup that finishes while the screen
        // is detached is still shown when it reattaches.
        this.viewCommands.beforeApply(onGetInvestmentTypesSuccessCommand);
        // No attached view: the command remains queued, since the early return skips afterApply.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // Calls every attached view with the same Result object the presenter passed in.
        while(iterator.hasNext()) {
            ChooserInvestmentTypeInputView v = (ChooserInvestmentTypeInputView)iterator.next();
            v.onGetInvestmentTypesSuccess(transfersPP);
        }

        // Dequeues the command only after all attached views have been called, so it is not
        // delivered again on a later attach.
        this.viewCommands.afterApply(onGetInvestmentTypesSuccessCommand);
    }

    @Override
    public void onGetInvestmentTypesFailed(String errorMessage) {
        ChooserInvestmentTypeInputView$$State.OnGetInvestmentTypesFailedCommand onGetInvestmentTypesFailedCommand
                = new ChooserInvestmentTypeInputView$$State.OnGetInvestmentTypesFailedCommand(errorMessage);
        // A failure follows the same path: queued first, then delivered and dequeued if a view is
        // present.
        this.viewCommands.beforeApply(onGetInvestmentTypesFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChooserInvestmentTypeInputView v = (ChooserInvestmentTypeInputView)iterator.next();
            v.onGetInvestmentTypesFailed(errorMessage);
        }

        this.viewCommands.afterApply(onGetInvestmentTypesFailedCommand);
    }

    @Override
    public void showLoading() {
        ChooserInvestmentTypeInputView$$State.ShowLoadingCommand showLoadingCommand = new ChooserInvestmentTypeInputView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChooserInvestmentTypeInputView v = (ChooserInvestmentTypeInputView)iterator.next();
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        ChooserInvestmentTypeInputView$$State.HideLoadingCommand hideLoadingCommand = new ChooserInvestmentTypeInputView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChooserInvestmentTypeInputView v = (ChooserInvestmentTypeInputView)iterator.next();
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * arg0 keeps the InvestmentFundsTypesResponse.Result so apply can repeat the success call on a
     * late view.
     */
    public class OnGetInvestmentTypesSuccessCommand extends ViewCommand<ChooserInvestmentTypeInputView> {
        public final InvestmentFundsTypesResponse.Result arg0;

        OnGetInvestmentTypesSuccessCommand(InvestmentFundsTypesResponse.Result result) {
            // The tag is the view method name; the strategy limits the command to a single
            // delivery.
            super("onGetInvestmentTypesSuccess", OneExecutionStateStrategy.class);
            this.arg0 = result;
        }

        public void apply(ChooserInvestmentTypeInputView mvpView) {
            mvpView.onGetInvestmentTypesSuccess(this.arg0);
        }
    }

    /**
     * Keeps the failure message in arg0 until a view can receive it.
     */
    public class OnGetInvestmentTypesFailedCommand extends ViewCommand<ChooserInvestmentTypeInputView> {
        public final String arg0;

        OnGetInvestmentTypesFailedCommand(String message) {
            super("onGetInvestmentTypesFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        public void apply(ChooserInvestmentTypeInputView mvpView) {
            mvpView.onGetInvestmentTypesFailed(this.arg0);
        }
    }

    /**
     * The loading commands carry no arguments; if both loading calls arrive while detached, a
     * later view receives them in call order.
     */
    public class ShowLoadingCommand extends ViewCommand<ChooserInvestmentTypeInputView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChooserInvestmentTypeInputView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChooserInvestmentTypeInputView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChooserInvestmentTypeInputView mvpView) {
            mvpView.hideLoading();
        }
    }
}
