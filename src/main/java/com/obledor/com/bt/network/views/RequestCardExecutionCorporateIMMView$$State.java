/*
 * Relays the presenter's card-execution request outcomes and loading calls to every attached
 * RequestCardExecutionCorporateIMMView. Each method builds a command that holds its arguments,
 * queues it, calls the same method on every attached view and marks the command applied; under the
 * one-execution strategy the command then leaves the queue. When no view is attached, the method
 * returns early and the command waits to be replayed once by apply() on the next view.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.RequestCardExecutionCorporateIMMResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestCardExecutionCorporateIMMView$$State extends MvpViewState<RequestCardExecutionCorporateIMMView> implements RequestCardExecutionCorporateIMMView {


    @Override
    public void onRequestCardExecutionCorporateIMMSuccess(RequestCardExecutionCorporateIMMResponse requestCardExecutionCorporateIMMResponse) {
        // The command keeps a reference to the response object, so a replay on a later view hands
        // over that same instance.
        OnRequestCardExecutionCorporateIMMSuccessCommand command = new OnRequestCardExecutionCorporateIMMSuccessCommand(requestCardExecutionCorporateIMMResponse);
        viewCommands.beforeApply(command);

        // The early return keeps the queued command, so a response that arrives during detach
        // reaches the view when it reattaches.
        if (hasNotView())
            return;

        for (RequestCardExecutionCorporateIMMView view : views) {
            view.onRequestCardExecutionCorporateIMMSuccess(requestCardExecutionCorporateIMMResponse);
        }

        // Once afterApply runs, the command leaves the queue, so the response reaches the attached
        // views this one time only.
        viewCommands.afterApply(command);

    }

    @Override
    public void onRequestCardExecutionCorporateIMMFailed(String errorMessage) {
        OnRequestCardExecutionCorporateIMMFailedCommand command = new OnRequestCardExecutionCorporateIMMFailedCommand(errorMessage);
        viewCommands.beforeApply(command);

        // A failure that arrives while detached is held the same way, so the message is delivered
        // once on reattach and is not dropped.
        if (hasNotView())
            return;

        for (RequestCardExecutionCorporateIMMView view : views) {
            view.onRequestCardExecutionCorporateIMMFailed(errorMessage);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Loading commands are queued like results, so if showLoading is called without a matching
        // hideLoading while detached, the next view starts with loading shown.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RequestCardExecutionCorporateIMMView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RequestCardExecutionCorporateIMMView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class OnRequestCardExecutionCorporateIMMSuccessCommand extends ViewCommand<RequestCardExecutionCorporateIMMView> {
        public final RequestCardExecutionCorporateIMMResponse requestCardExecutionCorporateIMMResponse;

        OnRequestCardExecutionCorporateIMMSuccessCommand(RequestCardExecutionCorporateIMMResponse requestCardExecutionCorporateIMMResponse) {
            // The tag names the view method that apply() invokes; the strategy drops the command
            // after one delivery.
            super("onRequestCardExecutionCorporateIMMSuccess", OneExecutionStateStrategy.class);
            this.requestCardExecutionCorporateIMMResponse = requestCardExecutionCorporateIMMResponse;
        }

        @Override
        public void apply(RequestCardExecutionCorporateIMMView mvpView) {
            mvpView.onRequestCardExecutionCorporateIMMSuccess(requestCardExecutionCorporateIMMResponse);
        }
    }

    public class OnRequestCardExecutionCorporateIMMFailedCommand extends ViewCommand<RequestCardExecutionCorporateIMMView> {
        public final String errorMessage;

        OnRequestCardExecutionCorporateIMMFailedCommand(String errorMessage) {
            super("onRequestCardExecutionCorporateIMMFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(RequestCardExecutionCorporateIMMView mvpView) {
            mvpView.onRequestCardExecutionCorporateIMMFailed(errorMessage);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestCardExecutionCorporateIMMView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestCardExecutionCorporateIMMView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<RequestCardExecutionCorporateIMMView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestCardExecutionCorporateIMMView mvpView) {
            mvpView.hideLoading();
        }
    }

}
