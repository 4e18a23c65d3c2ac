/*
 * Relays the presenter's results for the cheques and promissory notes list to every attached
 * ChequesPromissoryNotesView screen and keeps each call in Moxy's command queue until a screen has
 * received it. Each method builds a ViewCommand holding its arguments, queues it with beforeApply,
 * calls the same method on each view in views, and dequeues it with afterApply. The success and
 * failure results and the two loading calls all use OneExecutionStateStrategy, so each is
 * delivered once rather than replayed on every attach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter talks to this object in place of the screen; MvpViewState supplies the views set
 * and the viewCommands queue.
 */
public class ChequesPromissoryNotesView$$State extends MvpViewState<ChequesPromissoryNotesView> implements ChequesPromissoryNotesView {

    @Override
    public void onGetChequesPromissoryNoteSuccess(List<ChequeTransactionResponse.ChequeNotesTransactions> list) {
        ChequesPromissoryNotesView$$State.OnGetChequesPromissoryNoteSuccessCommand onChangeContactSuccessCommand
                = new ChequesPromissoryNotesView$$State.OnGetChequesPromissoryNoteSuccessCommand(list);
        // Queueing first means a result produced while no screen is attached is held and replayed
        // when one attaches.
        this.viewCommands.beforeApply(onChangeContactSuccessCommand);
        // With no view attached, the method stops with the command still queued, because
        // afterApply is never reached.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        // Each attached view receives the same list reference, not a copy.
        while(iterator.hasNext()) {
            ChequesPromissoryNotesView v = (ChequesPromissoryNotesView)iterator.next();
            v.onGetChequesPromissoryNoteSuccess(list);
        }

        // Removes the delivered command from the queue so a view that attaches later does not
        // receive the list again.
        this.viewCommands.afterApply(onChangeContactSuccessCommand);
    }

    @Override
    public void onGetChequesPromissoryNoteFailed(String errorCode, ErrorObj error) {
        ChequesPromissoryNotesView$$State.OnGetChequesPromissoryNoteFailedCommand onChangeContactFailedCommand
                = new ChequesPromissoryNotesView$$State.OnGetChequesPromissoryNoteFailedCommand(errorCode, error);
        // Same order as for success: queue, check for views, deliver, then dequeue.
        this.viewCommands.beforeApply(onChangeContactFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChequesPromissoryNotesView v = (ChequesPromissoryNotesView)iterator.next();
            v.onGetChequesPromissoryNoteFailed(errorCode, error);
        }

        this.viewCommands.afterApply(onChangeContactFailedCommand);
    }

    @Override
    public void showLoading() {
        ChequesPromissoryNotesView$$State.ShowLoadingCommand showLoadingCommand = new ChequesPromissoryNotesView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChequesPromissoryNotesView v = (ChequesPromissoryNotesView)iterator.next();
            v.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        ChequesPromissoryNotesView$$State.HideLoadingCommand hideLoadingCommand = new ChequesPromissoryNotesView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ChequesPromissoryNotesView v = (ChequesPromissoryNotesView)iterator.next();
            v.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetChequesPromissoryNoteSuccessCommand extends ViewCommand<ChequesPromissoryNotesView> {
        /**
         * The command keeps the list reference it was given, so a replay shows the list's contents
         * at replay time; if the caller changes the list before replay, the late view sees those
         * changes.
         */
        public final List<ChequeTransactionResponse.ChequeNotesTransactions> arg0;

        OnGetChequesPromissoryNoteSuccessCommand(List<ChequeTransactionResponse.ChequeNotesTransactions> list) {
            // The tag names the view method to call; OneExecutionStateStrategy removes the command
            // after one delivery.
            super("onGetChequesPromissoryNoteSuccess", OneExecutionStateStrategy.class);
            this.arg0 = list;
        }

        public void apply(ChequesPromissoryNotesView mvpView) {
            mvpView.onGetChequesPromissoryNoteSuccess(this.arg0);
        }
    }

    /**
     * arg0 is the error code and arg1 the error object; apply passes them back in that order.
     */
    public class OnGetChequesPromissoryNoteFailedCommand extends ViewCommand<ChequesPromissoryNotesView> {
        public final String arg0;
        public final ErrorObj arg1;

        OnGetChequesPromissoryNoteFailedCommand(String message, ErrorObj error) {
            super("onGetChequesPromissoryNoteFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public void apply(ChequesPromissoryNotesView mvpView) {
            mvpView.onGetChequesPromissoryNoteFailed(this.arg0, this.arg1);
        }
    }

    /**
     * Neither loading command holds data; each call is queued as its own entry, so several calls
     * made while detached are all replayed in order.
     */
    public class ShowLoadingCommand extends ViewCommand<ChequesPromissoryNotesView> {

        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequesPromissoryNotesView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChequesPromissoryNotesView> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChequesPromissoryNotesView mvpView) {
            mvpView.hideLoading();
        }
    }
}
