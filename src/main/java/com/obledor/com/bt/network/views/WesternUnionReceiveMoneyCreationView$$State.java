/*
 * Delivers WesternUnionReceiveMoneyCreationView calls to all attached views and records each call
 * as a Moxy command, so a view that is absent at the moment of the call gets it on attach. Success
 * carries a GenericTransactionResponse, and failure carries a message and an ErrorObj; the two
 * loading methods carry nothing. Each public method wraps its arguments in a command, calls
 * beforeApply, returns when no view is attached, and otherwise calls every view before afterApply.
 * The nested command classes hold the arguments in final fields and replay the same call through
 * apply. Every command uses OneExecutionStateStrategy, so it is delivered once and then dropped
 * from the queue.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class WesternUnionReceiveMoneyCreationView$$State extends MvpViewState<WesternUnionReceiveMoneyCreationView> implements WesternUnionReceiveMoneyCreationView {



    @Override
    public void onWesternUnionReceiveMoneyCreationSuccess(GenericTransactionResponse response) {
        // The command captures the response before any view is checked, because beforeApply needs
        // it in the queue whether or not a view is currently attached.
        WesternUnionReceiveMoneyCreationView$$State.OnWesternUnionReceiveMoneyCreationSuccessCommand onWesternUnionReceiveMoneyCreationSuccessCommand = new WesternUnionReceiveMoneyCreationView$$State.OnWesternUnionReceiveMoneyCreationSuccessCommand(response);
        this.viewCommands.beforeApply(onWesternUnionReceiveMoneyCreationSuccessCommand);
        // If the views set is empty, the method returns without calling afterApply. The command
        // stays queued and is applied to the next view that attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyCreationView> iterator = this.views.iterator();

        // Every attached view receives the same response reference. The loop makes no distinction
        // between views.
        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyCreationView view = iterator.next();
            view.onWesternUnionReceiveMoneyCreationSuccess(response);
        }

        // afterApply is reached only after the loop finishes. Under the one-execution strategy,
        // this is the point where the command stops being replayable.
        this.viewCommands.afterApply(onWesternUnionReceiveMoneyCreationSuccessCommand);
    }

    @Override
    public void onWesternUnionReceiveMoneyCreationFail(String message, ErrorObj error) {
        WesternUnionReceiveMoneyCreationView$$State.OnWesternUnionReceiveMoneyCreationFailCommand onWesternUnionReceiveMoneyCreationFailCommand = new WesternUnionReceiveMoneyCreationView$$State.OnWesternUnionReceiveMoneyCreationFailCommand(message, error);
        this.viewCommands.beforeApply(onWesternUnionReceiveMoneyCreationFailCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyCreationView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyCreationView view = iterator.next();
            view.onWesternUnionReceiveMoneyCreationFail(message, error);
        }

        this.viewCommands.afterApply(onWesternUnionReceiveMoneyCreationFailCommand);
    }
    public void showLoading() {
        WesternUnionReceiveMoneyCreationView$$State.ShowLoadingCommand showLoadingCommand = new WesternUnionReceiveMoneyCreationView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyCreationView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyCreationView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    public void hideLoading() {
        WesternUnionReceiveMoneyCreationView$$State.HideLoadingCommand hideLoadingCommand = new WesternUnionReceiveMoneyCreationView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<WesternUnionReceiveMoneyCreationView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            WesternUnionReceiveMoneyCreationView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The showLoading and hideLoading commands have no fields, because the calls they stand for
     * take no arguments.
     */
    public class ShowLoadingCommand extends ViewCommand<WesternUnionReceiveMoneyCreationView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(WesternUnionReceiveMoneyCreationView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<WesternUnionReceiveMoneyCreationView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(WesternUnionReceiveMoneyCreationView mvpView) {
            mvpView.hideLoading();
        }
    }
    public class OnWesternUnionReceiveMoneyCreationSuccessCommand extends ViewCommand<WesternUnionReceiveMoneyCreationView> {
        /**
         * The response is held as given, so a replay passes the very same object on to the view.
         */
        public final GenericTransactionResponse arg0;

        OnWesternUnionReceiveMoneyCreationSuccessCommand(GenericTransactionResponse response) {
            super("onWesternUnionReceiveMoneyCreationSuccess", OneExecutionStateStrategy.class);
            this.arg0 = response;
        }

        public void apply(WesternUnionReceiveMoneyCreationView mvpView) {
            mvpView.onWesternUnionReceiveMoneyCreationSuccess(arg0);
        }
    }

    public class OnWesternUnionReceiveMoneyCreationFailCommand extends ViewCommand<WesternUnionReceiveMoneyCreationView> {
        /**
         * arg0 is the message and arg1 the error. apply restores that order when it calls
         * onWesternUnionReceiveMoneyCreationFail, and a null in either field is passed through.
         */
        public final String arg0;
        public final ErrorObj arg1;

        OnWesternUnionReceiveMoneyCreationFailCommand(String message, ErrorObj error) {
            super("onWesternUnionReceiveMoneyCreationFail", OneExecutionStateStrategy.class);
            this.arg0 = message;
            this.arg1 = error;
        }

        public void apply(WesternUnionReceiveMoneyCreationView mvpView) {
            mvpView.onWesternUnionReceiveMoneyCreationFail(arg0, arg1);
        }
    }
}
