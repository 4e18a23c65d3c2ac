/*
 * Relays the client-validation outcome and loading changes from a presenter to its views while
 * tolerating detach. Each call is turned into a command, given to Moxy's queue before the views
 * are checked, delivered to every attached view, and then released. Because the strategy is
 * OneExecutionStateStrategy, an outcome produced while no view is attached is held and delivered
 * once when a view attaches, and never again after that. Unlike the other screens, the failure
 * here carries only a message, with no ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.WesternUnionValidateClientResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WesternUnionValidateClientView$$State extends MvpViewState<com.obledor.com.bt.network.views.WesternUnionValidateClientView> implements com.obledor.com.bt.network.views.WesternUnionValidateClientView
{
    /**
     * The validation result is wrapped before the view check, so it survives until a view
     * attaches.
     */
    @Override
    public void onWesternUnionValidateClientSuccess(WesternUnionValidateClientResponse.WesternUnionValidateClientResponseResult status)
    {
        OnWesternUnionValidateClientSuccessCommand onWesternUnionValidateClientSuccessCommand = new OnWesternUnionValidateClientSuccessCommand(
                status);
        // beforeApply appends the command; if it ran after the view check, a detached screen would
        // never learn the validation result.
        viewCommands.beforeApply(onWesternUnionValidateClientSuccessCommand);

        // Returning here skips afterApply, which leaves the command queued for the next restore.
        if (hasNotView())
        {
            return;
        }

        for(WesternUnionValidateClientView view : views)
        {
            view.onWesternUnionValidateClientSuccess(status);
        }

        // Removes the command once it has been delivered, so reattaching does not repeat a
        // success.
        viewCommands.afterApply(onWesternUnionValidateClientSuccessCommand);
    }

    /**
     * Stores the result object so the queue can apply it later to a view that was not present at
     * call time.
     */
    public class OnWesternUnionValidateClientSuccessCommand extends ViewCommand<WesternUnionValidateClientView> {
        public final WesternUnionValidateClientResponse.WesternUnionValidateClientResponseResult arg0;

        OnWesternUnionValidateClientSuccessCommand(WesternUnionValidateClientResponse.WesternUnionValidateClientResponseResult status) {
            super("onWesternUnionValidateClientSuccess", OneExecutionStateStrategy.class);
            this.arg0 = status;
        }

        @Override
        public void apply(WesternUnionValidateClientView mvpView) {
            mvpView.onWesternUnionValidateClientSuccess(arg0);
        }
    }

    /**
     * The failure path takes only a message, so its command stores a single value.
     */
    @Override
    public void onWesternUnionValidateClientFail(String message)
    {
        OnWesternUnionValidateClientFailCommand onWesternUnionValidateClientFailCommand = new OnWesternUnionValidateClientFailCommand(
                message);
        viewCommands.beforeApply(onWesternUnionValidateClientFailCommand);

        if (hasNotView())
        {
            return;
        }

        for(WesternUnionValidateClientView view : views)
        {
            view.onWesternUnionValidateClientFail(message);
        }

        viewCommands.afterApply(onWesternUnionValidateClientFailCommand);
    }

    /**
     * Holds the one failure message for replay under the same one-time strategy.
     */
    public class OnWesternUnionValidateClientFailCommand extends ViewCommand<WesternUnionValidateClientView> {
        public final String arg0;

        OnWesternUnionValidateClientFailCommand(String message) {
            super("onWesternUnionValidateClientFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(WesternUnionValidateClientView mvpView) {
            mvpView.onWesternUnionValidateClientFail(arg0);
        }
    }

    /**
     * Loading changes share the queue with the results and replay in the order they were called.
     */
    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(WesternUnionValidateClientView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<WesternUnionValidateClientView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WesternUnionValidateClientView mvpView) {
            mvpView.showLoading();
        }
    }


    /**
     * Pairs with showLoading; queuing it keeps a reattached view from staying in its loading
     * state.
     */
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for(WesternUnionValidateClientView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<WesternUnionValidateClientView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WesternUnionValidateClientView mvpView) {
            mvpView.hideLoading();
        }
    }

}
