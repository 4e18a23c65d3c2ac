/*
 * Relays aggregation outcomes, which are plain strings, from a presenter to its views. Each call
 * is first registered as a command with viewCommands and then sent directly to all attached views.
 * If none are attached, the call stops after registering, so afterApply is skipped and the command
 * stays queued. Its apply method delivers it once a view attaches.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AggregationView$$State extends MvpViewState<AggregationView> implements AggregationView {

    /**
     * The response string is passed along without inspection, so null or empty values reach the
     * view as they are. The command is dropped by afterApply only after a direct delivery.
     */
    @Override
    public void onAggregationSuccess(String response) {
        OnAggregationSuccessCommand onAggregationSuccessCommand = new OnAggregationSuccessCommand(response);
        viewCommands.beforeApply(onAggregationSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AggregationView view : views) {
            view.onAggregationSuccess(response);
        }

        viewCommands.afterApply(onAggregationSuccessCommand);
    }

    @Override
    public void onAggregationFailed(String message) {
        OnAggregationFailedCommand onAggregationFailedCommand = new OnAggregationFailedCommand(message);
        viewCommands.beforeApply(onAggregationFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AggregationView view : views) {
            view.onAggregationFailed(message);
        }

        viewCommands.afterApply(onAggregationFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AggregationView view : views) {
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

        for (AggregationView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Stores the incoming response under the field name result, and apply hands it back to
     * onAggregationSuccess unchanged.
     */
    public class OnAggregationSuccessCommand extends ViewCommand<AggregationView> {

        public final String result;


        OnAggregationSuccessCommand(String response) {
            super("onAggregationSuccess", OneExecutionStateStrategy.class);
            this.result = response;
        }

        @Override
        public void apply(AggregationView mvpView) {
            mvpView.onAggregationSuccess(result);
        }
    }

    /**
     * Keeps only a message. Unlike the failure commands of the add-money views, it holds no error
     * object.
     */
    public class OnAggregationFailedCommand extends ViewCommand<AggregationView> {

        public final String message;

        OnAggregationFailedCommand(String message) {
            super("onAggregationFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AggregationView mvpView) {
            mvpView.onAggregationFailed(message);
        }
    }


    /**
     * Queued with the one-shot strategy, so a detached view sees this loading call once when it
     * attaches.
     */
    public class ShowLoadingCommand extends ViewCommand<AggregationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AggregationView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<AggregationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AggregationView mvpView) {
            mvpView.hideLoading();
        }
    }

}
