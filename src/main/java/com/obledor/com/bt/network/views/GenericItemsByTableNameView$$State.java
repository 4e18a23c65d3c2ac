/*
 * Carries the outcome of loading items for a named table from the presenter to the attached views,
 * plus the shared loading indicator calls. Both outcome calls carry the table name, so a result or
 * failure can be matched to the table it was asked for. Each call is wrapped in a command, placed
 * in the viewCommands queue, sent to every attached view, and removed again. Under
 * OneExecutionStateStrategy, a call made with no view attached stays queued and is replayed once,
 * through the command's apply, to the next view that attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GenericItemsByTableNameView$$State extends MvpViewState<com.obledor.com.bt.network.views.GenericItemsByTableNameView> implements com.obledor.com.bt.network.views.GenericItemsByTableNameView {
    @Override
    public void onGenericItemsByTableNameSuccess(GenericItemsTableNameResponse genericItemsTableNameResponse, String genericTableName) {
        OnGenericItemsByTableNameSuccessCommand onGenericItemsByTableNameSuccessCommand = new OnGenericItemsByTableNameSuccessCommand(genericItemsTableNameResponse, genericTableName);
        // If two loads for different table names finish while no view is attached, both commands
        // are queued in that order, and on attach the view receives both, each with its own table
        // name.
        viewCommands.beforeApply(onGenericItemsByTableNameSuccessCommand);

        // Returning here skips afterApply, which is what leaves the command in the queue for
        // replay.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericItemsByTableNameView view : views) {
            view.onGenericItemsByTableNameSuccess(genericItemsTableNameResponse, genericTableName);
        }

        // The command is removed only after every attached view was called, so a view that
        // attaches later is not handed a result already shown.
        viewCommands.afterApply(onGenericItemsByTableNameSuccessCommand);
    }

    @Override
    public void onGenericItemsByTableNameFail(String message, ErrorObj error, String genericTableName) {
        // The failure path keeps the message, ErrorObj and table name in one command, so a
        // replayed failure still names the table it concerns.
        OnGenericItemsByTableNameFailCommand onGenericItemsByTableNameFailCommand = new OnGenericItemsByTableNameFailCommand(message, error, genericTableName);
        viewCommands.beforeApply(onGenericItemsByTableNameFailCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericItemsByTableNameView view : views) {
            view.onGenericItemsByTableNameFail(message, error, genericTableName);
        }

        viewCommands.afterApply(onGenericItemsByTableNameFailCommand);
    }

    @Override
    public void showLoading() {
        GenericItemsByTableNameView$$State.ShowLoadingCommand showLoadingCommand = new GenericItemsByTableNameView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericItemsByTableNameView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        GenericItemsByTableNameView$$State.HideLoadingCommand hideLoadingCommand = new GenericItemsByTableNameView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericItemsByTableNameView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGenericItemsByTableNameSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericItemsByTableNameView> {
        public final GenericItemsTableNameResponse genericItemsTableNameResponse;
        /**
         * Stored next to the response so that apply repeats the call with the same table name the
         * presenter gave.
         */
        public final String genericTableName;

        OnGenericItemsByTableNameSuccessCommand(GenericItemsTableNameResponse genericItemsTableNameResponse, String genericTableName) {
            super("onGenericItemsByTableNameSuccess", OneExecutionStateStrategy.class);
            this.genericItemsTableNameResponse = genericItemsTableNameResponse;
            this.genericTableName = genericTableName;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericItemsByTableNameView mvpView) {
            mvpView.onGenericItemsByTableNameSuccess(genericItemsTableNameResponse, genericTableName);
        }
    }

    public class OnGenericItemsByTableNameFailCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericItemsByTableNameView> {
        public final String message;
        public final ErrorObj error;
        public final String genericTableName;

        OnGenericItemsByTableNameFailCommand(String message, ErrorObj error, String genericTableName) {
            super("onGenericItemsByTableNameFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
            this.genericTableName = genericTableName;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericItemsByTableNameView mvpView) {
            mvpView.onGenericItemsByTableNameFail(message, error, genericTableName);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericItemsByTableNameView> {
        ShowLoadingCommand() {
            // showLoading and hideLoading are queued as separate commands. If both are called
            // while no view is attached, the attaching view receives showLoading then hideLoading,
            // in that order, and the last call it sees is hideLoading.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericItemsByTableNameView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericItemsByTableNameView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericItemsByTableNameView mvpView) {
            mvpView.hideLoading();
        }
    }
}
