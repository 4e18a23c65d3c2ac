/*
 * Stands between a presenter and any attached loan repayment screens. Each view call is wrapped in
 * a command object and offered to the command queue, then forwarded directly to every attached
 * view, then reported as applied. Every command uses OneExecutionStateStrategy. That strategy
 * queues a command in beforeApply and drops it in afterApply. With no view attached, afterApply is
 * skipped, so the command stays queued and is replayed through its apply method once a view
 * attaches. The nested command classes carry each call's arguments for that replay.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoanRepaymentView$$State extends MvpViewState<LoanRepaymentView> implements LoanRepaymentView {
    @Override
    public void onLoanRepaymentSuccess(GenericTransactionResponse response) {
        OnLoanRepaymentSuccessCommand command = new OnLoanRepaymentSuccessCommand(response);
        // beforeApply runs before the hasNotView check so the command is queued even when no
        // screen is attached; a result arriving while detached would otherwise be lost.
        this.viewCommands.beforeApply(command);
        // With no attached view the method ends here and the command stays in the queue; with one
        // or more views each receives the call directly, in the set's iteration order.
        if (!this.hasNotView()) {
            Iterator<LoanRepaymentView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanRepaymentView view = iterator.next();
                view.onLoanRepaymentSuccess(response);
            }

            // Marks the command as delivered, so the one-execution strategy removes it and a view
            // attaching later does not receive the same success a second time.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onLoanRepaymentFailed(String message, ErrorObj error) {
        OnLoanRepaymentFailedCommand command = new OnLoanRepaymentFailedCommand(message, error);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LoanRepaymentView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanRepaymentView view = iterator.next();
                view.onLoanRepaymentFailed(message, error);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<LoanRepaymentView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanRepaymentView view = iterator.next();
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
            Iterator<LoanRepaymentView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanRepaymentView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<LoanRepaymentView> {
        HideLoadingCommand() {
            // The first argument is the tag naming the view method; the second tells the queue
            // which strategy decides when this command is kept or removed.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanRepaymentView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoanRepaymentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanRepaymentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnLoanRepaymentFailedCommand extends ViewCommand<LoanRepaymentView> {

        /**
         * arg0 and arg1 keep the message and error in the interface's parameter order, so a replay
         * passes exactly what the original call received, nulls included.
         */
        public final String arg0;
        public final ErrorObj arg1;


        OnLoanRepaymentFailedCommand(String message, ErrorObj error) {
            super("onLoanRepaymentFailed", OneExecutionStateStrategy.class);

            this.arg0 = message;
            this.arg1 = error;


        }

        /**
         * Runs only on replay to a view that attached after the call, standing in for the direct
         * loop in onLoanRepaymentFailed.
         */
        @Override
        public void apply(LoanRepaymentView mvpView) {
            mvpView.onLoanRepaymentFailed(arg0, arg1);
        }
    }

    public class OnLoanRepaymentSuccessCommand extends ViewCommand<LoanRepaymentView> {

        /**
         * The response reference itself is held, not a copy, so a replayed view sees the same
         * object with any changes made to it since the call.
         */
        public final GenericTransactionResponse arg0;

        OnLoanRepaymentSuccessCommand(GenericTransactionResponse response) {
            super("onLoanRepaymentSuccess", OneExecutionStateStrategy.class);

            this.arg0 = response;

        }

        @Override
        public void apply(LoanRepaymentView mvpView) {
            mvpView.onLoanRepaymentSuccess(arg0);
        }
    }
}
