/*
 * Relays results of the first entry step of an online loan request to attached views through
 * Moxy's view state. It covers two pairs of outcomes, fetching the request and starting
 * verification, plus the loader calls inherited through BaseView. Each method queues a command
 * holding its argument, delivers the call directly to every attached view, and then removes the
 * command. Under OneExecutionStateStrategy a command issued while no view is attached stays queued
 * and is replayed once through apply on attach.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestLoanOnlineCreditStep1EntryView$$State extends MvpViewState<RequestLoanOnlineCreditStep1EntryView> implements RequestLoanOnlineCreditStep1EntryView {
    @Override
    public void onGetSuccess(LoanRequestHolder loanRequestHolder) {
        OnGetSuccessCommand onGetSuccessCommand = new OnGetSuccessCommand(loanRequestHolder);
        // Queued before the view check so the fetched holder is kept when no view is attached and
        // the method returns early.
        viewCommands.beforeApply(onGetSuccessCommand);

        // With no view attached, afterApply is skipped as well, which is what keeps the command
        // pending for replay.
        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditStep1EntryView view : views) {
            view.onGetSuccess(loanRequestHolder);
        }

        // Drops the command after direct delivery so the fetch result is not replayed to a view
        // that attaches afterwards.
        viewCommands.afterApply(onGetSuccessCommand);
    }

    @Override
    public void onGetFail(String message) {
        OnGetFailCommand onGetFailCommand = new OnGetFailCommand(message);
        viewCommands.beforeApply(onGetFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditStep1EntryView view : views) {
            view.onGetFail(message);
        }

        viewCommands.afterApply(onGetFailCommand);
    }

    @Override
    public void onVerifyStartSuccess(LoanRequestHolder loanRequestHolder) {
        // Verification-start results use their own tag and command type. A pending fetch result
        // therefore stays queued alongside them, and both replay in the order they were called.
        OnVerifyStartSuccessCommand onVerifyStartSuccessCommand = new OnVerifyStartSuccessCommand(loanRequestHolder);
        viewCommands.beforeApply(onVerifyStartSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditStep1EntryView view : views) {
            view.onVerifyStartSuccess(loanRequestHolder);
        }

        viewCommands.afterApply(onVerifyStartSuccessCommand);
    }

    @Override
    public void onVerifyStartFail(String message) {
        OnVerifyStartFailCommand onVerifyStartFailCommand = new OnVerifyStartFailCommand(message);
        viewCommands.beforeApply(onVerifyStartFailCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditStep1EntryView view : views) {
            view.onVerifyStartFail(message);
        }

        viewCommands.afterApply(onVerifyStartFailCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditStep1EntryView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // hideLoading is queued too, so a loader shown and hidden while detached is replayed as a
        // show followed by a hide.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (RequestLoanOnlineCreditStep1EntryView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }


    /**
     * Replays the fetched holder to a late-attaching view; the method-name tag and strategy class
     * passed to super control how the queue handles it.
     */
    public class OnGetSuccessCommand extends ViewCommand<RequestLoanOnlineCreditStep1EntryView> {
        public final LoanRequestHolder arg0;
        OnGetSuccessCommand(LoanRequestHolder arg0) {
            super("onGetSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditStep1EntryView view) {
            view.onGetSuccess(arg0);
        }
    }

    public class OnGetFailCommand extends ViewCommand<RequestLoanOnlineCreditStep1EntryView> {
        public final String arg0;
        OnGetFailCommand(String arg0) {
            super("onGetFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditStep1EntryView view) {
            view.onGetFail(arg0);
        }
    }

    /**
     * Same shape as the fetch success command, but replay calls onVerifyStartSuccess, so the view
     * can tell the two results apart.
     */
    public class OnVerifyStartSuccessCommand extends ViewCommand<RequestLoanOnlineCreditStep1EntryView> {
        public final LoanRequestHolder arg0;
        OnVerifyStartSuccessCommand(LoanRequestHolder arg0) {
            super("onVerifyStartSuccess", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditStep1EntryView view) {
            view.onVerifyStartSuccess(arg0);
        }
    }

    public class OnVerifyStartFailCommand extends ViewCommand<RequestLoanOnlineCreditStep1EntryView> {
        public final String arg0;
        OnVerifyStartFailCommand(String arg0) {
            super("onVerifyStartFail", OneExecutionStateStrategy.class);
            this.arg0 = arg0;
        }

        @Override
        public void apply(RequestLoanOnlineCreditStep1EntryView view) {
            view.onVerifyStartFail(arg0);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RequestLoanOnlineCreditStep1EntryView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditStep1EntryView view) {
            view.showLoading();
        }
    }

    /**
     * A command without an argument that only calls hideLoading when replayed.
     */
    public class HideLoadingCommand extends ViewCommand<RequestLoanOnlineCreditStep1EntryView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestLoanOnlineCreditStep1EntryView view) {
            view.hideLoading();
        }
    }

}
