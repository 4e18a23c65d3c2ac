/*
 * Relays loan category results and loading state from a presenter to attached loan simulator
 * screens. Each call becomes a command that is queued, delivered to every attached view and then
 * dequeued. Because afterApply only runs when a view is present, a call made with no view attached
 * waits in the queue. It is then replayed once through the matching nested command's apply method.
 * All four commands use OneExecutionStateStrategy, so none is delivered twice.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoanSimulatorView$$State extends MvpViewState<LoanSimulatorView> implements LoanSimulatorView {
    @Override
    public void onGetLoanCategoriesSuccess(EligibleCreditResponse eligibleCreditResponse) {
        OnGetLoanCategoriesSuccessCommand command = new OnGetLoanCategoriesSuccessCommand(eligibleCreditResponse);
        // Queuing happens first and unconditionally; whether the command later leaves the queue
        // depends only on whether a view was there to receive it.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no screen is attached; then the loop and afterApply are both
        // skipped and the command waits for replay.
        if (!this.hasNotView()) {
            Iterator<LoanSimulatorView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanSimulatorView view = iterator.next();
                view.onGetLoanCategoriesSuccess(eligibleCreditResponse);
            }

            // Removes the command from the queue now that every attached view has handled it
            // directly.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetLoanCategoriesFailed(String message) {
        OnGetLoanCategoriesFailedCommand command = new OnGetLoanCategoriesFailedCommand(message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LoanSimulatorView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanSimulatorView view = iterator.next();
                view.onGetLoanCategoriesFailed(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LoanSimulatorView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanSimulatorView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LoanSimulatorView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanSimulatorView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<LoanSimulatorView> {
        HideLoadingCommand() {
            // The tag string must match the view method name, since it is how the queue identifies
            // this command alongside the strategy class.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanSimulatorView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoanSimulatorView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanSimulatorView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnGetLoanCategoriesFailedCommand extends ViewCommand<LoanSimulatorView> {

        /**
         * Only a message is carried for this failure; unlike the repayment view, no error object
         * travels with it.
         */
        public final String arg0;


        OnGetLoanCategoriesFailedCommand(String message) {
            super("onGetLoanCategoriesFailed", OneExecutionStateStrategy.class);

            this.arg0 = message;

        }

        /**
         * Called when the queued command is restored to a view that attached after
         * onGetLoanCategoriesFailed ran.
         */
        @Override
        public void apply(LoanSimulatorView mvpView) {
            mvpView.onGetLoanCategoriesFailed(arg0);
        }
    }

    public class OnGetLoanCategoriesSuccessCommand extends ViewCommand<LoanSimulatorView> {

        /**
         * Holds the response exactly as given; a null response is stored and replayed as null.
         */
        public final EligibleCreditResponse arg0;

        OnGetLoanCategoriesSuccessCommand(EligibleCreditResponse response) {
            super("onGetLoanCategoriesSuccess", OneExecutionStateStrategy.class);

            this.arg0 = response;


        }

        @Override
        public void apply(LoanSimulatorView mvpView) {
            mvpView.onGetLoanCategoriesSuccess(arg0);
        }
    }
}
