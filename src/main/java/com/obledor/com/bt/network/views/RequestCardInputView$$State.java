/*
 * Relays each call on RequestCardInputView to every attached view, and holds calls made while no
 * view is attached in Moxy's viewCommands queue. Each interface method wraps its arguments in its
 * own ViewCommand, hands it to beforeApply, returns early if hasNotView, and otherwise calls each
 * view and then afterApply. Under OneExecutionStateStrategy a command stays queued only until it
 * has run, so a result that arrives while no view is attached is replayed once, through apply,
 * when a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.CommissionDebitCardResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestCardInputView$$State extends MvpViewState<com.obledor.com.bt.network.views.RequestCardInputView> implements com.obledor.com.bt.network.views.RequestCardInputView {
    /**
     * The command keeps the same response reference it was given, so a later replay passes that
     * object unchanged.
     */
    @Override
    public void onCommissionDebitCardSuccess(CommissionDebitCardResponse response) {
        OnCommissionDebitCardSuccessCommand onCommissionDebitCardSuccessCommand = new OnCommissionDebitCardSuccessCommand(response);
        // Queueing happens before the view check so the result is not lost when no view is
        // attached; the command stays in the queue until afterApply.
        viewCommands.beforeApply(onCommissionDebitCardSuccessCommand);
        // With no attached view the method stops here and leaves the command queued for the next
        // view that attaches.
        if (hasNotView()) {
            return;
        }
        for (RequestCardInputView view : views) {
            view.onCommissionDebitCardSuccess(response);
        }
        // Reached only after every view has been called; it drops the command from the queue so it
        // is not replayed on the next attach.
        viewCommands.afterApply(onCommissionDebitCardSuccessCommand);
    }

    @Override
    public void onCommissionDebitCardFailed(String error) {
        OnCommissionDebitCardFailedCommand onCommissionDebitCardFailedCommand = new OnCommissionDebitCardFailedCommand(error);
        viewCommands.beforeApply(onCommissionDebitCardFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (RequestCardInputView view : views) {
            view.onCommissionDebitCardFailed(error);
        }
        viewCommands.afterApply(onCommissionDebitCardFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (RequestCardInputView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (RequestCardInputView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Holds the success response for replay; the tag string and strategy class given to super tell
     * the queue how to treat the command.
     */
    public class OnCommissionDebitCardSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardInputView> {
        public final CommissionDebitCardResponse arg0;

        OnCommissionDebitCardSuccessCommand(CommissionDebitCardResponse arg0) {
            super("onCommissionDebitCardSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestCardInputView mvpView) {
            mvpView.onCommissionDebitCardSuccess(arg0);
        }

    }

    public class OnCommissionDebitCardFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardInputView> {
        public final String arg0;

        OnCommissionDebitCardFailedCommand(String arg0) {
            super("onCommissionDebitCardFailed", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        /**
         * Runs when the queued failure is replayed onto a view that attached after the call.
         */
        @Override
        public void apply(RequestCardInputView mvpView) {
            mvpView.onCommissionDebitCardFailed(arg0);
        }

    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardInputView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestCardInputView mvpView) {
            mvpView.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.RequestCardInputView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestCardInputView mvpView) {
            mvpView.hideLoading();
        }

    }
}
