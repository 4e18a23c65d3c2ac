/*
 * Forwards results of an alias credential lookup to attached views, or queues them for a view that
 * attaches later. Every method creates a command, passes it to viewCommands.beforeApply, and
 * returns early if there is no view. Otherwise it calls each view directly and finishes with
 * afterApply. The nested commands repeat these calls through apply when the queue is replayed.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.login.CredentialDescription;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AliasAvailableCredentialsView$$State extends MvpViewState<AliasAvailableCredentialsView> implements AliasAvailableCredentialsView {
    /**
     * Both lists go to each view in the same order as the parameters: credentials first, then
     * otherCredentials. Swapping them here or in the command would mix up the two groups on
     * screen.
     */
    @Override
    public void onAliasAvailableCredentialsSuccess(List<CredentialDescription> credentials,
                                                   List<CredentialDescription> otherCredentials) {
        OnAliasAvailableCredentialsSuccessCommand onAliasAvailableCredentialsSuccessCommand = new OnAliasAvailableCredentialsSuccessCommand(credentials, otherCredentials);
        viewCommands.beforeApply(onAliasAvailableCredentialsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AliasAvailableCredentialsView view : views) {
            view.onAliasAvailableCredentialsSuccess(credentials, otherCredentials);
        }

        viewCommands.afterApply(onAliasAvailableCredentialsSuccessCommand);
    }

    /**
     * Failure delivers only a message. With no view attached, the command stays queued until apply
     * runs on attach.
     */
    @Override
    public void onAliasAvailableCredentialsFailed(String message) {
        OnAliasAvailableCredentialsFailedCommand onAliasAvailableCredentialsFailedCommand = new OnAliasAvailableCredentialsFailedCommand(message);
        viewCommands.beforeApply(onAliasAvailableCredentialsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AliasAvailableCredentialsView view : views) {
            view.onAliasAvailableCredentialsFailed(message);
        }

        viewCommands.afterApply(onAliasAvailableCredentialsFailedCommand);
    }

    /**
     * Same queue-then-deliver order as the result methods. afterApply is reached only when at
     * least one view received the call.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AliasAvailableCredentialsView view : views) {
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

        for (AliasAvailableCredentialsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Keeps both list references exactly as given, with no copy. If the caller changes a list
     * before a detached view attaches, the replay shows the changed contents.
     */
    public class OnAliasAvailableCredentialsSuccessCommand extends ViewCommand<AliasAvailableCredentialsView> {

        public final List<CredentialDescription> credentials;
        public final List<CredentialDescription> otherCredentials;

        OnAliasAvailableCredentialsSuccessCommand(List<CredentialDescription> credentials,
                                                  List<CredentialDescription> otherCredentials) {
            super("onAliasAvailableCredentialsSuccess", OneExecutionStateStrategy.class);
            this.credentials = credentials;
            this.otherCredentials = otherCredentials;
        }

        @Override
        public void apply(AliasAvailableCredentialsView mvpView) {
            mvpView.onAliasAvailableCredentialsSuccess(credentials, otherCredentials);
        }
    }

    /**
     * The message is the only state, and it is final, so a replay repeats exactly the text of the
     * original call.
     */
    public class OnAliasAvailableCredentialsFailedCommand extends ViewCommand<AliasAvailableCredentialsView> {

        public final String message;

        OnAliasAvailableCredentialsFailedCommand(String message) {
            super("onAliasAvailableCredentialsFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AliasAvailableCredentialsView mvpView) {
            mvpView.onAliasAvailableCredentialsFailed(message);
        }
    }


    public class ShowLoadingCommand extends ViewCommand<AliasAvailableCredentialsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AliasAvailableCredentialsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Mirrors ShowLoadingCommand: one delivery, then the strategy removes it.
     */
    public class HideLoadingCommand extends ViewCommand<AliasAvailableCredentialsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AliasAvailableCredentialsView mvpView) {
            mvpView.hideLoading();
        }
    }

}
