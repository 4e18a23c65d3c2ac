/*
 * Passes the result of fetching a ContactsRM, and loading signals, to every attached ContactRmView
 * through Moxy's view-state queue. Each method builds the matching command, queues it with
 * beforeApply, forwards the call to each attached view, and calls afterApply after all of them
 * have run it. With OneExecutionStateStrategy, a command is kept only until it has run once. A
 * result that arrives while no view is attached waits in the queue and reaches the next view to
 * attach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.objects.ContactsRM;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ContactRmView$$State extends MvpViewState<ContactRmView>
        implements ContactRmView {
    @Override
    public void onGetContactRmSuccess(ContactsRM contactsRM) {
        // The ContactsRM reference is captured in the command so it can be replayed later if no
        // view is attached now.
        OnGetContactRmSuccessCommand onGetContactRmSuccessCommand =
                new OnGetContactRmSuccessCommand(contactsRM);
        viewCommands.beforeApply(onGetContactRmSuccessCommand);
        // Returning here skips afterApply, which keeps the command queued for the next attached
        // view.
        if (hasNotView()) {
            return;
        }
        for (ContactRmView view : views) {
            view.onGetContactRmSuccess(contactsRM);
        }
        // After every attached view has the result, the strategy drops the command so reattaching
        // does not show it twice.
        viewCommands.afterApply(onGetContactRmSuccessCommand);
    }

    @Override
    public void onGetContactRmFailed(String error) {
        // The failure message is queued like a success and follows the same one-shot replay rule.
        OnGetContactRmFailedCommand onGetContactRmFailedCommand =
                new OnGetContactRmFailedCommand(error);
        viewCommands.beforeApply(onGetContactRmFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (ContactRmView view : views) {
            view.onGetContactRmFailed(error);
        }
        viewCommands.afterApply(onGetContactRmFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand =
                new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (ContactRmView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand =
                new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (ContactRmView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetContactRmSuccessCommand
            extends ViewCommand<ContactRmView> {
        /**
         * Stored by reference, so any change made to the object after the call is what a replayed
         * call will see.
         */
        public final ContactsRM contactsRM;

        OnGetContactRmSuccessCommand(ContactsRM contactsRM) {
            super("onGetContactRmSuccess", OneExecutionStateStrategy.class);
            this.contactsRM = contactsRM;
        }

        @Override
        public void apply(
                ContactRmView mvpView) {
            mvpView.onGetContactRmSuccess(contactsRM);
        }
    }

    public class OnGetContactRmFailedCommand
            extends ViewCommand<ContactRmView> {
        /**
         * The message to replay; null is passed through unchanged.
         */
        public final String error;

        OnGetContactRmFailedCommand(String error) {
            super("onGetContactRmFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(
                ContactRmView mvpView) {
            mvpView.onGetContactRmFailed(error);
        }
    }

    public class ShowLoadingCommand
            extends ViewCommand<ContactRmView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                ContactRmView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand
            extends ViewCommand<ContactRmView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(
                ContactRmView mvpView) {
            mvpView.hideLoading();
        }
    }
}
