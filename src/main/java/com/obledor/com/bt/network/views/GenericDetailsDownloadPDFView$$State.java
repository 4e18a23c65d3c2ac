/*
 * Forwards PDF download results and loading changes from a presenter to its screen, whether or not
 * a screen is attached. Every method wraps its call in a one-shot ViewCommand and queues it with
 * beforeApply. If no view is attached it returns and leaves the command pending. Otherwise it
 * calls each attached view and then afterApply, which removes the command. A pending command is
 * replayed through its apply method when a view later attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.StringResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GenericDetailsDownloadPDFView$$State extends MvpViewState<GenericDetailsDownloadPDFView> implements GenericDetailsDownloadPDFView {
    @Override
    public void onDownloadPDFSuccess(StringResponse stringResponse) {
        OnDownloadPDFSuccessCommand onDownloadPDFSuccessCommand = new OnDownloadPDFSuccessCommand(stringResponse);
        // The StringResponse is queued before the view check, so a download that finishes while
        // the screen is detached still reaches it later.
        this.viewCommands.beforeApply(onDownloadPDFSuccessCommand);
        // The early return skips afterApply, which is what keeps the command in the queue.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // Every attached view receives the same StringResponse reference.
        while (iterator.hasNext()) {
            ((GenericDetailsDownloadPDFView) iterator.next()).onDownloadPDFSuccess(stringResponse);
        }

        // Removes the one-shot command after live delivery so it is not shown again on the next
        // attach.
        this.viewCommands.afterApply(onDownloadPDFSuccessCommand);
    }

    @Override
    public void onDownloadPDFFailed(String message) {
        OnDownloadPDFFailedCommand onDownloadPDFFailedCommand = new OnDownloadPDFFailedCommand(message);
        // A failed download is queued the same way; replay delivers only the message string.
        this.viewCommands.beforeApply(onDownloadPDFFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ((GenericDetailsDownloadPDFView) iterator.next()).onDownloadPDFFailed(message);
        }

        this.viewCommands.afterApply(onDownloadPDFFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Show and hide are queued as separate commands, so a detached screen receives them in
        // call order when it attaches.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ((GenericDetailsDownloadPDFView) iterator.next()).showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ((GenericDetailsDownloadPDFView) iterator.next()).hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnDownloadPDFSuccessCommand extends ViewCommand<GenericDetailsDownloadPDFView> {
        public final
        StringResponse response;

        OnDownloadPDFSuccessCommand(StringResponse response) {
            // The name matches the interface method, and OneExecutionStateStrategy makes the
            // command run once and then be removed.
            super("onDownloadPDFSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(GenericDetailsDownloadPDFView mvpView) {
            // The replay path calls the same view method as the direct loop, so a deferred result
            // looks the same to the view.
            mvpView.onDownloadPDFSuccess(this.response);
        }
    }

    public class OnDownloadPDFFailedCommand extends ViewCommand<GenericDetailsDownloadPDFView> {
        public final
        String message;

        OnDownloadPDFFailedCommand(String message) {
            super("onDownloadPDFFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(GenericDetailsDownloadPDFView mvpView) {
            mvpView.onDownloadPDFFailed(this.message);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GenericDetailsDownloadPDFView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenericDetailsDownloadPDFView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<GenericDetailsDownloadPDFView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenericDetailsDownloadPDFView mvpView) {
            mvpView.hideLoading();
        }
    }
}
