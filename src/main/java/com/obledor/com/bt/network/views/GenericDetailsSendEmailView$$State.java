/*
 * Stands between a presenter and the screens that show an email-sending result. Each call from the
 * presenter is wrapped in a command object, recorded in the shared viewCommands queue, and passed
 * on to every attached view. The queue lets a view that attaches later still receive a call made
 * while no view was present. Every command uses OneExecutionStateStrategy, so once a call has
 * reached the attached views it is dropped from the queue and not replayed on the next attach. The
 * nested command classes hold the call's arguments and repeat the call through apply when the
 * queue is replayed.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GenericDetailsSendEmailView$$State extends MvpViewState<com.obledor.com.bt.network.views.GenericDetailsSendEmailView> implements com.obledor.com.bt.network.views.GenericDetailsSendEmailView {
    @Override
    public void onSendEmailSuccess(GenericItemListResponse consentListResponse) {
        GenericDetailsSendEmailView$$State.OnSendEmailSuccessCommand onSendEmailSuccessCommand = new GenericDetailsSendEmailView$$State.OnSendEmailSuccessCommand(consentListResponse);
        // Recording the command before the view check is what keeps it for later: under
        // OneExecutionStateStrategy, beforeApply appends it to the queue, so a success raised
        // while nothing is attached waits there until a view attaches.
        viewCommands.beforeApply(onSendEmailSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // The live views are called directly rather than through the command's apply; apply is
        // only used when the queue is replayed.
        for (com.obledor.com.bt.network.views.GenericDetailsSendEmailView view : views) {
            view.onSendEmailSuccess(consentListResponse);
        }

        // This line is reached only after delivery; it removes the command from the queue so a
        // view that attaches afterward is not shown the same success a second time.
        viewCommands.afterApply(onSendEmailSuccessCommand);
    }

    @Override
    public void onSendEmailFailed(String message) {
        GenericDetailsSendEmailView$$State.OnSendEmailFailedCommand onSendEmailFailedCommand = new GenericDetailsSendEmailView$$State.OnSendEmailFailedCommand(message);
        viewCommands.beforeApply(onSendEmailFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericDetailsSendEmailView view : views) {
            view.onSendEmailFailed(message);
        }

        viewCommands.afterApply(onSendEmailFailedCommand);
    }

    @Override
    public void showLoading() {
        GenericDetailsSendEmailView$$State.ShowLoadingCommand showLoadingCommand = new GenericDetailsSendEmailView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericDetailsSendEmailView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        GenericDetailsSendEmailView$$State.HideLoadingCommand hideLoadingCommand = new GenericDetailsSendEmailView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericDetailsSendEmailView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnSendEmailSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericDetailsSendEmailView> {
        public final GenericItemListResponse consentListResponse;

        OnSendEmailSuccessCommand(GenericItemListResponse consentListResponse) {
            // The strategy class passed here decides how beforeApply and afterApply treat this
            // command in the queue.
            super("onSendEmailSuccess", OneExecutionStateStrategy.class);
            this.consentListResponse = consentListResponse;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericDetailsSendEmailView mvpView) {
            // Replays the stored response to a view that attaches after the call was made.
            mvpView.onSendEmailSuccess(consentListResponse);
        }
    }

    public class OnSendEmailFailedCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericDetailsSendEmailView> {
        public final String message;

        OnSendEmailFailedCommand(String message) {
            super("onSendEmailFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericDetailsSendEmailView mvpView) {
            mvpView.onSendEmailFailed(message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericDetailsSendEmailView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericDetailsSendEmailView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericDetailsSendEmailView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericDetailsSendEmailView mvpView) {
            mvpView.hideLoading();
        }
    }
}
