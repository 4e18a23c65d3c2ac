/*
 * Routes internal-transfer outcomes and loading toggles to the attached InternalTransferView
 * instances, and queues each call until it has reached a view once. Each method creates a command
 * and passes it to viewCommands.beforeApply. It calls the same method on every view in the views
 * set when at least one is attached, then calls afterApply to drop the command. Calls made while
 * detached are replayed through the nested commands' apply when a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import retrofit2.Response;

public class InternalTransferView$$State extends MvpViewState<InternalTransferView> implements InternalTransferView {

    @Override
    public void onGetInternalTransferSuccess(Response<GenericTransactionResponse> responseObjectResponse) {
        // The whole retrofit Response is stored, not just its body, so a replayed success gives
        // the view the same status code, headers and body as the live call.
        OnGetInternalTransferSuccessCommand command = new OnGetInternalTransferSuccessCommand(responseObjectResponse);
        this.viewCommands.beforeApply(command);
        // Skipping afterApply when no view is attached is what keeps the command in the queue.
        // Running it unconditionally would discard a transfer result that no view ever received.
        if(!this.hasNotView()) {
            Iterator<InternalTransferView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InternalTransferView view = iterator.next();
                view.onGetInternalTransferSuccess(responseObjectResponse);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetInternalTransferFailed(String message) {
        // Failure carries only a message string, so a view that attaches later sees the text but
        // no status code.
        OnGetInternalTransferFailedCommand command = new OnGetInternalTransferFailedCommand(message);
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InternalTransferView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InternalTransferView view = iterator.next();
                view.onGetInternalTransferFailed(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InternalTransferView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InternalTransferView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InternalTransferView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InternalTransferView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<InternalTransferView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InternalTransferView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<InternalTransferView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InternalTransferView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnGetInternalTransferFailedCommand extends ViewCommand<InternalTransferView> {
        public final String message;

        OnGetInternalTransferFailedCommand(String message) {
            super("onGetInternalTransferFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InternalTransferView mvpView) {
            mvpView.onGetInternalTransferFailed(this.message);
        }
    }

    public class OnGetInternalTransferSuccessCommand extends ViewCommand<InternalTransferView> {
        /**
         * References the Response that was passed in, so every view receiving this command gets
         * that same instance.
         */
        public final Response<GenericTransactionResponse> responseObjectResponse;

        OnGetInternalTransferSuccessCommand(Response<GenericTransactionResponse> responseObjectResponse) {
            super("onGetInternalTransferSuccess", OneExecutionStateStrategy.class);
            this.responseObjectResponse = responseObjectResponse;
        }

        @Override
        public void apply(InternalTransferView mvpView) {
            mvpView.onGetInternalTransferSuccess(this.responseObjectResponse);
        }
    }
}
