/*
 * Relays the outcome of an activation request to attached views through Moxy's command queue. Each
 * method builds a command holding its arguments, queues it with beforeApply, calls the same method
 * on each attached view, and calls afterApply once the views have it. Commands use
 * OneExecutionStateStrategy, so a command sent while no view is attached waits in the queue. It is
 * then replayed a single time to the next view that attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.bt24activation.BT24ActivationResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BT24ActivationView$$State extends MvpViewState<BT24ActivationView> implements BT24ActivationView {


    /**
     * Returning before afterApply is what keeps the command queued when hasNotView is true. The
     * command holds a reference to the same result object the views receive.
     */
    @Override
    public void onActivationSuccess(BT24ActivationResponse.BT24ActivationResult result) {
        OnActivationSuccessCommand command = new OnActivationSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BT24ActivationView view = (BT24ActivationView) iterator.next();
            view.onActivationSuccess(result);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The failure path queues the message the same way, so a failure reported while the screen is
     * detached still reaches the view when it reattaches.
     */
    @Override
    public void onActivationFailed(String message) {
        OnActivationFailedCommand command = new OnActivationFailedCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BT24ActivationView view = (BT24ActivationView) iterator.next();
            view.onActivationFailed(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BT24ActivationView view = (BT24ActivationView) iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            BT24ActivationView view = (BT24ActivationView) iterator.next();
            view.hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The public final field lets the queue replay the original argument, and the tag passed to
     * super names the view method the command stands for. apply is used only for that replay.
     */
    public class OnActivationSuccessCommand extends ViewCommand<BT24ActivationView> {
        public final BT24ActivationResponse.BT24ActivationResult result;

        OnActivationSuccessCommand(BT24ActivationResponse.BT24ActivationResult result) {
            super("onActivationSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(BT24ActivationView view) {
            view.onActivationSuccess(this.result);
        }
    }

    public class OnActivationFailedCommand extends ViewCommand<BT24ActivationView> {
        public final String message;

        OnActivationFailedCommand(String message) {
            super("onActivationFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BT24ActivationView view) {
            view.onActivationFailed(this.message);
        }
    }

    /**
     * The loading toggles take no arguments and are queued like the other commands. If showLoading
     * fires while detached and no hideLoading follows, the reattached view is shown loading once.
     */
    public class ShowLoadingCommand extends ViewCommand<BT24ActivationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BT24ActivationView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<BT24ActivationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BT24ActivationView view) {
            view.hideLoading();
        }
    }
}
