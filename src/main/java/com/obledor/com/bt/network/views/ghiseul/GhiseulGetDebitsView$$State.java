/*
 * Routes debit lookup results from a presenter to attached views, with separate failure paths for
 * a response-code failure and a service failure, plus loading indicators. Each of the five methods
 * wraps its arguments in a command and hands it to the Moxy queue. It then calls the method on
 * every attached view and signals completion. Because every command uses
 * OneExecutionStateStrategy, a call made with no view attached is queued, delivered once when a
 * view attaches, then discarded.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GhiseulGetDebitsView$$State extends MvpViewState<GhiseulGetDebitsView> implements GhiseulGetDebitsView {

    @Override
    public void onGetDebitsSuccess(GhiseulGetDebitsResponse.Result response, String serviceCode) {
        OnGetDebitsSuccessCommand command = new OnGetDebitsSuccessCommand(response, serviceCode);
        // beforeApply must run even when no view is present, because it is how the result and
        // service code survive until a view attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetDebitsView view : views) {
            // The result and its service code travel together, so the view always receives the
            // code that belongs to this result.
            view.onGetDebitsSuccess(response, serviceCode);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void onGetDetDebitsResponseCodeFail(String message) {
        OnGetDetDebitsResponseCodeFailCommand command = new OnGetDetDebitsResponseCodeFailCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetDebitsView view : views) {
            // Response-code failures and service failures stay distinct commands. A view
            // reattaching after both were queued receives both, in the order they occurred.
            view.onGetDetDebitsResponseCodeFail(message);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void onGetDetDebitsServiceFail(String message) {
        OnGetDetDebitsServiceFailCommand command = new OnGetDetDebitsServiceFailCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetDebitsView view : views) {
            view.onGetDetDebitsServiceFail(message);
        }

        // Clears the service failure from the queue once delivered, so it does not reappear on the
        // next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetDebitsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetDebitsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }


    public class OnGetDebitsSuccessCommand extends ViewCommand<GhiseulGetDebitsView> {
        public final GhiseulGetDebitsResponse.Result arg0;
        /**
         * Holds the service code that came with the result, kept next to it so a replay delivers
         * the matching pair.
         */
        public final String arg1;

        OnGetDebitsSuccessCommand(GhiseulGetDebitsResponse.Result result, String serviceCode) {
            super("onGetDebitsSuccess", OneExecutionStateStrategy.class);
            this.arg0 = result;
            this.arg1 = serviceCode;
        }

        @Override
        public void apply(GhiseulGetDebitsView mvpView) {
            mvpView.onGetDebitsSuccess(arg0, arg1);
        }
    }

    public class OnGetDetDebitsResponseCodeFailCommand extends ViewCommand<GhiseulGetDebitsView> {
        public final String arg0;

        OnGetDetDebitsResponseCodeFailCommand(String message) {
            super("onGetDetDebitsResponseCodeFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(GhiseulGetDebitsView mvpView) {
            mvpView.onGetDetDebitsResponseCodeFail(arg0);
        }
    }

    public class OnGetDetDebitsServiceFailCommand extends ViewCommand<GhiseulGetDebitsView> {
        public final String arg0;

        OnGetDetDebitsServiceFailCommand(String message) {
            super("onGetDetDebitsServiceFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(GhiseulGetDebitsView mvpView) {
            mvpView.onGetDetDebitsServiceFail(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GhiseulGetDebitsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulGetDebitsView mvpView) {
            // Runs when the queue replays a showLoading call that was made while no view was
            // attached.
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GhiseulGetDebitsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulGetDebitsView mvpView) {
            mvpView.hideLoading();
        }
    }

}
