/*
 * Sits between a presenter and the screens that show the history list, a downloaded PDF and the
 * result of sending by email, so calls made while no screen is attached are not lost. Each view
 * method wraps its arguments in a command object and hands it to the inherited command queue. It
 * then forwards the call to every attached view and tells the queue the command has run. All eight
 * commands use the one-execution strategy: a call made with no view attached waits in the queue
 * and reaches the next view that attaches, once. A call that reached a view is dropped from the
 * queue.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.cip.CIPHistory;
import com.obledor.com.bt.network.objects.responses.CIPHistoryDownloadPDFResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so a presenter can call it like any screen. The inherited
 * views set holds the attached screens, and viewCommands holds the commands not yet delivered.
 */
public class CIPHistoryView$$State extends MvpViewState<CIPHistoryView> implements CIPHistoryView {
    /**
     * Delivers the loaded history list. The command stores the same list reference it was given,
     * so if the list changes before a replay, the view sees the changed contents.
     */
    @Override
    public void onGetCIPHistorySuccess(List<CIPHistory> cipHistoryList) {
        OnGetCIPHistorySuccessCommand onGetCIPHistorySuccessCommand = new OnGetCIPHistorySuccessCommand(cipHistoryList);
        // Queueing comes before the view check so that the command is kept even when no view is
        // attached.
        this.viewCommands.beforeApply(onGetCIPHistorySuccessCommand);
        // With no view attached, the method stops here and afterApply is skipped. The command
        // stays queued and is applied when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Attached views get the call directly with the original arguments; the command's apply
        // method is used only for replay.
        for (CIPHistoryView view : views) {
            view.onGetCIPHistorySuccess(cipHistoryList);
        }
        // Marks the command as delivered. Under the one-execution strategy this removes it, so a
        // view that attaches later does not see it again.
        this.viewCommands.afterApply(onGetCIPHistorySuccessCommand);
    }

    /**
     * The failure message and error object travel together in one command, as arg0 and arg1, so a
     * replay gives the view both.
     */
    @Override
    public void onGetCIPHistoryFail(String message, ErrorObj error) {
        OnGetCIPHistoryFailCommand onGetCIPHistoryFailCommand = new OnGetCIPHistoryFailCommand(message, error);
        this.viewCommands.beforeApply(onGetCIPHistoryFailCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPHistoryView view : views) {
            view.onGetCIPHistoryFail(message, error);
        }
        this.viewCommands.afterApply(onGetCIPHistoryFailCommand);
    }

    /**
     * The PDF response follows the same queue, check, deliver and release steps as the list
     * result.
     */
    @Override
    public void onGetPDFSuccess(CIPHistoryDownloadPDFResponse response) {
        OnGetPDFSuccessCommand onGetPDFSuccessCommand = new OnGetPDFSuccessCommand(response);
        this.viewCommands.beforeApply(onGetPDFSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPHistoryView view : views) {
            view.onGetPDFSuccess(response);
        }
        this.viewCommands.afterApply(onGetPDFSuccessCommand);
    }

    /**
     * A PDF failure carries only a message, with no error object, unlike the history failure.
     */
    @Override
    public void onGetPDFFailed(String message) {
        OnGetPDFFailedCommand onGetPDFFailedCommand = new OnGetPDFFailedCommand(message);
        this.viewCommands.beforeApply(onGetPDFFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPHistoryView view : views) {
            view.onGetPDFFailed(message);
        }
        this.viewCommands.afterApply(onGetPDFFailedCommand);
    }

    /**
     * The flag and message are passed on unchanged; this method does not read the flag.
     */
    @Override
    public void onSendEmailSuccess(boolean sucess, String message) {
        OnSendEmailSuccessCommand onSendEmailSuccessCommand = new OnSendEmailSuccessCommand(sucess, message);
        this.viewCommands.beforeApply(onSendEmailSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPHistoryView view : views) {
            view.onSendEmailSuccess(sucess, message);
        }
        this.viewCommands.afterApply(onSendEmailSuccessCommand);
    }

    /**
     * An email failure queued while detached is replayed once, like every other command here.
     */
    @Override
    public void onSendEmailFailed(String message) {
        OnSendEmailFailedCommand onSendEmailFailedCommand = new OnSendEmailFailedCommand(message);
        this.viewCommands.beforeApply(onSendEmailFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPHistoryView view : views) {
            view.onSendEmailFailed(message);
        }
        this.viewCommands.afterApply(onSendEmailFailedCommand);
    }

    /**
     * Showing and hiding the loading indicator are separate commands. One queued while detached
     * does not cancel the other, so both are replayed in the order they were called.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        for (CIPHistoryView view : views) {
            view.showLoading();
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
        for (CIPHistoryView view : views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    
    /**
     * Holds the list for a replay. The queue calls apply when a view attaches, while live delivery
     * goes through the loop in the outer method.
     */
    public class OnGetCIPHistorySuccessCommand extends ViewCommand<CIPHistoryView> {
        OnGetCIPHistorySuccessCommand(List<CIPHistory> cipHistoryList) {
            // The name identifies the command in the queue, and the strategy class decides how
            // long it is kept: from beforeApply until afterApply.
            super("onGetCIPHistorySuccess", OneExecutionStateStrategy.class);
            this.arg0 = cipHistoryList;
        }

        public final List<CIPHistory> arg0;

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.onGetCIPHistorySuccess(this.arg0);
        }
    }

    
    /**
     * Replays a history failure with the same message and error object the presenter passed.
     */
    public class OnGetCIPHistoryFailCommand extends ViewCommand<CIPHistoryView> {
        OnGetCIPHistoryFailCommand(String message, ErrorObj error) {
            super("onGetCIPHistoryFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public final String arg0;
        public final ErrorObj arg1;

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.onGetCIPHistoryFail(this.arg0, this.arg1);
        }
    }

    
    /**
     * Keeps the PDF response reference for a replay to a view that attaches later.
     */
    public class OnGetPDFSuccessCommand extends ViewCommand<CIPHistoryView> {
        OnGetPDFSuccessCommand(CIPHistoryDownloadPDFResponse response) {
            super("onGetPDFSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        public final CIPHistoryDownloadPDFResponse arg0;

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.onGetPDFSuccess(this.arg0);
        }
    }

    
    /**
     * Replays a PDF failure message.
     */
    public class OnGetPDFFailedCommand extends ViewCommand<CIPHistoryView> {
        OnGetPDFFailedCommand(String message) {
            super("onGetPDFFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        public final String arg0;

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.onGetPDFFailed(this.arg0);
        }
    }

    
    public class OnSendEmailSuccessCommand extends ViewCommand<CIPHistoryView> {
        OnSendEmailSuccessCommand(boolean sucess, String message) {
            super("onSendEmailSuccess", OneExecutionStateStrategy.class);
            this.arg0 = sucess;
            this.arg1 = message;
        }

        /**
         * arg0 is the boolean and arg1 the message, in the same order as the parameters of
         * onSendEmailSuccess.
         */
        public final boolean arg0;
        public final String arg1;

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.onSendEmailSuccess(this.arg0, this.arg1);
        }
    }

    
    /**
     * Replays an email failure message.
     */
    public class OnSendEmailFailedCommand extends ViewCommand<CIPHistoryView> {
        OnSendEmailFailedCommand(String message) {
            super("onSendEmailFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        public final String arg0;

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.onSendEmailFailed(this.arg0);
        }
    }

    
    /**
     * Carries no data, so apply only repeats the call.
     */
    public class ShowLoadingCommand extends ViewCommand<CIPHistoryView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.showLoading();
        }
    }

    
    /**
     * Like the show command, this has no arguments and is kept only until it has been delivered
     * once.
     */
    public class HideLoadingCommand extends ViewCommand<CIPHistoryView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CIPHistoryView mvpView) {
            mvpView.hideLoading();
        }
    }
}
