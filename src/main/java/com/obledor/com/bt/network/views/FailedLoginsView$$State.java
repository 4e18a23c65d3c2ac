/*
 * Lets a presenter report failed-logins results and loading changes to its screen whether or not a
 * screen is currently attached. Each view method wraps its arguments in a ViewCommand and passes
 * it to the inherited viewCommands queue with beforeApply. If at least one view is attached, it
 * calls the same method on every attached view and then calls afterApply. Every command uses
 * Moxy's OneExecutionStateStrategy: beforeApply queues the command and afterApply removes it. A
 * call made while no view is attached therefore stays queued, is replayed through apply once a
 * view attaches, and is then dropped.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.failedLogins.FailedLoginsResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FailedLoginsView$$State extends MvpViewState<FailedLoginsView> implements FailedLoginsView {
    @Override
    public void onGetFailedLoginsSuccess(FailedLoginsResponse failedLoginsResponse) {
        OnGetFailedLoginsSuccessCommand onGetFailedLoginsSuccessCommand = new OnGetFailedLoginsSuccessCommand(failedLoginsResponse);
        // The command is queued before the view check so the early return below can leave it
        // pending instead of losing the response.
        this.viewCommands.beforeApply(onGetFailedLoginsSuccessCommand);
        // hasNotView is true when the views collection is empty, for example between screen
        // rotations; the command then waits in the queue.
        if (this.hasNotView()) {
            return;
        }

        // The same response object goes to every attached view; the raw Iterator is cast per
        // element because views holds the view type only through the generic parent.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((FailedLoginsView) iterator.next()).onGetFailedLoginsSuccess(failedLoginsResponse);
        }

        // afterApply is reached only after live delivery, so under this strategy the command
        // leaves the queue here and is not replayed to a view that attaches later.
        this.viewCommands.afterApply(onGetFailedLoginsSuccessCommand);
    }

    @Override
    public void onGetFailedLoginsFailed(String message, ErrorObj errorObj) {
        OnGetFailedLoginsFailedCommand onGetFailedLoginsFailedCommand = new OnGetFailedLoginsFailedCommand(message, errorObj);
        // The message and errorObj are kept together in one command, so a deferred replay gives
        // the view both values exactly as the presenter passed them.
        this.viewCommands.beforeApply(onGetFailedLoginsFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((FailedLoginsView) iterator.next()).onGetFailedLoginsFailed(message, errorObj);
        }

        this.viewCommands.afterApply(onGetFailedLoginsFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Loading toggles are queued like results, so if showLoading and then hideLoading both
        // happen with no view attached, a new view receives them in that call order.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ((FailedLoginsView)iterator.next()).showLoading();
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

        while(iterator.hasNext()) {
            ((FailedLoginsView)iterator.next()).hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetFailedLoginsSuccessCommand extends ViewCommand<FailedLoginsView> {
        /**
         * Public and final so that apply can read it when replaying; it holds the same reference
         * the presenter passed, not a copy.
         */
        public final
        FailedLoginsResponse failedLoginsResponse;

        OnGetFailedLoginsSuccessCommand(FailedLoginsResponse failedLoginsResponse) {
            // The first argument matches the interface method name. The strategy class decides
            // that this command is delivered once and then removed.
            super("onGetFailedLoginsSuccess", OneExecutionStateStrategy.class);
            this.failedLoginsResponse = failedLoginsResponse;
        }

        @Override
        public void apply(FailedLoginsView mvpView) {
            // apply is what the queue calls on replay, so it must forward to the same interface
            // method that the direct path above calls.
            mvpView.onGetFailedLoginsSuccess(this.failedLoginsResponse);
        }
    }

    public class OnGetFailedLoginsFailedCommand extends ViewCommand<FailedLoginsView> {
        public final
        String message;
        public final
        ErrorObj errorObj;

        OnGetFailedLoginsFailedCommand(String message, ErrorObj errorObj) {
            super("onGetFailedLoginsFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(FailedLoginsView mvpView) {
            mvpView.onGetFailedLoginsFailed(this.message, this.errorObj);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<FailedLoginsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FailedLoginsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<FailedLoginsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FailedLoginsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
