/*
 * Delivers investment-document results and loading toggles to attached InvestmentDocumentView
 * instances, and holds each call until it has been delivered once. Success carries only a path
 * string and failure only a message. Each override wraps its argument in a command, registers it
 * through viewCommands.beforeApply, calls every attached view, then removes the command with
 * afterApply. A call made while no view is attached runs later, once, through the command's apply.
 */
package com.obledor.com.bt.network.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class InvestmentDocumentView$$State extends MvpViewState<InvestmentDocumentView> implements InvestmentDocumentView {

    @Override
    public void onInvestmentDocumentSuccess(String absolutePath) {
        // Only the path string is queued, not the file, so a replay hands the view the same path.
        // Nothing here checks whether the file still exists at that point.
        OnInvestmentDocumentSuccessCommand command = new OnInvestmentDocumentSuccessCommand(absolutePath);
        this.viewCommands.beforeApply(command);
        // For example, if success arrives after the view has detached, the loop and afterApply are
        // skipped. The next view to attach then receives onInvestmentDocumentSuccess with that
        // path exactly once.
        if(!this.hasNotView()) {
            Iterator<InvestmentDocumentView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentDocumentView view = iterator.next();
                view.onInvestmentDocumentSuccess(absolutePath);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void onInvestmentDocumentFailed(String message) {
        // Queued under its own tag, independently of any pending success command. If both were
        // called while detached, both replay in call order.
        OnInvestmentDocumentFailedCommand command = new OnInvestmentDocumentFailedCommand(message);
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InvestmentDocumentView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentDocumentView view = iterator.next();
                view.onInvestmentDocumentFailed(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // A loading toggle issued while detached is kept as well, so the next view starts with the
        // indicator in the state the presenter last set.
        this.viewCommands.beforeApply(command);
        if(!this.hasNotView()) {
            Iterator<InvestmentDocumentView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentDocumentView view = iterator.next();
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
            Iterator<InvestmentDocumentView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                InvestmentDocumentView view = iterator.next();
                view.hideLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class HideLoadingCommand extends ViewCommand<InvestmentDocumentView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvestmentDocumentView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<InvestmentDocumentView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InvestmentDocumentView mvpView) {
            mvpView.showLoading();
        }
    }

    public class OnInvestmentDocumentFailedCommand extends ViewCommand<InvestmentDocumentView> {
        public final String message;

        OnInvestmentDocumentFailedCommand(String message) {
            super("onInvestmentDocumentFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InvestmentDocumentView mvpView) {
            mvpView.onInvestmentDocumentFailed(this.message);
        }
    }

    /**
     * absolutePath is stored exactly as given; nothing here validates it.
     */
    public class OnInvestmentDocumentSuccessCommand extends ViewCommand<InvestmentDocumentView> {
        public final String absolutePath;

        OnInvestmentDocumentSuccessCommand(String absolutePath) {
            super("onInvestmentDocumentSuccess", OneExecutionStateStrategy.class);
            this.absolutePath = absolutePath;
        }

        @Override
        public void apply(InvestmentDocumentView mvpView) {
            mvpView.onInvestmentDocumentSuccess(this.absolutePath);
        }
    }
}
