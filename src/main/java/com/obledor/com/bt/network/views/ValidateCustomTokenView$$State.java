/*
 * Forwards each ValidateCustomTokenView call to every attached view and also records it as a
 * command in the Moxy view-command queue, so a view that attaches later can still receive it. Each
 * public method wraps its arguments in a command object and passes it to viewCommands.beforeApply.
 * It returns early when no view is attached; otherwise it calls the same method on each attached
 * view and then calls afterApply. Each nested command class stores one method's arguments and
 * replays that call through apply. Every command uses OneExecutionStateStrategy, under which Moxy
 * keeps a command queued only until it has been applied once.
 */
package com.obledor.com.bt.network.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ValidateCustomTokenView$$State extends MvpViewState<ValidateCustomTokenView> implements ValidateCustomTokenView {



    @Override
    public void onValidateCustomTokenSuccess(boolean success) {
        // The command is built before the view check because beforeApply must record it in either
        // case. If no view is attached, it stays queued and is later delivered through its apply
        // method.
        ValidateCustomTokenView$$State.OnValidateCustomTokenSuccessCommand onValidateCustomTokenSuccessCommand = new ValidateCustomTokenView$$State.OnValidateCustomTokenSuccessCommand(success);
        this.viewCommands.beforeApply(onValidateCustomTokenSuccessCommand);
        // When no view is attached, the method stops here and skips afterApply, so the recorded
        // command waits in the queue for the next view to attach.
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateCustomTokenView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateCustomTokenView view = iterator.next();
            view.onValidateCustomTokenSuccess(success);
        }

        // afterApply runs once, after every attached view has received the call. Under the
        // one-execution strategy, this step takes the command out of the queue so it is not
        // replayed again.
        this.viewCommands.afterApply(onValidateCustomTokenSuccessCommand);
    }

    @Override
    public void onValidateCustomTokenFailed(String errorMessage) {
        ValidateCustomTokenView$$State.OnValidateCustomTokenFailedCommand onValidateCustomTokenFailedCommand = new ValidateCustomTokenView$$State.OnValidateCustomTokenFailedCommand(errorMessage);
        this.viewCommands.beforeApply(onValidateCustomTokenFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateCustomTokenView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateCustomTokenView view = iterator.next();
            view.onValidateCustomTokenFailed(errorMessage);
        }

        this.viewCommands.afterApply(onValidateCustomTokenFailedCommand);
    }
    /**
     * showLoading and hideLoading take no arguments, so their commands carry no fields. They still
     * follow the same order: record, deliver to the views, release.
     */
    public void showLoading() {
        ValidateCustomTokenView$$State.ShowLoadingCommand showLoadingCommand = new ValidateCustomTokenView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateCustomTokenView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateCustomTokenView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public void hideLoading() {
        ValidateCustomTokenView$$State.HideLoadingCommand hideLoadingCommand = new ValidateCustomTokenView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateCustomTokenView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateCustomTokenView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ValidateCustomTokenView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ValidateCustomTokenView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ValidateCustomTokenView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(ValidateCustomTokenView mvpView) {
            mvpView.hideLoading();
        }
    }
    public class OnValidateCustomTokenSuccessCommand extends ViewCommand<ValidateCustomTokenView> {
        /**
         * Keeps the flag passed to the method, so a replay hands the view the same true or false
         * value.
         */
        public final boolean arg0;

        OnValidateCustomTokenSuccessCommand(boolean success) {
            super("onValidateCustomTokenSuccess", OneExecutionStateStrategy.class);
            this.arg0 = success;
        }

        public void apply(ValidateCustomTokenView mvpView) {
            mvpView.onValidateCustomTokenSuccess(arg0);
        }
    }

    public class OnValidateCustomTokenFailedCommand extends ViewCommand<ValidateCustomTokenView> {
        /**
         * Keeps the error message exactly as given, including null, for a later replay.
         */
        public final String arg0;

        OnValidateCustomTokenFailedCommand(String errorMessage) {
            super("onValidateCustomTokenFailed", OneExecutionStateStrategy.class);
            this.arg0 = errorMessage;
        }

        public void apply(ValidateCustomTokenView mvpView) {
            mvpView.onValidateCustomTokenFailed(arg0);
        }
    }
}
