/*
 * Relays each RoundUpAccountDetailsView call to every attached view and keeps a command queue, so
 * calls made while no view is attached still arrive later. Each method wraps its arguments in a
 * ViewCommand, passes it to viewCommands.beforeApply, delivers the call to the views and then
 * calls afterApply. Under OneExecutionStateStrategy a queued command is dropped once it is
 * delivered, so a view that attaches later does not receive it twice.
 */
package com.obledor.com.bt.network.views.roundup;

import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountDetailsResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RoundUpAccountDetailsView$$State extends MvpViewState<RoundUpAccountDetailsView> implements RoundUpAccountDetailsView {

    @Override
    public void onGetRoundUpAccountDetailsSuccess(RoundUpGetAccountDetailsResponse detailsResponse) {
        // Storing detailsResponse in the command lets the same payload be replayed to a view that
        // attaches after this call.
        OnGetRoundUpAccountDetailsSuccessCommand command = new OnGetRoundUpAccountDetailsSuccessCommand(detailsResponse);
        // This must come before the hasNotView check because it queues the command. With no view
        // attached, the early return leaves the command waiting instead of losing it.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpAccountDetailsView view : views) {
            view.onGetRoundUpAccountDetailsSuccess(detailsResponse);
        }

        // Reached only after at least one view got the call. It removes the command from the queue
        // so the result is not shown again.
        viewCommands.afterApply(command);
    }

    @Override
    public void onGetRoundUpAccountDetailsFail(String error) {
        OnGetRoundUpAccountDetailsFailCommand command = new OnGetRoundUpAccountDetailsFailCommand(error);
        // Follows the same queue, deliver, dequeue order as the success path, with the error
        // string held for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpAccountDetailsView view : views) {
            view.onGetRoundUpAccountDetailsFail(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpAccountDetailsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RoundUpAccountDetailsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class OnGetRoundUpAccountDetailsSuccessCommand extends ViewCommand<RoundUpAccountDetailsView> {

        public final RoundUpGetAccountDetailsResponse detailsResponse;

        OnGetRoundUpAccountDetailsSuccessCommand(RoundUpGetAccountDetailsResponse detailsResponse) {
            // OneExecutionStateStrategy makes the command run once on a view and then leave the
            // queue.
            super("onGetRoundUpAccountDetailsSuccess", OneExecutionStateStrategy.class);
            this.detailsResponse = detailsResponse;
        }

        @Override
        public void apply(RoundUpAccountDetailsView view) {
            view.onGetRoundUpAccountDetailsSuccess(detailsResponse);
        }

    }

    public class OnGetRoundUpAccountDetailsFailCommand extends ViewCommand<RoundUpAccountDetailsView> {

        public final String error;

        OnGetRoundUpAccountDetailsFailCommand(String error) {
            super("onGetRoundUpAccountDetailsFail", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RoundUpAccountDetailsView view) {
            view.onGetRoundUpAccountDetailsFail(error);
        }

    }

    /**
     * The loading commands carry no data. A show and a hide issued while no view is attached stay
     * queued and replay in the order they were called.
     */
    public class ShowLoadingCommand extends ViewCommand<RoundUpAccountDetailsView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpAccountDetailsView view) {
            view.showLoading();
        }

    }

    public class HideLoadingCommand extends ViewCommand<RoundUpAccountDetailsView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RoundUpAccountDetailsView view) {
            view.hideLoading();
        }

    }

}
