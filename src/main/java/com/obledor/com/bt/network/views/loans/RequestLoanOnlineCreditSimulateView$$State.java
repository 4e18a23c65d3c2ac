/*
 * Forwards the result of a loan simulation, and the loader show and hide calls around it, to
 * attached views using Moxy's view state. Each method builds a command holding its argument,
 * queues it, calls the same method on every attached view, and then removes the command once it
 * has been delivered. A call made while no view is attached stays in the queue, and the command's
 * apply replays it once when a view attaches.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditSimulateView$$State extends MvpViewState<RequestLoanOnlineCreditSimulateView> implements RequestLoanOnlineCreditSimulateView {
    @Override
    public void onSimulateSuccess(LoanRequestHolder loanRequestHolder) {
        OnSimulateSuccessCommand onSimulateSuccessCommand = new OnSimulateSuccessCommand(loanRequestHolder);
        // Queuing first is what lets a simulation result survive the detached case handled by the
        // early return below.
        viewCommands.beforeApply(onSimulateSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // All attached views receive the same holder; if the list is empty the earlier check has
        // already returned.
        for (RequestLoanOnlineCreditSimulateView view : views) {
            view.onSimulateSuccess(loanRequestHolder);
        }

        viewCommands.afterApply(onSimulateSuccessCommand);
    }

    @Override
    public void onSimulateFail(String message) {
        OnSimulateFailCommand onSimulateFailCommand = new OnSimulateFailCommand(message);
        viewCommands.beforeApply(onSimulateFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditSimulateView view : views) {
            view.onSimulateFail(message);
        }

        viewCommands.afterApply(onSimulateFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditSimulateView view : views) {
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

        for (RequestLoanOnlineCreditSimulateView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps the simulated holder by reference so a replay hands the view the exact object the
     * presenter passed.
     */
    public class OnSimulateSuccessCommand extends ViewCommand<RequestLoanOnlineCreditSimulateView> {
        public final LoanRequestHolder arg0;
        OnSimulateSuccessCommand(LoanRequestHolder arg0) {
            super("onSimulateSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditSimulateView view) {
            view.onSimulateSuccess(arg0);
        }
    }

    public class OnSimulateFailCommand extends ViewCommand<RequestLoanOnlineCreditSimulateView> {
        public final String arg0;
        OnSimulateFailCommand(String arg0) {
            super("onSimulateFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditSimulateView view) {
            view.onSimulateFail(arg0);
        }
    }

    /**
     * Loader commands are queued like results, so a showLoading sent while detached is replayed on
     * attach even if no hideLoading followed it.
     */
    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditSimulateView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditSimulateView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditSimulateView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditSimulateView view) {
            view.hideLoading();
        }
    }

}
