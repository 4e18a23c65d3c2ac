/*
 * Forwards a customize products outcome and the loading state to the attached
 * CustomizeProductsView screens, and queues each call while none is attached. Every method creates
 * a ViewCommand, registers it through beforeApply, and returns early when hasNotView is true,
 * which leaves the command queued for replay on attach. With screens present, it calls each screen
 * and then uses afterApply to clear the command under OneExecutionStateStrategy.
 */
package com.obledor.com.bt.network.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CustomizeProductsView$$State extends MvpViewState<CustomizeProductsView> implements CustomizeProductsView {

    @Override
    public void onCustomizeProductsSuccess() {
        CustomizeProductsView$$State.OnCustomizeProductsSuccessCommand onCustomizeProductsSuccessCommand = new CustomizeProductsView$$State.OnCustomizeProductsSuccessCommand();
        // Queued first so the success signal is kept for a screen that attaches later.
        this.viewCommands.beforeApply(onCustomizeProductsSuccessCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomizeProductsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomizeProductsView view = iterator.next();
            view.onCustomizeProductsSuccess();
        }

        // Runs only after every attached view has been notified, and prevents a repeat on the next
        // attach.
        this.viewCommands.afterApply(onCustomizeProductsSuccessCommand);
    }

    @Override
    public void onCustomizeProductsFailed(String message) {
        CustomizeProductsView$$State.OnCustomizeProductsFailedCommand onCustomizeProductsFailedCommand = new CustomizeProductsView$$State.OnCustomizeProductsFailedCommand(message);
        // The message is captured in the command, so a delayed replay shows the text given at call
        // time.
        this.viewCommands.beforeApply(onCustomizeProductsFailedCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomizeProductsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomizeProductsView view = iterator.next();
            view.onCustomizeProductsFailed(message);
        }

        this.viewCommands.afterApply(onCustomizeProductsFailedCommand);
    }

    @Override
    public void showLoading() {
        CustomizeProductsView$$State.ShowLoadingCommand showLoadingCommand = new CustomizeProductsView$$State.ShowLoadingCommand();
        // Registered before the view check, so a detached screen still receives the loading signal
        // when it attaches.
        this.viewCommands.beforeApply(showLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomizeProductsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomizeProductsView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        CustomizeProductsView$$State.HideLoadingCommand hideLoadingCommand = new CustomizeProductsView$$State.HideLoadingCommand();
        // Queued even when no view is attached; a detached screen that attaches later receives the
        // earlier showLoading followed by this hideLoading.
        this.viewCommands.beforeApply(hideLoadingCommand);
        if(this.hasNotView()) {
            return;
        }
        Iterator<CustomizeProductsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CustomizeProductsView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<CustomizeProductsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomizeProductsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CustomizeProductsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomizeProductsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * arg0 is the only payload, the message forwarded to onCustomizeProductsFailed.
     */
    public class OnCustomizeProductsFailedCommand extends ViewCommand<CustomizeProductsView> {
        public final String arg0;

        OnCustomizeProductsFailedCommand(String message) {
            super("onCustomizeProductsFailed", OneExecutionStateStrategy.class);
            this.arg0 = message;
        }

        @Override
        public void apply(CustomizeProductsView mvpView) {
            mvpView.onCustomizeProductsFailed(this.arg0);
        }
    }

    /**
     * Has no fields; its tag alone identifies it in the queue.
     */
    public class OnCustomizeProductsSuccessCommand extends ViewCommand<CustomizeProductsView> {
        OnCustomizeProductsSuccessCommand() {
            super("onCustomizeProductsSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CustomizeProductsView mvpView) {
            mvpView.onCustomizeProductsSuccess();
        }
    }
}
