/*
 * Relays the outcomes of two operations, fetching a PDF and sending an email, along with loading
 * state, from a presenter to attached message screens. Each of the six methods wraps its call in a
 * matching nested command. It queues the command, invokes the call on every attached view, then
 * tells the queue the command was applied. Each command uses OneExecutionStateStrategy. If a call
 * arrives with no view attached, afterApply is skipped and the command stays queued. It is
 * replayed once through apply when a view attaches, so a screen returning mid-request still learns
 * how the request ended.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MessagesPdfEmailView$$State extends MvpViewState<MessagesPdfEmailView> implements MessagesPdfEmailView {
    @Override
    public void onSendEmailSuccess(MessagesGenericResponse messagesGenericResponse) {
        OnSendEmailSuccessCommand command = new OnSendEmailSuccessCommand(messagesGenericResponse);
        // Queued before the attached-view check so the success survives a period with no screen
        // attached.
        this.viewCommands.beforeApply(command);
        // Delivery and the afterApply call both depend on this check; skipping them is what leaves
        // the command queued.
        if (!this.hasNotView()) {
            Iterator<MessagesPdfEmailView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MessagesPdfEmailView view = iterator.next();
                view.onSendEmailSuccess(messagesGenericResponse);
            }

            // Dequeues the command, since every attached view has already run onSendEmailSuccess.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onSendEmailFailed(String message, ErrorObj error) {
        OnSendEmailFailedCommand command = new OnSendEmailFailedCommand(message, error);
        // Email failures go through the same queue-then-deliver order as successes, so a detached
        // screen still sees the error later.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<MessagesPdfEmailView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MessagesPdfEmailView view = iterator.next();
                view.onSendEmailFailed(message, error);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetPDFSuccess(MessagesResponseBase64 base) {
        // The parameter name base carries no meaning beyond holding the PDF response object.
        OnGetPDFSuccessCommand command = new OnGetPDFSuccessCommand(base);
        this.viewCommands.beforeApply(command);
        // With no views attached, the PDF result is kept only in the queue until a screen
        // attaches.
        if (!this.hasNotView()) {
            Iterator<MessagesPdfEmailView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MessagesPdfEmailView view = iterator.next();
                view.onGetPDFSuccess(base);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onGetPDFFailed(String message) {
        // The PDF failure carries only a message, while the email failure also carries an error
        // object.
        OnGetPDFFailedCommand command = new OnGetPDFFailedCommand(message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<MessagesPdfEmailView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MessagesPdfEmailView view = iterator.next();
                view.onGetPDFFailed(message);
            }

            // Reached only when views were present, so the failure is dropped from the queue after
            // being shown.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Loading state is routed through the same queue, so showLoading and hideLoading issued
        // while detached replay in the order they were queued.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<MessagesPdfEmailView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MessagesPdfEmailView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<MessagesPdfEmailView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                MessagesPdfEmailView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<MessagesPdfEmailView> {
        HideLoadingCommand() {
            // The tag and strategy class passed here identify the command to the queue; each
            // command class in this file uses the same strategy.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesPdfEmailView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<MessagesPdfEmailView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MessagesPdfEmailView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnGetPDFFailedCommand extends ViewCommand<MessagesPdfEmailView> {

        /**
         * Holds the single message argument for replay.
         */
        public final String arg0;


        OnGetPDFFailedCommand(String message) {
            super("onGetPDFFailed", OneExecutionStateStrategy.class);

            this.arg0 = message;

        }

        /**
         * Invoked on replay instead of the direct loop in onGetPDFFailed.
         */
        @Override
        public void apply(MessagesPdfEmailView mvpView) {
            mvpView.onGetPDFFailed(arg0);
        }
    }

    public class OnGetPDFSuccessCommand extends ViewCommand<MessagesPdfEmailView> {

        /**
         * Keeps the PDF response reference unchanged; no copy is made.
         */
        public final MessagesResponseBase64 arg0;

        OnGetPDFSuccessCommand(MessagesResponseBase64 base) {
            super("onGetPDFSuccess", OneExecutionStateStrategy.class);

            this.arg0 = base;

        }

        @Override
        public void apply(MessagesPdfEmailView mvpView) {
            mvpView.onGetPDFSuccess(arg0);
        }
    }

    public class OnSendEmailFailedCommand extends ViewCommand<MessagesPdfEmailView> {

        /**
         * arg0 is the message and arg1 the error object, matching the parameter order of
         * onSendEmailFailed.
         */
        public final String arg0;
        public final ErrorObj arg1;


        OnSendEmailFailedCommand(String message, ErrorObj error) {
            super("onSendEmailFailed", OneExecutionStateStrategy.class);

            this.arg0 = message;
            this.arg1 = error;


        }

        /**
         * Replays the email failure with the same two arguments the original call received.
         */
        @Override
        public void apply(MessagesPdfEmailView mvpView) {
            mvpView.onSendEmailFailed(arg0, arg1);
        }
    }

    public class OnSendEmailSuccessCommand extends ViewCommand<MessagesPdfEmailView> {

        /**
         * Stored as given, so a null response is replayed as null.
         */
        public final MessagesGenericResponse arg0;


        OnSendEmailSuccessCommand(MessagesGenericResponse response) {
            super("onSendEmailSuccess", OneExecutionStateStrategy.class);

            this.arg0 = response;


        }

        /**
         * Applied on replay to a view that attached after the email result arrived.
         */
        @Override
        public void apply(MessagesPdfEmailView mvpView) {
            mvpView.onSendEmailSuccess(arg0);
        }
    }
}
