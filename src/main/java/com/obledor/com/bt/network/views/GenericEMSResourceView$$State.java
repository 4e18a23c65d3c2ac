/*
 * Relays the presenter's calls to whatever views are attached: a list of GenericEMSResourceItem
 * objects on success, a failure message with its ErrorObj, and loading show and hide calls. Each
 * call becomes a command that is first put into the viewCommands queue, then delivered to all
 * attached views, then taken out of the queue again. Because OneExecutionStateStrategy governs
 * every command, a call made while no view is attached waits in the queue and reaches the first
 * view to attach, after which it is gone. The nested commands keep the arguments so that apply can
 * repeat the call during that replay.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GenericEMSResourceView$$State extends MvpViewState<com.obledor.com.bt.network.views.GenericEMSResourceView> implements com.obledor.com.bt.network.views.GenericEMSResourceView {
    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> genericEMSResourceItems) {
        OnGetGenericEMSResourceSuccessCommand onGetGenericEMSResourceSuccessCommand = new OnGetGenericEMSResourceSuccessCommand(genericEMSResourceItems);
        // Queueing comes first so that a list arriving while no view is attached is kept for the
        // next view to attach instead of being lost.
        viewCommands.beforeApply(onGetGenericEMSResourceSuccessCommand);

        // With no view attached the method stops here and leaves the command in the queue;
        // afterApply is skipped, and that is what makes the replay happen.
        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericEMSResourceView view : views) {
            view.onGetGenericEMSResourceSuccess(genericEMSResourceItems);
        }

        // Once every attached view has the list, the command leaves the queue, so a later attach
        // does not deliver the same items twice.
        viewCommands.afterApply(onGetGenericEMSResourceSuccessCommand);
    }

    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj error) {
        OnGetGenericEMSResourceFailCommand onGetGenericEMSResourceFailCommand = new OnGetGenericEMSResourceFailCommand(message, error);
        // The message and the ErrorObj travel together in one command, so a replay hands a late
        // view both values exactly as the presenter passed them, nulls included.
        viewCommands.beforeApply(onGetGenericEMSResourceFailCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericEMSResourceView view : views) {
            view.onGetGenericEMSResourceFail(message, error);
        }

        viewCommands.afterApply(onGetGenericEMSResourceFailCommand);
    }

    @Override
    public void showLoading() {
        GenericEMSResourceView$$State.ShowLoadingCommand showLoadingCommand = new GenericEMSResourceView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericEMSResourceView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        GenericEMSResourceView$$State.HideLoadingCommand hideLoadingCommand = new GenericEMSResourceView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (com.obledor.com.bt.network.views.GenericEMSResourceView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class OnGetGenericEMSResourceSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericEMSResourceView> {
        /**
         * This holds the same list reference the presenter passed, not a copy, so a replay shows
         * its contents as they are at replay time.
         */
        public final List<GenericEMSResourceItem> genericEMSResourceItems;

        OnGetGenericEMSResourceSuccessCommand(List<GenericEMSResourceItem> genericEMSResourceItems) {
            super("onGetGenericEMSResourceSuccess", OneExecutionStateStrategy.class);
            this.genericEMSResourceItems = genericEMSResourceItems;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericEMSResourceView mvpView) {
            mvpView.onGetGenericEMSResourceSuccess(genericEMSResourceItems);
        }
    }

    public class OnGetGenericEMSResourceFailCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericEMSResourceView> {
        public final String message;
        public final ErrorObj error;

        OnGetGenericEMSResourceFailCommand(String message, ErrorObj error) {
            super("onGetGenericEMSResourceFail", OneExecutionStateStrategy.class);
            this.message = message;
            this.error = error;
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericEMSResourceView mvpView) {
            mvpView.onGetGenericEMSResourceFail(message, error);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericEMSResourceView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericEMSResourceView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.GenericEMSResourceView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.com.bt.network.views.GenericEMSResourceView mvpView) {
            mvpView.hideLoading();
        }
    }
}
