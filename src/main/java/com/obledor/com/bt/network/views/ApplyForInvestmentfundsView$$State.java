/*
 * Relays the outcome of an investment-fund application to whatever views are attached, using
 * Moxy's view-state pattern. Each view method wraps its arguments in a command, hands it to the
 * shared viewCommands queue, calls the same method on every attached view, then reports the
 * command as applied. Under OneExecutionStateStrategy a command stays queued only until it reaches
 * a view. A result reported while no view is attached is therefore replayed through the command's
 * apply method when a view attaches, and then dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ApplyForInvestmentfundsView$$State extends MvpViewState<ApplyForInvestmentfundsView> implements ApplyForInvestmentfundsView {



    /**
     * beforeApply has to run before the hasNotView check. If the order were reversed, a success
     * reported while the screen is detached would be lost instead of replayed.
     */
    @Override
    public void onApplyForInvFundsSuccess(GenericTransactionResponse response) {
        OnApplyForInvFundsSuccessCommand command = new OnApplyForInvFundsSuccessCommand(response);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        // The loop reaches each attached view. With two views attached the callback runs twice,
        // and afterApply then removes the single queued command.
        Iterator iterator = ApplyForInvestmentfundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            ApplyForInvestmentfundsView view = (ApplyForInvestmentfundsView)iterator.next();
            view.onApplyForInvFundsSuccess(response);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Follows the same sequence as the success path but carries only the error text, which is
     * passed on unchanged.
     */
    @Override
    public void onApplyForInvFundsFailed(String errorMessage) {
        OnApplyForInvFundsFailedCommand command = new OnApplyForInvFundsFailedCommand(errorMessage);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = ApplyForInvestmentfundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            ApplyForInvestmentfundsView view = (ApplyForInvestmentfundsView)iterator.next();
            view.onApplyForInvFundsFailed(errorMessage);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = ApplyForInvestmentfundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            ApplyForInvestmentfundsView view = (ApplyForInvestmentfundsView)iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = ApplyForInvestmentfundsView$$State.this.views.iterator();
        while(iterator.hasNext()) {
            ApplyForInvestmentfundsView view = (ApplyForInvestmentfundsView)iterator.next();
            view.hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The response is kept in a public final field so the queue can replay the original argument,
     * and the tag passed to super names the view method. The direct path above calls the view
     * itself, so apply is reached only when the queue replays the command to a view that attached
     * later.
     */
    public class OnApplyForInvFundsSuccessCommand extends ViewCommand<ApplyForInvestmentfundsView> {
        public final GenericTransactionResponse response;

        OnApplyForInvFundsSuccessCommand(GenericTransactionResponse response) {
            super("onApplyForInvFundsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ApplyForInvestmentfundsView view) {
            view.onApplyForInvFundsSuccess(this.response);
        }
    }

    public class OnApplyForInvFundsFailedCommand extends ViewCommand<ApplyForInvestmentfundsView> {
        public final String errorMessage;

        OnApplyForInvFundsFailedCommand(String errorMessage) {
            super("onApplyForInvFundsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ApplyForInvestmentfundsView view) {
            view.onApplyForInvFundsFailed(this.errorMessage);
        }
    }


    /**
     * Carries no arguments. If showLoading and then hideLoading fire while detached, both stay
     * queued and a new view receives them in that order, ending hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<ApplyForInvestmentfundsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ApplyForInvestmentfundsView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ApplyForInvestmentfundsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ApplyForInvestmentfundsView view) {
            view.hideLoading();
        }
    }
}
