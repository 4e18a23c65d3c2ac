/*
 * Turns each callback of the loan confirmation view into a command object that reaches every
 * attached view now, or waits for one to attach. The view covers two outcomes, the confirmation
 * result and the email-token send result. Every public method follows the same order: build the
 * command, let viewCommands apply its strategy, deliver it to each view in views unless none is
 * attached, then let viewCommands finish the command. All six commands use
 * OneExecutionStateStrategy, so a call is held while no view is attached and is delivered once
 * afterwards.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseV1;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditConfirmView$$State extends MvpViewState<RequestLoanOnlineCreditConfirmView> implements RequestLoanOnlineCreditConfirmView {

    @Override
    public void onConfirmSuccess(LoanRequestHolder holder) {
        // The holder is kept in the command so that the same object can be handed to a view that
        // attaches later.
        OnConfirmSuccessCommand command = new OnConfirmSuccessCommand(holder);
        viewCommands.beforeApply(command);

        // With no attached view the method stops here, leaving the command in the queue instead of
        // delivering it.
        if (hasNotView()) return;

        // Each attached view gets the call, in the order in which views yields them.
        for (RequestLoanOnlineCreditConfirmView view : views) {
            view.onConfirmSuccess(holder);
        }

        // The command is finished only after the loop, so it is dropped from the queue once live
        // delivery has happened and is not replayed.
        viewCommands.afterApply(command);
    }

    @Override
    public void onConfirmFail(String err) {
        // The message is stored and forwarded unchanged, null included, since nothing here checks
        // it.
        OnConfirmFailCommand command = new OnConfirmFailCommand(err);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmView view : views) {
            view.onConfirmFail(err);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendEmailTokenSuccess(GenericTransactionResponseV1.GenericTransactionResult genericTransactionResult) {
        // Wraps the email-token send outcome the same way as the confirm outcome, so each of the
        // two flows is queued as its own command.
        OnSendEmailTokenSuccessCommand command = new OnSendEmailTokenSuccessCommand(genericTransactionResult);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmView view : views) {
            view.onSendEmailTokenSuccess(genericTransactionResult);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onSendEmailTokenFail(String err) {
        OnSendEmailTokenFailCommand command = new OnSendEmailTokenFailCommand(err);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmView view : views) {
            view.onSendEmailTokenFail(err);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Loading calls go through the same queue, so a show and a later hide made while no view
        // is attached are both replayed, in the order they were queued.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditConfirmView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replay form of onConfirmSuccess: apply makes the same call the live path made, on the view
     * being restored.
     */
    public class OnConfirmSuccessCommand extends ViewCommand<RequestLoanOnlineCreditConfirmView> {
        public final LoanRequestHolder holder;

        OnConfirmSuccessCommand(LoanRequestHolder holder) {
            super("onConfirmSuccess", OneExecutionStateStrategy.class);
            this.holder = holder;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmView mvpView) {
            mvpView.onConfirmSuccess(holder);
        }
    }

    public class OnConfirmFailCommand extends ViewCommand<RequestLoanOnlineCreditConfirmView> {
        public final String err;

        OnConfirmFailCommand(String err) {
            super("onConfirmFail", OneExecutionStateStrategy.class);
            this.err = err;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmView mvpView) {
            mvpView.onConfirmFail(err);
        }
    }

    public class OnSendEmailTokenSuccessCommand extends ViewCommand<RequestLoanOnlineCreditConfirmView> {
        /**
         * Named result although the method parameter is genericTransactionResult; it holds the
         * same object.
         */
        public final GenericTransactionResponseV1.GenericTransactionResult result;

        OnSendEmailTokenSuccessCommand(GenericTransactionResponseV1.GenericTransactionResult result) {
            super("onSendEmailTokenSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmView mvpView) {
            mvpView.onSendEmailTokenSuccess(result);
        }
    }

    public class OnSendEmailTokenFailCommand extends ViewCommand<RequestLoanOnlineCreditConfirmView> {
        /**
         * Named message while the calling method's parameter is err; it holds the same string,
         * passed through as is.
         */
        public final String message;

        OnSendEmailTokenFailCommand(String message) {
            super("onSendEmailTokenFail", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmView mvpView) {
            mvpView.onSendEmailTokenFail(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditConfirmView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Has no payload, so every replay of it is identical and only repeats hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditConfirmView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditConfirmView mvpView) {
            mvpView.hideLoading();
        }
    }
}
