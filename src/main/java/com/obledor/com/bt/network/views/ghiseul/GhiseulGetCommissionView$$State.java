/*
 * Carries commission lookup results, errors and loading state from a presenter to attached views.
 * Every method builds a command with its arguments and registers it with the Moxy queue before
 * checking for views. It then forwards the call to each attached view and removes the command.
 * OneExecutionStateStrategy makes each result reach the views once, either right away or when a
 * view next attaches.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericItemsKeyValueNotDefinedResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GhiseulGetCommissionView$$State extends MvpViewState<GhiseulGetCommissionView> implements GhiseulGetCommissionView {

    @Override
    public void onGetCommissionSuccess(List<GenericItemsKeyValueNotDefinedResponse.Item> response) {
        OnGetCommissionSuccessCommand command = new OnGetCommissionSuccessCommand(response);
        // Registered before the view check, so a result arriving while the screen is detached is
        // not lost.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetCommissionView view : views) {
            // The same list instance goes to every attached view, so changes one view makes to it
            // are seen by the next view in the loop.
            view.onGetCommissionSuccess(response);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void onGetCommissionFail(String message, ErrorObj error) {
        OnGetCommissionFailCommand command = new OnGetCommissionFailCommand(message, error);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetCommissionView view : views) {
            view.onGetCommissionFail(message, error);
        }

        // Removes the failure from the queue after delivery, so a view attaching later does not
        // show the same error again.
        viewCommands.afterApply(command);

    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetCommissionView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (GhiseulGetCommissionView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }


    public class OnGetCommissionSuccessCommand extends ViewCommand<GhiseulGetCommissionView> {
        /**
         * Keeps the list reference handed in. It may be empty or null, and apply passes it on
         * without checking.
         */
        public final List<GenericItemsKeyValueNotDefinedResponse.Item> arg0;

        OnGetCommissionSuccessCommand(List<GenericItemsKeyValueNotDefinedResponse.Item> response) {
            super("onGetCommissionSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        @Override
        public void apply(GhiseulGetCommissionView mvpView) {
            mvpView.onGetCommissionSuccess(arg0);
        }
    }

    public class OnGetCommissionFailCommand extends ViewCommand<GhiseulGetCommissionView> {
        /**
         * arg0 holds the message and arg1 the error, matching the parameter order of
         * onGetCommissionFail, which apply relies on.
         */
        public final String arg0;
        public final ErrorObj arg1;

        OnGetCommissionFailCommand(String message, ErrorObj error) {
            super("onGetCommissionFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        @Override
        public void apply(GhiseulGetCommissionView mvpView) {
            mvpView.onGetCommissionFail(arg0, arg1);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GhiseulGetCommissionView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulGetCommissionView mvpView) {
            // Runs only on replay, when this command was queued while no view was attached.
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GhiseulGetCommissionView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GhiseulGetCommissionView mvpView) {
            mvpView.hideLoading();
        }
    }

}
