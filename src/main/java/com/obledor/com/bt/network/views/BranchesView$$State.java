/*
 * Forwards branch-list and branch-details results, plus the loading toggles, from a presenter to
 * attached views through Moxy's command queue. Each of the six methods wraps its arguments in a
 * matching command, registers it with beforeApply, calls the method on every attached view, and
 * then calls afterApply. With OneExecutionStateStrategy a command issued while no view is attached
 * skips the loop and stays queued. The queue replays it once through apply when a view attaches
 * and then discards it, so results produced during a detach are not lost.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BranchesView$$State extends MvpViewState<BranchesView> implements BranchesView {



    /**
     * An empty list is forwarded like any other, since nothing here checks its size or contents.
     * The command and every view receive the same list reference.
     */
    @Override
    public void onGetBranchSuccess(List<SpinnerDictionary> list) {
        OnGetBranchSuccessCommand command = new OnGetBranchSuccessCommand(list);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BranchesView$$State.this.views.iterator();

        while(iterator.hasNext()) {
            BranchesView view = (BranchesView)iterator.next();
            view.onGetBranchSuccess(list);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The display message and the error object travel together in one command, so a replayed
     * failure reaches the view with the same two arguments as a direct call.
     */
    @Override
    public void onGetBranchFailed(String errorMessage, ErrorObj error) {
        OnGetBranchFailedCommand command = new OnGetBranchFailedCommand(errorMessage, error);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BranchesView$$State.this.views.iterator();

        while(iterator.hasNext()) {
            BranchesView view = (BranchesView)iterator.next();
            view.onGetBranchFailed(errorMessage, error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Branch details use commands separate from the branch list, each with its own tag. A queued
     * list result and a queued details result are replayed independently, in the order they were
     * issued.
     */
    @Override
    public void onGetBranchDetailsSuccess(List<SpinnerDictionary> list) {
        OnGetBranchDetailsSuccessCommand command = new OnGetBranchDetailsSuccessCommand(list);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BranchesView$$State.this.views.iterator();

        while(iterator.hasNext()) {
            BranchesView view = (BranchesView)iterator.next();
            view.onGetBranchDetailsSuccess(list);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Unlike the branch-list failure, the details failure carries only the message and no error
     * object.
     */
    @Override
    public void onGetBranchDetailsFailed(String errorMessage) {
        OnGetBranchDetailsFailedCommand command = new OnGetBranchDetailsFailedCommand(errorMessage);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BranchesView$$State.this.views.iterator();

        while(iterator.hasNext()) {
            BranchesView view = (BranchesView)iterator.next();
            view.onGetBranchDetailsFailed(errorMessage);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BranchesView$$State.this.views.iterator();

        while(iterator.hasNext()) {
            BranchesView view = (BranchesView)iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = BranchesView$$State.this.views.iterator();

        while(iterator.hasNext()) {
            BranchesView view = (BranchesView)iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The command classes are declared in a different order from the methods above. This has no
     * effect, because replay follows the order in which commands entered the queue.
     */
    public class OnGetBranchDetailsSuccessCommand extends ViewCommand<BranchesView> {
        public final List<SpinnerDictionary> list;

        OnGetBranchDetailsSuccessCommand(List<SpinnerDictionary> list) {
            super("onGetBranchDetailsSuccess", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(BranchesView view) {
            view.onGetBranchDetailsSuccess(this.list);
        }
    }

    public class OnGetBranchDetailsFailedCommand extends ViewCommand<BranchesView> {
        public final String message;

        OnGetBranchDetailsFailedCommand(String message) {
            super("onGetBranchDetailsFailed", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BranchesView view) {
            view.onGetBranchDetailsFailed(this.message);
        }
    }


    /**
     * The field named message holds the errorMessage argument, and apply passes both fields back
     * in the original parameter order.
     */
    public class OnGetBranchFailedCommand extends ViewCommand<BranchesView> {
        public final String message;
        public final ErrorObj error;

        OnGetBranchFailedCommand(String message, ErrorObj error) {
            super("onGetBranchFailed", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(BranchesView view) {
            view.onGetBranchFailed(this.message, this.error);
        }
    }

    public class OnGetBranchSuccessCommand extends ViewCommand<BranchesView> {
        public final List<SpinnerDictionary> list;

        OnGetBranchSuccessCommand(List<SpinnerDictionary> list) {
            super("onGetBranchSuccess", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(BranchesView view) {
            view.onGetBranchSuccess(this.list);
        }
    }


    /**
     * A hideLoading issued while detached after a queued showLoading leaves both commands waiting.
     * On attach the view first shows and then hides the indicator, so it ends hidden.
     */
    public class HideLoadingCommand extends ViewCommand<BranchesView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BranchesView view) {
            view.hideLoading();
        }
    }


    public class ShowLoadingCommand extends ViewCommand<BranchesView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BranchesView view) {
            view.showLoading();
        }
    }
}
