/*
 * Forwards each call on the declarations-step view to all attached views while keeping a command
 * copy in viewCommands. Each method runs beforeApply, returns early when hasNotView is true, runs
 * the delivery loop, then calls afterApply. With OneExecutionStateStrategy a command stays in the
 * queue only until it has run once. That run is either the live delivery or a replay to a view
 * that attaches later.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditDeclarationsView$$State extends MvpViewState<RequestLoanOnlineCreditDeclarationsView> implements RequestLoanOnlineCreditDeclarationsView {

    @Override
    public void onDeclarationsSuccess(LoanRequestHolder loanRequestHolder) {
        // The command captures the holder before any delivery, so the payload is fixed even if
        // nothing is attached yet.
        OnDeclarationsSuccessCommand command = new OnDeclarationsSuccessCommand(loanRequestHolder);
        viewCommands.beforeApply(command);

        // Returning before afterApply matters: afterApply is what removes a one-execution command,
        // so skipping it keeps the command for the next view.
        if (hasNotView()) return;

        for (RequestLoanOnlineCreditDeclarationsView view : views) {
            view.onDeclarationsSuccess(loanRequestHolder);
        }

        // Reached only after every attached view has been called, so a command is never finished
        // while undelivered.
        viewCommands.afterApply(command);
    }

    @Override
    public void onDeclarationsFail(String errorMessage) {
        // The failure message is stored unchanged, so a late-attaching view receives the same
        // string the live call carried.
        OnDeclarationsFailCommand command = new OnDeclarationsFailCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditDeclarationsView view : views) {
            view.onDeclarationsFail(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditDeclarationsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequestLoanOnlineCreditDeclarationsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The payload is a public final field, readable without running the command; apply repeats
     * onDeclarationsSuccess with it.
     */
    public class OnDeclarationsSuccessCommand extends ViewCommand<RequestLoanOnlineCreditDeclarationsView> {
        public final LoanRequestHolder loanRequestHolder;

        OnDeclarationsSuccessCommand(LoanRequestHolder loanRequestHolder) {
            // The tag matches the method name; the strategy class is what makes this a
            // deliver-once command.
            super("onDeclarationsSuccess", OneExecutionStateStrategy.class);
            this.loanRequestHolder = loanRequestHolder;
        }

        @Override
        public void apply(RequestLoanOnlineCreditDeclarationsView mvpView) {
            mvpView.onDeclarationsSuccess(loanRequestHolder);
        }
    }

    public class OnDeclarationsFailCommand extends ViewCommand<RequestLoanOnlineCreditDeclarationsView> {
        public final String errorMessage;

        OnDeclarationsFailCommand(String errorMessage) {
            super("onDeclarationsFail", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(RequestLoanOnlineCreditDeclarationsView mvpView) {
            mvpView.onDeclarationsFail(errorMessage);
        }
    }

    /**
     * No arguments to keep; replay simply repeats showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditDeclarationsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditDeclarationsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Like ShowLoadingCommand, it carries nothing and replays in queue order after any earlier
     * commands.
     */
    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditDeclarationsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditDeclarationsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
