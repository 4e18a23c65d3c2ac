/*
 * Relays presenter calls to TermsAndConditionsView screens via Moxy. Each method wraps its
 * arguments in a command, queues it with viewCommands.beforeApply, calls each attached view and
 * marks the command applied with afterApply. All four commands use OneExecutionStateStrategy, so a
 * call made while detached is replayed once on the next attach. A call delivered live is removed
 * from the queue.
 */
package com.obledor.com.bt.network.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TermsAndConditionsView$$State extends MvpViewState<com.obledor.com.bt.network.views.TermsAndConditionsView> implements com.obledor.com.bt.network.views.TermsAndConditionsView {

    /**
     * No payload: success is signalled by the call alone, so replay only needs the command.
     */
    public class OnTermsAndConditionsLoadSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.TermsAndConditionsView> {


        OnTermsAndConditionsLoadSuccessCommand() {
            super("onTermsAndConditionsLoadSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TermsAndConditionsView mvpView) {
            mvpView.onTermsAndConditionsLoadSuccess();
        }
    }

    @Override
    public void onTermsAndConditionsLoadSuccess() {
        OnTermsAndConditionsLoadSuccessCommand onTermsAndConditionsLoadSuccessCommand = new OnTermsAndConditionsLoadSuccessCommand();
        // Queued before checking for views, which is what lets a load that finished while detached
        // still reach the screen.
        viewCommands.beforeApply(onTermsAndConditionsLoadSuccessCommand);

        // The early return leaves the command in the queue because afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TermsAndConditionsView view : views) {
            view.onTermsAndConditionsLoadSuccess();
        }

        // After live delivery the strategy drops the command, so a reattach does not fire the
        // success a second time.
        viewCommands.afterApply(onTermsAndConditionsLoadSuccessCommand);
    }

    public class OnTermsAndConditionsLoadFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.TermsAndConditionsView> {
        /**
         * Message text handed unchanged to the view, null included.
         */
        public final String errorMessage;


        OnTermsAndConditionsLoadFailedCommand(String errorMessage) {
            super("onTermsAndConditionsLoadFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TermsAndConditionsView mvpView) {
            mvpView.onTermsAndConditionsLoadFailed(errorMessage);
        }
    }

    @Override
    public void onTermsAndConditionsLoadFailed(String errorMessage) {
        OnTermsAndConditionsLoadFailedCommand onTermsAndConditionsLoadFailedCommand = new OnTermsAndConditionsLoadFailedCommand(errorMessage);
        // A failure raised with no view attached waits here and is shown once the screen attaches.
        viewCommands.beforeApply(onTermsAndConditionsLoadFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TermsAndConditionsView view : views) {
            view.onTermsAndConditionsLoadFailed(errorMessage);
        }

        viewCommands.afterApply(onTermsAndConditionsLoadFailedCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.TermsAndConditionsView> {


        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TermsAndConditionsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // A loading state started while detached is replayed on attach, ahead of any hideLoading
        // queued after it.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TermsAndConditionsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.TermsAndConditionsView> {


        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.TermsAndConditionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.TermsAndConditionsView view : views) {
            view.hideLoading();
        }

        // Removes the hide command once every attached view has run it.
        viewCommands.afterApply(hideLoadingCommand);
    }

}
